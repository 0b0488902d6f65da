/*
 * Contact page with a title, a dial action and two copy-to-clipboard rows. onCreate binds the
 * views and gets the system clipboard, and onClick dispatches on the tapped view's id. Copying
 * takes the current text of tv_wechat or tv_wechat_second, so whatever the layout shows is what
 * lands on the clipboard.
 */
package com.dormera.composition.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;

/**
 * 联系我们界面
 */
public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;

    @BindView(R.id.tv_wechat_second)
    TextView tv_wechat_second;

    @BindView(R.id.title_layout)
    View title_layout;

    private ClipData clipData;
    /**
     * Fetched once in onCreate. Both copy cases in onClick rely on it being set.
     */
    private ClipboardManager clipboardManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        // Must be assigned before any click, since both copy cases call setPrimaryClip on it.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        initData();
    }

    private void initData() {
        mTitle.setText(R.string.contactUs);
    }

    @OnClick({R.id.rl_back, R.id.ll_phone, R.id.ll_weixin, R.id.ll_weixin_second})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.ll_phone:
                // ACTION_DIAL opens the dialer with the number filled in. The user still places
                // the call, so no call permission is needed here.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01012345678"));
                startActivity(intent);
                break;
            case R.id.ll_weixin:
                // Each copy builds a new plain-text ClipData labelled "text" and replaces the
                // clipboard's primary clip. The clipData field only holds the latest one.
                clipData = ClipData.newPlainText("text", tv_wechat.getText());
                clipboardManager.setPrimaryClip(clipData);
                showRightImageToast("已拷贝到粘贴板");
                break;
            case R.id.ll_weixin_second:
                clipData = ClipData.newPlainText("text", tv_wechat_second.getText());
                clipboardManager.setPrimaryClip(clipData);
                showRightImageToast("已拷贝到粘贴板");
                break;
        }
    }

    public void showMessage(String message) {
        showToast(message);
    }
}
