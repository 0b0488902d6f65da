/*
 * Drives the Mine tab, the profile screen and its edit screens under Robolectric. Each test checks
 * both the labels shown and the values the backend keeps, read back through server.signIn or
 * Records.data. The static helpers here are also imported by SecurityAndSettingsTest. opened
 * builds the activity that a screen last asked for. answer delivers a finished screen's result to
 * the screen that started it. An edit therefore goes: click the row, opened, fill the field, click
 * confirm, answer. Clicks and results are followed by AppStart.settle, which lets posted and
 * network work finish before anything is asserted.
 */
package com.dormera.composition.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.ServerRule;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.widget.cropper.CropImageActivity;
import com.dormera.composition.widget.wheel.widget.views.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.support.PrefsHelper;

import server.Records;

/** The Mine tab and editing the profile, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * JUnit applies this rule around each test; tests use it to sign in and to read the backend's
     * stored data.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The Robolectric application supplies database paths, the cache directory, permissions,
     * string resources and stored preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each click waits 300 ms so handlers posted by the click run before the caller asserts. Steps
     * that go to the network add a longer settle.
     */
    static void click(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        AppStart.settle(300);
    }

    /**
     * The id must name a TextView; any other view fails the cast.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The view showing the given text, in a dialog or screen without ids for it. */
    static View withText(View root, String text) {
        // Searches depth-first in child order, returns the first view whose whole text equals the
        // argument, and returns null when none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the last toast, plain or with the app's icon layout. */
    static String toast() {
        // A toast must have been shown first. For a toast with a layout view, the text is taken
        // from the layout's last child, such as a label placed after an icon. Plain toasts fall
        // back to Robolectric's recorded text.
        Toast toast = ShadowToast.getLatestToast();
        if (toast.getView() instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) toast.getView();
            return ((TextView) layout.getChildAt(layout.getChildCount() - 1)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens what the screen asked for last, as the system does. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Consumes the most recent started intent, checks that it targets the expected class, and
        // builds that activity through setup with the same intent, so its extras reach onCreate.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void answer(Activity to, Activity from) throws Exception {
        // The screen giving the result must already be finishing. Its result code and intent are
        // paired with the intent that `to` last started for a result, as the system would do.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // The 800 ms settle covers any server call the receiving screen makes while handling the
        // result.
        AppStart.settle(800);
    }

    @Test
    public void mineTabShowsServerProfileAndOpensEntries() throws Exception {
        server.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btn_mine);
        // The extra wait lets the profile load from the server before its labels are read.
        AppStart.settle(1200);
        assertEquals("小明", text(main, R.id.tv_user_name));
        assertEquals("初二", text(main, R.id.tv_user_grade));
        assertEquals("2030-11-01", text(main, R.id.tv_validate_time));
        assertEquals("61", text(main, R.id.rv_validate_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_msg_tips).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_complete).getVisibility());
        // Clears the intents queued so far, so each loop step reads only what its own click
        // started.
        shadowOf(main).clearNextStartedActivities();

        // The two arrays run in parallel, 19 entries each. Four order rows all open
        // OrderListActivity, three entries open H5Activity, and both the avatar and the enter
        // arrow open the profile screen.
        int[] entries = {R.id.rl_wait_upload, R.id.rl_uncomment, R.id.rl_already_comment, R.id.ll_more_order,
                R.id.rl_sell_after, R.id.rl_my_appraise, R.id.ll_collection, R.id.ll_bill_list, R.id.ll_red_pack,
                R.id.rl_my_vip, R.id.rl_my_pd_card, R.id.rl_my_tou_gao, R.id.rl_my_ping_dian_card, R.id.rl_tui_guang,
                R.id.rl_msg, R.id.sdv_user_icon, R.id.iv_enter, R.id.rl_top_setting, R.id.rl_attach_us};
        Class<?>[] screens = {OrderListActivity.class, OrderListActivity.class, OrderListActivity.class,
                OrderListActivity.class, SaleAfterActivity.class, MyCommentActivity.class, CollectionActivity.class,
                BillsActivity.class, RedPackActivity.class, BuyVipActivity.class, PingDianCardActivity.class,
                H5Activity.class, H5Activity.class, H5Activity.class, MessageActivity.class,
                UserBaseInfoActivity.class, UserBaseInfoActivity.class, SettingActivity.class, ContactUsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mineTabAsksSignedOutUserToSignInFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btn_mine);
        // Signed out, the tab shows its not-logged-in label. The message entry then leads to
        // LoginActivity, while settings still opens directly.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_un_login).getVisibility());
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.rl_msg);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.rl_top_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachEditIsKeptByServerAndShownInItsRow() throws Exception {
        server.signIn();
        UserBaseInfoActivity info = Robolectric.buildActivity(UserBaseInfoActivity.class).setup().get();
        // The seeded account's starting values, against which every edit below is compared.
        assertEquals("王小明", text(info, R.id.tv_user_name));
        assertEquals("男", text(info, R.id.tv_gender));
        assertEquals("实验中学", text(info, R.id.tv_school));
        assertEquals("北京市", text(info, R.id.tv_area));
        assertEquals("初二", text(info, R.id.tv_grade));
        assertEquals("小明", text(info, R.id.tv_nick));

        click(info, R.id.rl_name);
        AlterNameActivity name = opened(info, AlterNameActivity.class);
        // The edit screens expose their data-binding fields, so the tests type into them directly.
        name.binding.etName.setText("王大明");
        click(name, R.id.rl_right_text);
        answer(info, name);

        click(info, R.id.rl_nick_name);
        AlterNickActivity nick = opened(info, AlterNickActivity.class);
        // rl_delete empties the nickname field, so the first confirm is refused with the
        // enter-nickname toast.
        click(nick, R.id.rl_delete);
        click(nick, R.id.rl_right_text);
        assertEquals("请输入昵称", toast());
        nick.binding.nickNameEdit.setText("大明");
        click(nick, R.id.rl_right_text);
        answer(info, nick);

        click(info, R.id.rl_gender);
        AlterGenderActivity gender = opened(info, AlterGenderActivity.class);
        // Gender and grade take effect on a single tap with no separate confirm; the screen
        // finishes by itself.
        click(gender, R.id.ChangeSexWomanRb);
        answer(info, gender);

        click(info, R.id.rl_school);
        AlterSchoolActivity school = opened(info, AlterSchoolActivity.class);
        school.binding.etName.setText("二中");
        click(school, R.id.rl_right_text);
        answer(info, school);

        click(info, R.id.rl_grade);
        AlterGradeActivity grade = opened(info, AlterGradeActivity.class);
        click(grade, R.id.middleLevelOne);
        answer(info, grade);

        assertEquals("王大明", text(info, R.id.tv_user_name));
        assertEquals("大明", text(info, R.id.tv_nick));
        assertEquals("女", text(info, R.id.tv_gender));
        assertEquals("二中", text(info, R.id.tv_school));
        assertEquals("初一", text(info, R.id.tv_grade));
        // Signing in again returns the user as the server stores it, which proves the edits were
        // saved. The grade is stored as the code cz1 while 初一 is shown.
        PingDianUser kept = server.signIn();
        assertEquals("王大明|大明|女|二中|cz1", kept.name + "|" + kept.nickname + "|" + kept.sex + "|"
                + kept.school + "|" + kept.grade);
    }

    @Test
    public void fillingTheLastFieldsGivesTheRedPacketAndReturns() throws Exception {
        // The QQ account starts with name, school and area unset, so the Mine tab offers the
        // complete-profile entry.
        SecurityAndSettingsTest.signInWithQQ();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btn_mine);
        AppStart.settle(800);
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.ll_complete);
        UserBaseInfoActivity info = opened(main, UserBaseInfoActivity.class);
        click(info, R.id.rl_name);
        AlterNameActivity name = opened(info, AlterNameActivity.class);
        name.binding.etName.setText("张小刚");
        click(name, R.id.rl_right_text);
        answer(info, name);
        click(info, R.id.rl_school);
        AlterSchoolActivity school = opened(info, AlterSchoolActivity.class);
        school.binding.etName.setText("二中");
        click(school, R.id.rl_right_text);
        answer(info, school);
        // After name and school are saved the screen stays open, because the area is still
        // missing.
        assertFalse(info.isFinishing());
        // Calls the city callback directly rather than through the picker dialog. Completing the
        // last field grants a 35 red packet and closes the profile screen with RESULT_OK.
        info.onSelectCity("苏州市");
        AppStart.settle(800);

        assertEquals("35元红包已到账，请查收", toast());
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        JSONArray packets = Records.data(server.server).getJSONArray("redpackets");
        // The newest packet sits at the end of the array and must belong to u3 with price 35.00.
        JSONObject packet = packets.getJSONObject(packets.size() - 1);
        assertEquals("u3 35.00", packet.getString("udid") + " " + packet.getString("price"));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        server.signIn();
        AlterNameActivity name = Robolectric.buildActivity(AlterNameActivity.class).setup().get();
        // With an empty name, confirm is refused with a toast and the screen stays open.
        name.binding.etName.setText("");
        click(name, R.id.rl_right_text);
        assertEquals("请输入姓名", toast());
        assertFalse(name.isFinishing());
    }

    @Test
    public void cityPickedFromAreaDatabaseIsKept() throws Exception {
        server.signIn();
        File db = app.getDatabasePath("area.db");
        // Polls up to 100 times at 50 ms, about 5 s in all, until the app has written a non-empty
        // area.db, because the city picker reads from it.
        for (int i = 0; i < 100 && db.length() == 0; i++) AppStart.settle(50);
        UserBaseInfoActivity info = Robolectric.buildActivity(UserBaseInfoActivity.class).setup().get();
        click(info, R.id.rl_area);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker dialog gives its views no ids. Two parents up from its confirm button, child
        // 1 holds the wheels. The first wheel at index 2 and the second at index 1 give 苏州市 in the
        // seeded data.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) withText(picker, "确定").getParent().getParent()).getChildAt(1);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(2);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(1);
        withText(picker, "确定").performClick();
        AppStart.settle(800);
        assertEquals("苏州市", text(info, R.id.tv_area));
        assertEquals("苏州市", server.signIn().city);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsPickedCroppedCompressedAndUploaded() throws Exception {
        server.signIn();
        // Granting these permissions first lets the photo picker go straight to choosing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Writes a 400×300 solid red PNG to the cache directory to serve as the picked photo.
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserBaseInfoActivity info = Robolectric.buildActivity(UserBaseInfoActivity.class).setup().get();
        click(info, R.id.rl_head);
        PhotoPickerActivity picker = opened(info, PhotoPickerActivity.class);
        // The picker starts a system pick intent; answering it with the file's Uri stands in for
        // the gallery choosing that photo.
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's result reaches the profile screen, which then opens the cropper.
        answer(info, picker);

        CropImageActivity crop = opened(info, CropImageActivity.class);
        withText(crop.getWindow().getDecorView(), "完成").performClick();
        answer(info, crop);
        // The extra settle lets the compressed image upload and the profile update finish.
        AppStart.settle(1500);

        String head = PrefsHelper.getUserInfo(app).head;
        // The saved head URL must point under the app's server_url at /files/upload/, and the
        // server's copy must match it.
        assertTrue(head, head.startsWith(app.getString(R.string.server_url) + "/files/upload/"));
        assertEquals(head, server.signIn().head);
        // The uploaded file starts with 0xFF 0xD8, the JPEG start-of-image marker, so the PNG was
        // re-encoded as JPEG before upload.
        try (InputStream in = new URL(head).openStream()) {
            byte[] jpeg = new byte[2];
            in.read(jpeg);
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, jpeg);
        }
    }
}
