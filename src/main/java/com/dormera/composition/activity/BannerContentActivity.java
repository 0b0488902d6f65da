/*
 * Shows a banner or notice article passed in the intent. The header reads 详情, the article title
 * goes above, and its HTML body is rendered in a WebView. The back button closes the screen.
 */
package com.dormera.composition.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.bean.FindCompBannerBean;

import app.support.HtmlTextUtil;

/**
 * 轮播图或公告的文章：extra "bean" 是 FindCompBannerBean，标题在上，正文（HTML）在 WebView 里。
 */
public class BannerContentActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate. They are null before that call.
     */
    @BindView(R.id.web_content)
    WebView web_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_comp_title)
    TextView tv_comp_title;
    @BindView(R.id.title_layout)
    View title_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_content);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        tv_title.setText("详情");
        // A missing or null "bean" leaves the article title and the WebView empty, and only 详情
        // shows.
        FindCompBannerBean bean = (FindCompBannerBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tv_comp_title.setText(bean.title);
            // The encoding is set before loading so the HTML decodes as UTF-8.
            web_content.getSettings().setDefaultTextEncodingName("UTF-8");
            // Passes the body through HtmlTextUtil.getWebViewContent and loads it with a null base
            // URL.
            web_content.loadDataWithBaseURL(null, HtmlTextUtil.getWebViewContent(bean.content), "text/html", "UTF-8", null);
        }
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        // rl_back is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
