/*
 * Gson-mapped response with a code, a message, a Redpacket under the JSON name data, and a
 * NewUserRedpacket. The static factories parse JSON text. The one-argument forms map the whole
 * string. The two-argument forms first use org.json to read the value at key, then map that value.
 * Gson matches JSON members to field names, so renaming data or newUserRedpacket changes which
 * keys are read.
 */
package com.dormera.composition.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.redpacket.NewUserRedpacket;
import app.redpacket.Redpacket;

public class HomeRedpackageBean implements Serializable{

    /**
     * Named data so Gson fills it from the JSON data member; getRedpacket and setRedpacket expose
     * it.
     */
    private Redpacket data;
    private int code;
    private String msg;

    public static HomeRedpackageBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeRedpackageBean.class);
    }

    public static HomeRedpackageBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // The value at key is read as a string, and a nested object comes back as its JSON
            // text. A malformed str or a missing key prints the trace and returns null. Gson parse
            // errors are not caught here and propagate.
            return new Gson().fromJson(jsonObject.getString(key), HomeRedpackageBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<HomeRedpackageBean> arrayHomeRedpackageBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // HomeRedpackageBean elements rather than untyped maps.
        Type listType = new TypeToken<ArrayList<HomeRedpackageBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<HomeRedpackageBean> arrayHomeRedpackageBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<HomeRedpackageBean>>() {
            }.getType();

            // Uses the same key lookup as the single-object form, but on a JSON error it returns
            // an empty list instead of null.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public Redpacket getRedpacket() {
        return data;
    }

    public void setRedpacket(Redpacket redpacket) {
        this.data = redpacket;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public NewUserRedpacket getNewUserRedpacket() {
        return newUserRedpacket;
    }

    public void setNewUserRedpacket(NewUserRedpacket newUserRedpacket) {
        this.newUserRedpacket = newUserRedpacket;
    }

    /**
     * Gson fills this from a JSON member named newUserRedpacket.
     */
    private NewUserRedpacket newUserRedpacket;


}
