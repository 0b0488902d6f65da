package com.dormera.composition.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.dormera.composition.bean.UnPayOrderBean;

import java.util.List;

/**
 * 修改未支付的作文：沿用上传作文的页面，带入原标题和稿次，提交时重新编辑这篇作文而不是新建一篇。
 */
public class ReEditCompActivity extends UploadCompActivity {

    UnPayOrderBean bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (UnPayOrderBean) getIntent().getSerializableExtra("bean");
        tv_title.setText("修改作文");
        et_title.setText(bean.title);
        if (!TextUtils.isEmpty(bean.draft)) {
            tv_draft.setText(bean.draft);
        }
    }

    @Override
    public void commitComp(List<String> imagePaths) {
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
