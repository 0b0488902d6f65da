/*
 * Drives the payment screen through taps and then checks what the backend recorded, reading rows
 * with record(collection, field, value). Tests reach PaymentActivity in one of two ways.
 * payFromOrders signs in and taps the pay control on a row of the unpaid-orders list.
 * payAfterUpload builds the PayTransfer extra directly, so tests that use it must sign in first
 * themselves. Teacher and red-packet choices go through their own screens: each is opened with
 * openNext, and its result is passed back with returnResult before the payment screen's amounts
 * are asserted.
 */
package com.dormera.composition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.R;
import com.dormera.composition.bean.PayTransfer;
import com.dormera.composition.bean.SearchTeacherBean;

import org.junit.Test;

/** Paying for a review with a card, a composition number, Alipay or WeChat Pay, a red packet, a teacher chosen. */
public class PaymentTest extends WalletScreens {

    /**
     * The tests compare state as a string: "1" while an order is unpaid, including after a failed
     * attempt, and "2" once a payment succeeds.
     */
    private String state(String cid) {
        return record("compositions", "cid", cid).getString("state");
    }

    /** The payment screen as the unpaid-orders tab opens it for the row's order. */
    private PaymentActivity payFromOrders(int row) throws Exception {
        // Signs in before the list opens so that the list holds the signed-in account's orders,
        // and the caller's row index refers to that list.
        server.signIn();
        // Type 0 selects the unpaid tab; a successful composition-number payment later leads to
        // the order list with type 1 instead.
        OrderListActivity orders = open(OrderListActivity.class, new Intent().putExtra("type", 0));
        // The tv_upload control inside a row is what starts the payment screen for that row's
        // order.
        tap(row(list(orders, R.id.wait_upload_listView), row).findViewById(R.id.tv_upload));
        return openNext(orders, PaymentActivity.class);
    }

    /** The payment screen as it opens after an upload (from the home tab without a teacher, or from a teacher's page). */
    private static PaymentActivity payAfterUpload(String cid, boolean hasTeacher, String price) throws Exception {
        // Fills only the composition id, the buy type, the teacher flag and a teacher bean holding
        // just a price. The bean is set even when hasTeacher is false, so a price exists in either
        // case.
        PayTransfer transfer = new PayTransfer();
        transfer.compId = cid;
        transfer.buyType = "com";
        transfer.hasTeacher = hasTeacher;
        transfer.teacherBean = new SearchTeacherBean();
        transfer.teacherBean.price = price;
        return open(PaymentActivity.class, new Intent().putExtra("bean", transfer));
    }

