/*
 * Walks the wallet screens from the main screen's mine tab against the test server. It covers
 * buying a review card and paying by each method, my cards with paging, VIP purchase and expiry,
 * redeeming a card code, red packets across tabs, and bills with their detail. `mineTab`,
 * `buyCardFromMine` and `payForFirstCard` build up the shared path to the card payment screen.
 * Each test then checks both the screens and what the server stored in its payments, cards,
 * cardCodes and users lists. The Alipay answer is switched through `PayTask.answerWith` and set
 * back in a finally block.
 */
package com.dormera.composition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.bean.VipProductBean;

import app.support.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Buying a review card or VIP (and paying for it), my cards, redeeming a code, red packets, bills. */
public class WalletTest extends WalletScreens {

    /**
     * Opens main, switches to the mine tab and clears started activities, so later `next` calls
     * see only what the test's own taps start.
     */
    private MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.btn_mine));
        AppStart.settle(500);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private BuyCardActivity buyCardFromMine() throws Exception {
        // Signs in as the second user, whose id `u2` is checked in the cards list after the unpaid
        // attempts.
        server.signIn("13800000002", "654321");
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.rl_my_pd_card));
        return openNext(main, BuyCardActivity.class);
    }

    private CardPaymentActivity payForFirstCard(BuyCardActivity buy) throws Exception {
        ListView cards = list(buy, R.id.v_pdCard_listView);
        // The buy button inside the first row opens payment for that card product.
        tap(row(cards, 0).findViewById(R.id.rl_buy_btn));
        return openNext(buy, CardPaymentActivity.class);
    }

    @Test
    public void aCardBoughtWithAlipayOrWeChatPayStaysUnpaid() throws Exception {
        BuyCardActivity buy = buyCardFromMine();
        ListView cards = list(buy, R.id.v_pdCard_listView);
        assertEquals(3, rows(cards));
        // Row 2 has a different count and validity from row 0, whose values then appear on the
        // payment screen.
        assertEquals("10", text(row(cards, 2), R.id.tv_count));
        assertEquals("有效期：365天", text(row(cards, 2), R.id.tv_validate_num));
        tap(buy.findViewById(R.id.use_tips));
        assertNotNull(find(dialog(), "评点卡使用须知"));

        CardPaymentActivity pay = payForFirstCard(buy);
        assertEquals("3", text(pay, R.id.tv_count));
        assertEquals("有效期：90天", text(pay, R.id.tv_validate_time));
        assertEquals("￥98.00", text(pay, R.id.tv_still_price));
        assertEquals("暂无可用红包", text(pay, R.id.tv_red_num));

        tap(pay.findViewById(R.id.rl_alipay));
        tap(pay.findViewById(R.id.btn_pay));
        // With the default Alipay answer, the payment fails and a toast reports it.
        assertEquals("支付失败", toast());
        Thread.sleep(600);
        tap(pay.findViewById(R.id.rl_we_chat_pay));
        tap(pay.findViewById(R.id.btn_pay));
        // The WeChat Pay attempt records an unpaid order for item `k1` with `buyType` "2". The
        // screen stays open and no card is stored for `u2`.
        JSONObject order = record("payments", "item", "k1");
        assertEquals("2", order.getString("buyType"));
        assertEquals("unpaid", order.getString("state"));
        assertFalse(pay.isFinishing());
        assertNull(record("cards", "udid", "u2"));
    }

    @Test
    public void aPaidAlipayAnswerMarksTheCardHeldAndClosesBothScreens() throws Exception {
        BuyCardActivity buy = buyCardFromMine();
        CardPaymentActivity pay = payForFirstCard(buy);
        // The success answer holds only for these taps. The finally block restores "6001" so later
        // tests keep the failing answer even if a tap throws.
        PayTask.answerWith("9000");
        try {
            tap(pay.findViewById(R.id.rl_alipay));
            tap(pay.findViewById(R.id.btn_pay));
        } finally {
            PayTask.answerWith("6001");
        }
        assertEquals("支付成功", toast());
        // After the paid answer, the stored user info's `hasCard` reads "0".
        assertEquals("0", PrefsHelper.getUserInfo(RuntimeEnvironment.getApplication()).hasCard);
        assertTrue(pay.isFinishing());
        // The payment screen's result goes back to the buy screen, which then also finishes with
        // `RESULT_OK`.
        returnResult(pay, buy);
        assertTrue(buy.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
    }

    @Test
    public void myCardsComeByPageAndLeadToBuyingMore() throws Exception {
        server.signIn();
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.rl_my_pd_card));
        PingDianCardActivity mine = openNext(main, PingDianCardActivity.class);
        ListView cards = list(mine, R.id.v_pdCard_listView);
        assertEquals(10, rows(cards));
        assertEquals("98.00", text(row(cards, 0), R.id.tv_price));
        assertEquals("2030-01-01", text(row(cards, 0), R.id.tv_buy_time));
        // Scrolling to row 9, the last of the first ten, loads the next page; after settling there
        // are twelve rows.
        row(cards, 9);
        AppStart.settle(700);
        assertEquals(12, rows(cards));

        tap(mine.findViewById(R.id.btn_buy));
        next(mine, BuyCardActivity.class);
        // Besides buying more, the message entry on this screen opens `MessageActivity`.
        tap(mine.findViewById(R.id.rl_msg));
        next(mine, MessageActivity.class);
    }

    @Test
    public void vipShowsItsExpiryAndProductsAndPaysForTheChosenOne() throws Exception {
        server.signIn();
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.rl_my_vip));
        BuyVipActivity vip = openNext(main, BuyVipActivity.class);
        assertEquals("2030-12-31", text(vip, R.id.tv_end_time));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tv_end_time_desc).getVisibility());
        RecyclerView products = (RecyclerView) vip.findViewById(R.id.rv_vip_products);
        assertEquals(1, products.getAdapter().getItemCount());
        View row = products.getChildAt(0);
        assertEquals("季度会员", text(row, R.id.vip_days_mid));
        assertEquals("128.00", text(row, R.id.vip_price_mid));
        // The only product row starts with its left option selected. Tapping the middle option
        // selects it, and the commit then carries product id 2 at 128.00 to payment, where the
        // order is stored with `buyType` "3".
        assertTrue(row.findViewById(R.id.ll_container_left).isSelected());

        tap(row.findViewById(R.id.ll_container_mid));
        assertTrue(row.findViewById(R.id.ll_container_mid).isSelected());
        tap(vip.findViewById(R.id.tv_vip_commit));
        Intent commit = next(vip, CardPaymentActivity.class);
        assertEquals(2, ((VipProductBean.VlistBean) commit.getSerializableExtra("vip_bean")).getId());
        CardPaymentActivity pay = open(CardPaymentActivity.class, commit);
        assertEquals("开通会员", text(pay, R.id.tv_title));
        assertEquals("￥128.00", text(pay, R.id.tv_still_price));
        tap(pay.findViewById(R.id.rl_we_chat_pay));
        tap(pay.findViewById(R.id.btn_pay));
        assertEquals("3", record("payments", "item", "2").getString("buyType"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void anExpiredVipShowsWhenItEnded() throws Exception {
        // Setting a past `vipExpire` on u1's stored record before signing in makes the screen show
        // the end date and hide the description.
        record("users", "udid", "u1").put("vipExpire", "2020-01-31 23:59:59");
        server.signIn();
        BuyVipActivity vip = open(BuyVipActivity.class, new Intent());
        assertEquals("会员已于 2020-01-31 过期", text(vip, R.id.tv_end_time));
        assertEquals(View.GONE, vip.findViewById(R.id.tv_end_time_desc).getVisibility());
    }

    @Test
    public void aCardCodeIsRedeemedOnceFromTheMineTab() throws Exception {
        server.signIn();
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.rl_my_get_card));
        View code = dialog();
        // An empty code gives a toast. A valid unused code is redeemed, closes the dialog and
        // records `u1` as its user. Redeeming the same code again is refused and leaves the dialog
        // open.
        tap(code.findViewById(R.id.tv_card_commit));
        assertEquals("请输入卡号", toast());

        ((EditText) code.findViewById(R.id.et_card_no)).setText("PD1001");
        tap(code.findViewById(R.id.tv_card_commit));
        assertEquals("兑换成功", toast());
        assertNull(dialog());
        assertEquals("u1", record("cardCodes", "code", "PD1001").getString("usedBy"));

        tap(main.findViewById(R.id.rl_my_get_card));
        ((EditText) dialog().findViewById(R.id.et_card_no)).setText("PD1001");
        tap(dialog().findViewById(R.id.tv_card_commit));
        assertEquals("兑换码无效或已使用", toast());
        assertNotNull(dialog());
    }

    @Test
    public void redPacketsComeInThreeTabsWithTheirInstructions() throws Exception {
        server.signIn();
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.ll_red_pack));
        RedPackActivity packets = openNext(main, RedPackActivity.class);
        ListView valid = list(packets, R.id.v_red_listView);
        assertEquals(10, rows(valid));
        assertEquals("新人红包", text(row(valid, 0), R.id.tv_red_pack_title));
        assertEquals("有效期至：2030-12-31", text(row(valid, 0), R.id.tv_red_pack_time));
        tapRow(valid, 0);
        assertFalse(packets.isFinishing());

        ((ViewPager) packets.findViewById(R.id.redPackViewPager)).setCurrentItem(2);
        // Moving to the third tab and settling lets both fragments load before their lists are
        // read through the activity's fields.
        AppStart.settle(700);
        ListView used = (ListView) packets.usedFragment.getView().findViewById(R.id.un_efficacy_listView);
        ListView expired = (ListView) packets.unefficacyFragment.getView().findViewById(R.id.un_efficacy_listView);
        assertEquals("评点红包", text(row(used, 0), R.id.tv_red_pack_title));
        assertEquals("活动红包", text(row(expired, 0), R.id.tv_red_pack_title));

        tap(packets.findViewById(R.id.rl_right_text));
        RedPackUseInstruction instruction = openNext(packets, RedPackUseInstruction.class);
        assertEquals("使用说明", text(instruction, R.id.tv_title));
    }

    @Test
    public void billsComeByMonthAndOpenTheirDetail() throws Exception {
        server.signIn();
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.ll_bill_list));
        BillsActivity bills = openNext(main, BillsActivity.class);
        ListView list = list(bills, R.id.bills_listView);
        assertEquals(10, rows(list));
        // The first row carries its month heading along with its bill title.
        assertEquals("十二月", text(row(list, 0), R.id.tv_month));
        assertEquals("支付-作文评点", text(row(list, 0), R.id.tv_title_and_reason));
        assertEquals("+38.00", text(row(list, 3), R.id.tv_price));

        // Row 3's detail screen repeats its amount and shows the teacher, status, destination and
        // time the server holds for that bill.
        tapRow(list, 3);
        BillsDetailActivity detail = openNext(bills, BillsDetailActivity.class);
        assertEquals("刘老师", text(detail, R.id.tv_teacher_name));
        assertEquals("+38.00", text(detail, R.id.tv_price));
        assertEquals("退款成功", text(detail, R.id.tv_back_status));
        assertEquals("微信", text(detail, R.id.tv_destination));
        assertEquals("2025-09-01 12:52", text(detail, R.id.tv_back_time));
    }
}
