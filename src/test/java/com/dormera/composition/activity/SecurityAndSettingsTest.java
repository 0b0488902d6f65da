/*
 * Covers account security, setting and changing the password, changing the phone number,
 * deregistration, the settings rows, logout, feedback and the contact screen. It reuses
 * ProfileTest's static helpers for clicks, toasts and result hand-offs. Results are checked
 * through the UI and against the backend. Records.data supplies stored users, sessions and
 * feedback, and smsSentTo supplies the last SMS code. signInError posts a login form straight
 * through ApiClient, confirming which credentials the server now accepts. signInWithQQ is static
 * so that ProfileTest can start from the QQ-only account, which has no password.
 */
package com.dormera.composition.activity;

import static com.dormera.composition.activity.ProfileTest.answer;
import static com.dormera.composition.activity.ProfileTest.click;
import static com.dormera.composition.activity.ProfileTest.opened;
import static com.dormera.composition.activity.ProfileTest.text;
import static com.dormera.composition.activity.ProfileTest.toast;
import static com.dormera.composition.activity.ProfileTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.ServerRule;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.H5Bean;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.network.RequestParams;
import app.presenter.LoginPresenter;
import app.support.PrefsHelper;
import app.view.LoginView;
import server.Records;

/** Account security, phone and password, deregistration, settings, logout, feedback, about, contact. */
@RunWith(RobolectricTestRunner.class)
public class SecurityAndSettingsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans the stored users in order and returns the first with that phone, or null when none has
     * it. Callers that chain getString expect a match.
     */
    private JSONObject user(String phone) throws Exception {
        for (Object u : Records.data(server.server).getJSONArray("users")) {
            if (phone.equals(((JSONObject) u).getString("phone"))) return (JSONObject) u;
        }
        return null;
    }

    private String smsSentTo(String phone) throws Exception {
        return Records.smsCode(server.server, phone);
    }

    /**
     * Blocks on the first response of the login call and returns its EM field, the server's error
     * message. It is null when the response carries none.
     */
    private String signInError(String phone, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("phone", phone);
        form.put("password", password);
        return JSONObject.parseObject(ApiClient.getInstance().getPingDianApiService()
                .sendLogin(RequestParams.getRequestParam(form)).toBlocking().first()).getString("EM");
    }

    /** The seeded user 13800000003 (QQ bound, no password) signs in with QQ as the login screen does. */
    static void signInWithQQ() throws Exception {
        // A dynamic proxy implements LoginView with every method returning null, so the
        // presenter's view callbacks do nothing and no login screen is needed.
        LoginView view = (LoginView) Proxy.newProxyInstance(SecurityAndSettingsTest.class.getClassLoader(),
                new Class<?>[]{LoginView.class}, (proxy, method, args) -> null);
        // The openid qq-openid-3 matches the seeded QQ-bound user. The last two arguments are
        // passed empty.
        new LoginPresenter(view).thirdAccountLogin("qq-openid-3", "qq", "", "");
        AppStart.settle(800);
        // Signing in must have stored that account's phone in the local user preferences.
        assertEquals("13800000003", PrefsHelper.getUserInfo(RuntimeEnvironment.getApplication()).phone);
    }

    @Test
    public void securityScreenUnbindsQQAndBindingEndsAtStandIns() throws Exception {
        signInWithQQ();
        CountSecureActivity secure = Robolectric.buildActivity(CountSecureActivity.class).setup().get();
        assertEquals("13800000003", text(secure, R.id.tv_phone));
        assertEquals("小刚QQ", text(secure, R.id.tv_qq_nick));
        CompoundButton qq = secure.findViewById(R.id.sb_ios_qq);
        assertTrue(qq.isChecked());

        // Unchecking the switch opens a confirm dialog; cancelling it puts the switch back on.
        qq.setChecked(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        AppStart.settle(300);
        assertTrue("cancelling keeps the bound account's switch on", qq.isChecked());
        qq.setChecked(false);
        // Confirming the unbind clears both the nickname shown and qq_openid on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        AppStart.settle(800);
        assertEquals("", text(secure, R.id.tv_qq_nick));
        assertEquals("", user("13800000003").getString("qq_openid"));

        ((CompoundButton) secure.findViewById(R.id.sb_ios_we_chat)).setChecked(true);
        qq.setChecked(true);
        AppStart.settle(300);
        assertEquals("", user("13800000003").getString("msg_name") + user("13800000003").getString("qq_name"));
    }

    @Test
    public void passwordIsSetWhereNoneWasThenSignInTakesIt() throws Exception {
        signInWithQQ();
        CountSecureActivity secure = Robolectric.buildActivity(CountSecureActivity.class).setup().get();
        // For this account, which has no password, the row opens AlterPsw1Activity, the screen
        // that sets one. A password account gets AlterPsw2Activity instead.
        click(secure, R.id.rl_alter_psw);
        AlterPsw1Activity set = opened(secure, AlterPsw1Activity.class);
        // On this screen the field named etPasswordOld takes the new password.
        set.binding.etPasswordOld.setText("qq-pw-1");
        click(set, R.id.btn_next);
        AppStart.settle(500);
        assertTrue(set.isFinishing());
        assertEquals("13800000003", server.signIn("13800000003", "qq-pw-1").phone);
    }

    @Test
    public void passwordChangeNeedsTwoEqualEntriesThenSignInTakesIt() throws Exception {
        server.signIn();
        CountSecureActivity secure = Robolectric.buildActivity(CountSecureActivity.class).setup().get();
        click(secure, R.id.rl_alter_psw);
        AlterPsw2Activity change = opened(secure, AlterPsw2Activity.class);
        change.binding.etPswNew01.setText("pw-two");
        // The mismatch is caught on the client with a toast before any request is made.
        change.binding.etPswNew02.setText("pw-tow");
        click(change, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致", toast());
        change.binding.etPswNew02.setText("pw-two");
        click(change, R.id.btn_confirm);
        AppStart.settle(500);
        assertTrue(change.isFinishing());
        // After the change the old password fails with the wrong-credentials message and the new
        // one signs in.
        assertEquals("手机号或密码错误", signInError(ServerRule.PHONE, ServerRule.PASSWORD));
        assertEquals(ServerRule.PHONE, server.signIn(ServerRule.PHONE, "pw-two").phone);
    }

    @Test
    public void deregistrationTakesTheSmsCodeThenLogsOutAndOpensMain() throws Exception {
        server.signIn();
        CountSecureActivity secure = Robolectric.buildActivity(CountSecureActivity.class).setup().get();
        click(secure, R.id.rv_unregist);
        // Confirming the dialog reveals the code-entry block.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppStart.settle(500);
        assertEquals(View.VISIBLE, secure.findViewById(R.id.ll_container_unregister).getVisibility());
        EditText code = secure.findViewById(R.id.et_code);
        click(secure, R.id.btn_unregist);
        assertEquals("请输入验证码", toast());
        // Chooses a code that cannot equal the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        code.setText("000000".equals(smsSentTo(ServerRule.PHONE)) ? "111111" : "000000");
        click(secure, R.id.btn_unregist);
        AppStart.settle(500);
        assertEquals("注销失败：验证码错误", toast());
        // With the right code, the app opens MainActivity, finishes, clears the stored token, and
        // the phone is no longer registered.
        code.setText(smsSentTo(ServerRule.PHONE));
        click(secure, R.id.btn_unregist);
        AppStart.settle(500);
        assertEquals(MainActivity.class.getName(), shadowOf(secure).getNextStartedActivity().getComponent().getClassName());
        assertTrue(secure.isFinishing());
        assertEquals("", PrefsHelper.getUserToken(app));
        assertEquals("该手机号未注册", signInError(ServerRule.PHONE, ServerRule.PASSWORD));
    }

    @Test
    public void phoneChangeChecksPasswordAndSmsThenSignInTakesNewPhone() throws Exception {
        server.signIn();
        CountSecureActivity secure = Robolectric.buildActivity(CountSecureActivity.class).setup().get();
        click(secure, R.id.rl_phone);
        AlterPhoneActivity check = opened(secure, AlterPhoneActivity.class);
        // A wrong password stops the flow at the first screen with a password-error toast.
        check.binding.editText.setText("654321");
        click(check, R.id.btn_next);
        AppStart.settle(500);
        assertEquals("密码错误", toast());
        check.binding.editText.setText(ServerRule.PASSWORD);
        click(check, R.id.btn_next);
        AppStart.settle(500);
        // The second screen is started by the password screen, not by the security screen, so its
        // result returns there.
        AlterPhone2Activity change = opened(check, AlterPhone2Activity.class);
        change.binding.editText.setText("13900000009");
        // tv_re_send sends the code to the new number typed above.
        click(change, R.id.tv_re_send);
        AppStart.settle(500);
        EditText code = change.findViewById(R.id.et_code);
        code.setText("000000".equals(smsSentTo("13900000009")) ? "111111" : "000000");
        click(change, R.id.btn_next);
        AppStart.settle(500);
        assertEquals("验证码错误或已过期", toast());
        code.setText(smsSentTo("13900000009"));
        click(change, R.id.btn_next);
        AppStart.settle(800);
        // Once the second screen returns its result, the password screen finishes as well. The new
        // phone then signs in with the old password.
        answer(check, change);
        assertTrue(check.isFinishing());
        assertEquals("13900000009", server.signIn("13900000009", ServerRule.PASSWORD).phone);
    }

    @Test
    public void phoneChangeByCodeSentOnOpen() throws Exception {
        server.signIn();
        // AlterPhone3Activity takes the new phone and password as extras and sends the SMS code
        // itself when it opens.
        Intent intent = new Intent(app, AlterPhone3Activity.class).putExtra("phone", "13900000008")
                .putExtra("password", ServerRule.PASSWORD);
        AlterPhone3Activity change = Robolectric.buildActivity(AlterPhone3Activity.class, intent).setup().get();
        // Settling lets that send finish before the code is read back from the backend.
        AppStart.settle(500);
        ((EditText) change.findViewById(R.id.et_psw_old)).setText(smsSentTo("13900000008"));
        click(change, R.id.btn_complete);
        AppStart.settle(800);
        assertTrue(change.isFinishing());
        // A stored user now has the new phone, so the change was saved.
        assertEquals("13900000008", user("13900000008").getString("phone"));
    }

    @Test
    public void settingsRowsOpenTheirScreensAndUpdateCheckFindsNone() throws Exception {
        server.signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Six rows in parallel with six screens; both help and privacy open H5Activity.
        int[] rows = {R.id.rl_person_info, R.id.rl_help, R.id.rl_feed_back, R.id.rl_about_us, R.id.rl_secure, R.id.rl_private};
        Class<?>[] screens = {UserBaseInfoActivity.class, H5Activity.class, FeedBackActivity.class,
                AboutUsActivity.class, CountSecureActivity.class, H5Activity.class};
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        click(settings, R.id.rl_help);
        // Help passes an H5Bean whose url is the app's server_url plus the help page path.
        H5Bean help = (H5Bean) shadowOf(settings).getNextStartedActivity().getSerializableExtra("bean");
        assertEquals(app.getString(R.string.server_url) + "/files/app/app_help.html", help.url);
        click(settings, R.id.rl_check_new);
        AppStart.settle(500);
        assertEquals("已经是最新版本了", toast());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The version label is compared exactly, including the run of spaces after the colon.
        assertEquals("版本号:    1.0", text(about, R.id.tvVersion));
    }

    @Test
    public void logoutTellsServerAndClearsLocalUser() throws Exception {
        String token = server.signIn().token;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Keeps the current network info so it can be restored after logging out with no active
        // network.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // With no active network, logout is refused with the check-network toast and the screen
        // stays open.
        click(settings, R.id.btn_logout);
        assertEquals("请检查网络", toast());
        assertFalse(settings.isFinishing());
        shadowOf(network).setActiveNetworkInfo(online);
        click(settings, R.id.btn_logout);
        AppStart.settle(500);
        assertTrue(settings.isFinishing());
        // A successful logout clears the local token and removes the old token's session on the
        // server.
        assertEquals("", PrefsHelper.getUserToken(app));
        for (Object s : Records.data(server.server).getJSONArray("sessions")) {
            assertFalse(token.equals(((JSONObject) s).getString("token")));
        }
        // A new settings screen, built after logout, leaves the logout button invisible, and the
        // profile row now leads to login.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
        click(settings, R.id.rl_person_info);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentWithContact() throws Exception {
        server.signIn();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // An empty submission is refused with the enter-feedback toast.
        click(feedback, R.id.btn_commit);
        assertEquals("请输入反馈内容", toast());
        // The activity exposes its input fields directly, so the test fills them without a
        // binding.
        feedback.et_content.setText("很好用");
        feedback.et_phone.setText("13800000001");
        click(feedback, R.id.btn_commit);
        AppStart.settle(500);
        assertTrue(feedback.isFinishing());
        com.alibaba.fastjson.JSONArray all = Records.data(server.server).getJSONArray("feedback");
        // The newest feedback entry is last in the array and holds the text, the contact and the
        // sender's udid.
        JSONObject kept = all.getJSONObject(all.size() - 1);
        assertEquals("很好用|13800000001|u1", kept.getString("text") + "|" + kept.getString("contact") + "|" + kept.getString("udid"));
    }

    @Test
    public void contactUsDialsAndCopies() throws Exception {
        // This screen needs no sign-in.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        click(contact, R.id.ll_phone);
        // The phone row starts a dial intent with a tel Uri rather than calling directly.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:01012345678", dial.getAction() + " " + dial.getData());
        click(contact, R.id.ll_weixin);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each WeChat row copies its string resource to the clipboard, replacing whatever the
        // previous copy put there.
        assertEquals(app.getString(R.string.service_wechat), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(contact, R.id.ll_weixin_second);
        assertEquals(app.getString(R.string.service_wechat_second), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
