/*
 * Holds one red-packet record read from JSON with Gson, which fills the private fields by their
 * names, so the JSON keys must match them. Static factories parse either a whole JSON string or
 * the text stored under one key of a JSON object, as a single record or a list. The getters and
 * setters only read and write those fields, with no checks. Here expirationDay is held as text,
 * while Redpacket stores the field of the same name as an int.
 */
package app.redpacket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserRedpacket {

    private int id;
    private int state;
    private String name;
    private String img;
    private String typeImg;
    private String target;
    private String path;
    private int amount;
    private int isRandom;
    private String expirationDay;
    private int isNewUser;
    private String createUser;
    private String createTime;
    private int totalCount;
    private String sysUsername;
    private int showType;
    private int count;
    private String endTime;
    private String startTime;

    /**
     * 获取列表对象
     */
    public static List<NewUserRedpacket> arrayNewUserRedpacketBeanFromData(String jsonString) {
        // The anonymous TypeToken subclass keeps the ArrayList<NewUserRedpacket> element type,
        // which erasure would drop from a plain class literal, so Gson builds records and not
        // maps.
        Type listType = new TypeToken<ArrayList<NewUserRedpacket>>() {
        }.getType();

        // Gson returns null for null input, and malformed JSON makes it throw; nothing here
        // catches that.
        return new Gson().fromJson(jsonString, listType);
    }

    /**
     * 获取对象
     */
    public static NewUserRedpacket objectFromData(String jsonString) {
        return new Gson().fromJson(jsonString, NewUserRedpacket.class);
    }

    public int getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExpirationDay() {
        return expirationDay;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getIsRandom() {
        return isRandom;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getShowType() {
        return showType;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getSysUsername() {
        return sysUsername;
    }

    public String getTarget() {
        return target;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpirationDay(String expirationDay) {
        this.expirationDay = expirationDay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setIsRandom(int isRandom) {
        this.isRandom = isRandom;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSysUsername(String sysUsername) {
        this.sysUsername = sysUsername;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }

    /**
     * Parses str as a JSON object, then parses the string value under key a second time as one
     * record.
     */
    public static NewUserRedpacket objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);


            // getString raises JSONException when key is absent, and that is caught below. Only
            // JSONException is caught, so a syntax error in the inner text still escapes from
            // Gson.
            return new Gson().fromJson(jsonObject.getString(key), NewUserRedpacket.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a caught JSONException: the trace is printed and the caller gets
        // null, so callers must check for it.
        return null;
    }

    /**
     * Works like the keyed single-record parse, but reads the value under key as a JSON array of
     * records.
     */
    public static List<NewUserRedpacket> arrayNewUserRedpacketBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<NewUserRedpacket>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        // A failed parse yields an empty list and not null, so a caller can't tell a missing key
        // from an empty array.
        return new ArrayList();
    }
}
