/*
 * Robolectric tests for the review screens, run while signed in to ServerRule's server. They cover
 * a teacher's review with its scores, criteria, voice or text suggestion, student comment, image
 * viewer and share sheet; a composition still awaiting review; and the scoring-standard table that
 * changes with school stage. Each screen is built from an intent carrying a composition id or
 * stage, and is then given time through AppStart.settle for its server calls to finish before its
 * views are read.
 */
package com.dormera.composition.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.ServerRule;

import app.support.VoicePlayer;
import app.support.VoiceUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import server.Records;

/** A teacher's review, a composition not yet reviewed, the scoring standard, sharing a review. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    @Rule public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // Each test starts with a session, since the review screens load their data from the
        // server.
        server.signIn();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The review as the order list opens it (compId), or as the home feed and teacher showcase do (no student block). */
    static CommentCompDetailActivity openReview(String compId, boolean showStuComment) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentCompDetailActivity.class);
        intent.putExtra("compId", compId);
        // The extra is added only to hide the student block, so leaving it out is how the order
        // list's default path is tested.
        if (!showStuComment) {
            intent.putExtra("showStuComment", false);
        }
        CommentCompDetailActivity review = Robolectric.buildActivity(CommentCompDetailActivity.class, intent).setup().get();
        AppStart.settle(600);
        return review;
    }

    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        AppStart.settle(300);
    }

    @Test
    public void reviewShowsCompositionScoreCriteriaTeacherAndAppraisal() throws Exception {
        CommentCompDetailActivity review = openReview("c34", true);
        assertEquals("雨中的城市", text(review, R.id.tv_comp_title));
        assertEquals("小明", text(review, R.id.tv_nick_name));
        assertEquals("初二", text(review, R.id.tv_class));
        assertEquals("79", text(review, R.id.tv_score));
        assertEquals("二类文", text(review, R.id.tv_score_stage));
        assertEquals("王老师", text(review, R.id.tv_teacher_name));

        ListView criteria = (ListView) review.findViewById(R.id.lv_evaluate_result);
        assertEquals(4, criteria.getAdapter().getCount());
        // Row 1 is the second criterion; the list holds four.
        View language = criteria.getChildAt(1);
        assertEquals("语言", text(language, R.id.tv_result_title));
        assertEquals("四等", text(language, R.id.tv_stage));
        assertEquals("语言通顺", text(language, R.id.tv_result_content));
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_voice_comment).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.ll_pc_comment).getVisibility());

        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_student_comment).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.rl_go_comment).getVisibility());
        assertEquals("老师评得很仔细，谢谢！", text(review, R.id.tv_stu_com_content));
        assertTrue(((RadioButton) review.findViewById(R.id.rb_satisfy)).isChecked());
        assertEquals("4分", text(review, R.id.tv_att_score));
        assertEquals("5分", text(review, R.id.tv_spe_score));
        assertEquals(View.GONE, review.findViewById(R.id.ll_teacher_reply).getVisibility());

        // Tapping the first image opens a dialog whose content is a pager with one page, one image
        // per page.
        review.findViewById(R.id.sdv_image1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager pages = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());
    }

    @Test
    public void voiceSuggestionIsDownloadedOnceThenPlayedFromCache() throws Exception {
        CommentCompDetailActivity review = openReview("c35", true);
        File cached = new File(VoiceUtils.getCommentVoice("c35"));
        assertFalse(cached.exists());
        // the host's media layer: Robolectric's player plays only sources it is told about
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getPath()), new ShadowMediaPlayer.MediaInfo(55000, 0));
        MediaPlayer player = ReflectionHelpers.getField(review, "voicePlayer");
        AnimationDrawable playing = (AnimationDrawable) review.findViewById(R.id.iv_play_anim).getBackground();

        // The first tap downloads the file into the cache and starts playback with its animation.
        // The second tap pauses both, and resumePlayer starts playback again.
        click(review, R.id.rl_play_voice);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/voice/review.wav")), Files.readAllBytes(cached.toPath()));
        assertTrue(player.isPlaying());
        assertTrue(playing.isRunning());

        click(review, R.id.rl_play_voice);
        assertFalse(player.isPlaying());
        assertFalse(playing.isRunning());
        ((VoicePlayer) player).resumePlayer();
        assertTrue(player.isPlaying());

        // a second download would write the server's file over these bytes
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        click(review, R.id.rl_play_voice);
        assertTrue(player.isPlaying());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void voiceMissingOnTheServerEndsThePlayingState() throws Exception {
        // Pointing c33's voice at a file the server lacks makes the play attempt fail, and the
        // screen's isPlaying flag ends up false.
        Records.find(server.server, "compositions", "cid", "c33").getJSONObject("review").put("voice", "/files/voice/none.wav");
        CommentCompDetailActivity review = openReview("c33", true);
        click(review, R.id.rl_play_voice);
        assertFalse((Boolean) ReflectionHelpers.getField(review, "isPlaying"));
    }

    @Test
    public void textSuggestionWithoutStudentBlockFromHomeFeedAndUnreviewedCompositionRefused() throws Exception {
        CommentCompDetailActivity review = openReview("c36", false);
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_pc_comment).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.ll_voice_comment).getVisibility());
        assertEquals("多用具体事例支撑观点", text(review, R.id.tv_advise_content));
        assertEquals(View.GONE, review.findViewById(R.id.ll_student_comment).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.rl_go_comment).getVisibility());

        // c23 has no review, so opening it shows the not-yet-reviewed toast.
        openReview("c23", true);
        assertEquals("作文还未评阅", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compositionNotYetReviewedShowsWhatWasSent() throws Exception {
        Intent intent = new Intent(app, UnCommentCompDetailActivity.class);
        intent.putExtra("compId", "c47");
        Activity comp = Robolectric.buildActivity(UnCommentCompDetailActivity.class, intent).setup().get();
        AppStart.settle(600);
        assertEquals("春天的校园", text(comp, R.id.tv_comp_title));
        assertEquals("小明", text(comp, R.id.tv_nick_name));
        assertEquals("构思：先写景，再写事，最后抒情", text(comp, R.id.tv_draft));
        assertEquals("初二", text(comp, R.id.tv_class));
        assertEquals("2025-12-22 19:11", text(comp, R.id.tv_comp_upload_time));
        assertEquals("不少于600字", text(comp, R.id.tv_fold));
        assertEquals(View.VISIBLE, comp.findViewById(R.id.ll_img).getVisibility());
        // The image section is shown, while the second image slot is hidden because only one image
        // was sent.
        assertEquals(View.GONE, comp.findViewById(R.id.sdv_image2).getVisibility());
    }

    private static String row(ListView table, int index) {
        // Reads the first child of row index as the row of cells, and joins the cell texts with
        // '|'. A cell that is not a TextView counts as empty, which is why the header row starts
        // with '|'.
        ViewGroup cells = (ViewGroup) ((ViewGroup) table.getChildAt(index)).getChildAt(0);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            b.append(i > 0 ? "|" : "").append(cell instanceof TextView ? ((TextView) cell).getText() : "");
        }
        return b.toString();
    }

    private EvaluateStandardActivity openStandard(Intent intent) throws Exception {
        EvaluateStandardActivity standard = Robolectric.buildActivity(EvaluateStandardActivity.class, intent).setup().get();
        AppStart.settle(100);
        return standard;
    }

    @Test
    public void scoringStandardOpensFromReviewForItsStage() throws Exception {
        CommentCompDetailActivity review = openReview("c34", true);
        click(review, R.id.iv_standard);
        EvaluateStandardActivity standard = openStandard(shadowOf(review).getNextStartedActivity());
        assertEquals("评分标准", text(standard, R.id.tv_title));
        ListView table = (ListView) standard.findViewById(R.id.lv_evaluate);
        // The standard opened from c34's review has a header row plus five grade rows, with four
        // criteria columns.
        assertEquals(6, table.getChildCount());
        assertEquals("|内容|语言|结构|卷面", row(table, 0));
        assertTrue(row(table, 1).startsWith("一等|切合题意，中心突出，内容充实|语言流畅，用词准确生动|"));
    }

    @Test
    public void scoringStandardColumnsAndGradesFollowTheStage() throws Exception {
        Intent intent = new Intent(app, EvaluateStandardActivity.class);
        // The same intent is reused; the second putExtra overwrites "stage". The high-school table
        // has three criteria columns and four grade rows; the primary-school table has three
        // columns and five grade rows.
        ListView high = (ListView) openStandard(intent.putExtra("stage", "高中")).findViewById(R.id.lv_evaluate);
        assertEquals(5, high.getChildCount());
        assertEquals("|内容|表达|特征", row(high, 0));
        ListView primary = (ListView) openStandard(intent.putExtra("stage", "小学")).findViewById(R.id.lv_evaluate);
        assertEquals(6, primary.getChildCount());
        assertEquals("|内容|语言|书写", row(primary, 0));
    }

    @Test
    public void sharingReachesTheAbsentAppsAndCopiesTheLink() throws Exception {
        CommentCompDetailActivity review = openReview("c34", true);
        // Each of the four app targets closes the sheet and shows the not-installed toast, because
        // none of those apps exists in the test device.
        for (int target : new int[] {R.id.ll_wechat, R.id.ll_moment, R.id.ll_qq, R.id.ll_qzone}) {
            click(review, R.id.rl_right_img);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(target).performClick();
            assertFalse(sheet.isShowing());
            assertEquals("未安装该应用，无法分享", ShadowToast.getTextOfLatestToast());
        }
        click(review, R.id.rl_right_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_link).performClick();
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the configured server_url followed by /res/info/ and the composition
        // id.
        assertEquals(app.getString(R.string.server_url) + "/res/info/c34", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
