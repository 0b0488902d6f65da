package server;

import com.alibaba.fastjson.JSONObject;

/** For tests: what the stand-in server keeps (its records, settings and the SMS codes it sent). */
public class Records {

    public static JSONObject find(PingDianServer server, String list, String key, String value) {
        // Lookups hold the store's lock. data and settings below hand back the store's own objects
        // without taking it.
        synchronized (server.store) {
            return server.store.find(list, key, value);
        }
    }

    /** The data file's lists as the server now holds them (users, sessions, feedback, ...). */
    public static JSONObject data(PingDianServer server) {
        return server.store.data;
    }

    public static JSONObject settings(PingDianServer server) {
        return server.store.settings;
    }

    /** The last SMS code the server sent to a phone, or null. */
    public static String smsCode(PingDianServer server, String phone) {
        String[] sent = server.store.smsCodes.get(phone);
        // Only the first entry stored for the phone is taken as the code.
        return sent == null ? null : sent[0];
    }
}
