package com.dormera.composition.bean;

import java.io.Serializable;

/***
 *         字段	含义
 title	标题
 grade	推荐等级
 content	推荐评价
 nickname	用户名称
 cid	作文id
 image1	图片1
 image2	图片2
 image3	图片3
 */
public class GoodServerBean implements Serializable {

    /**
     * The score and ctime fields are not listed in the table above but are mapped the same way.
     */
    public String score;
    public String title;
    public String cid;
    public String grade;
    public String content;
    public String nickname;
    public String image1;
    public String image2;
    public String image3;
    public String ctime;
   
}