    @Test
    public void aReviewCardPaysAnOrderFromTheUnpaidList() throws Exception {
        // Row 2 of the unpaid list is the order for composition c9 at 38.00, as the record checks
        // below show.
        PaymentActivity pay = payFromOrders(2);
        assertEquals("李老师", text(pay, R.id.tv_teacher_name));
        assertEquals("￥38.00", text(pay, R.id.tv_price));
        assertEquals("一件小事", text(pay, R.id.tv_comp_title));
        assertEquals("可用红包10个", text(pay, R.id.tv_red_num));
        assertEquals("确认支付", text(pay, R.id.btn_pay));

        // The review card covers the whole price, so the amount still due drops from 38.00 to
        // 0.00.
        tap(pay.findViewById(R.id.rl_pd_pay));
        assertEquals("￥0.00", text(pay, R.id.tv_still_price));
        tap(pay.findViewById(R.id.btn_pay));
        // A card payment moves c9 from state 1 to 2 and stores the card as payway. The card dated
        // 2030-01-01 must then show a count of 1.
        assertEquals("2", state("c9"));
        assertEquals("评点卡", record("compositions", "cid", "c9").getString("payway"));
        assertEquals(1, record("cards", "time", "2030-01-01").getIntValue("count"));
        // Paying by card only closes the screen. Unlike the composition-number path, it starts no
        // follow-up screen.
        assertTrue(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void aCompositionNumberPaysAnUploadForTheChosenTeacherOnce() throws Exception {
        server.signIn();
        PaymentActivity pay = payAfterUpload("c10", false, "38.00");
        // With hasTeacher false the teacher block stays hidden until a teacher is chosen.
        assertEquals(View.GONE, pay.findViewById(R.id.rl_teacher_info).getVisibility());

        tap(pay.findViewById(R.id.rl_choose_teacher));
        SelectTeacherActivity teachers = openNext(pay, SelectTeacherActivity.class);
        // The name and price of row 1 are read before choosing, so the assertions below follow
        // whatever teacher the seeded list puts there.
        View teacher = row(list(teachers, R.id.comp_listView), 1);
        String name = text(teacher, R.id.tv_teacher_name);
        String price = text(teacher, R.id.tv_comment_price);
        tap(teacher.findViewById(R.id.rl_check_box));
        // After btn_gz, the check made on row 1 no longer counts, and confirming is refused with
        // the choose-a-teacher toast. After btn_xx the row is checked again and confirming
        // succeeds.
        tap(teachers.findViewById(R.id.btn_gz));
        tap(teachers.findViewById(R.id.rl_right_text));
        assertEquals("请选择老师", toast());
        tap(teachers.findViewById(R.id.btn_xx));
        tap(row(list(teachers, R.id.comp_listView), 1).findViewById(R.id.rl_check_box));
        tap(teachers.findViewById(R.id.rl_right_text));
        returnResult(teachers, pay);
        assertEquals(name, text(pay, R.id.tv_teacher_name));

        tap(pay.findViewById(R.id.rl_zuo_wen_hao_pay));
        EditText number = (EditText) pay.findViewById(R.id.et_zuo_wen_hao);
        assertEquals(View.VISIBLE, number.getVisibility());
        // With the composition-number option, the amount due is the chosen teacher's price, not
        // the 38.00 given in the transfer.
        assertEquals("￥" + price, text(pay, R.id.tv_still_price));
        // ZW100000 is refused as invalid or already used, and c10 stays in state 1, so a failed
        // attempt leaves the order unchanged.
        number.setText("ZW100000");
        tap(pay.findViewById(R.id.btn_pay));
        assertEquals("作文号无效或已使用", toast());
        assertEquals("1", state("c10"));

        // ZW100001 is accepted: c10 reaches state 2 with the chosen teacher's tid, and the number
        // is marked usedBy u1.
        number.setText("ZW100001");
        tap(pay.findViewById(R.id.btn_pay));
        assertEquals("2", state("c10"));
        assertEquals(record("teachers", "name", name).getString("tid"), record("compositions", "cid", "c10").getString("tid"));
        assertEquals("u1", record("compNumbers", "number", "ZW100001").getString("usedBy"));
        assertEquals(1, next(pay, OrderListActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void alipayAndWeChatPayWithARedPacketLeaveTheOrderUnpaid() throws Exception {
        PaymentActivity pay = payFromOrders(2);
        tap(pay.findViewById(R.id.rl_red_pack));
        RedPackActivity packets = openNext(pay, RedPackActivity.class);
        ListView valid = list(packets, R.id.v_red_listView);
        // The first valid packet is worth 5, so 38 − 5 leaves 33.00 to pay once it is applied.
        assertEquals("5", text(row(valid, 0), R.id.tv_money));
        // Tapping a packet row returns at once; the packet screen finishes without a separate
        // confirm.
        tapRow(valid, 0);
        assertTrue(packets.isFinishing());
        returnResult(packets, pay);

        tap(pay.findViewById(R.id.rl_alipay));
        assertEquals("￥33.00", text(pay, R.id.tv_still_price));
        // The Alipay attempt fails with the payment-failed toast and leaves the screen open for
        // another try.
        tap(pay.findViewById(R.id.btn_pay));
        assertEquals("支付失败", toast());
        assertFalse(pay.isFinishing());

        Thread.sleep(600);
        tap(pay.findViewById(R.id.rl_we_chat_pay));
        tap(pay.findViewById(R.id.btn_pay));
        // The WeChat attempt leaves a payment record for c9 with buyType "1", price 33.00, red
        // packet r1 and state unpaid. Because payment never completes, c9 stays in state 1 and r1
        // is not marked used.
        JSONObject order = record("payments", "item", "c9");
        assertEquals("1", order.getString("buyType"));
        assertEquals("33.00", order.getString("price"));
        assertEquals("r1", order.getString("rid"));
        assertEquals("unpaid", order.getString("state"));
        assertFalse(pay.isFinishing());
        assertEquals("1", state("c9"));
        assertFalse(record("redpackets", "rid", "r1").getBooleanValue("used"));
    }

    @Test
    public void aRedPacketIsDroppedWhenAnotherTeacherIsChosen() throws Exception {
        PaymentActivity pay = payFromOrders(2);
        tap(pay.findViewById(R.id.rl_red_pack));
        RedPackActivity packets = openNext(pay, RedPackActivity.class);
        tapRow(list(packets, R.id.v_red_listView), 0);
        returnResult(packets, pay);
        // The packet brings the 38.00 order down to 33.00 before the teacher is changed.
        assertEquals("￥33.00", text(pay, R.id.tv_still_price));

        // Picking row 1 of the teacher list changes the teacher, and with it the price the packet
        // was applied to.
        tap(pay.findViewById(R.id.rl_choose_teacher));
        SelectTeacherActivity teachers = openNext(pay, SelectTeacherActivity.class);
        View teacher = row(list(teachers, R.id.comp_listView), 1);
        String price = text(teacher, R.id.tv_comment_price);
        tap(teacher.findViewById(R.id.rl_check_box));
        tap(teachers.findViewById(R.id.rl_right_text));
        returnResult(teachers, pay);
        tap(pay.findViewById(R.id.rl_we_chat_pay));
        tap(pay.findViewById(R.id.btn_pay));
        JSONObject order = record("payments", "item", "c9");
        // A rid of "0" means no packet went with the payment. The price is the new teacher's full
        // price, with no 5 deducted.
        assertEquals("0", order.getString("rid"));
        assertEquals(Double.parseDouble(price), order.getDoubleValue("price"), 0.001);
    }

    @Test
    public void withoutACardThePayButtonOffersOneAndDearTeachersTakeNoCard() throws Exception {
        // The second seeded account has no review card and no usable red packets.
        server.signIn("13800000002", "654321");
        PaymentActivity pay = payAfterUpload("c55", true, "58.00");
        assertEquals("暂无可用红包", text(pay, R.id.tv_red_num));
        // Without a card, both the card checkbox and its row are inert, so the card option cannot
        // be chosen.
        assertFalse(pay.findViewById(R.id.cb_pd_card).isEnabled());
        assertFalse(pay.findViewById(R.id.rl_pd_pay).isClickable());

        // With no card, the pay button becomes an offer to buy one, and tapping it opens
        // BuyCardActivity instead of paying.
        assertEquals("去购买评点卡，支付更优惠", text(pay, R.id.btn_pay));
        tap(pay.findViewById(R.id.btn_pay));
        next(pay, BuyCardActivity.class);
    }
}
