package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dormera.composition.R;
import com.dormera.composition.TestAppApplication;
import com.dormera.composition.bean.OldTitles;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.bean.UserWeChatInfo;
import com.dormera.composition.bean.WeChatOpenInfo;
import com.dormera.composition.bean.WeiXinPay;

import app.network.LoopbackServer;
import app.support.HtmlTextUtil;
import app.support.PrefsHelper;
import app.view.CompositionSubmitView;
import app.view.LoginView;
import app.view.PaymentView;
import app.view.PingDianExchangeView;
import app.view.TeacherFavoriteView;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.PingDianServer;

/** The app's presenters, through ApiClient, against the stand-in server on the server_url port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class PresentersAgainstServerTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final List<String> shown = new ArrayList<>();
    private PingDianServer server;

    @Before
    public void startServer() throws Exception {
        server = PingDianServer.start(URI.create(app.getString(R.string.server_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private LoginView loginView() {
        return new LoginView() {
            public void showLoading(String msg) { }
            public void hideLoading() { }
            public void showToast(String msg) { }
            public void fetchWeChatUserInfo(String token, String openId) { }
            public void loginSuccess() { shown.add("loggedIn"); }
            public void goBindOrRegisterCount(WeChatOpenInfo info) { }
            public void thirdLogin(UserWeChatInfo info) { }
            public void getQQUserInfo() { }
            public void showErrorView(String msg) { shown.add(msg); }
            public void ydQuickLoginSuccess() { }
            public void ydQuickLoginNotRegist() { }
        };
    }

    private void signIn(String password) throws Exception {
        new LoginPresenter(loginView()).sendLoginRequest("13800000001", password, "device-1");
        assertTrue(LoopbackServer.idleUntil(() -> !shown.isEmpty()));
    }

    @Test
    public void signInSavesTheSessionAndTheTeacherListComesByPageAndGrade() throws Exception {
        signIn("123456");
        assertEquals("loggedIn", shown.get(0));
        PingDianUser user = PrefsHelper.getUserInfo(app);
        assertEquals("u1", user.udid);
        assertTrue(Long.parseLong(user.expires) > System.currentTimeMillis());
        assertFalse(PrefsHelper.getUserToken(app).isEmpty());

        final List<List<SearchTeacherBean>> pages = new ArrayList<>();
        TeacherListPresenter presenter = new TeacherListPresenter(new TeacherFavoriteView() {
            public void showRefreshBar() { }
            public void stopRefreshBar() { }
            public void renderPageByData(List<SearchTeacherBean> list, boolean refresh) { pages.add(list); }
            public void deleteSuccess() { }
        });
        presenter.getTeacherList(2, false, "", "");
        assertTrue(LoopbackServer.idleUntil(() -> pages.size() == 1));
        presenter.getTeacherList(1, true, "cz", "");
        assertTrue(LoopbackServer.idleUntil(() -> pages.size() == 2));

        assertEquals(2, pages.get(0).size());
        assertEquals("t11", pages.get(0).get(0).tid);
        assertEquals(4, pages.get(1).size());
        for (SearchTeacherBean teacher : pages.get(1)) {
            assertEquals("cz", teacher.grade);
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndSavesNothing() throws Exception {
        signIn("654321");
        assertEquals("手机号或密码错误", shown.get(0));
        assertEquals("", PrefsHelper.getUserToken(app));
    }

    @Test
    public void aTokenTheServerDidNotHandOutLogsTheUserOut() throws Exception {
        HtmlTextUtil.defaultTag = "0";
        PingDianUser user = new PingDianUser();
        user.token = "forged";
        PrefsHelper.saveUserInfos(app, user);

        new ProfilePresenter(exchangeView()).requestUserDetailInfo();
        assertTrue(LoopbackServer.idleUntil(() -> PrefsHelper.getUserToken(app).isEmpty()));
    }

    private PingDianExchangeView exchangeView() {
        return new PingDianExchangeView() {
            public void userInfoRender() { shown.add("rendered"); }
            public void onExchangePingDianCardFaild(String s) { shown.add(s); }
            public void onExchangePingDianCardSuccess() { shown.add("exchanged"); }
        };
    }

    @Test
    public void aCardCodeIsRedeemedOnlyOnce() throws Exception {
        signIn("123456");
        ProfilePresenter presenter = new ProfilePresenter(exchangeView());
        presenter.exchangePingDianCard("PD1000");
        assertTrue(LoopbackServer.idleUntil(() -> shown.size() == 2));
        presenter.exchangePingDianCard("PD1000");
        assertTrue(LoopbackServer.idleUntil(() -> shown.size() == 3));
        assertEquals("exchanged", shown.get(1));
        assertEquals("兑换码无效或已使用", shown.get(2));
    }

    @Test
    public void anUploadedCompositionIsPaidOnceWithAReviewCard() throws Exception {
        signIn("123456");
        File photo = File.createTempFile("comp", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        final List<String> compIds = new ArrayList<>();
        new CompositionPresenter(new CompositionSubmitView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void uploadFail(String msg) { shown.add(msg); }
            public void uploadSuccess(String compId) { compIds.add(compId); }
            public void commitComp(List<String> files) { }
            public void setOldTitles(List<OldTitles> titles) { }
        }).uploadComposition(Collections.singletonList(photo.getPath()), "构思", "正文", "", "春游",
                "", "t2", true);
        assertTrue(LoopbackServer.idleUntil(() -> !compIds.isEmpty()));

        PayPresenter pay = new PayPresenter(new PaymentView() {
            public void onServerBack(String result) { }
            public void showLoading() { }
            public void hideLoading() { }
            public void showToast(String msg) { shown.add(msg); }
            public void pingDianPaySuccess() { shown.add("paid"); }
            public void zuoWenHaoPaySuccess() { }
            public void parsePDServerWXCallBack(WeiXinPay weiXinPay) { }
        });
        pay.pingdianPay(compIds.get(0), "t2");
        assertTrue(LoopbackServer.idleUntil(() -> shown.size() == 2));
        pay.pingdianPay(compIds.get(0), "t2");
        assertTrue(LoopbackServer.idleUntil(() -> shown.size() == 3));
        assertEquals("paid", shown.get(1));
        assertEquals("订单状态不允许此操作", shown.get(2));
    }
}
