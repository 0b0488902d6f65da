package com.dormera.composition;

import android.content.Context;

import com.dormera.composition.bean.PingDianUser;

import app.network.parser.UserJsonParser;
import app.support.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import app.network.RequestParams;
import server.PingDianServer;

/**
 * The replacement server, started in this process on the port of the app's server_url setting for
 * each test, with fresh data. signIn() signs a stored user in through the app's own sendLogin call
 * and stores the answer as the login screen does.
 */
public class ServerRule extends ExternalResource {

    /**
     * The account the server's data accepts. Tests that sign in with it expect udid "u1".
     */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    public PingDianServer server;

    @Override
    protected void before() throws Throwable {
        Context app = RuntimeEnvironment.getApplication();
        // The server runs on the port from server_url, so ApiClient reaches it without any change.
        server = PingDianServer.start(URI.create(app.getString(R.string.server_url)).getPort());
    }

    @Override
    protected void after() {
        // Stopped after each test so the next test's server can take the same port.
        server.stop();
    }

    public PingDianUser signIn() {
        return signIn(PHONE, PASSWORD);
    }

    public PingDianUser signIn(String phone, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        // toBlocking().first() waits on this thread for the answer, so no looper has to be run.
        String body = ApiClient.getInstance().getPingDianApiService()
                .sendLogin(RequestParams.getRequestParam(map)).toBlocking().first();
        CommonBean bean = JSON.parseObject(body, CommonBean.class);
        PingDianUser user = new UserJsonParser().parseLoginData(bean.BM);
        // Saved the way the login screen saves it, so later requests carry this token.
        PrefsHelper.saveUserInfos(RuntimeEnvironment.getApplication(), user);
        return user;
    }
}
