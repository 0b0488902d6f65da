/*
 * Checks how server replies become presenter callbacks and app-wide effects. EC 0 hands the BM
 * bill object to the view. EC 20000 clears the stored token and posts a LoginInvalidMsg. EC 11150
 * passes the md5 and then the message to the update view. The network cases run against
 * LoopbackServer and run the main looper, while the 20000 case calls BaseParser directly.
 */
package app.network.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dormera.composition.TestAppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.ApkUpdateBean;
import com.dormera.composition.bean.BillsDetailBean;
import com.dormera.composition.bean.PingDianUser;

import app.network.LoopbackServer;
import app.presenter.BillDetailPresenter;
import app.presenter.VersionPresenter;
import app.support.HtmlTextUtil;
import app.support.PrefsHelper;
import app.view.ApkUpdateView;
import app.view.BillsDetailView;

import event.LoginInvalidMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class BaseJsonParserTest {

    private final Context app = RuntimeEnvironment.getApplication();

    public static class InvalidLogins {
        public int count;

        @Subscribe
        public void onEvent(LoginInvalidMsg msg) {
            count++;
        }
    }

    /**
     * Stores a user whose token is t1, the logged-in state these tests start from.
     */
    private void logIn() {
        PingDianUser user = new PingDianUser();
        user.token = "t1";
        PrefsHelper.saveUserInfos(app, user);
    }

    @Test
    public void ec0HandsTheBillToTheView() throws Exception {
        logIn();
        final List<BillsDetailBean> shown = new ArrayList<>();
        try (LoopbackServer server = new LoopbackServer(app.getString(R.string.server_url),
                "{\"EC\":\"0\",\"BM\":{\"tname\":\"王老师\",\"price\":\"12.5\"}}")) {
            new BillDetailPresenter(new BillsDetailView() {
                public void renderPageByData(BillsDetailBean bean) { shown.add(bean); }
            }).requestBillDetail("b1", "1");

            assertEquals("/api/billDetails", server.take().path);
            // The bean reaches the view only after the main looper runs the parsed result, so the
            // looper is run until the list fills.
            assertTrue(LoopbackServer.idleUntil(() -> !shown.isEmpty()));
            assertEquals("王老师", shown.get(0).tname);
            assertEquals("12.5", shown.get(0).price);
        }
    }

    @Test
    public void ec20000LogsOutAndTellsTheAppOnlyOnce() {
        HtmlTextUtil.defaultTag = "0";
        InvalidLogins events = new InvalidLogins();
        EventBus.getDefault().register(events);
        try {
            logIn();
            // A 20000 reply needs no network: parseCommonResult alone clears the token and posts
            // the event.
            new BaseParser().parseCommonResult("{\"EC\":\"20000\",\"EM\":\"登录失效\"}");
            assertEquals(1, events.count);
            assertEquals("", PrefsHelper.getUserToken(app));

            // After logging in again, the same reply must leave the event count at 1 and the new
            // token t1 in place.
            logIn();
            new BaseParser().parseCommonResult("{\"EC\":\"20000\",\"EM\":\"登录失效\"}");
            assertEquals(1, events.count);
            assertEquals("t1", PrefsHelper.getUserToken(app));
        } finally {
            // Unregistering in finally keeps this counter from receiving events from later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void ec11150SendsTheApkMd5AndTheMessage() throws Exception {
        final List<String> calls = new ArrayList<>();
        try (LoopbackServer server = new LoopbackServer(app.getString(R.string.server_url),
                "{\"EC\":\"11150\",\"EM\":\"请使用正式版本\",\"BM\":{\"currentVersion\":\"1.0\",\"md5\":\"abc123\"}}")) {
            new VersionPresenter(new ApkUpdateView() {
                public void onCheckVersionResult(ApkUpdateBean result) { calls.add("result"); }
                public void showMessage(String msg) { calls.add("message " + msg); }
                public void onVerifyAppFull(String md5) { calls.add("md5 " + md5); }
            }).checkVersion("1.0");

            assertEquals("/api/requestVersionInfo", server.take().path);
            // Waits for two callbacks, and the checks that follow fix their order as md5 first,
            // then the message. A call to onCheckVersionResult would show up as a wrong entry.
            assertTrue(LoopbackServer.idleUntil(() -> calls.size() == 2));
            assertEquals("md5 abc123", calls.get(0));
            assertEquals("message 请使用正式版本", calls.get(1));
        }
    }
}
