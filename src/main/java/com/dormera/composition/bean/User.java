/*
 * Serializable user profile whose fields are filled by initFromUserInfoJson from a JSON object
 * with a "home" and a "value" section. The "value" section supplies the profile strings, and each
 * passes through nonNullString, so a missing entry or the literal text "null" becomes an empty
 * string. Gender goes through readGender and then toGenderCode, and the three "home" message
 * counts are summed into unreadMessageCount.
 */
package com.dormera.composition.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户信息类
 */
public class User implements Serializable {
    public int isFirstLogin;
    public String userId;
    public String isCurrent;
    public String fruitId;
    public String sessionId;
    public String extra;
    public String password;
    public String userName;//用户名
    public String userAddress;//用户地址
    public String userArea;//用户地区
    public int fruitNum;//水果数量
    public String gender;//性别
    public String loginTime;//登陆时间
    public String userPhoto;//用户头像
    public int loginType;//登陆方式
    public String phone; //手机号码
    public int unreadMessageCount;//未读消息数

    /**
     * Maps null and the literal text "null" to an empty string; any other value, including an
     * empty string, passes through unchanged.
     */
    private String nonNullString(String value) {
        if (value == null || "null".equals(value)) {
            return "";
        }
        return value;
    }

    /**
     * Falls back to "男" when the gender entry is missing, empty or the text "null".
     */
    private String readGender(JSONObject userInfoJson) {
        String gender = nonNullString(userInfoJson.optString("gender"));
        return TextUtils.isEmpty(gender) ? "男" : gender;
    }

    /**
     * Encodes "男" as "0" and every other value as "1"; after readGender, a missing gender
     * therefore also becomes "0".
     */
    private String toGenderCode(String gender) {
        return "男".equals(gender) ? "0" : "1";
    }

    /**
     * Does nothing when data is null; otherwise it overwrites the fields read below and leaves
     * isFirstLogin, isCurrent, extra, password, loginTime and loginType untouched.
     */
    public void initFromUserInfoJson(JSONObject data) {
        if (data == null) {
            return;
        }

        JSONObject mHomeJson = data.optJSONObject("home");
        int drawMsg = mHomeJson.optInt("drawMsg");
        int fruitMsg = mHomeJson.optInt("fruitMsg");
        int newFriendMsg = mHomeJson.optInt("newFriendMsg");
        JSONObject value = data.optJSONObject("value");
        this.userAddress = nonNullString(value.optString("address"));
        this.userArea = nonNullString(value.optString("area"));
        // optInt yields 0 when "fruit" is absent or not a number.
        this.fruitNum = value.optInt("fruit");
        String gender = readGender(value);
        this.gender = toGenderCode(gender);
        this.userName = nonNullString(value.optString("nickName"));
        this.userPhoto = nonNullString(value.optString("photoUrl"));
        // For example, drawMsg 2, fruitMsg 0 and newFriendMsg 3 give 5; an absent count reads as
        // 0.
        this.unreadMessageCount = drawMsg + fruitMsg + newFriendMsg;
        this.phone = nonNullString(value.optString("phone"));
        this.userId = nonNullString(value.optString("userId"));
        this.fruitId = nonNullString(value.optString("fruitId"));
        this.sessionId = nonNullString(value.optString("sessionId"));
    }
}
