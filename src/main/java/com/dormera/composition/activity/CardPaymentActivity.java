/*
 * Checkout screen that sells either a card, passed in the "ping_dian_bean" extra, or a membership
 * plan, passed in the "vip_bean" extra; when both are present the plan wins for both display and
 * order. The price to pay starts at the item price and drops by a red pack picked in
 * RedPackActivity, but only when the pack is worth less than the price. With Alipay checked, the
 * pay button has the presenter fetch a server signature for orderParams, then runs PayTask on a
 * worker thread and posts the result to payHandler. With WeChat checked, the presenter returns
 * prepay data that is sent as a PayReq, and the outcome arrives later as a WeChatMsg event. On
 * success both paths set RESULT_OK and finish.
 */
package com.dormera.composition.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.H5Bean;
import com.dormera.composition.bean.PingDianCard;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.RedPackBean;
import com.dormera.composition.bean.VipProductBean;
import com.dormera.composition.bean.WeiXinPay;
import com.dormera.composition.bean.event.WeChatMsg;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pay.PayOrderUtils;
import pay.PayResult;

import app.presenter.PayPresenter;
import app.presenter.RedPackPresenter;

import app.view.PaymentView;
import app.view.RedPackListView;

import app.support.ClickUtils;
import app.support.DensityUtils;
import app.support.HtmlTextUtil;
import app.support.Logger;
import app.support.PrefsHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements PaymentView for the payment presenter's callbacks and RedPackListView for the
 * red-pack list result.
 */
