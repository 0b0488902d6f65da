/*
 * Shows a web page described by an H5Bean in a WebView with JavaScript and DOM storage turned on.
 * onCreate registers with the default EventBus before loading, so a ReloadWebMsg can refresh the
 * page. onDestroy unregisters before destroying the WebView. Without the "bean" extra, nothing is
 * loaded and the title stays as laid out.
 */
package com.dormera.composition.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dormera.composition.R;
import com.dormera.composition.bean.H5Bean;
import com.dormera.composition.bean.event.ReloadWebMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

/**
 * 网页：标题栏显示 H5Bean（extra "bean"）的标题，WebView 打开它的 url，isLocal 时打开本地文件 filePath。
 * 页内链接在本页打开；返回键先退回上一页，没有上一页时关闭。
 */
public class H5Activity extends BaseActivity implements View.OnClickListener {

    TextView tv_title;
    View title_layout;
    WebView web_content;

    /**
     * Null when the intent has no "bean" extra; loadPage runs only when it is set.
     */
    H5Bean bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        EventBus.getDefault().register(this);
        initViews();
        // Must follow initViews, which is where title_layout is assigned.
        setUpTranslucentStatus(title_layout);
        bean = (H5Bean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tv_title.setText(bean.title);
            loadPage();
        }
    }

    private void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        title_layout = findViewById(R.id.title_layout);
        web_content = (WebView) findViewById(R.id.web_content);
        findViewById(R.id.rl_back).setOnClickListener(this);

        WebSettings settings = web_content.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web_content.setWebViewClient(new WebViewClient());
    }

    private void loadPage() {
        if (bean.isLocal) {
            // A local page is loaded through a file URI built from filePath, and url is not used.
            web_content.loadUrl(Uri.fromFile(new File(bean.filePath)).toString());
        } else {
            web_content.loadUrl(bean.url);
        }
    }

    /**
     * 购买会员后重新加载页面
     */
    @Subscribe
    public void onEventMainThread(ReloadWebMsg msg) {
        // Reloads whatever page is current, which may be a link followed from the first page.
        web_content.reload();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // The title bar's back button closes the screen at once, unlike the system back
                // key, which steps back through the web history first.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (web_content.canGoBack()) {
            web_content.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no reload can reach the WebView after it is destroyed.
        EventBus.getDefault().unregister(this);
        web_content.destroy();
        super.onDestroy();
    }
}
