/*
 * Shows a teacher-commented composition and the student's appraisal of that comment. onCreate
 * binds the views, builds the voice player, the evaluation adapter and the share dialog, then asks
 * the presenter for the detail using the "compId" intent extra. The presenter answers through
 * renderData or renderFailed. renderData fills every section and keeps the bean so later sharing
 * can read it. The voice comment plays from a local file keyed by compId and is downloaded through
 * the presenter first if missing, with isPlaying preventing overlapping starts. A RESULT_OK return
 * from the appraisal screen reloads everything.
 */
package com.dormera.composition.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.BaseShareParam;
import com.bilibili.socialize.share.core.shareparam.ShareImage;
import com.bilibili.socialize.share.core.shareparam.ShareParamWebPage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.adapter.EvaluateResultAdapter;
import com.dormera.composition.bean.CommentCompBean;
import com.dormera.composition.bean.CommentCompDetailBean;
import com.dormera.composition.bean.EvaluateResultBean;
import com.dormera.composition.bean.UnCommentCompDetailBean;
import com.dormera.composition.util.AnimationUtils;
import com.dormera.composition.widget.MeasureListView;
import com.dormera.composition.widget.ShareDialog;
import com.dormera.composition.widget.ShareDialogListener;
import com.dormera.composition.widget.frescoimageviewer.ImageViewer;
import com.dormera.composition.widget.ratingbar.ScaleRatingBar;

import share.ShareContent;

import social.ShareRequest;

import app.presenter.CommentDetailPresenter;

import app.view.CommentCompDetailView;

import app.support.GradeConstants;
import app.support.VoicePlayer;
import app.support.VoiceUtils;
import app.support.HtmlTextUtil;
import app.support.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks the presenter drives and the share dialog's platform callback;
 * startShare, shareTo, setUpTranslucentStatus and the activity reference used by the image viewer
 * come from the base class.
 */
public class CommentCompDetailActivity extends BaseShareableActivity implements CommentCompDetailView, ShareDialogListener {

