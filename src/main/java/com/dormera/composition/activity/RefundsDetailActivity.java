/*
 * Shows one after-sale refund record, passed in the launching intent as a SaleAfterBean under the
 * "bean" key. After binding views and setting up the title bar, populateRefundDetail copies the
 * record's image URL, name, amount, status, title, payment method and times into the image and
 * text views. The only action is the back button, which finishes the screen.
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
import com.dormera.composition.bean.SaleAfterBean;

public class RefundsDetailActivity extends BaseActivity
{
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
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refunds_detail);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        populateRefundDetail();
    }

    private void populateRefundDetail()
    {
        tv_title.setText("退款详情");
        Intent mIntent = getIntent();
        // With no intent or no bean, only the title is set and every detail view keeps its layout
        // content.
        if (mIntent != null)
        {
            SaleAfterBean saleAfterBean = (SaleAfterBean) mIntent.getSerializableExtra("bean");
            if (saleAfterBean != null)
            {
                sdv_teacher_icon.setImageURI(Uri.parse(saleAfterBean.url));
                // Concatenating with the empty string turns a null name into the text "null"
                // rather than throwing.
                tv_teacher_name.setText(""+saleAfterBean.name);
                tv_price.setText("+" + saleAfterBean.money);
                // Only states "6" and "7" get a label; any other state leaves tv_back_status
                // unchanged.
                switch (saleAfterBean.state)
                {
                    case "6":
                        tv_back_status.setText("退款成功");
                        break;
                    case "7":
                        tv_back_status.setText("退款申请被拒绝");
                        break;
                }

                tv_comp_title.setText(saleAfterBean.title + "  " + saleAfterBean.draft);
                tv_destination.setText(saleAfterBean.payway);
                tv_request_time.setText(saleAfterBean.back_time);
                // A null or empty update_time shows "---" instead of a blank.
                tv_back_time.setText(TextUtils.isEmpty(saleAfterBean.update_time) ? "---" : saleAfterBean.update_time);
            }
        }

    }

    @OnClick({R.id.rl_back})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
