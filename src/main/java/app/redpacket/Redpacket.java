/*
 * Holds one red-packet record read from JSON with Gson, which fills the private fields by their
 * names. It has the same factories as NewUserRedpacket: it parses a whole JSON string, or the text
 * under one key of a JSON object, into one record or a list. Its field set differs in two ways:
 * expirationDay is an int here, and there is an added version field. The accessors are plain get
 * and set pairs with no checks.
 */
package app.redpacket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Redpacket{

    private int id;
    private int state;
    private String name;
    private String img;
    private String typeImg;
    private String target;
    private String path;
    private int amount;
    private int isRandom;
    /**
     * An int here, so a JSON value Gson can't read as a number makes the parse throw.
     */
    private int  expirationDay;
    private int isNewUser;
    private String createUser;
    private String createTime;
    private int totalCount;
    private String sysUsername;
    private int showType;
    private int count;
    private String endTime;
    private String startTime;
    private int version;

    /**
     * 获取列表对象
     */
    public static List<Redpacket> arrayRedpacketBeanFromData(String jsonString) {
        // The anonymous subclass captures ArrayList<Redpacket> at runtime, so Gson knows the
        // element type and builds Redpacket objects.
        Type listType = new TypeToken<ArrayList<Redpacket>>() {
        }.getType();

        // Input that isn't a JSON array raises a Gson exception here, which reaches the caller.
        return new Gson().fromJson(jsonString, listType);
    }

    /**
     * 获取对象
     */
    public static Redpacket objectFromData(String jsonString) {
        // For null input Gson returns null and not an empty record.
        return new Gson().fromJson(jsonString, Redpacket.class);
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

    public int getExpirationDay() {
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

    public int getVersion() {
        return version;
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

    public void setExpirationDay(int expirationDay) {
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

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Two-step parse: org.json first reads str as an object, then Gson parses the string value
     * found under key.
     */
    public static Redpacket objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);


            // A missing key raises JSONException from getString, which the catch below handles.
            return new Gson().fromJson(jsonObject.getString(key), Redpacket.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The only path here is after a caught JSONException, so null means the outer JSON or the
        // key failed.
        return null;
    }

    public static List<Redpacket> arrayRedpacketBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<Redpacket>>() {
            }.getType();

            // Gson errors in the inner array text are not JSONException, so they pass through this
            // try.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        // Failures give a fresh empty list, the same result as an empty array would give.
        return new ArrayList();
    }
}
