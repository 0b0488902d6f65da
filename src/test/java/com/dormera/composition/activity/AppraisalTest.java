/*
 * Exercises the appraisal screens signed in as the rule's stored user: the list of my appraisals
 * with its paging, the detail of one appraisal, appraising a teacher from a reviewed composition
 * and handing the result back, and the checks the appraisal form makes before and after it sends.
 * Screens are built directly with Robolectric and given time with AppStart.settle so their network
 * answers arrive. Ratings are given by synthetic touch events and results are passed back through
 * ShadowActivity.
 */
package com.dormera.composition.activity;

import static com.dormera.composition.activity.ReviewTest.openReview;
import static com.dormera.composition.activity.ReviewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My appraisals, appraising the teacher, one appraisal. */
@RunWith(RobolectricTestRunner.class)
public class AppraisalTest {

    @Rule public ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        // JUnit runs this inside the rule, so the server is already up when the stored user signs
        // in; every test here needs that session.
        server.signIn();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // 600 ms of main-looper and wall time lets the screen's first requests answer before the
        // test reads it.
        AppStart.settle(600);
        return activity;
    }

    /** The text of the latest toast, also of the ones with their own view (showErrorImageToast). */
    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        if (view instanceof ViewGroup) {
            ViewGroup box = (ViewGroup) view;
            // A toast with its own view keeps its text in the last child of that view group; a
            // plain text toast falls through to ShadowToast's text.
            return ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** A finger lifted over the given star (1..5) of a rating bar. */
    private static void rate(Activity a, int bar, int stars) {
        View view = a.findViewById(bar);
        // Aims at the centre of the chosen star across the padded width: with width 500, no
        // padding and 4 stars, x = 500 × 3.5 / 5 = 350.
        float x = view.getPaddingLeft() + (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) * (stars - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }

    private static void commit(Activity a) throws Exception {
        a.findViewById(R.id.btn_commit).performClick();
        AppStart.settle(600);
    }

    @Test
    public void myAppraisalsListPagesAndOpenOne() throws Exception {
        MyCommentActivity list = open(MyCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCommentActivity.class));
        ListView rows = (ListView) list.findViewById(R.id.my_comment_listView);
        // The first page holds ten appraisals; selecting row 9, the last of them, makes the screen
        // load the next page, bringing the total to 11.
        assertEquals(10, list.adapter.getCount());
        assertEquals("李老师", text(rows.getChildAt(0), R.id.tv_teacher_name));
        assertEquals("2025-05-01 12:40", text(rows.getChildAt(0), R.id.tv_comment_time));
        rows.setSelection(9);
        AppStart.settle(600);
        assertEquals(11, list.adapter.getCount());

        // Row 0 is appraisal p35, so the click must start CommentDetailActivity with that pid.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p35", detail.getStringExtra("pid"));
    }

    @Test
    public void oneAppraisalShowsRatingsCommentAndTeacherReply() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class);
        CommentDetailActivity detail = open(CommentDetailActivity.class, intent.putExtra("pid", "p35"));
        assertEquals("李老师", text(detail, R.id.tv_teacher_name));
        assertEquals("成长的烦恼 构思：先写景，再写事，最后抒情", text(detail, R.id.tv_comp_title));
        // The total shown is the mean of the two star scores asserted below: (5 + 3) / 2 = 4.0.
        assertEquals("4.0", text(detail, R.id.tv_total_score));
        assertEquals("老师评得很仔细，谢谢！", text(detail, R.id.tv_stu_com_content));
        assertEquals("2025-03-15 10:14", text(detail, R.id.tv_teacher_c_time));
        assertEquals("继续加油！", text(detail, R.id.tv_teacher_msg_reply));
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_no_satisfy)).isChecked());
        assertEquals("5分", text(detail, R.id.tv_att_score));
        assertEquals("3分", text(detail, R.id.tv_spe_score));
    }

    @Test
    public void appraisalFromReviewIsKeptAndShownOnTheReview() throws Exception {
        CommentCompDetailActivity review = openReview("c36", true);
        // c36 has no appraisal yet, so its review hides the student comment block and offers the
        // appraise link.
        assertEquals(View.GONE, review.findViewById(R.id.ll_student_comment).getVisibility());
        review.findViewById(R.id.tv_go_comment).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(review).getNextStartedActivityForResult();
        assertEquals(112, asked.requestCode);
        assertEquals("t2", asked.intent.getStringExtra("tid"));

        // The appraisal screen is opened with the exact intent the review asked for, so it
        // receives the extras the review put on it.
        StudentAppraiseActivity appraise = open(StudentAppraiseActivity.class, asked.intent);
        appraise.findViewById(R.id.rb_very).performClick();
        rate(appraise, R.id.ratingbar_attitude, 5);
        rate(appraise, R.id.ratingbar_specialty, 4);
        assertEquals("4分", text(appraise, R.id.tv_att_spe));
        ((EditText) appraise.findViewById(R.id.et_comment)).setText("讲得很清楚");
        commit(appraise);
        assertEquals("感谢您对我们的服务做出评价！", ShadowToast.getTextOfLatestToast());
        assertTrue(appraise.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(appraise).getResultCode());

        // Hands RESULT_OK back to the review for its request; after settling, the review must show
        // the appraisal just sent in place of the appraise link.
        shadowOf(review).receiveResult(asked.intent, Activity.RESULT_OK, null);
        AppStart.settle(600);
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_student_comment).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.rl_go_comment).getVisibility());
        assertEquals("讲得很清楚", text(review, R.id.tv_stu_com_content));
        assertTrue(((RadioButton) review.findViewById(R.id.rb_very)).isChecked());
        assertEquals("5分", text(review, R.id.tv_att_score));
        assertEquals("4分", text(review, R.id.tv_spe_score));
        // (5 + 4) / 2 = 4.5, the mean of the attitude and specialty stars given above.
        assertEquals("4.5", text(review, R.id.tv_total_score));
    }

    @Test
    public void appraisalNeedsSatisfactionStarsAndCommentAndOnlyOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentAppraiseActivity.class);
        StudentAppraiseActivity appraise = open(StudentAppraiseActivity.class,
                intent.putExtra("tid", "t1").putExtra("cid", "c35").putExtra("have_comment", false));
        // The form is checked in order: satisfaction, then both star ratings, then the comment;
        // each commit below fills one more part.
        commit(appraise);
        assertEquals("请选择满意度", toast());
        appraise.findViewById(R.id.rb_satisfy).performClick();
        rate(appraise, R.id.ratingbar_attitude, 3);
        commit(appraise);
        assertEquals("请给服务评分", toast());
        rate(appraise, R.id.ratingbar_specialty, 3);
        commit(appraise);
        assertEquals("请填写您的评论", toast());

        ((EditText) appraise.findViewById(R.id.et_comment)).setText("再评一次");
        // With every part filled the request reaches the server, which refuses it because c35
        // already has an appraisal, so the screen stays open.
        commit(appraise);
        assertEquals("该订单不能评价", ShadowToast.getTextOfLatestToast());
        assertFalse(appraise.isFinishing());

        // Stopping the rule's server makes the next commit get no answer; the loading dialog must
        // still close and the screen must stay open.
        server.server.stop();
        commit(appraise);
        assertFalse("no answer closes the loading dialog", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(appraise.isFinishing());
    }
}
