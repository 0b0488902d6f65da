/*
 * Static help page: the layout holds the text, and onCreate binds the views, passes order_title to
 * setUpTranslucentStatus and sets the title. The back button closes the page.
 */
package com.dormera.composition.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;

/**
 * 红包使用说明
 */
public class RedPackUseInstruction extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.order_title)
    View order_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_pack_use_instruction);
        ButterKnife.bind(this);
        setUpTranslucentStatus(order_title);
        tv_title.setText("使用说明");
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }
}
