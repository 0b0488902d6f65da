package server;

import com.alibaba.fastjson.JSONObject;

/** For tests: a record the stand-in server keeps, looked up in one of its lists by a field. */
public class Records {

    public static JSONObject find(PingDianServer server, String list, String key, String value) {
        synchronized (server.store) {
            return server.store.find(list, key, value);
        }
    }
}