    @BindView(R.id.lv_evaluate_result)
    MeasureListView lv_evaluate_result;
    @BindView(R.id.tv_spe_score)
    TextView tv_spe_score;
    @BindView(R.id.tv_att_score)
    TextView tv_att_score;
    @BindView(R.id.sdv_teacher_icon)
    SimpleDraweeView sdv_teacher_icon;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_teacher_c_time)
    TextView tv_teacher_c_time;
    @BindView(R.id.tv_advise_content)
    TextView tv_advise_content;
    @BindView(R.id.tv_lose_score)
    TextView tv_lose_score;
    @BindView(R.id.tv_get_score)
    TextView tv_get_score;
    @BindView(R.id.tv_stu_com_content)
    TextView tv_stu_com_content;
    @BindView(R.id.tv_teacher_msg_reply)
    TextView tv_teacher_msg_reply;
    @BindView(R.id.rb_no_satisfy)
    RadioButton rb_no_satisfy;
    @BindView(R.id.rb_satisfy)
    RadioButton rb_satisfy;
    @BindView(R.id.rb_very)
    RadioButton rb_very;
    @BindView(R.id.tv_stu_com_time)
    TextView tv_stu_com_time;
    @BindView(R.id.tv_stu_nick)
    TextView tv_stu_nick;
    @BindView(R.id.ratingbar_specialty)
    ScaleRatingBar ratingbar_specialty;
    @BindView(R.id.ratingbar_attitude)
    ScaleRatingBar ratingbar_attitude;
    @BindView(R.id.sdv_student_icon)
    SimpleDraweeView sdv_student_icon;
    @BindView(R.id.tv_total_score)
    TextView tv_total_score;
    @BindView(R.id.tv_score_stage)
    TextView tv_score_stage;
    @BindView(R.id.rl_right_img)
    RelativeLayout rl_right_img;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.title_layout)
    View title_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.rl_go_comment)
    RelativeLayout rl_go_comment;

    /**
     * Forced hidden whenever the "showStuComment" extra is false, both in initData and again in
     * renderData, because renderData would otherwise make it visible again.
     */
    @BindView(R.id.ll_student_comment)
    LinearLayout ll_student_comment;

    //内容html
    @BindView(R.id.tv_content)
    WebView tv_content;



    @BindView(R.id.tv_voice_time)
    TextView tv_voice_time;

    @BindView(R.id.iv_play_anim)
    ImageView iv_play_anim;

    //作文题目
    @BindView(R.id.tv_comp_title)
    TextView tv_comp_title;

    @BindView(R.id.sv_container)
    ScrollView sv_container;

    @BindView(R.id.sdv_image1)
    SimpleDraweeView sdv_image1;

    @BindView(R.id.sdv_image2)
    SimpleDraweeView sdv_image2;

    @BindView(R.id.sdv_image3)
    SimpleDraweeView sdv_image3;

    /**
     * Visible only when the composition's ask text is non-empty.
     */
    @BindView(R.id.rl_ask)
    LinearLayout rl_ask;

    //超过50字显示展开
    @BindView(R.id.ll_expand)
    LinearLayout ll_expand;

    //展开
    @BindView(R.id.tv_unfold)
    TextView tv_unfold;

    //收起
    @BindView(R.id.tv_fold)
    TextView tv_fold;

    @BindView(R.id.tv_voice_score_stage)
    TextView tv_voice_score_stage;

    @BindView(R.id.tv_voice_comment)
    TextView tv_voice_comment;

    @BindView(R.id.tv_nick_name_l)
    TextView tv_nick_name_l;

    /**
     * Hidden together with tv_nick_name when showLongName switches to the long-name view.
     */
    @BindView(R.id.view_line1)
    View view_line1;

    //展开按钮
    @BindView(R.id.tv_expand)
    TextView tv_expand;
    /**
     * Exactly one of the voice and text comment sections is visible; toggleCommentLayout picks it
     * by whether a voice URL exists.
     */
    @BindView(R.id.ll_voice_comment)
    LinearLayout ll_voice_comment;

    @BindView(R.id.ll_pc_comment)
    LinearLayout ll_pc_comment;

    @BindView(R.id.iv_expand)
    ImageView iv_expand;

    @BindView(R.id.ll_img)
    LinearLayout ll_img;

    //草稿
    @BindView(R.id.tv_draft)
    TextView tv_draft;

    //班级年级
    @BindView(R.id.tv_class)
    TextView tv_class;

    //作文提交时间
    @BindView(R.id.tv_comp_upload_time)
    TextView tv_comp_upload_time;

    @BindView(R.id.ll_score)
    LinearLayout ll_score;

    @BindView(R.id.ll_teacher_reply)
    LinearLayout ll_teacher_reply;

    /**
     * 作文图片地址
     */
    private List<String> imageUrls = new ArrayList<String>();



    /**
     * Taken from iv_play_anim's background on every play, so it stays null until the first play;
     * stopAnimation checks for that.
     */
    private AnimationDrawable voiceAnimation;
    /**
     * Created in initViews with a completion listener, so finishing playback resets both the
     * animation and isPlaying.
     */
    private VoicePlayer voicePlayer;

    EvaluateResultAdapter evaluateAdapter;
    private ShareDialog shareDialog;
    /**
     * The same fixed thumbnail is used for every share, whichever composition is shown.
     */
    private ShareImage getShareImage() {

        ShareImage image = new ShareImage("https://h5.pingdianedu.com/statics/front/h5/img/gy.png");

        return image;
    }
    /**
     * Must run after ButterKnife.bind, since every line here touches bound views.
     */
    private void initViews() {
        evaluateAdapter = new EvaluateResultAdapter(this);
        lv_evaluate_result.setAdapter(evaluateAdapter);

        tv_title.setText("作文详情");

        rl_right_img.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.share);

        voicePlayer = new VoicePlayer(null);
        voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAnimation();
            }
        });

        shareDialog = new ShareDialog(this, this);
    }
    /**
     * Builds at most four rows in the fixed order content, language, structure, writing, skipping
     * any whose comment text is empty. For example, only content_ca and writing_ca set gives two
     * rows. A null compBean leaves the adapter's earlier rows untouched.
     */
    private void renderEvaluateResult(CommentCompDetailBean bean) {
        List<EvaluateResultBean> evaluateList = new ArrayList<>();
        CommentCompBean comp = bean.compBean;
        if (comp != null) {
            if (!TextUtils.isEmpty(comp.content_ca)) {
                evaluateList.add(new EvaluateResultBean("内容", comp.content_level, comp.content_ca));
            }

            if (!TextUtils.isEmpty(comp.language_ca)) {
                //高中阶段显示表达
                evaluateList.add(new EvaluateResultBean("高中".equals(comp.stage) ? "表达" : "语言", comp.language_level, comp.language_ca));
            }

            if (!TextUtils.isEmpty(comp.structure_ca)) {
                //高中阶段显示特征
                evaluateList.add(new EvaluateResultBean("高中".equals(comp.stage) ? "特征" : "结构", comp.structure_level, comp.structure_ca));
            }

            if (!TextUtils.isEmpty(comp.writing_ca)) {
                evaluateList.add(new EvaluateResultBean("卷面", comp.writing_level, comp.writing_ca));
            }

            evaluateAdapter.setData(evaluateList, false);
        }
    }

    CommentDetailPresenter presenter;

    /**
     * Overwritten by renderData and passed to the evaluation-standard screen, so the standard
     * matches the composition's stage.
     */
    String stage = "初中";
    /**
     * Filled from the teacher bean and sent as "tid" when opening the appraisal screen.
     */
    String teacherId = "";

    /**
     * Remote source of the voice comment; used only when the local cached file does not exist yet.
     */
    String voiceUrl = "";

    /**
     * HtmlTextUtil wraps the raw HTML before loading. The WebView is hidden when the raw content
     * is empty, and its background is set to a light grey that fully covers the view.
     */
    private void renderContent(String htmlContent) {

        tv_content.getSettings().setDefaultTextEncodingName("UTF-8");
        tv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tv_content.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        String codeFormat = HtmlTextUtil.getWebViewContent(htmlContent);
        // loadDataWithBaseURL takes the content as-is with an explicit UTF-8 encoding, so Chinese
        // text is decoded as UTF-8.
        tv_content.loadDataWithBaseURL(null, codeFormat, "text/html", "UTF-8", null);

        tv_content.setVisibility(TextUtils.isEmpty(htmlContent) ? View.GONE : View.VISIBLE);
        tv_content.setBackgroundColor(0xFFF6F6F6);
    }

    /**
     * Runs from onCreate and again after each RESULT_OK return. Every call creates and resumes a
     * new presenter and re-reads compId from the intent. The request is sent only when that id is
     * non-empty.
     */
    protected void initData() {

        presenter = new CommentDetailPresenter(this);
        presenter.resume();

        compId = getIntent().getStringExtra("compId");

        if (!TextUtils.isEmpty(compId)) {
            presenter.requestCommentCompDetail(compId);
        }
        // The extra defaults to true, so only an explicit false hides the student comment block.
        if(!getIntent().getBooleanExtra("showStuComment", true)) {
            ll_student_comment.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result triggers a reload whatever the request code; in practice the appraisal
        // screen started with code 112 returns here after the student submits.
        if(resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_comp_detail);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        initViews();
        initData();
    }

    /**
     * One handler serves all six clickable views, dispatched by view id.
     */
    @OnClick({R.id.tv_go_comment, R.id.rl_back, R.id.iv_standard, R.id.rl_right_img, R.id.rl_play_voice, R.id.ll_expand})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_standard:
                Intent standardIntent = new Intent(this, EvaluateStandardActivity.class);
                standardIntent.putExtra("stage", stage);
                startActivity(standardIntent);
                break;
            case R.id.tv_go_comment:

                //前往评价
                String cid = getIntent().getStringExtra("compId");

                // The composition id is read again from the intent here, not from the compId
                // field.
                Intent intent = new Intent(this, StudentAppraiseActivity.class);
                intent.putExtra("tid", teacherId);
                intent.putExtra("cid", "" + cid);
                //是否已评价
                intent.putExtra("have_comment", false);
                // Request code 112 ties the appraisal result back to onActivityResult, which
                // reloads the page.
                startActivityForResult(intent, 112);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_img:
                // Share state is prepared before the dialog appears; the platform the user picks
                // comes back through onSharePlatform.
                startShare(rl_right_img, true);
                shareDialog.showDialog();
                break;
            case R.id.rl_play_voice:

                // The same button toggles: a tap while playing stops, otherwise it plays the
                // cached file or starts a download.
                if(isPlaying) {
                    stopVoice();
                }else{
                    checkVoiceFile();
                }

                break;
            case R.id.ll_expand:
                // tv_unfold and tv_fold hold the same ask text and swap visibility on each tap.
                // The label and arrow follow tv_unfold: when it becomes visible, the label shows
                // the collapse text and the arrow rotates up.
                tv_unfold.setVisibility(tv_unfold.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tv_fold.setVisibility(tv_fold.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tv_expand.setText(tv_unfold.getVisibility() == View.VISIBLE ? "收起" : "展开");
                if(tv_unfold.getVisibility() == View.VISIBLE) {
                    AnimationUtils.rotateUp(iv_expand);
                }else{
                    AnimationUtils.rotateDown(iv_expand);
                }

                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Stores the bean in compDetail for getShareContent and updates stage, teacherId and voiceUrl,
     * which later clicks and playback read.
     */
    @Override
    public void renderData(CommentCompDetailBean bean) {
        compDetail = bean;
        teacherId = bean.teacherBean.tid;

        voiceUrl = bean.compBean.voice;//语音文件

        tv_voice_time.setText("" + bean.compBean.recordTime);
        tv_voice_comment.setText(TextUtils.isEmpty(bean.compBean.suggest) ? "无" : "" + bean.compBean.suggest);

        renderContent(bean.compBean.content);

        rl_ask.setVisibility(TextUtils.isEmpty(bean.compBean.ask) ? View.GONE : View.VISIBLE);
        // The expand bar appears only for ask text longer than 50 characters; a 51-character ask
        // shows it, a 50-character one does not.
        if(!TextUtils.isEmpty(bean.compBean.ask) && bean.compBean.ask.length() > 50) {
            ll_expand.setVisibility(View.VISIBLE);
        }
        tv_unfold.setText(TextUtils.isEmpty(bean.compBean.ask) ? "" : bean.compBean.ask);
        tv_fold.setText(TextUtils.isEmpty(bean.compBean.ask) ? "" : bean.compBean.ask);

        tv_comp_title.setText("" + bean.compBean.title);

        tv_score.setText("" + bean.compBean.score);
        tv_nick_name.setText("" + bean.compBean.stu_nick);

        showLongName(bean.compBean.stu_nick);

        stage = bean.compBean.stage;

        tv_draft.setText("" + bean.compBean.draft);
        // The grade code is mapped to a display name through GradeConstants.gradeNames.
        tv_class.setText("" + GradeConstants.gradeNames.get(bean.compBean.grade));

        sdv_image1.setVisibility(TextUtils.isEmpty(bean.compBean.image1) ? View.GONE : View.VISIBLE);
        sdv_image2.setVisibility(TextUtils.isEmpty(bean.compBean.image2) ? View.GONE : View.VISIBLE);
        sdv_image3.setVisibility(TextUtils.isEmpty(bean.compBean.image3) ? View.GONE : View.VISIBLE);

        // Cleared first so a reload after RESULT_OK does not append the same URLs twice.
        imageUrls.clear();
        if (!TextUtils.isEmpty(bean.compBean.image1)) {
            sdv_image1.setImageURI(Uri.parse(bean.compBean.image1));
            imageUrls.add(bean.compBean.image1);
            sdv_image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTheImageDetail(imageUrls, 0);
                }
            });
        }
        if (!TextUtils.isEmpty(bean.compBean.image2)) {
            sdv_image2.setImageURI(Uri.parse(bean.compBean.image2));
            // The index is taken before adding, so it matches the image's real place in the list.
            // If image1 is empty and image2 is set, position2 is 0 and the viewer opens on image2.
            final int position2 = imageUrls.size();
            imageUrls.add(bean.compBean.image2);
            sdv_image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index taken when image2 was added, so it matches its place in the list.
                    showTheImageDetail(imageUrls, position2);
                }
            });
        }
        if (!TextUtils.isEmpty(bean.compBean.image3)) {
            sdv_image3.setImageURI(Uri.parse(bean.compBean.image3));
            final int position3 = imageUrls.size();
            imageUrls.add(bean.compBean.image3);
            sdv_image3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTheImageDetail(imageUrls, position3);
                }
            });
        }

        // The whole image row is hidden when none of the three image URLs is set.
        ll_img.setVisibility(imageUrls.size() == 0 ? View.GONE : View.VISIBLE);

        tv_comp_upload_time.setText("" + bean.compBean.stime);

        // An existing student message shows the appraisal block; otherwise the entry that leads to
        // the appraisal screen is shown instead.
        if (bean.praiseBean != null && !TextUtils.isEmpty(bean.praiseBean.smessage)) {
            ll_student_comment.setVisibility(View.VISIBLE);
            rl_go_comment.setVisibility(View.GONE);
        } else {
            ll_student_comment.setVisibility(View.GONE);
            rl_go_comment.setVisibility(View.VISIBLE);
        }
        // Applied after the choice above so the intent flag overrides it and hides both blocks.
        if(!getIntent().getBooleanExtra("showStuComment", true)) {
            ll_student_comment.setVisibility(View.GONE);
            rl_go_comment.setVisibility(View.GONE);
        }
        tv_get_score.setText("" + bean.compBean.scoring);
        tv_lose_score.setText("" + bean.compBean.points);
        tv_advise_content.setText(TextUtils.isEmpty(bean.compBean.suggest) ? "无" : "" + bean.compBean.suggest);

        tv_teacher_c_time.setText("" + bean.teacherBean.time);
        tv_teacher_name.setText("" + bean.teacherBean.name);

        String teacherProfile = bean.teacherBean.url;

        // A null avatar URL leaves the teacher icon as it was.
        if (teacherProfile != null) {
            sdv_teacher_icon.setImageURI(Uri.parse(teacherProfile));
        }

        tv_score_stage.setText(bean.compBean.score_stage);
        tv_voice_score_stage.setText(bean.compBean.score_stage);

        // The order is appraisal block, evaluation rows, then the voice-or-text switch; none of
        // these steps depends on another.
        renderPageByData(bean);

        renderEvaluateResult(bean);

        toggleCommentLayout(!TextUtils.isEmpty(bean.compBean.voice));
    }

    @Override
    public void renderData(UnCommentCompDetailBean bean) {

    }

    @Override
    public void renderFailed(String reason) {
        ToastUtils.showToast(this, reason, Toast.LENGTH_SHORT);
    }

    /**
     * The student avatar is set whenever a head URL exists. Everything else is filled only when an
     * appraisal exists, so with a null praiseBean those views keep their previous content.
     */
    public void renderPageByData(CommentCompDetailBean bean) {

        if (!TextUtils.isEmpty(bean.compBean.stu_head)) {
            sdv_student_icon.setImageURI(Uri.parse(bean.compBean.stu_head));
        }
        if (bean.praiseBean == null) {
            return;
        }
        tv_total_score.setText("" + bean.praiseBean.ave);
        tv_stu_com_time.setText("" + bean.praiseBean.atime);
        tv_stu_nick.setText("" + bean.compBean.stu_nick);

       if(TextUtils.isEmpty(bean.praiseBean.tmessage)) {
           ll_teacher_reply.setVisibility(View.GONE);
       }else{
           ll_teacher_reply.setVisibility(View.VISIBLE);
            tv_teacher_msg_reply.setText("" + bean.praiseBean.tmessage);
       }

        tv_stu_com_content.setText("" + bean.praiseBean.smessage);

        // Stored values are strings parsed here; any missing field keeps the default in its
        // comment.
        int satisfy = 2; //满意 没提交默认满意（1.很满意 2.满意 3.不满意）
        int specialty = 1; //没提交默认一颗星 专业度
        int attitude = 1; //没提交默认一颗星  态度

        // A single try covers all three parses, so one bad value stops the rest. If sati is "x"
        // and prof is "5", the parse stops at sati and specialty stays 1.
        try {
            if(bean.praiseBean.sati != null) {
                satisfy = Integer.parseInt(bean.praiseBean.sati);
            }
            if(bean.praiseBean.prof != null) {
                specialty = Integer.parseInt(bean.praiseBean.prof);
            }
            if(bean.praiseBean.attit != null){
                attitude = Integer.parseInt(bean.praiseBean.attit);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // A value outside 1 to 3 checks no button from this code.
        switch (satisfy) {
            case 1:
                rb_very.setChecked(true);
                break;
            case 2:
                rb_satisfy.setChecked(true);
                break;
            case 3:
                rb_no_satisfy.setChecked(true);
                break;
        }

        // The same parsed integers drive both the score text and the star rating, for example
        // attitude 4 shows "4分" and four stars.
        tv_att_score.setText( attitude + "分");
        tv_spe_score.setText( specialty + "分");

        ratingbar_attitude.setRatingFloat(attitude);
        ratingbar_specialty.setRatingFloat(specialty);
    }


    /**
     * 查看大图
     */
    public void showTheImageDetail(List<String> imageMessages, int position) {

        // The formatter returns each URL unchanged, so the list entries are loaded as given. The
        // viewer opens at the tapped image and can be swiped away.
        new ImageViewer.Builder<>(activity, imageMessages)
                .setFormatter(new ImageViewer.Formatter<String>() {
                    @Override
                    public String format(String url) {

                        return url;
                    }
                })
                .allowSwipeToDismiss(true)
                .setStartPosition(position)
                .hideStatusBar(true)
                .show();
    }

    /**
     * Null until the first successful renderData; getShareContent falls back to an empty forward
     * URL then.
     */
    private CommentCompDetailBean compDetail;

    /**
     * Called by the share flow. The title comes from the displayed composition title, falling back
     * to a default label when empty. The forward URL is passed as both the second and third
     * constructor arguments.
     */
    @Override
    public BaseShareParam getShareContent(ShareContent lastContent, SocializeMedia med) {


        String forwardUrl = "";

        if(compDetail != null) {
            forwardUrl = compDetail.compBean.forwardUrl;
        }
        ShareParamWebPage img = new ShareParamWebPage(TextUtils.isEmpty(tv_comp_title.getText().toString()) ? "我的作文" : tv_comp_title.getText().toString(),
                forwardUrl, forwardUrl);

        img.setThumb(getShareImage());

        return img;
    }

    /**
     * Sends the share for the picked platform, then hides the dialog.
     */
    @Override
    public void onSharePlatform(SocializeMedia media) {
        shareTo(new ShareRequest.MediaRequest(media));

        shareDialog.hide();
    }

    /**
     * Only the sign of delay matters: zero or less stops a running animation, and anything
     * positive starts it looping if it is not already running.
     */
    private void updateAnimation(AnimationDrawable animation, long delay) {
        if(animation == null) {
            return;
        }

        if(delay<= 0) {
            if(animation.isRunning()) {
                animation.stop();
            }
            return;
        }

        animation.setOneShot(false);
        if (!animation.isRunning()) {
            animation.start();
        }
    }

    /**
     * 语音点评与文字点评切换显示
     */
    private void toggleCommentLayout(boolean isVoice) {
        // The voice section is shown when isVoice is true and the text section otherwise, so the
        // two are never visible together.
        ll_pc_comment.setVisibility(isVoice ? View.GONE : View.VISIBLE);
        ll_voice_comment.setVisibility(isVoice ? View.VISIBLE : View.GONE);
    }

    /**
     * Requires iv_play_anim's background to be an AnimationDrawable, or the cast throws. The fixed
     * 2 is positive, so the animation always starts looping.
     */
    private void playAnimation(int playTime) {
        voiceAnimation = (AnimationDrawable) iv_play_anim.getBackground();
        updateAnimation(voiceAnimation, playTime);
    }

    /**
     * Clears isPlaying even when no animation exists yet. Selecting frame 0 rewinds the icon to
     * its idle image.
     */
    private void stopAnimation() {
        isPlaying = false;
        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
    }

    /**
     * The animation is reset only when a player exists.
     */
    private void stopVoice() {
        if(voicePlayer != null) {
            voicePlayer.stopPlayer();
            stopAnimation();
        }
    }

    /**
     * Does nothing while compId is still the "0" default. isPlaying is set before a possible
     * download so repeated taps during the download do not start another one. The cached path is
     * derived from compId, so each composition has its own file.
     */
    public void checkVoiceFile() {
        if (!TextUtils.isEmpty("" + compId) && !"0".equals(compId)) {

            if(isPlaying) return;

            isPlaying = true;

            String path = VoiceUtils.getCommentVoice("" + compId);
            File file = new File(path);
            if (file.exists()) {

                startPlayVoice();

            } else {
                presenter.downLoadVoiceFile(path, voiceUrl);
            }
        }
    }

    /**
     * Set by checkVoiceFile, cleared by stopAnimation and also settable by the presenter through
     * setPlaying.
     */
    private boolean isPlaying = false;



    /**
     * Plays the same compId-keyed path that checkVoiceFile checked or downloaded to, then starts
     * the looping animation.
     */
    @Override
    public void startPlayVoice() {
        if(voicePlayer != null) {
            String path = VoiceUtils.getCommentVoice("" + compId);
            voicePlayer.play(path);
            playAnimation(2);
        }
    }

    /**
     * Kept at "0" until initData reads the intent; checkVoiceFile treats "0" as no composition.
     */
    private String compId = "0";

    /**
     * Stops any playback still running and resets the animation before the presenter is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(voicePlayer != null) {
            if(voicePlayer.isPlaying()) {
                voicePlayer.stopPlayer();
            }
        }

        stopAnimation();

        presenter.destroy();
    }

    @Override
    public void setPlaying(boolean isPlay) {
        isPlaying = isPlay;
    }

    /**
     * Names longer than four characters move to the long-name view, and the short name and its
     * divider are hidden. For example, a five-character name switches views and a four-character
     * one does not.
     */
    public void showLongName(String stuName) {
        if(TextUtils.isEmpty(stuName)) return;

        int length = stuName.length();
        if(length > 4) {
            tv_nick_name_l.setVisibility(View.VISIBLE);
            tv_nick_name.setVisibility(View.GONE);
            view_line1.setVisibility(View.GONE);
            tv_nick_name_l.setText(stuName);
        }
    }

}
