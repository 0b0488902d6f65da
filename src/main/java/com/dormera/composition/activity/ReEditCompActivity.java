/*
 * Reuses the upload screen's views and presenter to edit an unpaid composition given as an
 * UnPayOrderBean in extra "bean". After setting the title and the draft, it requests the
 * composition's detail, and renderData fills in the content and requirement fields. commitComp
 * sends a re-edit for the same cid, and uploadSuccess returns RESULT_OK.
 */
package com.dormera.composition.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.dormera.composition.bean.CommentCompDetailBean;
import com.dormera.composition.bean.UnCommentCompDetailBean;
import com.dormera.composition.bean.UnPayOrderBean;

import java.util.List;

import app.presenter.CommentDetailPresenter;
import app.view.CommentCompDetailView;

/**
 * 修改未支付的作文：沿用上传作文的页面，带入原标题和稿次，再从作文详情带入正文和要求，
 * 提交时重新编辑这篇作文而不是新建一篇。
 */
public class ReEditCompActivity extends UploadCompActivity implements CommentCompDetailView {

    UnPayOrderBean bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (UnPayOrderBean) getIntent().getSerializableExtra("bean");
        tv_title.setText("修改作文");
        et_title.setText(bean.title);
        // When bean.draft is empty, the draft label keeps the value it already had.
        if (!TextUtils.isEmpty(bean.draft)) {
            tv_draft.setText(bean.draft);
        }
        // Only the uncommented detail is requested, so the UnCommentCompDetailBean callback is the
        // only one here that does any work.
        new CommentDetailPresenter(this).requestUnCommentCompDetail(bean.cid);
    }

    @Override
    public void renderData(UnCommentCompDetailBean data) {
        et_content.setText(data.content);
        et_require.setText(data.ask);
    }

    /**
     * A failed detail request leaves the content and requirement fields unfilled for the user to
     * complete.
     */
    @Override
    public void renderFailed(String message) {
    }

    @Override
    public void renderData(CommentCompDetailBean bean) {
    }

    @Override
    public void setPlaying(boolean hasPlayVoice) {
    }

    @Override
    public void startPlayVoice() {
    }

    @Override
    public void commitComp(List<String> imagePaths) {
        // imagePaths is not sent; the edit carries the text fields, the draft label and both
        // titles.
        presenter.reEditComposition(bean.cid, et_content.getText().toString(), tv_draft.getText().toString(),
                et_title.getText().toString(), tv_oldtitle.getText().toString(), et_require.getText().toString());
    }

    /**
     * The order keeps its id and stays unpaid, so the list that opened this screen is told only
     * that the edit went through.
     */
    @Override
    public void uploadSuccess(String compId) {
        setResult(RESULT_OK);
        finish();
    }
}
