/*
 * Exercises the composition upload flow under Robolectric with native graphics, against the test
 * server from `ServerRule`. `openUpload` starts the way-selection screen with no teacher and
 * follows the chosen way to the upload screen. It keeps `select` and `uploadIntent` so a test can
 * later hand the upload screen's result back with `answer`. Photos are solid-colour PNGs added
 * through the pick tile, picker and crop screen, and they are rearranged by a synthetic drag.
 * After submission, `kept` reads the server's stored record back, and `colorOf` identifies each
 * uploaded image. Other tests cover the title pickers, form validation, a stopped server and
 * re-editing an unpaid order.
 */
package com.dormera.composition.activity;

import static com.dormera.composition.activity.TeachersTest.answer;
import static com.dormera.composition.activity.TeachersTest.api;
import static com.dormera.composition.activity.TeachersTest.ask;
import static com.dormera.composition.activity.TeachersTest.open;
import static com.dormera.composition.activity.TeachersTest.params;
import static com.dormera.composition.activity.TeachersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.ServerRule;
import com.dormera.composition.bean.PayTransfer;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.bean.UnPayOrderBean;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Area 6: choosing how to submit, writing and uploading a composition, its pickers, and re-editing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadCompTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by `openUpload` and used after submission: the way-selection screen that must receive
     * the upload screen's result and then start payment.
     */
    private Activity select;
    /**
     * The intent that `select` started, needed so the upload result is matched to that request.
     */
    private Intent uploadIntent;

    /** The upload screen as the home tab's upload button opens it: no teacher, the 38.00 placeholder, the way picked. */
    private Activity openUpload(int way) throws Exception {
        SearchTeacherBean placeholder = new SearchTeacherBean();
        placeholder.price = "38.00";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectUploadWayActivity.class);
        intent.putExtra("hasTeacher", false);
        intent.putExtra("bean", placeholder);
        select = open(intent);
        // `way` is the id of one of the selection screen's way buttons. Clicking it makes `select`
        // start the upload screen, and that intent is captured before the screen is opened.
        select.findViewById(way).performClick();
        uploadIntent = shadowOf(select).getNextStartedActivity();
        return open(uploadIntent);
    }

    private static File photo(String name, int color) throws Exception {
        // A 300 by 200 bitmap filled with one colour, so `colorOf` can tell it apart by its centre
        // pixel after the app has compressed and uploaded it.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The pick tile, "相册", the system's picker answering with the file, then "完成" on the crop screen. */
    private static void addPhoto(Activity upload, File file) throws Exception {
        ViewGroup area = (ViewGroup) upload.findViewById(R.id.photo_area);
        // The last child of the photo area is clicked as the pick tile.
        area.getChildAt(area.getChildCount() - 1).performClick();
        AppStart.settle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 of the chooser dialog's list starts a picker activity, and that picker's own
        // started activity is then answered with the file's URI.
        Intent pickerIntent = shadowOf(upload).getNextStartedActivity();
        Activity picker = open(pickerIntent);
        // The picker screen forwards to another activity. That request receives `RESULT_OK` with
        // the file URI, and `answer` then passes the picker's result back to the upload screen.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        answer(upload, pickerIntent, picker);
        Intent cropIntent = shadowOf(upload).getNextStartedActivity();
        Activity crop = open(cropIntent);
        ArrayList<View> done = new ArrayList<>();
        // The crop screen's confirm button is found by its visible text. Its result returns to the
        // upload screen in the same way as the picker's.
        crop.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        answer(upload, cropIntent, crop);
        AppStart.settle(100);
    }

    private static void drag(ViewGroup area, View from, View to) {
        // Touch sequence at the vertical centre of `from`. It goes down at `from`'s centre, moves
        // to 10 pixels left of `to`'s centre, then moves to 5 pixels inside `to`'s left edge. The
        // final up reuses that last x because `Math.min` caps the index at 2.
        float y = from.getTop() + from.getHeight() / 2f;
        float[] xs = {from.getLeft() + from.getWidth() / 2f, to.getLeft() + to.getWidth() / 2f - 10, to.getLeft() + 5};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Each event takes the current uptime as both its down time and its event time, and is
            // recycled after dispatch.
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], xs[Math.min(i, 2)], y, 0);
            area.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static int colorOf(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap image = BitmapFactory.decodeStream(in);
            int pixel = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
            // Buckets the centre pixel. A red channel over 200 means red, otherwise a blue channel
            // over 200 means blue, otherwise green. A pure green image has neither channel over
            // 200 and falls through to green.
            return Color.red(pixel) > 200 ? Color.RED : Color.blue(pixel) > 200 ? Color.BLUE : Color.GREEN;
        }
    }

    private static JSONObject kept(String cid) {
        // Fetches the server's stored composition by id through the API used by `TeachersTest`'s
        // helpers and returns its `BM.dlist` object.
        return JSON.parseObject(ask(api().getUnCommentCompDetail(params("cid", cid)))).getJSONObject("BM").getJSONObject("dlist");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Activity submit(Activity upload) throws Exception {
        // The wait before the click lets the form settle. The longer wait after it gives the
        // upload time to reach the server and its reply time to be handled; every submit in these
        // tests goes through here.
        AppStart.settle(600);
        upload.findViewById(R.id.btn_commit).performClick();
        AppStart.settle(1500);
        return upload;
    }

    @Test
    public void photosPickedReorderedAndDeletedAreCompressedAndSentAndTheUnpaidOrderGoesToPayment() throws Exception {
        server.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // This way uses both the photo area and all three text fields.
        Activity upload = openUpload(R.id.ll_img_text_upload);
        assertEquals("上传作文", text(upload, R.id.tv_title));
        ViewGroup area = (ViewGroup) upload.findViewById(R.id.photo_area);
        addPhoto(upload, photo("red", Color.RED));
        addPhoto(upload, photo("green", Color.GREEN));
        addPhoto(upload, photo("blue", Color.BLUE));
        assertEquals(3, area.getChildCount());

        ((ViewGroup) area.getChildAt(1)).getChildAt(1).performClick();
        // After the click on the second tile's second child, the count is still three. The drag
        // then moves the tile at index 1 onto index 0. The stored record must end with blue as
        // `image1`, red as `image2` and `image3` empty.
        AppStart.settle(100);
        assertEquals(3, area.getChildCount());
        drag(area, area.getChildAt(1), area.getChildAt(0));
        AppStart.settle(100);

        type(upload, R.id.et_title, "春游");
        type(upload, R.id.et_content, "今天我们去春游。");
        type(upload, R.id.et_require, "请看看结尾");
        ((SwitchButton) upload.findViewById(R.id.sb_ios_public)).setChecked(true);
        submit(upload);
        // The upload screen's result is delivered to `select`, which must then start
        // `PaymentActivity` and finish itself.
        answer(select, uploadIntent, upload);
        Intent payment = shadowOf(select).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertTrue(select.isFinishing());
        PayTransfer transfer = (PayTransfer) payment.getSerializableExtra("bean");
        assertFalse(transfer.hasTeacher);
        assertEquals("com", transfer.buyType);
        // The transfer's `compId` is the server's id for the new composition, and its record is
        // read back to confirm each field as sent.
        JSONObject comp = kept(transfer.compId);
        assertEquals("第一稿(原稿)", comp.getString("draft"));
        assertEquals("春游", comp.getString("title"));
        assertEquals("今天我们去春游。", comp.getString("content"));
        assertEquals("请看看结尾", comp.getString("ask"));
        assertEquals(Color.BLUE, colorOf(comp.getString("image1")));
        assertEquals(Color.RED, colorOf(comp.getString("image2")));
        assertEquals("", comp.getString("image3"));
        // The server's previous-title list now includes the new title.
        assertTrue(ask(api().requestOldTitle(params())).contains("\"oldTitle\":\"春游\""));
    }

    /**
     * Clicks the row on `caller` that opens a list picker, clicks the given list position and
     * hands the picker's result back. It returns the picker so its list can still be inspected.
     */
    private static Activity pick(Activity caller, int row, int position) throws Exception {
        caller.findViewById(row).performClick();
        Intent started = shadowOf(caller).getNextStartedActivity();
        Activity picker = open(started);
        shadowOf((ListView) picker.findViewById(R.id.title_listView)).performItemClick(position);
        answer(caller, started, picker);
        AppStart.settle(600);
        return picker;
    }

    @Test
    public void aLaterDraftTakesAPreviousTitleAndItsRequirementAndSendsThemWithTheText() throws Exception {
        server.signIn();
        Activity upload = openUpload(R.id.ll_text_upload);
        // The text-only way hides the image content section.
        assertEquals(View.GONE, upload.findViewById(R.id.ll_img_content).getVisibility());
        Activity drafts = pick(upload, R.id.rl_select_title, 1);
        // The draft list holds five entries plus one more adapter item. Picking position 1 sets
        // the draft label, shows the old-title row and changes the new-title hint.
        assertEquals(5, ((ListView) drafts.findViewById(R.id.title_listView)).getAdapter().getCount() - 1);
        assertEquals("第二稿(一改)", text(upload, R.id.tv_draft));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.ll_oldTitle).getVisibility());
        assertEquals("新标题(选填)", text(upload, R.id.tv_new_title_tips));

        // Picking old title 0 fills both the old-title view and the requirement field. The
        // submitted record then uses that old title as its title.
        pick(upload, R.id.ll_oldTitle, 0);
        assertEquals("春天的校园", text(upload, R.id.tv_oldtitle));
        assertEquals("以“春天的校园”为题，写一篇不少于600字的记叙文", text(upload, R.id.et_require));
        type(upload, R.id.et_content, "春天来了，校园里开满了花。");
        submit(upload);
        answer(select, uploadIntent, upload);
        JSONObject comp = kept(((PayTransfer) shadowOf(select).getNextStartedActivity().getSerializableExtra("bean")).compId);
        assertEquals("春天的校园", comp.getString("title"));
        assertEquals("第二稿(一改)", comp.getString("draft"));
        assertEquals("春天来了，校园里开满了花。", comp.getString("content"));
        assertEquals("以“春天的校园”为题，写一篇不少于600字的记叙文", comp.getString("ask"));
    }

    @Test
    public void theFormAsksForWhatItsWayNeedsAndAFailedSendingSaysSo() throws Exception {
        server.signIn();
        // The image-only way hides the text content section, so validation asks first for a title
        // and then for a picture.
        Activity upload = openUpload(R.id.ll_img_upload);
        assertEquals(View.GONE, upload.findViewById(R.id.ll_text_content).getVisibility());
        // Each submit with a required field missing leaves a toast; fields are filled one at a
        // time so each check is reached in turn.
        submit(upload);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(upload, R.id.et_title, "春游");
        submit(upload);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        upload = openUpload(R.id.ll_text_upload);
        type(upload, R.id.et_title, "春游");
        submit(upload);
        assertEquals("请输入作文内容", ShadowToast.getTextOfLatestToast());
        type(upload, R.id.et_content, "今天我们去春游。");
        // A draft picked at position 2 requires an old title, so the submit is refused. Picking
        // position 0 again removes that requirement before the send.
        pick(upload, R.id.rl_select_title, 2);
        submit(upload);
        assertEquals("请选择旧标题", ShadowToast.getTextOfLatestToast());
        pick(upload, R.id.rl_select_title, 0);
        // Stopping the test server makes the upload request fail, which must show the failure
        // toast and leave the screen open.
        server.server.stop();
        submit(upload);
        assertEquals("上传失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
    }

    @Test
    public void aUserWithoutEarlierTitlesIsToldSoAndThePickerCloses() throws Exception {
        server.signIn("13800000002", "654321");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTitleActivity.class);
        // An empty title list makes `SelectTitleActivity` show its toast and finish as soon as it
        // opens.
        intent.putStringArrayListExtra("list", new ArrayList<String>());
        Activity titles = open(intent);
        assertEquals("您还没有旧标题", ShadowToast.getTextOfLatestToast());
        assertTrue(titles.isFinishing());
    }

    @Test
    public void anUnpaidCompositionIsReEditedInPlaceAndStaysUnpaid() throws Exception {
        server.signIn();
        UnPayOrderBean order = new UnPayOrderBean();
        order.cid = "c11";
        order.title = "成长的烦恼";
        order.draft = "第二稿(一改)";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReEditCompActivity.class);
        intent.putExtra("bean", order);
        intent.putExtra("uploadType", 2);
        // The edit screen is filled from the stored composition `c11`, including content and a
        // requirement that are not in the bean passed to it.
        Activity edit = open(intent);
        AppStart.settle(600);
        assertEquals("修改作文", text(edit, R.id.tv_title));
        assertEquals("成长的烦恼", text(edit, R.id.et_title));
        assertEquals("第二稿(一改)", text(edit, R.id.tv_draft));
        assertEquals("那天早上，阳光照进教室。我明白了成长的烦恼的意义。", text(edit, R.id.et_content));
        assertEquals("不少于600字", text(edit, R.id.et_require));
        type(edit, R.id.et_content, "雨停了，城市亮了起来。");
        submit(edit);
        // Saving finishes the screen with `RESULT_OK`. The stored record keeps its title, draft
        // and requirement, takes the new content and has state "1".
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JSONObject comp = kept("c11");
        assertEquals("成长的烦恼", comp.getString("title"));
        assertEquals("雨停了，城市亮了起来。", comp.getString("content"));
        assertEquals("不少于600字", comp.getString("ask"));
        assertEquals("第二稿(一改)", comp.getString("draft"));
        assertEquals("1", comp.getString("state"));
    }
}
