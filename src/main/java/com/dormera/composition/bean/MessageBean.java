package com.dormera.composition.bean;

import java.io.Serializable;

/**
 *         字段	含义	备注
 icon	图标	直接显示
 selected	选中标识，用于编辑模式
 title	标题	直接显示
 time	时间	直接显示
 infid	消息id	用于删除或点击跳转
 infc	消息的代码（根据代码来添加点击跳转的url）
 */
public class MessageBean implements Serializable {
    public String icon;
    /**
     * The selection flag is local state that the server never sends; it defaults to false.
     */
    public boolean selected;
    public String title;
    public String time;
    public String infid;
    public String infc;
    
}
