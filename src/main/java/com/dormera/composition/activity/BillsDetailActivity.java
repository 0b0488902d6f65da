/*
 * Shows one bill's details. onCreate binds the views, pads the title for the translucent status
 * bar, and asks the presenter for the bill named by the "bean" extra. The presenter answers
 * through renderPageByData, which fills the views. Without that extra no request is made, and the
 * views keep their layout defaults.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.BillsBean;
import com.dormera.composition.bean.BillsDetailBean;

import app.presenter.BillDetailPresenter;
import app.view.BillsDetailView;

public class BillsDetailActivity extends BaseActivity implements BillsDetailView {

    BillDetailPresenter presenter;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.sdv_teacher_icon)
    SimpleDraweeView sdv_teacher_icon;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_back_status)
    TextView tv_back_status;
    @BindView(R.id.tv_comp_title)
    TextView tv_comp_title;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_request_time)
    TextView tv_request_time;
    @BindView(R.id.tv_back_time)
    TextView tv_back_time;
    @BindView(R.id.title_layout)
    View title_layout;

    @OnClick(R.id.rl_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }

    private void initData() {
        presenter = new BillDetailPresenter(this);
        tv_title.setText("账单详情");
        Intent intent = getIntent();
        if (intent != null) {
            // The bean comes from BillsActivity's list. A missing extra or missing intent skips
            // the request.
            BillsBean bean = (BillsBean) intent.getSerializableExtra("bean");
            if (bean != null) {
                // Both the bill's id and its type are passed to the detail request.
                presenter.requestBillDetail(bean.id, bean.type);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bills_detail);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        initData();
    }

    @Override
    public void renderPageByData(BillsDetailBean bean) {
        sdv_teacher_icon.setImageURI(Uri.parse(bean.handurl));
        // Prefixing "" hands setText a String, so a non-text or null value shows in its text form.
        tv_teacher_name.setText("" + bean.tname);
        // The price sign follows the type. "退款" (refund) gives "+", and any other type, including
        // null, gives "-". For example, price 30 with type 退款 shows "+30".
        tv_price.setText(("退款".equals(bean.type)?"+":"-")+ bean.price);
        tv_back_status.setText("" + bean.state);
        tv_comp_title.setText(bean.description);
        tv_destination.setText(bean.payment);
        tv_request_time.setText(bean.time);
        // An empty or null ptime is shown as "---".
        tv_back_time.setText(TextUtils.isEmpty(bean.ptime) ? "---" : bean.ptime);
    }
}
