/*
 * Connects PaymentActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields and routes nine click targets to the activity's single onClick; unbind
 * undoes all of it. Lookups use ButterKnife's required variants, which throw if a view is missing
 * or of the wrong type, so the layout must contain every id listed here. The clickable views are
 * also kept in this class so unbind can detach their listeners after the activity's fields are
 * cleared.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

/**
 * Generic over T so the same binding serves subclasses of PaymentActivity; the activity is held
 * until unbind.
 */
public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Click targets kept only so unbind can remove their listeners; four of them (the back,
     * Alipay, WeChat and choose-teacher rows) have no field in the activity.
     */
    private View viewBtnPay;
    private View viewPdPay;
    private View viewRedPack;
    private View viewZuoWenHao;
    private View viewZuoWenHaoPay;
    private View viewBack;
    private View viewAlipay;
    private View viewWeChatPay;
    private View viewChooseTeacher;

    /**
     * source is the view tree searched for each id; PaymentActivity calls ButterKnife.bind after
     * setContentView, so these lookups find its layout.
     */
    public PaymentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", SimpleDraweeView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_still_price = Utils.findRequiredViewAsType(source, R.id.tv_still_price, "field 'tv_still_price'", TextView.class);
        target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
        // Views that are both a field and a click target are found once as plain Views, cast to
        // the field type and then given a listener.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
        target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
        viewBtnPay = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, then passes the clicked view to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cb_pd_card = Utils.findRequiredViewAsType(source, R.id.cb_pd_card, "field 'cb_pd_card'", CheckBox.class);
        target.cb_alipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
        target.cb_wechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
        target.rl_teacher_info = Utils.findRequiredViewAsType(source, R.id.rl_teacher_info, "field 'rl_teacher_info'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_pd_pay, "field 'rl_pd_pay' and method 'onClick'");
        target.rl_pd_pay = Utils.castView(view, R.id.rl_pd_pay, "field 'rl_pd_pay'", RelativeLayout.class);
        viewPdPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_pd_caption = Utils.findRequiredViewAsType(source, R.id.tv_pd_caption, "field 'tv_pd_caption'", TextView.class);
        target.tv_red_num = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tv_red_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_red_pack, "field 'rl_red_pack' and method 'onClick'");
        target.rl_red_pack = Utils.castView(view, R.id.rl_red_pack, "field 'rl_red_pack'", RelativeLayout.class);
        viewRedPack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layout_title is declared as a plain View, so no cast is needed.
        target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
        view = Utils.findRequiredView(source, R.id.cb_zuo_wen_hao, "field 'cb_zuo_wen_hao' and method 'onClick'");
        target.cb_zuo_wen_hao = Utils.castView(view, R.id.cb_zuo_wen_hao, "field 'cb_zuo_wen_hao'", CheckBox.class);
        viewZuoWenHao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_zuo_wen_hao = Utils.findRequiredViewAsType(source, R.id.et_zuo_wen_hao, "field 'et_zuo_wen_hao'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_zuo_wen_hao_pay, "field 'rlZuoWenHaoPay' and method 'onClick'");
        target.rlZuoWenHaoPay = Utils.castView(view, R.id.rl_zuo_wen_hao_pay, "field 'rlZuoWenHaoPay'", RelativeLayout.class);
        viewZuoWenHaoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four rows are only click targets, so only the listener is set.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
        viewAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_we_chat_pay, "method 'onClick'");
        viewWeChatPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_teacher, "method 'onClick'");
        viewChooseTeacher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every bound field so the activity no longer references its views.
        target.tv_title = null;
        target.sdv_teacher_icon = null;
        target.tv_teacher_name = null;
        target.tv_price = null;
        target.tv_still_price = null;
        target.tv_comp_title = null;
        target.btn_pay = null;
        target.cb_pd_card = null;
        target.cb_alipay = null;
        target.cb_wechat = null;
        target.rl_teacher_info = null;
        target.rl_pd_pay = null;
        target.tv_pd_caption = null;
        target.tv_red_num = null;
        target.rl_red_pack = null;
        target.layout_title = null;
        target.cb_zuo_wen_hao = null;
        target.et_zuo_wen_hao = null;
        target.rlZuoWenHaoPay = null;

        // Listeners are removed before the saved references are dropped, so the views no longer
        // call back into the activity.
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewPdPay.setOnClickListener(null);
        viewPdPay = null;
        viewRedPack.setOnClickListener(null);
        viewRedPack = null;
        viewZuoWenHao.setOnClickListener(null);
        viewZuoWenHao = null;
        viewZuoWenHaoPay.setOnClickListener(null);
        viewZuoWenHaoPay = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewWeChatPay.setOnClickListener(null);
        viewWeChatPay = null;
        viewChooseTeacher.setOnClickListener(null);
        viewChooseTeacher = null;

        // Marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
