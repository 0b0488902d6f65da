/*
 * A fragment that hosts one web page, the address in AppConstants.learnUrl, loaded through
 * AgentWeb inside the root layout. The page's title is copied into the title text when the page
 * reports it. Resume, pause and destroy are passed on to AgentWeb's web lifecycle, so mAgentWeb
 * must exist by then; initAgentWeb creates it from onCreateView.
 */
package com.dormera.composition.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.dormera.composition.R;

import app.config.AppConstants;

public class LearnFragment extends BaseFragment implements ChromeClientCallbackManager.ReceivedTitleCallback{
    Unbinder unbinder;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.webview_learn)
    WebView webviewLearn;
    @BindView(R.id.root)
    LinearLayout root;
    private AgentWeb mAgentWeb;

    /**
     * The title is blanked until the page reports its own. The -1, -1 layout params are
     * MATCH_PARENT in both directions.
     */
    private void initAgentWeb() {
        txTitle.setText("");
        String learnUrl = AppConstants.learnUrl;
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(root, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setReceivedTitleCallback(this)
                .createAgentWeb()
                .ready()
                .go(learnUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.main_learn_frag, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initAgentWeb();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // The web lifecycle is destroyed before super and before unbinding, while the bound views
        // still exist.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tx_title, R.id.webview_learn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_title:
                break;
            case R.id.webview_learn:
                break;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // txTitle can already be null here, because unbind clears it, and a late title callback
        // must not dereference it. Empty titles keep the current text.
        if(!TextUtils.isEmpty(title) && txTitle != null){
            txTitle.setText(title);
        }
    }


    @Override
    public void onResume() {
        // The web view is resumed before the fragment's own resume runs. onPause does the reverse
        // order of work: it pauses the web view first too.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }
}
