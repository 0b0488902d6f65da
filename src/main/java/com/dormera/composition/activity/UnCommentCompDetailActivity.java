/*
 * Shows one uncommented composition. onCreate binds the layout's views, sets the title and reads
 * the "compId" extra, which CommentDetailPresenter uses to fetch the detail and hand it back
 * through renderData(UnCommentCompDetailBean). That callback fills in the title, nickname, draft,
 * grade, upload time and a web view for the body. It also builds imageUrls from up to three image
 * links, and tapping a thumbnail opens an image viewer at that image's index. Tapping the expand
 * row swaps the two copies of the assignment text and turns the arrow, and a failed request shows
 * its message as a short toast.
 */
package com.dormera.composition.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.CommentCompDetailBean;
import com.dormera.composition.bean.UnCommentCompDetailBean;
import com.dormera.composition.util.AnimationUtils;
import com.dormera.composition.widget.frescoimageviewer.viewer.ImageFormatter;
import com.dormera.composition.widget.frescoimageviewer.viewer.ImageViewerBuilder;

import app.presenter.CommentDetailPresenter;

import app.view.CommentCompDetailView;

import app.support.GradeConstants;
import app.support.StringUtils;
import app.support.HtmlTextUtil;
import app.support.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UnCommentCompDetailActivity extends BaseActivity implements CommentCompDetailView{

    /**
     * Created in initData; it reports back through this activity's CommentCompDetailView methods.
     */
    CommentDetailPresenter presenter;

    @BindView(R.id.tv_title)TextView tv_title;
    @BindView(R.id.sv_container)
    ScrollView sv_container;
    @BindView(R.id.rl_ask)LinearLayout rl_ask;
    @BindView(R.id.tv_comp_title)TextView tv_comp_title;
    @BindView(R.id.tv_nick_name)TextView tv_nick_name;

    @BindView(R.id.tv_draft)TextView tv_draft;
    @BindView(R.id.tv_class)TextView tv_class;
    @BindView(R.id.tv_comp_upload_time)TextView tv_comp_upload_time;
    @BindView(R.id.tv_expand)TextView tv_expand;
    @BindView(R.id.tv_fold)TextView tv_fold;
    @BindView(R.id.tv_unfold)TextView tv_unfold;
    @BindView(R.id.iv_expand)ImageView iv_expand;
    @BindView(R.id.sdv_image1)
    SimpleDraweeView sdv_image1;
    @BindView(R.id.sdv_image2) SimpleDraweeView sdv_image2;
    @BindView(R.id.sdv_image3) SimpleDraweeView sdv_image3;
    @BindView(R.id.tv_nick_name_l)
    TextView tv_nick_name_l;
    @BindView(R.id.view_line1)View view_line1;
    @BindView(R.id.view_line2)View view_line2;
    @BindView(R.id.ll_expand)
    LinearLayout ll_expand;
    @BindView(R.id.ll_img) LinearLayout ll_img;
    @BindView(R.id.title_layout) View title_layout;
    @BindView(R.id.tv_content) WebView tv_content;

    /**
     * Holds the non-empty image URLs in the order image1, image2, image3, so a missing image
     * shifts later ones down; the viewer gets this list together with a start index.
     */
    private List<String> imageUrls = new ArrayList<>();

    @OnClick({R.id.rl_back, R.id.ll_expand})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back://点击返回
                finish();
                break;
            case R.id.ll_expand:
                // Both views are flipped, so if one started visible and the other gone they swap
                // places; the label text and arrow direction are then chosen from tv_unfold's new
                // visibility.
                tv_unfold.setVisibility(tv_unfold.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tv_fold.setVisibility(tv_fold.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tv_expand.setText(tv_unfold.getVisibility() == View.VISIBLE ? "收起" : "展开");
                if(tv_unfold.getVisibility() == View.VISIBLE){
                    AnimationUtils.rotateUp(iv_expand);
                }else {
                    AnimationUtils.rotateDown(iv_expand);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_comment_comp_detail);
        // Binding must come before setUpTranslucentStatus and initTitle, which use title_layout
        // and tv_title.
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        initTitle();
        initData();
    }

    private void initTitle() {
        tv_title.setText("作文详情");
    }

    private void loadContent(String htmlContent) {

        tv_content.getSettings().setDefaultTextEncodingName("UTF-8");
        tv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        tv_content.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // The raw content is first turned into HTML and then wrapped for the web view by
        // HtmlTextUtil, then loaded as UTF-8 with a null base URL.
        String html = HtmlTextUtil.getWebViewContent(HtmlTextUtil.convertPureTextToHtml(htmlContent));
        tv_content.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        // The web view is hidden when the content is null or empty, even though it has already
        // been loaded.
        tv_content.setVisibility(TextUtils.isEmpty(htmlContent) ? View.GONE : View.VISIBLE);
    }

    protected void initData() {
        presenter = new CommentDetailPresenter(this);
        String commId = getIntent().getStringExtra("compId");
        // Without a compId extra no request is made, so the screen keeps its layout defaults.
        if (!TextUtils.isEmpty(commId)){
            presenter.requestUnCommentCompDetail(commId);
        }
    }

    @Override
    public void renderData(CommentCompDetailBean data) {

    }

    @Override
    public void renderData(UnCommentCompDetailBean data) {
        loadContent(data.content);
        // The ask block shows for any non-empty ask, but the expand row is switched on only when
        // ask is longer than 50 characters: 51 characters shows it, 50 does not.
        rl_ask.setVisibility(TextUtils.isEmpty(data.ask) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.ask) && data.ask.length() > 50){
            ll_expand.setVisibility(View.VISIBLE);
        }
        // Both copies get the same text, with a null or empty ask turned into an empty string.
        tv_unfold.setText(TextUtils.isEmpty(data.ask) ? "": data.ask );
        tv_fold.setText(TextUtils.isEmpty(data.ask) ? "" : data.ask );
        tv_comp_title.setText("" + data.title);
        tv_nick_name.setText("" + data.stu_nick);
        showLongName(data.stu_nick);
        if (StringUtils.isEmpty(data.draft)){
            tv_draft.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);
        }else {
            tv_draft.setVisibility(View.VISIBLE);
            tv_draft.setText(""+data.draft);
        }
        // The grade is shown through the GradeConstants.grades lookup, not as its raw value.
        tv_class.setText("" + GradeConstants.grades.get(data.grade));
        // Each thumbnail is hidden when its URL is null or empty; the blocks below then load each
        // present image, append its URL and bind a click to its index.
        sdv_image1.setVisibility(TextUtils.isEmpty(data.image1) ? View.GONE : View.VISIBLE);
        sdv_image2.setVisibility(TextUtils.isEmpty(data.image2) ? View.GONE : View.VISIBLE);
        sdv_image3.setVisibility(TextUtils.isEmpty(data.image3) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.image1)) {
            sdv_image1.setImageURI(Uri.parse(data.image1));
            imageUrls.add(data.image1);
            sdv_image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // image1 is checked first, so when present it always sits at index 0.
                    showTheImageDetail(imageUrls,0);
                }
            });
        }
        if (!TextUtils.isEmpty(data.image2)) {
            sdv_image2.setImageURI(Uri.parse(data.image2));
            // With image1 empty and image2 set, position2 is 0; with both set, it is 1.
            final int position2 = imageUrls.size();
            imageUrls.add(data.image2);
            sdv_image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index taken when image2 was added, so it matches its place in the list.
                    showTheImageDetail(imageUrls,position2);
                }
            });
        }
        if (!TextUtils.isEmpty(data.image3)) {
            sdv_image3.setImageURI(Uri.parse(data.image3));
            // position3 is 0, 1 or 2, depending on how many of the earlier images were present.
            final int position3 = imageUrls.size();
            imageUrls.add(data.image3);
            sdv_image3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTheImageDetail(imageUrls,position3);
                }
            });
        }
        // The whole image row is hidden when no URL was added.
        ll_img.setVisibility(imageUrls.size() == 0 ? View.GONE : View.VISIBLE);
        tv_comp_upload_time.setText("" + data.stime);

    }

    @Override
    public void renderFailed(String msg) {
        ToastUtils.showToast(this,msg,Toast.LENGTH_SHORT);
    }

    @Override
    public void startPlayVoice() {
    }

    @Override
    public void setPlaying(boolean playing) {
    }

    /**
     * A name longer than 4 characters, for example 5, is shown in tv_nick_name_l in place of
     * tv_nick_name, and view_line1 is hidden; a shorter or empty name leaves these views as they
     * are.
     */
    public void showLongName(String PersonName){
        if (!TextUtils.isEmpty(PersonName) && PersonName.length() >4){
            tv_nick_name_l.setVisibility(View.VISIBLE);
            tv_nick_name.setVisibility(View.GONE);
            view_line1.setVisibility(View.GONE);
            tv_nick_name_l.setText(PersonName);
        }
    }

    /**
     * Opens the image viewer over urls starting at position, using each URL unchanged as the image
     * address; swipe-to-dismiss is on and the status bar is hidden.
     */
    public void showTheImageDetail(List<String> urls, int position){
        new ImageViewerBuilder<>(activity, urls)
                .setFormatter(new ImageFormatter<String>() {
                    @Override
                    public String format(String originUrl) {
                        return originUrl;
                    }
                })
                .allowSwipeToDismiss(true)
                .setStartPosition(position)
                .hideStatusBar(true)
                .show();
    }
}
