/*
 * Robolectric tests that drive the teacher screens against the local server that ServerRule
 * provides, then check what the screens show and what the server stored. Each test signs in first,
 * builds activities, clicks their views and calls AppStart.settle so posted work and server
 * replies can run before asserting. Server state is read back through the app's own PingDianApi
 * using blocking calls. The shared helpers work as a chain: open builds whatever screen an intent
 * names, and answer hands a finished screen's result back to its caller so the caller's next step
 * can be checked.
 */
package com.dormera.composition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.ServerRule;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.api.PingDianApi;
import com.dormera.composition.bean.OrderListBean;
import com.dormera.composition.bean.PayTransfer;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.bean.UnPayOrderBean;

import app.network.LoopbackServer;
import app.presenter.OrderPresenter;
import app.view.OrderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Area 5: the teacher list, a teacher's profile, choosing and changing a teacher. */
@RunWith(RobolectricTestRunner.class)
public class TeachersTest {

    /**
     * JUnit builds a fresh rule for each test, so sign-in and server data do not carry over
     * between tests; the field must be public for the rule to apply.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Tests read server state through the same singleton client the app uses, so they see what the
     * app's own requests changed.
     */
    static PingDianApi api() {
        return ApiClient.getInstance().getPingDianApiService();
    }

    /**
     * Every query asks for the first page of 50 rows; the varargs are key/value pairs, and a later
     * pair overwrites a default, so params("tid", "t2") yields three entries. An odd count throws
     * at kv[i + 1].
     */
    static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "1");
        map.put("numPerPage", "50");
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and a NullPointerException if the
     * screen has no such view.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The cast holds only while the list has a header or footer view, since only then does
     * ListView wrap its adapter; unwrapping lets positions skip the header rows.
     */
    static ListAdapter data(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Null items are skipped and the trailing space is trimmed, so a list holding only null items
     * gives an empty string.
     */
    private static String names(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < data(list).getCount(); i++) {
            Object item = data(list).getItem(i);
            if (item != null) out.append(((SearchTeacherBean) item).name).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void teacherListLoadsByTheUsersGradeFiltersSearchesPagesAndOpensUploadOrProfile() throws Exception {
        server.signIn();
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // and first requests have started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_correct_comp).performClick();
        AppStart.settle(300);
        // Fails with a NullPointerException if no fragment was added under this tag by the click
        // above.
        View frag = main.getSupportFragmentManager().findFragmentByTag("findTeach").getView();
        ListView list = (ListView) frag.findViewById(R.id.comp_listView);
        // the user is in 初二, so the first load asks for 初中 teachers; row 0 is the upload entry
        assertEquals("王老师 陈老师 黄老师 徐老师", names(list));
        // Row 1 is bound into a new view just to read its label, so it works without the list
        // being laid out.
        TextView age = (TextView) data(list).getView(1, null, list).findViewById(R.id.tv_teach_age);
        assertEquals("6年教龄/初中", age.getText().toString());

        // The filter panel is opened before a grade cell is clicked, matching the order a user
        // would follow.
        frag.findViewById(R.id.rl_filtrate).performClick();
        GridView grades = (GridView) frag.findViewById(R.id.gv_grade);
        // A cell built by the grid adapter carries its own click listener, so clicking it reloads
        // the list without the grid being laid out.
        grades.getAdapter().getView(3, null, grades).findViewById(R.id.tv_grade).performClick();
        AppStart.settle(300);
        assertEquals("张老师 杨老师 周老师 孙老师", names(list));

        EditText search = (EditText) frag.findViewById(R.id.et_search);
        search.setText("李");
        // Sending the search action runs the same handler the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle(300);
        assertEquals("李老师", names(list));

        // The keyword is cleared first so the grade-0 load is not narrowed by it.
        search.setText("");
        grades.getAdapter().getView(0, null, grades).findViewById(R.id.tv_grade).performClick();
        AppStart.settle(300);
        assertEquals(11, data(list).getCount());
        // Selecting the last row asks the list to load the next page; until() then polls until the
        // new rows arrive, after which two more are present.
        list.setSelection(10);
        until(() -> data(list).getCount() > 11);
        assertEquals(13, data(list).getCount());
        assertEquals("孙老师", ((SearchTeacherBean) data(list).getItem(12)).name);

        // Position 0 opens the upload screen; the default true in getBooleanExtra means the assert
        // passes only if the extra is really set to false.
        shadowOf(list).performItemClick(0);
        Intent upload = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectUploadWayActivity.class.getName(), upload.getComponent().getClassName());
        assertFalse(upload.getBooleanExtra("hasTeacher", true));
        assertEquals("t1", ((SearchTeacherBean) upload.getSerializableExtra("bean")).tid);
        shadowOf(list).performItemClick(2);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(TeacherDetailInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("t2", ((SearchTeacherBean) profile.getSerializableExtra("bean")).tid);
    }

    /**
     * The screen is built with the intent itself, so getIntent() inside it returns the extras the
     * caller set; asSubclass throws if the named class is not an Activity.
     */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.settle(300);
        return activity;
    }

    /** Hands the answer that the finished screen set back to the screen that started it. */
    static void answer(Activity caller, Intent started, Activity finished) {
        // Checked first because a screen that has not finished has set no result yet.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Lets time pass until the screen shows what the server answered (at most 5 s). */
    static void until(Callable<Boolean> done) throws Exception {
        // At most 100 rounds of 50 ms, so 5 s; it returns quietly on timeout and the caller's
        // assert reports the failure.
        for (int i = 0; i < 100 && !done.call(); i++) {
            AppStart.settle(50);
        }
    }

    /**
     * Blocks until the first emission; an error or an empty completion is thrown here.
     */
    static String ask(rx.Observable<String> call) {
        return call.toBlocking().first();
    }

    /**
     * The profile test expects the screen to turn these raw fields into its labels, for example
     * "48.00" shown as "￥48".
     */
    static SearchTeacherBean teacher2() {
        SearchTeacherBean bean = new SearchTeacherBean();
        bean.tid = "t2";
        bean.name = "王老师";
        bean.url = "http://127.0.0.1:8101/files/img/teacher2.png";
        bean.state = "正常";
        bean.grade = "cz";
        bean.price = "48.00";
        return bean;
    }

    @Test
    public void profileShowsDetailsAndShowcaseTogglesCollectAndInvitesToAPaidReview() throws Exception {
        server.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailInfoActivity.class);
        intent.putExtra("hasTeacher", true);
        intent.putExtra("bean", teacher2());
        Activity detail = open(intent);
        assertEquals("王老师", text(detail, R.id.tv_teacher_name));
        assertEquals("初中", text(detail, R.id.tv_grade));
        assertEquals("￥48", text(detail, R.id.tv_server_price));
        assertEquals("6年", text(detail, R.id.tv_teach_time));
        assertEquals("无", text(detail, R.id.tv_read_exp));
        assertEquals("4.1", text(detail, R.id.tv_stu_comment));
        // The collected label reflects what the server reports for this teacher, not anything set
        // in the intent.
        assertEquals("已收藏", text(detail, R.id.tv_collect));

        detail.findViewById(R.id.ll_collection).performClick();
        AppStart.settle(300);
        assertEquals("收藏", text(detail, R.id.tv_collect));
        // The server is queried directly so the test proves the toggle was stored, not just that
        // the label changed.
        assertTrue(ask(api().getTeacherDetailInfo(params("tid", "t2"))).contains("\"comType\":\"0\""));
        detail.findViewById(R.id.ll_collection).performClick();
        AppStart.settle(300);
        assertEquals("已收藏", text(detail, R.id.tv_collect));

        ((ViewGroup) detail.findViewById(R.id.personCommonTab)).getChildAt(1).performClick();
        AppStart.settle(300);
        // The second tab shows the showcase list and hides the invite button; switching back to
        // tab 0 afterwards makes the button clickable again.
        ListView showcase = (ListView) detail.findViewById(R.id.goods_listView);
        assertEquals(6, data(showcase).getCount());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_invite).getVisibility());
        ((ViewGroup) detail.findViewById(R.id.personCommonTab)).getChildAt(0).performClick();

        detail.findViewById(R.id.btn_invite).performClick();
        Intent wayIntent = shadowOf(detail).getNextStartedActivity();
        // Each step opens the screen the previous one started, so every extra is passed the way
        // the app passes it.
        Activity way = open(wayIntent);
        way.findViewById(R.id.ll_text_upload).performClick();
        Intent uploadIntent = shadowOf(way).getNextStartedActivity();
        Activity upload = open(uploadIntent);
        ((EditText) upload.findViewById(R.id.et_title)).setText("春游");
        ((EditText) upload.findViewById(R.id.et_content)).setText("今天我们去春游。");
        upload.findViewById(R.id.btn_commit).performClick();
        // The longer settle gives the upload request time to finish before results are handed
        // back.
        AppStart.settle(500);
        // Results go back innermost first: the upload screen answers the upload-way screen, which
        // then answers the profile, and each must already be finishing.
        answer(way, uploadIntent, upload);
        answer(detail, wayIntent, way);

        // The profile reacts to that result by starting payment, so the next started intent is the
        // payment screen.
        Intent payment = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        PayTransfer transfer = (PayTransfer) payment.getSerializableExtra("bean");
        assertTrue(transfer.hasTeacher);
        assertEquals("t2", transfer.teacherBean.tid);
        String unpaid = ask(api().getComPositionUnPayList(params()));
        // The match relies on cid directly preceding title in the server's JSON for the new
        // composition.
        assertTrue(unpaid, unpaid.contains("\"cid\":\"" + transfer.compId + "\",\"title\":\"春游\""));
    }

    /**
     * Clicks the check area on a freshly bound row, which only works if its listener changes state
     * kept by the adapter.
     */
    private static void check(ListView list, int position) {
        data(list).getView(position, null, list).findViewById(R.id.rl_check_box).performClick();
    }

    @Test
    public void paymentPicksATeacherAtTheCardPriceOnlyAmongThoseWhoTakeWork() throws Exception {
        server.signIn();
        PayTransfer transfer = new PayTransfer();
        transfer.compId = "c10";
        transfer.buyType = "com";
        transfer.compTitle = "雨中的城市";
        // teacherBean is used straight after construction, so PayTransfer creates it itself.
        transfer.teacherBean.price = "38.00";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("bean", transfer);
        Activity payment = open(intent);
        // The payment option is chosen before the teacher row is clicked.
        payment.findViewById(R.id.rl_pd_pay).performClick();
        AppStart.settle(100);
        payment.findViewById(R.id.rl_choose_teacher).performClick();
        Intent chooseIntent = shadowOf(payment).getNextStartedActivity();
        // The card price "38.00" is passed on as "38".
        assertEquals("38", chooseIntent.getStringExtra("specialPrice"));
        Activity choose = open(chooseIntent);
        ListView list = (ListView) choose.findViewById(R.id.comp_listView);
        assertEquals("李老师 刘老师 赵老师 吴老师", names(list));
        choose.findViewById(R.id.btn_gz).performClick();
        AppStart.settle(300);
        assertEquals("杨老师", names(list));
        choose.findViewById(R.id.btn_xx).performClick();
        AppStart.settle(300);
        // From this screen a profile opens without the invite offer.
        shadowOf(list).performItemClick(0);
        assertFalse(shadowOf(choose).getNextStartedActivity().getBooleanExtra("showInvite", true));

        check(list, 3);
        choose.findViewById(R.id.rl_right_text).performClick();
        // With row 3 checked, confirming only shows a toast and the screen stays open.
        assertEquals("请选择老师", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        check(list, 1);
        // The wait lets the new choice take effect before confirming.
        AppStart.settle(600);
        choose.findViewById(R.id.rl_right_text).performClick();
        // Passing the result back is what fills in the teacher block on the payment screen.
        answer(payment, chooseIntent, choose);
        assertEquals("刘老师", text(payment, R.id.tv_teacher_name));
        assertEquals(View.VISIBLE, payment.findViewById(R.id.rl_teacher_info).getVisibility());
    }

    @Test
    public void aWaitingOrderChangesToATeacherWhoTakesWorkAndTheScreenCloses() throws Exception {
        server.signIn();
        OrderListBean order = new OrderListBean();
        order.cid = "c18";
        order.tid = "t6";
        order.name = "杨老师";
        order.title = "家乡的小河";
        order.price = "38.00";
        order.teacher_state = "0";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTeacherActivity.class);
        // This extra puts the select screen in its change mode, which acts on the order in "bean".
        intent.putExtra("type", "changeTeacher");
        intent.putExtra("specialPrice", order.price);
        intent.putExtra("bean", order);
        Activity change = open(intent);
        ListView list = (ListView) change.findViewById(R.id.comp_listView);
        check(list, 2);
        change.findViewById(R.id.rl_right_text).performClick();
        AppStart.settle(300);
        // Finishing is the screen's only visible sign that the change succeeded.
        assertTrue(change.isFinishing());
        String waiting = ask(api().getComPositionStateList(params("state", "2")));
        // [^}]* keeps cid and tid inside one JSON object, so t7 must be on order c18 itself.
        assertTrue(waiting, waiting.matches(".*\"cid\":\"c18\"[^}]*\"tid\":\"t7\".*"));
    }

    @Test
    public void theOrderListsPresenterChangesTheTeacherAndKeepsTheComposition() throws Exception {
        server.signIn();
        final List<String> reported = new ArrayList<>();
        // The fake view records only the delete and change callbacks; the others are left empty.
        new OrderPresenter(new OrderListView() {
            public void showRefreshBar() { }
            public void stopRefreshBar() { }
            public void changeTeacherSuccess() { reported.add("changed"); }
            public void deleteCompSuccess() { reported.add("deleted"); }
            public void requestBackSuccess() { }
            public void renderPageByData(List<OrderListBean> list, boolean haveNextPage) { }
            public void renderPageByUnPayData(List<UnPayOrderBean> list, boolean haveNextPages) { }
        }).changeCommentTeacher("c18", "t7", "t6", "杨老师", "家乡的小河", null, null);
        // Waits until a callback arrives; idleUntil returning false fails the test.
        assertTrue(LoopbackServer.idleUntil(() -> !reported.isEmpty()));
        // Exactly one callback, and it reports a change rather than a deletion.
        assertEquals("[changed]", reported.toString());
        String waiting = ask(api().getComPositionStateList(params("state", "2")));
        assertTrue(waiting, waiting.matches(".*\"cid\":\"c18\"[^}]*\"tid\":\"t7\".*"));
    }
}
