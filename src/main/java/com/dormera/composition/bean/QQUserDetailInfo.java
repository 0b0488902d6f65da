/*
 * Public-field user profile: location, gender, nickname, avatar URLs in several sizes and
 * membership flags. Flags such as vip and is_yellow_vip are strings holding 0 or 1, not booleans,
 * while ret and is_lost are ints.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class QQUserDetailInfo implements Serializable {
    public String city;

    public String figureurl; //4种尺寸的用户头像

    public String figureurl_1;

    public String figureurl_2;

    public String figureurl_qq_1; //4种尺寸的用户QQ头像 只有在用户设置了头像的情况下才有这种大小的头像

    public String figureurl_qq_2;

    public String gender;

    public int is_lost;

    public String is_yellow_vip; //标识用户是否为黄钻用户0：不是；1：是

    public String is_yellow_year_vip; //标识用户是否为年费黄钻用户0：不是； 1：是

    public String level; //黄钻等级

    public String msg;

    public String nickname; //用户在QQ空间的昵称

    public String openid;

    public String province;

    public int ret; //返回码

    public String vip; //标识用户是否为会员0：不是；1：是

    public String yellow_vip_level; //黄钻等级

}
