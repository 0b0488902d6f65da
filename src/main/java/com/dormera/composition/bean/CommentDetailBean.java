package com.dormera.composition.bean;

import java.io.Serializable;

/***
 *         字段	含义
 title	标题
 prof	专业评分
 sati	服务评分
 attit	 满意度
 ave	总评
 tmessage	对老师的评论
 smessage	对服务的评论
 atime	评论时间
 name	老师名字
 url	老师头像
 */
public class CommentDetailBean implements Serializable {

    /**
     * Field names follow the server keys; shead, draft and ctime do not appear in the table above.
     */
    public String shead;
    public String attit;
    public String ave;
    public String atime;
    public String name;
    public String smessage;
    public String sati;
    public String url;
    public String title;
    public String tmessage;
    public String prof;
    public String draft;
    public String ctime;


}
