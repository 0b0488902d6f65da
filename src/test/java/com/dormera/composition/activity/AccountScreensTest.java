/*
 * Robolectric tests that drive the account screens against the server that ServerRule provides.
 * The flows covered are password sign-in, QQ and WeChat binding, four-step registration, password
 * recovery, and a session rejected after expiry. Each flow is walked screen by screen. next()
 * takes the activity the last screen started and builds it from that intent. returnTo() passes a
 * finished screen's result back to its opener, innermost screen first, until the login form ends
 * with result code 102. Server state is read back through Records: the SMS codes it sent, its
 * sessions, and its settings.
 */
package com.dormera.composition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.ServerRule;
import com.dormera.composition.TestAppApplication;
import com.dormera.composition.bean.UserWeChatInfo;
import com.dormera.composition.bean.WeChatOpenInfo;

import app.support.HtmlTextUtil;
import app.support.PrefsHelper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Records;

/** Sign-in, third-party binding, registration, password recovery and the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class AccountScreensTest {

    @Rule
    public ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 100 times, letting AppStart.settle(50) run background work between checks, and
     * fails the test if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppStart.settle(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** ButterKnife lets a click through again only once the main looper has run. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The text of the latest toast, a plain one or ToastHelper's. */
    private static String toast() {
        // A toast built with a custom view has no plain text. For that case the text is read from
        // the last child of its view.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) {
            return text;
        }
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    private static <T extends Activity> T next(Class<T> type) {
        // Takes the next activity the application started. It fails if that activity is not of the
        // expected class, then creates and resumes it with that same intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen has finished with a result; its opener gets it. */
    private static void returnTo(Activity opener, Activity screen) {
        // Replays the finished screen's result code and intent into the opener, as the framework
        // would when the screen closes.
        assertTrue(screen.isFinishing());
        shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    private String smsSentTo(String phone) {
        return Records.smsCode(server.server, phone);
    }

    private void awaitSms(String phone) throws Exception {
        // Waits like await but does not fail; if no code arrives, smsSentTo returns null and the
        // later steps fail instead.
        for (int i = 0; i < 100 && smsSentTo(phone) == null; i++) {
            AppStart.settle(50);
        }
    }

    private static LoginActivityCommon loginForm() {
        return Robolectric.buildActivity(LoginActivityCommon.class).setup().get();
    }

    private void signIn(LoginActivityCommon login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psw, password);
        click(login, R.id.btn_login);
    }

    private static void assertSignedIn(Activity login) throws InterruptedException {
        // A finished login form with result code 102 is what every successful path in these tests
        // ends with.
        await(login::isFinishing);
        assertEquals(102, shadowOf(login).getResultCode());
    }

    @Test
    public void routerOpensThePasswordFormWhichSignsInAfterOneClickWeChatAndQqEndAtTheirStandIns()
            throws Exception {
        // The router activity finishes at once and starts the password form.
        LoginActivity router = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(router.isFinishing());
        LoginActivityCommon login = next(LoginActivityCommon.class);

        // The one-click, WeChat and QQ buttons each leave the form open and start no activity.
        // Only one-click shows a toast.
        click(login, R.id.btn_login_quick);
        assertEquals("一键登录服务不可用，请使用密码登录", toast());
        click(login, R.id.iv_wechat_login);
        click(login, R.id.iv_qq_login);
        AppStart.settle(200);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        signIn(login, ServerRule.PHONE, ServerRule.PASSWORD);
        assertSignedIn(login);
        // The stored user comes from the server's account for ServerRule.PHONE.
        assertEquals("u1", PrefsHelper.getUserInfo(app).udid);
    }

    @Test
    public void passwordFormChecksItsFieldsShowsTheServersRefusalAndShowsOrHidesThePassword()
            throws Exception {
        LoginActivityCommon login = loginForm();
        // Checks run in order (empty account, malformed phone, empty password), and each stops the
        // sign-in with its own toast. Only the last attempt reaches the server, which refuses the
        // wrong password and leaves the stored token empty.
        signIn(login, "", "");
        assertEquals("请输入帐号", toast());
        signIn(login, "1380000", "");
        assertEquals("输入有误，请重新输入", toast());
        signIn(login, ServerRule.PHONE, "");
        assertEquals("请输入密码", toast());
        signIn(login, ServerRule.PHONE, "654321");
        await(() -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals("", PrefsHelper.getUserToken(app));

        EditText password = login.binding.passwordEdit;
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Checking the box removes the password masking.
        login.binding.passwordCheck.setChecked(true);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        ViewGroup content = (ViewGroup) login.findViewById(android.R.id.content);
        // After the click the content view holds a second child, and focusing no longer opens the
        // system soft keyboard.
        password.performClick();
        assertEquals(2, content.getChildCount());
        assertFalse(password.getShowSoftInputOnFocus());
    }

    @Test
    public void qqAnswerSignsInTheLinkedAccountAndLeavesAnUnlinkedOneOnTheForm() throws Exception {
        LoginActivityCommon login = loginForm();
        // The activity result comes first, with request code 11101, and the QQ answer follows
        // through onComplete. An openid the server does not know leaves the form open; qq-openid-3
        // is linked to account u3.
        login.onActivityResult(11101, Activity.RESULT_OK, new Intent());
        login.onComplete("{\"openid\":\"qq-unknown\",\"access_token\":\"a\",\"expires_in\":7776000}");
        AppStart.settle(300);
        assertFalse(login.isFinishing());

        login.onComplete("{\"openid\":\"qq-openid-3\",\"access_token\":\"a\",\"expires_in\":7776000}");
        assertSignedIn(login);
        assertEquals("u3", PrefsHelper.getUserInfo(app).udid);
    }

    /** The WeChat profile of an account not yet linked: the bind screen, as the login form opens it. */
    private ThirdLoginBindPhoneActivity bindScreen(LoginActivityCommon login) {
        WeChatOpenInfo profile = new WeChatOpenInfo();
        profile.openid = "wx-7";
        profile.nickname = "微信用户";
        // Handing over a WeChat profile with no linked account makes the form open the bind
        // screen.
        login.goBindOrRegisterCount(profile);
        return next(ThirdLoginBindPhoneActivity.class);
    }

    private void bindPhone(ThirdLoginBindPhoneActivity bind, String phone) throws Exception {
        // The field named etCode is the one whose hint asks for the phone; the SMS code goes into
        // etPhone.
        assertEquals("请输入手机号", bind.binding.etCode.getHint().toString());
        bind.binding.etCode.setText(phone);
        click(bind, R.id.tv_get_code);
        awaitSms(phone);
        bind.binding.etPhone.setText(smsSentTo(phone));
        click(bind, R.id.btn_bind);
    }

    private void signInWithWeChat() throws Exception {
        UserWeChatInfo token = new UserWeChatInfo();
        token.openid = "wx-7";
        LoginActivityCommon again = loginForm();
        // A fresh form signs in with openid wx-7 alone, which works only if the earlier bind
        // linked that openid.
        again.thirdLogin(token);
        assertSignedIn(again);
    }

    @Test
    public void bindingThePhoneOfAnAccountSignsInAndLinksTheWeChatAccount() throws Exception {
        LoginActivityCommon login = loginForm();
        ThirdLoginBindPhoneActivity bind = bindScreen(login);
        // A short number is refused before any SMS is sent, and binding without a code is refused
        // on the screen itself. The code 000000 is refused by the server.
        bind.binding.etCode.setText("1380000");
        click(bind, R.id.tv_get_code);
        assertEquals("请输入手机号", toast());
        click(bind, R.id.btn_bind);
        assertEquals("请输入验证码", toast());
        bind.binding.etCode.setText(ServerRule.PHONE);
        bind.binding.etPhone.setText("000000");
        click(bind, R.id.btn_bind);
        await(() -> "验证码错误或已过期".equals(toast()));

        bindPhone(bind, ServerRule.PHONE);
        await(bind::isFinishing);
        // The bind screen's result is what makes the login form finish as signed in.
        returnTo(login, bind);
        assertSignedIn(login);
        assertEquals("u1", PrefsHelper.getUserInfo(app).udid);
        signInWithWeChat();
    }

    @Test
    public void bindingANewPhoneRegistersThroughTheGradeStepAndSignsIn() throws Exception {
        LoginActivityCommon login = loginForm();
        ThirdLoginBindPhoneActivity bind = bindScreen(login);
        // Choosing to register closes the bind screen, and once its result arrives the login form
        // opens the registration screen.
        click(bind, R.id.btn_go_register);
        returnTo(login, bind);
        next(RegisterActivity.class);

        bind = bindScreen(login);
        // A phone with no account goes on to the grade screen after verification. The grade screen
        // refuses to continue until a grade is picked.
        bindPhone(bind, "13900000012");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Register4Activity grade = next(Register4Activity.class);
        click(grade, R.id.btn_next);
        assertEquals("请选择年级", toast());
        click(grade, R.id.primaryLevelFive);
        click(grade, R.id.btn_next);
        await(grade::isFinishing);
        // Results travel back grade → bind → login before the form counts as signed in.
        returnTo(bind, grade);
        returnTo(login, bind);
        assertSignedIn(login);
        assertFalse(PrefsHelper.getUserToken(app).isEmpty());
        signInWithWeChat();
    }

    @Test
    public void registrationRunsThroughItsFourStepsAndTheNewUserSignsIn() throws Exception {
        LoginActivityCommon login = loginForm();
        click(login, R.id.tv_register_now);
        RegisterActivity register = next(RegisterActivity.class);
        // The screen checks nickname, phone format and agreement, in that order, each with its own
        // toast.
        click(register, R.id.btn_next);
        assertEquals("请输入昵称", toast());
        type(register, R.id.et_nick, "小新");
        type(register, R.id.et_phone, "1390000");
        click(register, R.id.btn_next);
        assertEquals("请输入正确的手机号", toast());
        type(register, R.id.et_phone, "13900000009");
        click(register, R.id.btn_next);
        assertEquals("请先阅读并同意用户协议", toast());
        register.cbHasRead.setChecked(true);
        click(register, R.id.btn_next);

        Register2Activity sms = next(Register2Activity.class);
        awaitSms("13900000009");
        // Once the code has been sent, the countdown label ends with the resend-wait suffix.
        assertTrue(sms.tv_validate_time.getText().toString().endsWith("s后可重发"));
        click(sms, R.id.btn_next);
        assertEquals("请输入验证码", toast());
        type(sms, R.id.et_code, "000000");
        click(sms, R.id.btn_next);
        await(() -> "验证码错误或已过期".equals(toast()));
        // the code was sent, so the countdown keeps the resend button off
        assertFalse(sms.tv_validate_time.isEnabled());
        type(sms, R.id.et_code, smsSentTo("13900000009"));
        click(sms, R.id.btn_next);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Register3Activity password = next(Register3Activity.class);
        click(password, R.id.btn_next);
        assertEquals("请输入密码", toast());
        type(password, R.id.et_psw, "abc123");
        click(password, R.id.btn_next);
        Register4Activity grade = next(Register4Activity.class);
        click(grade, R.id.middleLevelOne);
        click(grade, R.id.btn_next);
        await(grade::isFinishing);

        // Results are handed back from the last step to the first, because each screen's result is
        // received by the one that opened it.
        returnTo(password, grade);
        returnTo(sms, password);
        returnTo(register, sms);
        returnTo(login, register);
        assertSignedIn(login);

        LoginActivityCommon again = loginForm();
        // The new account then signs in with the password chosen during registration.
        signIn(again, "13900000009", "abc123");
        assertSignedIn(again);
    }

    @Test
    public void recoveredPasswordSignsInAndTheOldOneIsRefused() throws Exception {
        click(loginForm(), R.id.tv_forget_psw);
        FindPswActivity phone = next(FindPswActivity.class);
        type(phone, R.id.et_phone, "12345");
        click(phone, R.id.btn_next);
        assertEquals("请输入正确的手机号", toast());
        type(phone, R.id.et_phone, "13800000002");
        click(phone, R.id.btn_next);

        FindPsw2Activity sms = next(FindPsw2Activity.class);
        awaitSms("13800000002");
        type(sms, R.id.et_code, smsSentTo("13800000002"));
        click(sms, R.id.btn_next);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        FindPsw3Activity password = next(FindPsw3Activity.class);
        click(password, R.id.btn_next);
        assertEquals("请输入新密码", toast());
        type(password, R.id.et_psw, "new-pw");
        click(password, R.id.btn_next);
        await(password::isFinishing);
        assertEquals("修改成功，请用新密码登录", toast());
        returnTo(sms, password);
        returnTo(phone, sms);
        assertTrue(phone.isFinishing());

        LoginActivityCommon login = loginForm();
        // 654321 is refused after the change, and only the new password signs in.
        signIn(login, "13800000002", "654321");
        await(() -> "手机号或密码错误".equals(toast()));
        signIn(login, "13800000002", "new-pw");
        assertSignedIn(login);
    }

    @Test
    public void anExpiredTokenIsRefreshedAtSignInAndARefusedOneLogsOutToTheLoginScreen() throws Exception {
        // A negative lifetime makes every session the server issues expired from the start.
        // Sign-in still succeeds, and the stored jToken matches the server's newest session.
        Records.settings(server.server).put("tokenTtlMs", -1000);
        LoginActivityCommon login = loginForm();
        signIn(login, ServerRule.PHONE, ServerRule.PASSWORD);
        assertSignedIn(login);
        JSONArray sessions = Records.data(server.server).getJSONArray("sessions");
        JSONObject session = sessions.getJSONObject(sessions.size() - 1);
        assertEquals(session.getString("jToken"), PrefsHelper.getUserInfo(app).jToken);

        // The session is past its time: the first call of the main screen gets EC 20000.
        HtmlTextUtil.defaultTag = "0";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's first call is refused. That clears the stored token, shows the expiry
        // toast and eventually starts the router LoginActivity.
        await(() -> PrefsHelper.getUserToken(app).isEmpty());
        AppStart.settle(100);
        assertEquals("登录失效，请重新登录", toast());
        Intent opened;
        // Other activities may be started first, so started intents are skipped until the router
        // appears.
        do {
            opened = shadowOf(main).getNextStartedActivity();
        } while (!LoginActivity.class.getName().equals(opened.getComponent().getClassName()));
    }
}
