// Part of the stand-in for the app's server, which cannot be had here (see PingDianServer and the README).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The replacement server's records, all in memory: the data file's lists (users, sessions,
 * teachers, articles, compositions, ...) as fastjson objects, plus SMS codes, verified phones and
 * uploaded files.
 */
class Store {

    static class Blob {
        final byte[] bytes;
        final String type;

        Blob(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    final JSONObject data;
    final JSONObject settings;
    final Map<String, Blob> uploads = new ConcurrentHashMap<>();
    /** phone -> {code, expires} for codes sent; phone -> expiry for phones whose code was checked. */
    final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    final Map<String, Long> verified = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    Store(String json) {
        data = JSON.parseObject(json, Feature.OrderedField);
        settings = data.getJSONObject("settings");
    }

    JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    List<JSONObject> all(String name, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject o = list(name).getJSONObject(i);
            if (test.test(o)) out.add(o);
        }
        return out;
    }

    JSONObject find(String name, String key, String value) {
        List<JSONObject> found = all(name, o -> value != null && value.equals(o.getString(key)));
        return found.isEmpty() ? null : found.get(0);
    }

    synchronized String next(String prefix) {
        return prefix + (++seq);
    }

    String random(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String token() {
        return new BigInteger(128, random).toString(16);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static String now() {
        return now("yyyy-MM-dd HH:mm");
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new session for the user: token, jToken, refreshToken and expiry (epoch ms). */
    JSONObject login(JSONObject user) {
        JSONObject s = new JSONObject();
        s.put("udid", user.getString("udid"));
        s.put("token", token());
        s.put("jToken", token());
        s.put("refreshToken", token());
        s.put("expires", System.currentTimeMillis() + settings.getLongValue("tokenTtlMs"));
        list("sessions").add(s);
        return s;
    }

    /** The session of a token, or null; an expired session counts as none. */
    JSONObject session(String token) {
        JSONObject s = find("sessions", "token", token);
        return s != null && s.getLongValue("expires") > System.currentTimeMillis() ? s : null;
    }

    String sendSms(String phone) {
        String code = random(6);
        smsCodes.put(phone, new String[]{code, "" + (System.currentTimeMillis() + settings.getLongValue("smsTtlMs"))});
        return code;
    }

    /** True once for the code last sent to the phone while it is fresh; the code is used up. */
    boolean takeSms(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** True once for a phone that passed verifySmsCode within the SMS time. */
    boolean takeVerified(String phone) {
        Long until = verified.remove(phone == null ? "" : phone);
        return until != null && until > System.currentTimeMillis();
    }
}
