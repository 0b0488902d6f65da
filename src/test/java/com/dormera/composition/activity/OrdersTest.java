/*
 * Walks the order list's three tabs and the after-sale screen, signed in through the server field
 * inherited from WalletScreens, whose helpers open screens, tap rows and read the server's stored
 * records. Each action on a row is checked twice: by the screen, dialog or toast it produces, and
 * by the composition's state as the server stores it afterwards. One test edits a stored record
 * before opening the list to put an order inside the 48-hour window.
 */
package com.dormera.composition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.bean.OrderListBean;
import com.dormera.composition.bean.PayTransfer;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My orders in their three tabs, asking for a refund, the after-sale list and a refund's detail. */
public class OrdersTest extends WalletScreens {

    private OrderListActivity orders(int tab) throws Exception {
        server.signIn();
        // The type extra picks the tab: 0 unpaid, 1 awaiting review, 2 reviewed, as the tests
        // below use it.
        return open(OrderListActivity.class, new Intent().putExtra("type", tab));
    }

    private String state(String cid) {
        return record("compositions", "cid", cid).getString("state");
    }

    private static View menu() {
        // Row actions open a popup window; its content view holds the edit and delete entries.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void unpaidOrdersArePaidEditedOrDeleted() throws Exception {
        OrderListActivity orders = orders(0);
        ListView list = list(orders, R.id.wait_upload_listView);
        assertEquals(10, rows(list));
        assertEquals("成长的烦恼", text(row(list, 0), R.id.tv_comp_title));
        assertEquals("￥58.00", text(row(list, 0), R.id.tv_price));
        assertEquals("邀请老师：张老师", text(row(list, 0), R.id.tv_invite_teacher));
        assertEquals("邀请老师：暂无", text(row(list, 1), R.id.tv_invite_teacher));

        tap(row(list, 0).findViewById(R.id.tv_upload));
        Intent pay = next(orders, PaymentActivity.class);
        assertEquals("order", pay.getStringExtra("from"));
        PayTransfer transfer = (PayTransfer) pay.getSerializableExtra("bean");
        assertEquals("c11", transfer.compId);
        // c11 was ordered with a teacher, so the payment carries that teacher and the price 58.00,
        // the same as the row shows.
        assertTrue(transfer.hasTeacher);
        assertEquals("58.00", transfer.teacherBean.price);

        tap(row(list, 1).findViewById(R.id.rl_down_icon));
        tap(menu().findViewById(R.id.rl_edit));
        assertEquals(2, next(orders, ReEditCompActivity.class).getIntExtra("uploadType", 0));
        tap(row(list, 1).findViewById(R.id.rl_down_icon));
        tap(menu().findViewById(R.id.rl_delete));
        // Deleting the second row (c10) removes its record from the server, and the next
        // composition moves up into row 1.
        assertNull(record("compositions", "cid", "c10"));
        assertEquals("一件小事", text(row(list, 1), R.id.tv_comp_title));

        tapRow(list, 0);
        assertEquals("c11", next(orders, UnCommentCompDetailActivity.class).getStringExtra("compId"));
    }

    @Test
    public void awaitingReviewOrdersChangeTeacherOrAskForARefund() throws Exception {
        OrderListActivity orders = orders(1);
        ListView list = list(orders, R.id.un_comment_listView);
        assertEquals(10, rows(list));
        assertEquals("陈老师", text(row(list, 0), R.id.tv_teacher_name));
        assertEquals("成长的烦恼 构思：先写景，再写事，最后抒情", text(row(list, 0), R.id.tv_tip_info));
        assertEquals("更换老师", text(row(list, 0), R.id.tv_change_teacher));

        tap(row(list, 0).findViewById(R.id.tv_change_teacher));
        Intent change = next(orders, SelectTeacherActivity.class);
        assertEquals("changeTeacher", change.getStringExtra("type"));
        assertEquals("48.00", change.getStringExtra("specialPrice"));
        assertEquals("c23", ((OrderListBean) change.getSerializableExtra("bean")).cid);

        // c47's refund was refused before; it is asked for again
        tap(row(list, 1).findViewById(R.id.tv_request_back));
        assertNotNull(find(dialog(), "老师已经在加急点评了，确定不再等等了吗？"));
        tap(find(dialog(), "坚持退款"));
        // Insisting on the refund moves c47 to state 5 and opens the after-sale list; the row then
        // shows the next composition in its place.
        assertEquals("5", state("c47"));
        next(orders, SaleAfterActivity.class);
        assertEquals("雨中的城市", text(row(list, 1), R.id.tv_tip_info).split(" ")[0]);
    }

