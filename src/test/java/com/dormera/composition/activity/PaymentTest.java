package com.dormera.composition.activity;

import static com.dormera.composition.activity.WalletUi.open;
import static com.dormera.composition.activity.WalletUi.openNext;
import static com.dormera.composition.activity.WalletUi.returnResult;
import static com.dormera.composition.activity.WalletUi.row;
import static com.dormera.composition.activity.WalletUi.tap;
import static com.dormera.composition.activity.WalletUi.tapRow;
import static com.dormera.composition.activity.WalletUi.text;
import static com.dormera.composition.activity.WalletUi.toast;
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
import com.dormera.composition.ServerRule;
import com.dormera.composition.TestAppApplication;
import com.dormera.composition.bean.PayTransfer;
import com.dormera.composition.bean.SearchTeacherBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Records;

/** J46 and J73: paying for a review with a card, a composition number, Alipay or WeChat Pay, a red packet and a teacher chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class PaymentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private JSONObject comp(String cid) {
        return Records.find(server.server, "compositions", "cid", cid);
    }

    /** The payment screen as the unpaid-orders tab opens it for the row's order. */
    private PaymentActivity payFromOrders(int row) throws Exception {
        server.signIn();
        OrderListActivity orders = open(OrderListActivity.class, new Intent().putExtra("type", 0));
        tap(row((ListView) orders.findViewById(R.id.wait_upload_listView), row).findViewById(R.id.tv_upload));
        return openNext(orders, PaymentActivity.class);
    }

    /** The payment screen as it opens after an upload from the home tab, without a teacher. */
    private PaymentActivity payAfterUpload(String cid) throws Exception {
        PayTransfer transfer = new PayTransfer();
        transfer.compId = cid;
        transfer.buyType = "com";
        transfer.compTitle = "雨中的城市";
        transfer.teacherBean = new SearchTeacherBean();
        transfer.teacherBean.price = "38.00";
        return open(PaymentActivity.class, new Intent().putExtra("bean", transfer));
    }

    @Test
    public void aReviewCardPaysAnOrderFromTheUnpaidList() throws Exception {
        PaymentActivity pay = payFromOrders(2);
        assertEquals("李老师", text(pay, R.id.tv_teacher_name));
        assertEquals("￥38.00", text(pay, R.id.tv_price));
        assertEquals("一件小事", text(pay, R.id.tv_comp_title));
        assertEquals("可用红包10个", text(pay, R.id.tv_red_num));
        assertEquals("确认支付", text(pay, R.id.btn_pay));

        tap(pay.findViewById(R.id.rl_pd_pay));
        assertEquals("￥0.00", text(pay, R.id.tv_still_price));
        tap(pay.findViewById(R.id.btn_pay));
        assertEquals("2", comp("c9").getString("state"));
        assertEquals("评点卡", comp("c9").getString("payway"));
        assertEquals(1, Records.find(server.server, "cards", "time", "2030-01-01").getIntValue("count"));
        assertTrue(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void aCompositionNumberPaysAnUploadForTheChosenTeacherOnce() throws Exception {
        server.signIn();
        PaymentActivity pay = payAfterUpload("c10");
        assertEquals(View.GONE, pay.findViewById(R.id.rl_teacher_info).getVisibility());

        tap(pay.findViewById(R.id.rl_choose_teacher));
        SelectTeacherActivity teachers = openNext(pay, SelectTeacherActivity.class);
        ListView list = (ListView) teachers.findViewById(R.id.comp_listView);
        String name = text(row(list, 1), R.id.tv_teacher_name);
        tap(row(list, 1).findViewById(R.id.rl_check_box));
        tap(teachers.findViewById(R.id.rl_right_text));
        returnResult(teachers, pay);
        assertEquals(name, text(pay, R.id.tv_teacher_name));
        String tid = Records.find(server.server, "teachers", "name", name).getString("tid");

        tap(pay.findViewById(R.id.rl_zuo_wen_hao_pay));
        EditText number = (EditText) pay.findViewById(R.id.et_zuo_wen_hao);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals(text(row(list, 1), R.id.tv_comment_price).replace("￥", ""),
                text(pay, R.id.tv_still_price).replace("￥", ""));
        number.setText("ZW100000");
        tap(pay.findViewById(R.id.btn_pay));
        assertEquals("作文号无效或已使用", toast());
        assertEquals("1", comp("c10").getString("state"));

        number.setText("ZW100001");
        tap(pay.findViewById(R.id.btn_pay));
        assertEquals("2", comp("c10").getString("state"));
        assertEquals(tid, comp("c10").getString("tid"));
        assertEquals("u1", Records.find(server.server, "compNumbers", "number", "ZW100001").getString("usedBy"));
        Intent waiting = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals(1, waiting.getIntExtra("type", 0));
    }

    @Test
    public void alipayAndWeChatPayWithARedPacketLeaveTheOrderUnpaid() throws Exception {
        PaymentActivity pay = payFromOrders(2);
        tap(pay.findViewById(R.id.rl_red_pack));
        RedPackActivity packets = openNext(pay, RedPackActivity.class);
        ListView valid = (ListView) packets.findViewById(R.id.v_red_listView);
        assertEquals("5", text(row(valid, 0), R.id.tv_money));
        tapRow(valid, 0);
        assertTrue(packets.isFinishing());
        returnResult(packets, pay);

        tap(pay.findViewById(R.id.rl_alipay));
        assertEquals("￥33.00", text(pay, R.id.tv_still_price));
        tap(pay.findViewById(R.id.btn_pay));
        assertEquals("支付失败", toast());
        assertFalse(pay.isFinishing());

        Thread.sleep(600);
        tap(pay.findViewById(R.id.rl_we_chat_pay));
        tap(pay.findViewById(R.id.btn_pay));
        JSONObject order = Records.find(server.server, "payments", "item", "c9");
        assertEquals("1", order.getString("buyType"));
        assertEquals("33.00", order.getString("price"));
        assertEquals("r1", order.getString("rid"));
        assertEquals("unpaid", order.getString("state"));
        assertFalse(pay.isFinishing());
        assertEquals("1", comp("c9").getString("state"));
        assertFalse(Records.find(server.server, "redpackets", "rid", "r1").getBooleanValue("used"));
    }

    @Test
    public void withoutACardThePayButtonOffersOneAndDearTeachersTakeNoCard() throws Exception {
        server.signIn("13800000002", "654321");
        PayTransfer transfer = new PayTransfer();
        transfer.compId = "c55";
        transfer.buyType = "com";
        transfer.hasTeacher = true;
        transfer.teacherBean = new SearchTeacherBean();
        transfer.teacherBean.name = "张老师";
        transfer.teacherBean.price = "58.00";
        PaymentActivity pay = open(PaymentActivity.class, new Intent().putExtra("bean", transfer));
        assertEquals("暂无可用红包", text(pay, R.id.tv_red_num));
        assertFalse(pay.findViewById(R.id.cb_pd_card).isEnabled());
        assertFalse(pay.findViewById(R.id.rl_pd_pay).isClickable());

        assertEquals("去购买评点卡，支付更优惠", text(pay, R.id.btn_pay));
        tap(pay.findViewById(R.id.btn_pay));
        assertEquals(BuyCardActivity.class.getName(),
                shadowOf(pay).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
