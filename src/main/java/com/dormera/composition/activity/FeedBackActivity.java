/*
 * Sends feedback. The text and the optional contact field go to FeedbackPresenter, which answers
 * through CommitResultView. Success toasts and closes the screen; failure shows the message and
 * keeps the input.
 */
package com.dormera.composition.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;

import app.presenter.FeedbackPresenter;
import app.view.CommitResultView;

/**
 * 意见反馈：反馈内容和联系方式一起提交。
 */
public class FeedBackActivity extends BaseActivity implements CommitResultView {

    /**
     * These fields are bound by ButterKnife in onCreate.
     */
    @BindView(R.id.title_layout)
    View title_layout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_phone)
    EditText et_phone;

    FeedbackPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        presenter = new FeedbackPresenter(this);
    }

    @OnClick({R.id.rl_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_commit:
                // The trim makes whitespace-only feedback count as empty, but the text is sent
                // untrimmed. The contact field is not checked and may be empty.
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    showErrorImageToast("请输入反馈内容");
                    return;
                }
                // Both result callbacks dismiss this loading dialog.
                showLoadingDialog("提交中...");
                presenter.sendFeedBackInfo(et_content.getText().toString(), et_phone.getText().toString());
                break;
        }
    }

    @Override
    public void commitSuccess() {
        // The screen closes right after the success toast.
        dismissLoadingDialog();
        showRightImageToast("提交成功，感谢您的反馈");
        finish();
    }

    @Override
    public void commitFail(String msg) {
        // The screen stays open with what the user typed, so they can resubmit.
        dismissLoadingDialog();
        showToast(msg);
    }
}