public class CardPaymentActivity extends BaseActivity implements PaymentView, RedPackListView {
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_validate_time)
    TextView tv_validate_time;
    @BindView(R.id.tv_xie_yi)
    TextView tv_xie_yi;
    @BindView(R.id.tv_still_price)
    TextView tv_still_price;
    @BindView(R.id.rl_card_bg)
    RelativeLayout rl_card_bg;
    @BindView(R.id.rl_title_layout)
    View rl_title_layout;
    @BindView(R.id.tv_red_num)
    TextView tv_red_num;
    @BindView(R.id.rl_red_pack)
    RelativeLayout rl_red_pack;
    @BindView(R.id.rl_count_num)
    RelativeLayout rl_count_num;
    @BindView(R.id.use_tips)
    TextView use_tips;
    /**
     * Non-null vipBean switches the screen and both payment paths to the membership order; isVip
     * mirrors that and is set only in initData.
     */
    private VipProductBean.VlistBean vipBean;
    private boolean isVip = false;
    
    /**
     * May stay null when the extra is missing; the card display block is then skipped.
     */
    PingDianCard card;

    /**
     * Always prints two decimals, e.g. 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");

    PayPresenter payPresenter;

    /**
     * Filled by buildOrderSignString and read again by sendPayAction, so the Alipay signature
     * request must run before the signed order string is built.
     */
    Map<String, String> orderParams = null;

    /**
     * 原价
     */
    private BigDecimal originalPrice = new BigDecimal("0.00");
    /**
     * Amount actually charged: originalPrice, or originalPrice minus the accepted red pack.
     */
    private BigDecimal payPrice = new BigDecimal("0.00");

    /**
     * 选中的红包
     */
    private RedPackBean selectedRedPack = null;
    RedPackPresenter redPackPresenter;

    /**
     * Builds the Alipay order map for the plan or the card, keeps it in orderParams for
     * sendPayAction, and returns the pre-sign string sent to the server.
     */
    private String buildOrderSignString() {

        // "0" is passed as the red pack id whenever no pack with a non-empty id is selected.
        String redPackId = hasRedPack() ? selectedRedPack.rid : "0";

        if (isVip) {
            orderParams = PayOrderUtils.buildVipOrderParamMap("YOUR_ALIPAY_PARTNER_ID", true, String.valueOf(payPrice)
                    , AppApplication.getInstance().getUserInfo().udid, redPackId, "3", vipBean.getId() + "");
        } else {
            orderParams = PayOrderUtils.buildCardOrderParamMap("YOUR_ALIPAY_PARTNER_ID", true, String.valueOf(payPrice),
                    AppApplication.getInstance().getUserInfo().udid, redPackId, "2", card.id);
        }

        String orderParam = PayOrderUtils.getSignBeforString(orderParams);
        return orderParam;
    }

    /**
     * A selected pack with an empty rid counts as no pack.
     */
    private boolean hasRedPack() {
        return selectedRedPack != null && !TextUtils.isEmpty(selectedRedPack.rid);
    }

    private void initData() {

        //支付 初始化
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // The WeChat API is created and registered here; onDestroy unregisters it.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        payPresenter = new PayPresenter(this);

        card = (PingDianCard) getIntent().getSerializableExtra("ping_dian_bean");


        //初始化卡
        if (card != null) {
            tv_count.setText(card.count);
            //卡片背景图
            if (HtmlTextUtil.cardIconsMedium.containsKey(card.count)) {
                rl_card_bg.setBackgroundResource(HtmlTextUtil.cardIconsMedium.get(card.count));
            }
            //有效时间
            tv_validate_time.setText("有效期：" + card.time + "天");
            //现价
            tv_still_price.setText("￥" + card.new_price);

            // If new_price is empty or unparsable, originalPrice keeps its earlier value, 0.00 at
            // first.
            try {
                if (!TextUtils.isEmpty(card.new_price)) {
                    originalPrice = new BigDecimal(card.new_price);
                }
            } catch (Exception e) {e.printStackTrace();}
            payPrice = originalPrice;
            // Replaces the raw price text set just above with the formatted value, e.g. new_price
            // "30" shows as "￥30.00".
            tv_still_price.setText("￥" + priceFormat.format(payPrice));
        }

        cb_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPayMethod(R.id.cb_alipay);
            }
        });

        cb_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPayMethod(R.id.cb_wechat);
            }
        });

        redPackPresenter = new RedPackPresenter(this);
        // The list comes back through renderPageByData, which only updates the red-pack counter
        // text.
        redPackPresenter.requestRedPackList(1, false, 0);


        // Runs after the card block, so a plan extra overwrites the card's count, validity and
        // price on screen.
        vipBean = (VipProductBean.VlistBean) getIntent().getSerializableExtra("vip_bean");
        if (vipBean != null) {
            isVip = true;
            tv_title.setText("开通会员");
            use_tips.setVisibility(View.GONE);
            // The count area is widened to full width for the longer plan label shown below.
            ViewGroup.LayoutParams layoutParams = rl_count_num.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rl_count_num.setLayoutParams(layoutParams);
            tv_count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            tv_count.setText(vipBean.getDay() + "天会员");
            tv_validate_time.setText("");
            try {
                if (!TextUtils.isEmpty(vipBean.getPrice())) {
                    originalPrice = new BigDecimal(vipBean.getPrice());
                }
            } catch (Exception e) {e.printStackTrace();}
            payPrice = originalPrice;
            tv_still_price.setText("￥" + priceFormat.format(payPrice));
        }
    }


    /**
     * set check box status
     *
     * @param viewId
     */
    private void selectPayMethod(int viewId) {
        // Keeps the two boxes mutually exclusive; any other id changes nothing.
        switch (viewId) {
            case R.id.cb_wechat:
                cb_wechat.setChecked(true);
                cb_alipay.setChecked(false);
                break;
            case R.id.cb_alipay:
                cb_alipay.setChecked(true);
                cb_wechat.setChecked(false);
                break;
        }
    }

    @OnClick({R.id.rl_alipay, R.id.rl_we_chat_pay, R.id.rl_back, R.id.tv_xie_yi, R.id.use_tips, R.id.btn_pay, R.id.rl_red_pack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_alipay:
                selectPayMethod(R.id.cb_alipay);
                break;
            case R.id.rl_we_chat_pay:
                selectPayMethod(R.id.cb_wechat);
                break;
            case R.id.use_tips:
                showUseTips();
                break;
            case R.id.tv_xie_yi:
                openAgreement();
                break;
            case R.id.btn_pay:
                // When neither box is checked, pressing pay sends nothing.
                if(!ClickUtils.isFastDoubleClick()) {
                    if (cb_alipay.isChecked()) {
                        // The signature reply comes back through onServerBack, which continues in
                        // sendPayAction.
                        payPresenter.requestSignInfo(buildOrderSignString());
                    } else if (cb_wechat.isChecked()) {

                        String redPackId = hasRedPack() ? selectedRedPack.rid : "0";

                        if (!isVip) {
                            // Card orders send the card id; plan orders below send the plan id.
                            // Both send payPrice with two decimals, e.g. "25.00".
                            payPresenter.requestWXSignInfo("2", "", card.id, priceFormat.format(payPrice), redPackId, "");
                        } else {
                            payPresenter.requestWXSignInfo("3", "", vipBean.getId() + "", priceFormat.format(payPrice), redPackId, "");
                        }
                    }
                }
                break;
            case R.id.rl_red_pack:
                Intent intent = new Intent(this, RedPackActivity.class);
                intent.putExtra("request", "yes");
                // 116 is the request code that onActivityResult matches to read the chosen pack.
                startActivityForResult(intent, 116);
                break;
        }
    }

    private void showUseTips() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pd_card_tips, null);

        TextView titleTv = (TextView) contentView.findViewById(R.id.tv_title);
        ((ImageView) contentView.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        titleTv.setText("评点卡使用须知");

        dialog.setContentView(contentView);
        // The cast relies on the content view having margin layout params once it is set on the
        // dialog. The width is the screen width minus 30dp converted by DensityUtils, e.g. 990px
        // on a 1080px screen if 30dp is 90px.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(this, 30);
        contentView.setLayoutParams(layoutParams);

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }


    /**
     * Reached only from the Alipay result handler. It stores hasCard "0" in the saved user info
     * before returning RESULT_OK.
     */
    private void handlePaySuccess() {
        Logger.i(tag, "skipToOrderList(), pay success! ");
        PingDianUser pdUserInfo = PrefsHelper.getUserInfo(AppApplication.getInstance());
        pdUserInfo.hasCard = "0";
        PrefsHelper.saveUserInfos(AppApplication.getInstance(), pdUserInfo);
        setResult(RESULT_OK);
        finish();
    }


    /**
     * 使用协议
     */
    private void openAgreement() {
        Intent intent = new Intent(this, H5Activity.class);
        H5Bean bean = new H5Bean();
        bean.title = "购买协议";
        bean.url = "file:///android_asset/pdcard_xieyi.html";
        intent.putExtra("bean", bean);
        startActivity(intent);
    }


    // ---------------------------------------------------------------------------------------------------------------
    // pay interface

    /**
     * 支付宝支付
     *
     * @param sign
     */
    public void sendPayAction(final String sign) {
        // Uses the orderParams kept by the earlier buildOrderSignString call for this same order.
        String orderInfo = PayOrderUtils.buildOrderParam(orderParams);

        String param = PayOrderUtils.getSignAfter(sign);

        // The final pay string is the unsigned order parameters followed by the signature part,
        // joined with "&".
        final String payInfo = orderInfo + "&" + param;

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to the main-thread handler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CardPaymentActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                // what = 1 is the only case payHandler acts on.
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and can show
     * toasts and finish the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        handlePaySuccess();
                    } else {
                        // Any status other than success, including user cancellation, is reported
                        // the same way.
                        showToast("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * 微信支付
     */
    private IWXAPI wxApi;

    @Override
    public void showLoading() {
        showLoadingDialog("支付中...");
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Required by PaymentView; this screen takes no action in either of these two callbacks.
     */
    @Override
    public void pingDianPaySuccess() {

    }

    @Override
    public void zuoWenHaoPaySuccess() {

    }

    /**
     * 拿到服务器返回的签名
     *
     * @param serverSign
     */
    @Override
    public void onServerBack(String serverSign) {
        sendPayAction(serverSign);
    }

    /**
     * 微信支付返回
     *
     * @param wx
     */
    @Override
    public void parsePDServerWXCallBack(WeiXinPay wx) {
        sendWeChatPay(wx);
    }

    /**
     * ----------------------- 支付接口 end -------------------------------------------------------------------------
     */

    private void sendWeChatPay(WeiXinPay wx) {
        // Fields are copied straight from the server's WeiXinPay reply; packageValue is the fixed
        // value the WeChat SDK expects for app payments.
        PayReq request = new PayReq();
        request.appId = wx.appid;
        request.partnerId = wx.partnerid;
        request.nonceStr = wx.noncestr;
        request.packageValue = "Sign=WXPay";
        request.sign = wx.sign;
        request.prepayId = wx.prepayid;
        request.timeStamp = wx.timestamp;
        // extData marks whether this is a plan purchase or a normal payment for whoever receives
        // the WeChat response.
        request.extData = isVip ? "buyvip" : "normal_pay";
        wxApi.sendReq(request);
    }

    @Override
    public void showRefreshBar() {

    }

    @Override
    public void stopRefreshBar() {

    }

    @Override
    public void renderPageByData(List<RedPackBean> redPackBeanList, boolean isDefaultData) {
        // A null or empty list shows the no-packs text in grey; otherwise the count is shown, e.g.
        // 3 packs give "可用红包3个".
        if (redPackBeanList != null && redPackBeanList.size() > 0) {
            tv_red_num.setText("可用红包" + redPackBeanList.size() + "个");
        } else {
            tv_red_num.setText("暂无可用红包");
            tv_red_num.setTextColor(0xffb3b3b3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or other request codes leave the current pack and price unchanged.
        if (resultCode == RESULT_OK && requestCode == 116) {
            RedPackBean redPackBean = (RedPackBean) data.getSerializableExtra("redBean");
            if (redPackBean != null) {
                BigDecimal redPackPrice = new BigDecimal("0.00");
                try {
                    // An unparsable pack price leaves the discount at 0.00.
                    redPackPrice = new BigDecimal(redPackBean.price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //判断红包金额是否合适  现价 > 0
                if (originalPrice.compareTo(redPackPrice) > 0) {
                    selectedRedPack = redPackBean;
                    // For example, a price of 30.00 with a 5 pack charges 25.00; a 30 pack is
                    // rejected and the full 30.00 is restored.
                    payPrice = originalPrice.subtract(redPackPrice);
                } else {
                    showToast("红包不可用");
                    selectedRedPack = null;
                    payPrice = originalPrice;
                }
                tv_still_price.setText("￥" + priceFormat.format(payPrice));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_payment);
        // Views are bound before setUpTranslucentStatus and initData because both use bound
        // fields.
        ButterKnife.bind(this);
        setUpTranslucentStatus(rl_title_layout);
        // Registered before initData so a WeChat result event can reach onEventMainThread;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (this.wxApi != null) {
            this.wxApi.unregisterApp();
        }
        super.onDestroy();
    }

    /**
     * 微信支付回调
     *
     * @param msg
     */
    @Subscribe
    public void onEventMainThread(WeChatMsg msg) {
        if (msg != null && msg.errCode == 0) {
            Logger.i(tag, "onEventMainThread(), wx pay Success!");
            setResult(RESULT_OK);
            this.finish();
        } else {
            Logger.i(tag, "onEventMainThread(), wx pay failed!");
            showToast("支付失败");
        }
    }
}
