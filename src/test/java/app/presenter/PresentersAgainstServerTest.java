/*
 * Drives LoginPresenter and TeacherListPresenter against the server that ServerRule starts for
 * each test, with hand-written views that record what the presenters report. A sign-in through the
 * presenter must store the user and token in PrefsHelper before the teacher list is asked for.
 * Each asynchronous answer is awaited with LoopbackServer.idleUntil on the recorded lists.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dormera.composition.TestAppApplication;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.bean.UserWeChatInfo;
import com.dormera.composition.bean.WeChatOpenInfo;

import app.network.LoopbackServer;
import app.support.PrefsHelper;
import app.view.LoginView;
import app.view.TeacherFavoriteView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dormera.composition.ServerRule;
import org.junit.Rule;

/** The app's presenters, through ApiClient, against the stand-in server on the server_url port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class PresentersAgainstServerTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the login view's callbacks: loginSuccess adds "loggedIn" and showErrorView adds
     * its message, so a non-empty list means the login request has answered one way or the other.
     */
    private final List<String> shown = new ArrayList<>();
    @Rule
    public ServerRule server = new ServerRule();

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
        // The wait's result is asserted, so a login that never answers fails here instead of at
        // get(0) in the caller.
        assertTrue(LoopbackServer.idleUntil(() -> !shown.isEmpty()));
    }

    @Test
    public void signInSavesTheSessionAndTheTeacherListComesByPageAndGrade() throws Exception {
        signIn("123456");
        assertEquals("loggedIn", shown.get(0));
        PingDianUser user = PrefsHelper.getUserInfo(app);
        assertEquals("u1", user.udid);
        // expires is stored as a decimal millisecond timestamp, which must lie after the current
        // time for a fresh session.
        assertTrue(Long.parseLong(user.expires) > System.currentTimeMillis());
        assertFalse(PrefsHelper.getUserToken(app).isEmpty());

        final List<List<SearchTeacherBean>> pages = new ArrayList<>();
        TeacherListPresenter presenter = new TeacherListPresenter(new TeacherFavoriteView() {
            public void showRefreshBar() { }
            public void stopRefreshBar() { }
            public void renderPageByData(List<SearchTeacherBean> list, boolean refresh) { pages.add(list); }
            public void deleteSuccess() { }
        });
        // Page 2 with both filters empty: the expected two teachers, beginning with t11, are what
        // follows the first page of the server's list.
        presenter.getTeacherList(2, false, "", "");
        // Each answer adds one entry to pages, so waiting on the size keeps the two answers in
        // order.
        assertTrue(LoopbackServer.idleUntil(() -> pages.size() == 1));
        // Page 1 again, as a refresh, filtered to grade "cz"; every returned teacher must carry
        // that grade.
        presenter.getTeacherList(1, true, "cz", "");
        assertTrue(LoopbackServer.idleUntil(() -> pages.size() == 2));

        assertEquals(2, pages.get(0).size());
        assertEquals("t11", pages.get(0).get(0).tid);
        assertEquals(4, pages.get(1).size());
        for (SearchTeacherBean teacher : pages.get(1)) {
            assertEquals("cz", teacher.grade);
        }
    }
}
