/*
 * Shows one composition's details. onCreate binds the views, then initData reads the
 * FirstPageCompBean passed under the "bean" extra, shows its title and asks CompositionPresenter2
 * for the full detail. The presenter is built with this activity as its ScanCompDetailView, and
 * the callbacks below fill in the type, grade, author, title and HTML body, and switch the collect
 * icon. The icon's tag holds the collect state that renderPageByData, addSuccess, cancelSuccess
 * and onClick share: "1" means collected, and any other value or no tag means not collected.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.bean.FirstPageCompBean;
import com.dormera.composition.bean.ScanCompDetailBean;

import app.presenter.CompositionPresenter2;

import app.view.ScanCompDetailView;

import app.support.HtmlTextUtil;

import app.support.ClickUtils;

import app.support.Logger;

/**
 * 作文详情页
 */
public class CompositionDetailActivity extends BaseActivity implements ScanCompDetailView {

    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rl_right_img)
    RelativeLayout rl_right_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_comp_title)
    TextView tv_comp_title;
    @BindView(R.id.tv_comp_type)
    TextView tv_comp_type;
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_content)
    WebView tv_content;

    @BindView(R.id.title_layout)
    View title_layout;

    CompositionPresenter2 presenter;
    /**
     * Starts as an empty bean so onClick can read cid and dist even when no "bean" extra arrived.
     * When the extra is present, the extra replaces it.
     */
    FirstPageCompBean compBean = new FirstPageCompBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind so the bound ids exist in the inflated
        // layout. initData runs last because it uses the bound views.
        setContentView(R.layout.activity_composition_detail);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        initData();
    }

    private void initData() {
        presenter = new CompositionPresenter2(this);
        rl_right_img.setVisibility(View.VISIBLE);
        // Until detail data says otherwise, the icon shows not-collected and its tag is unset, so
        // a first tap sends a collect request.
        iv_right.setImageResource(R.mipmap.uncollect);

        tv_title.setText("作文详情");
        Intent intent = getIntent();
        FirstPageCompBean model = (FirstPageCompBean) intent.getSerializableExtra("bean");
        if (null != model) {
            compBean = model;

            // Built from an empty string so a null or empty title shows as blank rather than
            // "null". renderPageByData later overwrites it with the detail's title.
            String title = "";
            if(!TextUtils.isEmpty(model.title)){
                title += model.title;
            }
            tv_comp_title.setText(title);//作文标题
            // The detail request is made only when a bean was passed. Without one, only the header
            // title is filled in.
            presenter.getCompDetailInfo(model.cid, model.dist, model.codeType);
        }
    }

    //加载作文内容
    private void loadContent(String content) {
        // Encoding and size are set before loading so the first load uses them.
        tv_content.getSettings().setDefaultTextEncodingName("UTF-8");
        tv_content.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        Logger.e("html", content);
        // The body is loaded as inline HTML with no base URL, so relative links inside it have
        // nothing to resolve against.
        tv_content.loadDataWithBaseURL(null, HtmlTextUtil.getWebViewContent(content), "text/html", "UTF-8", null);
        // 0xFFF6F6F6 is an opaque light grey in ARGB (alpha FF).
        tv_content.setBackgroundColor(0xFFF6F6F6);//设置背景色
    }

    @OnClick({R.id.rl_back, R.id.rl_right_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_img:
                // The collect and cancel requests run only when ensureLoggedIn returns true.
                // Otherwise the tap does nothing more here.
                if (ensureLoggedIn()) {
                    // Checked after login, so a quick second tap while logged out still reaches
                    // ensureLoggedIn.
                    if (ClickUtils.isFastDoubleClick()) {//点击监听。防止重复点击
                        return;
                    }

                    // A tag of "1" sends the cancel request with only cid. Any other tag,
                    // including none, sends a collect request with cid and dist.
                    if ("1".equals(iv_right.getTag())) {//取消收藏
                        presenter.sendCancelCollectionAction(compBean.cid);
                    } else {//收藏
                        presenter.sendCollectionAction(compBean.cid,compBean.dist);
                    }
                }
                break;
        }
    }

    @Override
    public void addSuccess() {
        showToast("收藏成功");
        iv_right.setImageResource(R.mipmap.collect);
        // The tag changes only in this success callback, so a request that never succeeds leaves
        // the icon and the next tap's action as they were.
        iv_right.setTag("1");
    }

    @Override
    public void cancelSuccess() {
        iv_right.setImageResource(R.mipmap.uncollect);//未收藏
        // "2" is simply not "1", so the next tap collects again.
        iv_right.setTag("2");
    }


    @Override
    public void showErrorInfo(String msg) {
        showToast(msg);
    }

    @Override
    public void renderPageByData(ScanCompDetailBean model) {
        if (null != model) {
            tv_comp_type.setText(model.type);//类型
            tv_class.setText(model.grade);//年级
            loadContent(model.content);
            tv_author_name.setText(model.author);
            tv_comp_title.setText(model.title);

            // An empty collect value leaves the icon and tag untouched. A value of "1" shows the
            // collected icon; any other value shows not-collected and is stored as the tag, so the
            // next tap collects.
            if(!TextUtils.isEmpty(model.collect)){//是否收藏
                iv_right.setImageResource("1".equals(model.collect)?R.mipmap.collect:R.mipmap.uncollect);
                iv_right.setTag(model.collect);
            }
        }

    }

}