    @Test
    public void refundAndTeacherChangeWaitForTheTeacherAnd48Hours() throws Exception {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // Sets c22's submission and payment times to the current minute, in the "yyyy-MM-dd HH:mm"
        // form the records use, so it falls inside the 48-hour window.
        record("compositions", "cid", "c22").put("time", now);
        record("compositions", "cid", "c22").put("pay_time", now);
        OrderListActivity orders = orders(1);
        ListView list = list(orders, R.id.un_comment_listView);

        // Row 2 is c22: both the refund request and the teacher change are refused while fewer
        // than 48 hours have passed.
        tap(row(list, 2).findViewById(R.id.tv_request_back));
        assertNotNull(find(dialog(), "作文已进入点评环节，48小时后才可以申请退款哦！"));
        tap(find(dialog(), "我知道了"));
        tap(row(list, 2).findViewById(R.id.tv_change_teacher));
        assertEquals("作文提交48小时内禁止更换教师", toast());

        AppStart.settle(1000);
        tap(row(list, 4).findViewById(R.id.tv_request_back));
        // Row 4's teacher is already correcting, so this refund is refused too; neither c22 nor
        // c20 leaves state 2 and no screen is started.
        assertEquals("老师已经在批改作文了", toast());
        assertEquals("2", state("c22"));
        assertEquals("2", state("c20"));
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void reviewedOrdersOpenTheAppraisalOrAskForOne() throws Exception {
        OrderListActivity orders = orders(2);
        ListView list = list(orders, R.id.commented_listView);
        assertEquals(10, rows(list));
        assertEquals("查看评价", text(row(list, 0), R.id.tv_go_comment));
        tap(row(list, 0).findViewById(R.id.tv_go_comment));
        // The expected pid comes from the server's record for c35 rather than a fixed value.
        assertEquals(record("compositions", "cid", "c35").getJSONObject("appraise").getString("pid"),
                next(orders, CommentDetailActivity.class).getStringExtra("pid"));

        // Only reaching row 9 matters here; after settling, the next page has brought the list to
        // 13 rows, with c37 at row 11 still to be appraised.
        row(list, 9);
        AppStart.settle(700);
        assertEquals(13, rows(list));
        assertEquals("去评价", text(row(list, 11), R.id.tv_go_comment));
        tap(row(list, 11).findViewById(R.id.tv_go_comment));
        assertEquals("c37", next(orders, StudentAppraiseActivity.class).getStringExtra("cid"));

        tapRow(list, 0);
        assertEquals("c35", next(orders, CommentCompDetailActivity.class).getStringExtra("compId"));
    }

    @Test
    public void afterSaleCancelsAPendingRefundAndShowsADecidedOne() throws Exception {
        server.signIn();
        SaleAfterActivity saleAfter = open(SaleAfterActivity.class, new Intent());
        ListView list = list(saleAfter, R.id.saleAfter_listView);
        assertEquals(10, rows(list));
        // Row 5 is c42, a refund still pending; tapping the row opens its detail.
        tapRow(list, 5);
        assertEquals("c42", next(saleAfter, UnCommentCompDetailActivity.class).getStringExtra("compId"));

        assertEquals("退款中", text(row(list, 5), R.id.tv_back_status));
        AppStart.settle(1000);
        tap(find(row(list, 5), "取消退款"));
        assertNotNull(find(dialog(), "确定要取消吗？"));
        tap(find(dialog(), "确定"));
        // Cancelling returns c42 to state 2, the same state as the awaiting-review orders c22 and
        // c20.
        assertEquals("2", state("c42"));
        assertEquals("取消退款成功", toast());
        assertEquals("秋天的落叶", text(row(list, 5), R.id.tv_tip_info).split(" ")[0]);

        AppStart.settle(1000);
        // Row 1 holds a refund already decided; its detail shows the amount as a credit, +58.00,
        // and where it went.
        assertEquals("已退款", text(row(list, 1), R.id.tv_back_status));
        tap(find(row(list, 1), "查看详情"));
        RefundsDetailActivity detail = openNext(saleAfter, RefundsDetailActivity.class);
        assertEquals("退款成功", text(detail, R.id.tv_back_status));
        assertEquals("+58.00", text(detail, R.id.tv_price));
        assertEquals("张老师", text(detail, R.id.tv_teacher_name));
        assertEquals("评点卡", text(detail, R.id.tv_destination));
        assertEquals("2025-03-15 10:50", text(detail, R.id.tv_request_time));
    }
}
