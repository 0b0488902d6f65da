/*
 * Drives a checkout screen. It reads a PayTransfer from the launching intent, shows the optional
 * teacher and price, and lets the user pick one of four payment methods and an optional red pack
 * before starting the chosen payment. Prices are kept as BigDecimal in totalPrice (the base) and
 * payPrice (after any red pack), and the methods that change them rewrite tv_still_price. Alipay
 * takes two steps: buildSignString stores orderParams and the presenter is asked to sign, then
 * onServerBack hands the reply to sendPayAction, which runs the blocking SDK call on a worker
 * thread and reports through payHandler. WeChat results arrive as an EventBus WeChatMsg, card and
 * zuoWenHao payments succeed through presenter callbacks, and each success path ends in
 * finishPayFlow.
 */
package com.dormera.composition.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.PayTransfer;
import com.dormera.composition.bean.RedPackBean;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.bean.WeiXinPay;
import com.dormera.composition.bean.event.WeChatMsg;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.presenter.PayPresenter;
import app.presenter.RedPackPresenter;

import pay.PayOrderUtils;
import pay.PayResult;

import app.support.ClickUtils;

import app.view.PaymentView;
import app.view.RedPackListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for both presenters created in initData, receiving payment callbacks and the
 * red pack list.
 */
public class PaymentActivity extends BaseActivity implements PaymentView, RedPackListView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.sdv_teacher_icon)
    SimpleDraweeView sdv_teacher_icon;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_still_price)
    TextView tv_still_price;
    @BindView(R.id.tv_comp_title)
    TextView tv_comp_title;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.cb_pd_card)
    CheckBox cb_pd_card;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @BindView(R.id.rl_teacher_info)
    RelativeLayout rl_teacher_info;
    @BindView(R.id.rl_pd_pay)
    RelativeLayout rl_pd_pay;
    @BindView(R.id.tv_pd_caption)
    TextView tv_pd_caption;
    @BindView(R.id.tv_red_num)
    TextView tv_red_num;
    @BindView(R.id.rl_red_pack)
    RelativeLayout rl_red_pack;
    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.cb_zuo_wen_hao)
    CheckBox cb_zuo_wen_hao;
    @BindView(R.id.et_zuo_wen_hao)
    EditText et_zuo_wen_hao;
    @BindView(R.id.rl_zuo_wen_hao_pay)
    RelativeLayout rlZuoWenHaoPay;

    RedPackPresenter redPackPresenter;
    PayPresenter payPresenter;
    /**
     * Order data read from the "bean" extra; its teacherBean and hasTeacher are replaced when a
     * teacher is picked through request 117.
     */
    PayTransfer payTransfer;
    private IWXAPI wxApi;

    /**
     * Formats amounts with at least one integer digit and exactly two decimals, so 33 becomes
     * "33.00" and 0.5 becomes "0.50"; used for display and for the WeChat amount.
     */
    DecimalFormat moneyFormat = new DecimalFormat("######0.00");

    /**
     * Alipay order parameters built by buildSignString; sendPayAction reuses this same map, so it
     * must be set before the signed reply comes back.
     */
    Map<String, String> orderParams = null;
    /**
     * Base price from the teacher data; payPrice is this minus the selected red pack, or equal to
     * it when none is chosen.
     */
    private BigDecimal totalPrice = new BigDecimal("0.00");
    private BigDecimal payPrice = new BigDecimal("0.00");

    /**
     * Red pack applied to payPrice; null means none, and showTeacherInfo clears it whenever the
     * price is reset.
     */
    private RedPackBean selectedRedPack = null;

    /**
     * Created on the thread that constructs the activity, so handleMessage runs there and can
     * touch views even though the Alipay result is posted from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.what 1 carries the Map returned by PayTask.payV2 in sendPayAction.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; any other status, including a missing
                    // one, shows the failure toast and leaves the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        showToast("支付成功");
                        finishPayFlow();
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Number of red packs from the last list load, shown in tv_red_num by renderPageByData and the
     * teacher methods.
     */
    private int redPackCount = 0;


    /**
     * 构建签名
     */
    private String buildSignString() {
        // Defaults when nothing is selected: rid "0" without a red pack and an empty tid without a
        // teacher; the WeChat path uses the same defaults.
        String rid = "0";
        if (hasRedPack()) {
            rid = selectedRedPack.rid;
        }
        // String.valueOf keeps the BigDecimal's own scale, so a price parsed from "38" is sent as
        // "38", while 38.00 minus 5 is sent as "33.00".
        String price = String.valueOf(payPrice);
        String tid = "";
        if (payTransfer.hasTeacher) {
            tid = payTransfer.teacherBean.tid;
        }
        String user_id = AppApplication.getInstance().getUserInfo().udid;
        // Stores the map in orderParams before returning the unsigned string, so sendPayAction can
        // later append the signature to the same parameters.
        orderParams = PayOrderUtils.buildOrderParamMap("YOUR_ALIPAY_APP_ID",
                true, price, tid, user_id, rid, payTransfer.buyType, payTransfer.compId);
        return PayOrderUtils.getSignBeforString(orderParams);
    }

    private boolean hasRedPack() {
        // A bean with an empty rid counts as no red pack.
        return selectedRedPack != null && !TextUtils.isEmpty(selectedRedPack.rid);
    }

    /**
     * 初始化
     */
    private void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        redPackPresenter = new RedPackPresenter(this);
        payPresenter = new PayPresenter(this);

        tv_title.setText("支付");

        // Read before refreshTeacher so the teacher block and prices can be filled in.
        payTransfer = (PayTransfer) getIntent().getSerializableExtra("bean");
        refreshTeacher();

        // The result arrives through renderPageByData.
        redPackPresenter.requestRedPackList(1, false, 0);

        // Sets the initial button text from the user's card flag; until another method is chosen,
        // this text decides whether the button pays or opens BuyCardActivity.
        updatePayButton();

        // Overwrites the amount refreshTeacher just wrote with 0.00, the same display
        // selectPayType uses for card payment.
        tv_still_price.setText("￥0.00");

        // The checkboxes go through selectPayType just as their rows do, so tapping either keeps
        // exactly one method checked.
        cb_pd_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(R.id.cb_pd_card);
            }
        });
        cb_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(R.id.cb_alipay);
            }
        });
        cb_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(R.id.cb_wechat);
            }
        });
    }

    /**
     * Makes the chosen method the only checked one. Card payment shows 0.00 as the amount still
     * due and restores the button text from the card flag. The other three show payPrice and force
     * the confirm text, so btn_pay will pay instead of opening BuyCardActivity.
     */
    private void selectPayType(int viewId) {
        switch (viewId) {

            case R.id.cb_pd_card:
                cb_pd_card.setChecked(true);
                cb_alipay.setChecked(false);
                cb_wechat.setChecked(false);
                cb_zuo_wen_hao.setChecked(false);
                tv_still_price.setText("￥0.00");
                updatePayButton();
                break;
            case R.id.cb_alipay:
                cb_alipay.setChecked(true);
                cb_pd_card.setChecked(false);
                cb_wechat.setChecked(false);
                cb_zuo_wen_hao.setChecked(false);
                tv_still_price.setText("￥" + moneyFormat.format(payPrice));
                btn_pay.setText("确认支付");
                break;
            case R.id.cb_wechat:
                cb_wechat.setChecked(true);
                cb_pd_card.setChecked(false);
                cb_alipay.setChecked(false);
                cb_zuo_wen_hao.setChecked(false);
                tv_still_price.setText("￥" + moneyFormat.format(payPrice));
                btn_pay.setText("确认支付");
                break;
            case R.id.cb_zuo_wen_hao:
                cb_zuo_wen_hao.setChecked(true);
                cb_wechat.setChecked(false);
                cb_pd_card.setChecked(false);
                cb_alipay.setChecked(false);
                tv_still_price.setText("￥" + moneyFormat.format(payPrice));
                btn_pay.setText("确认支付");
                break;
        }
        // The number input is shown only while the zuoWenHao method is checked and is hidden again
        // when any other method is picked.
        if (cb_zuo_wen_hao.isChecked()){
            et_zuo_wen_hao.setVisibility(View.VISIBLE);
        }else {
            et_zuo_wen_hao.setVisibility(View.GONE);
        }
    }

    /**
     * A null payTransfer leaves the view untouched.
     */
    private void refreshTeacher() {
        if (payTransfer != null) {
            if (payTransfer.hasTeacher) {
                showTeacherInfo(payTransfer.teacherBean);
            } else {
                hideTeacherInfo(payTransfer.teacherBean);
            }
            tv_comp_title.setText(payTransfer.compTitle);
        }
    }

    /**
     * Fills the teacher block and resets pricing: totalPrice comes from the teacher's price, any
     * chosen red pack is dropped and payPrice is reset to the full total.
     */
    private void showTeacherInfo(SearchTeacherBean teacherBean) {
        rl_teacher_info.setVisibility(View.VISIBLE);

        String headImgUrl = teacherBean.url;
        if (headImgUrl != null) {
            sdv_teacher_icon.setImageURI(Uri.parse(headImgUrl));
        }
        tv_teacher_name.setText(teacherBean.name + "");
        tv_price.setText("￥" + teacherBean.price);
        tv_red_num.setText("可用红包" + redPackCount + "个");

        // An empty or unparsable price keeps the previous totalPrice, which is 0.00 on first load.
        try {
            if (!TextUtils.isEmpty(teacherBean.price)) {
                totalPrice = new BigDecimal(teacherBean.price);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        payPrice = totalPrice;
        selectedRedPack = null;
        tv_still_price.setText("￥" + moneyFormat.format(payPrice));

        // Card payment is offered only when the total equals 38 by value, so "38" and "38.00" both
        // qualify; otherwise the card option is unchecked and disabled and its caption is greyed.
        if (totalPrice.compareTo(BigDecimal.valueOf(38.0)) != 0) {
            cb_pd_card.setChecked(false);
            cb_pd_card.setEnabled(false);
            rl_pd_pay.setClickable(false);
            tv_pd_caption.setTextColor(Color.parseColor("#11333333"));
        } else {
            cb_pd_card.setEnabled(true);
            rl_pd_pay.setClickable(true);
            tv_pd_caption.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Used when no teacher is chosen: hides the teacher block but still takes the price from
     * teacherBean. Unlike showTeacherInfo, it neither clears selectedRedPack nor touches the card
     * option.
     */
    private void hideTeacherInfo(SearchTeacherBean teacherBean) {
        rl_teacher_info.setVisibility(View.GONE);
        tv_red_num.setText("可用红包" + redPackCount + "个");
        try {
            if (!TextUtils.isEmpty(teacherBean.price)) {
                totalPrice = new BigDecimal(teacherBean.price);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        payPrice = totalPrice;
        tv_still_price.setText("￥" + moneyFormat.format(payPrice));
    }

    /**
     * 更新购买按钮状态
     */
    private void updatePayButton() {
        // Only a hasCard value of exactly "0" gives the confirm text; null, empty or any other
        // value shows the buy-card prompt.
        String hasCard = AppApplication.getInstance().getUserInfo().hasCard;

        if (!TextUtils.isEmpty(hasCard) && "0".equals(hasCard)) {
            btn_pay.setText("确认支付");
        } else {
            btn_pay.setText("去购买评点卡，支付更优惠");
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog("支付中...");
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    @Override
    public void showRefreshBar() {

    }

    @Override
    public void stopRefreshBar() {

    }

    /**
     * Receives the server's signing reply for the Alipay request and starts the SDK payment with
     * it.
     */
    @Override
    public void onServerBack(String param) {
        sendPayAction(param);
    }

    @Override
    public void pingDianPaySuccess() {
        finishPayFlow();
    }

    @Override
    public void zuoWenHaoPaySuccess() {
        finishPayFlow();
    }

    /**
     * Forwards the WeChat order data from the presenter to the WeChat app.
     */
    @Override
    public void parsePDServerWXCallBack(WeiXinPay wxBean) {
        sendWeChatRequest(wxBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 116 is the red pack picker. The pack is accepted only if the total stays above it: a
        // total of 38.00 with a 5.00 pack gives 33.00, while a 38.00 pack is rejected and the full
        // price restored.
        if (resultCode == RESULT_OK && requestCode == 116) {
            RedPackBean bean = (RedPackBean) data.getSerializableExtra("redBean");
            if (bean != null) {
                BigDecimal redPrice = new BigDecimal("0.00");
                // An unparsable pack price leaves redPrice at 0.00, so the pack is accepted with
                // no discount whenever the total is above zero.
                try {
                    redPrice = new BigDecimal(bean.price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (totalPrice.compareTo(redPrice) > 0) {
                    selectedRedPack = bean;
                    payPrice = totalPrice.subtract(redPrice);

                } else {
                    showToast("红包不可用");
                    selectedRedPack = null;
                    payPrice = totalPrice;
                }
                tv_still_price.setText("￥" + moneyFormat.format(payPrice));
            }
        }

        // A successful 222 result closes this screen and passes RESULT_OK to its caller.
        if (resultCode == RESULT_OK && requestCode == 222) {
            setResult(RESULT_OK);
            finish();
        }
        // 117 is the teacher picker: the returned teacher replaces the current one and
        // refreshTeacher recomputes prices, which also drops any chosen red pack.
        if (resultCode == RESULT_OK && requestCode == 117) {
            payTransfer.teacherBean = (SearchTeacherBean) data.getSerializableExtra("bean");
            payTransfer.hasTeacher = true;
            refreshTeacher();
        }
    }

    /**
     * Bound by PaymentActivity_ViewBinding, which wraps each of these clicks in a debouncing
     * listener.
     */
    @OnClick({R.id.btn_pay, R.id.rl_pd_pay, R.id.rl_red_pack, R.id.cb_zuo_wen_hao, R.id.rl_zuo_wen_hao_pay,
            R.id.rl_back, R.id.rl_alipay, R.id.rl_we_chat_pay, R.id.rl_choose_teacher})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pd_pay:
                selectPayType(R.id.cb_pd_card);
                break;
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.rl_choose_teacher:
                Intent selectTeacherIntent = new Intent(this, SelectTeacherActivity.class);
                selectTeacherIntent.putExtra("type", "chooseTeacher");
                // With card payment checked, the picker is told about the 38 price, the only total
                // for which the card stays enabled.
                if (cb_pd_card.isChecked()) {
                    selectTeacherIntent.putExtra("specialPrice", "38");
                }
                startActivityForResult(selectTeacherIntent, 117);
                break;
            case R.id.rl_alipay:
                selectPayType(R.id.cb_alipay);
                break;
            case R.id.rl_we_chat_pay:
                selectPayType(R.id.cb_wechat);
                break;
            case R.id.rl_red_pack:
                Intent intent = new Intent(this, RedPackActivity.class);
                intent.putExtra("request", "yes");
                startActivityForResult(intent, 116);
                break;
            case R.id.cb_zuo_wen_hao:
            case R.id.rl_zuo_wen_hao_pay:
                selectPayType(R.id.cb_zuo_wen_hao);
                break;
            case R.id.btn_pay:
                // The button's own text decides the action: the confirm text pays with the checked
                // method, and any other text opens BuyCardActivity with request 118.
                String content = btn_pay.getText().toString();
                if ("确认支付".equals(content)) {
                    // A second guard against repeat taps, on top of the binding's debouncing.
                    if (!ClickUtils.isFastDoubleClick()) {
                        // Checks run in order, so only the first checked method is used; if none
                        // is checked, nothing is sent.
                        if (cb_pd_card.isChecked()) {//评点卡支付
                            String tid = "";
                            if (payTransfer.hasTeacher) {
                                tid = payTransfer.teacherBean.tid;
                            }
                            payPresenter.pingdianPay(payTransfer.compId, tid);
                        } else if (cb_alipay.isChecked()) {//支付宝支付
                            // Builds and stores orderParams first; the signed reply returns
                            // through onServerBack.
                            payPresenter.requestSignInfo(buildSignString());
                        } else if (cb_wechat.isChecked()) {//微信支付
                            String rid = "0";
                            if (hasRedPack()) {
                                rid = selectedRedPack.rid;
                            }
                            String tid = "";
                            if (payTransfer.hasTeacher) {
                                tid = payTransfer.teacherBean.tid;
                            }
                            // The WeChat amount goes as two-decimal text, such as "33.00"; the
                            // reply comes back through parsePDServerWXCallBack.
                            payPresenter.requestWXSignInfo("1", payTransfer.compId, "",
                                    moneyFormat.format(payPrice), rid, tid);
                        } else if (cb_zuo_wen_hao.isChecked()) {
                            String tid = "";
                            if (payTransfer.hasTeacher) {
                                tid = payTransfer.teacherBean.tid;
                            }
                            // Sends the text typed into the field that selectPayType shows for
                            // this method.
                            payPresenter.zuoWenHaoPay(payTransfer.compId, tid, et_zuo_wen_hao.getText().toString());
                        }
                    }
                } else {
                    Intent buyIntent = new Intent(this, BuyCardActivity.class);
                    startActivityForResult(buyIntent, 118);
                }

                break;
            default:
        }
    }

    @Override
    public void renderPageByData(List<RedPackBean> redPackBeens, boolean isRefresh) {
        if (redPackBeens != null && redPackBeens.size() > 0) {
            redPackCount = redPackBeens.size();
            tv_red_num.setText("可用红包" + redPackCount + "个");
        } else {
            redPackCount = 0;
            tv_red_num.setText("暂无可用红包");
            tv_red_num.setTextColor(0xffb3b3b3);
        }
    }

    /**
     * Views must be bound before initData, which reads and writes them; the EventBus registration
     * is paired with unregister in onDestroy so WeChatMsg events stop once the screen is gone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        setUpTranslucentStatus(layout_title);

        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opens the order list (type 1) unless the screen was started with from set to "order", then
     * finishes in every case; an empty or missing from also opens the list.
     */
    private void finishPayFlow() {
        String from = getIntent().getStringExtra("from");
        if (TextUtils.isEmpty(from) || !TextUtils.isEmpty(from) && !"order".equals(from)) {
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Copies the server's WeChat order fields into a PayReq with a fixed packageValue; the result
     * comes back as a WeChatMsg event.
     */
    private void sendWeChatRequest(WeiXinPay wxBean) {
        PayReq req = new PayReq();
        req.appId = wxBean.appid;
        req.partnerId = wxBean.partnerid;
        req.nonceStr = wxBean.noncestr;
        req.packageValue = "Sign=WXPay";
        req.sign = wxBean.sign;
        req.prepayId = wxBean.prepayid;
        req.timeStamp = wxBean.timestamp;
        wxApi.sendReq(req);
    }

    /*********阿里  begin*********/

    public void sendPayAction(String pgParam) {
        // Appends the signature from the server reply to the query built from the stored
        // orderParams, so the map must be the one buildSignString signed.
        final String payParam = PayOrderUtils.buildOrderParam(orderParams) + "&" + PayOrderUtils.getSignAfter(pgParam);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user finishes the Alipay flow, which is why it runs on
                // its own thread; the result goes back to payHandler as message 1.
                PayTask alipay = new PayTask(PaymentActivity.this);
                Map<String, String> result = alipay.payV2(payParam, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /*********阿里  end*********/


    /**
     * 微信更新支付状态
     */
    @Subscribe
    public void onEventMainThread(WeChatMsg weChatMsg) {
        // errCode 0 counts as success; a null event or any other code shows the failure toast.
        if (weChatMsg != null && 0 == weChatMsg.errCode) {
            finishPayFlow();
        } else {
            showToast("支付失败");
        }
    }

}
