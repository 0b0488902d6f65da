/*
 * Shows one finished comment on a composition: the teacher's details, the student's ratings and
 * remarks, and an optional teacher reply. onCreate inflates the layout, binds the views, and then
 * asks a CommentInfoPresenter for the record whose pid came in the launching Intent.
 * renderPageByData then copies the fields of the CommentDetailBean it gets into those views.
 */
package com.dormera.composition.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.CommentDetailBean;
import com.dormera.composition.widget.ratingbar.ScaleRatingBar;

import app.presenter.CommentInfoPresenter;

import app.view.CommentDetailView;

public class CommentDetailActivity extends BaseActivity implements CommentDetailView{
    /**
     * Created in loadCommentDetail, so it is null until onCreate has run.
     */
    CommentInfoPresenter presenter;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.sdv_teacher_icon)
    SimpleDraweeView sdv_teacher_icon;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_comp_title)
    TextView tv_comp_title;
    @BindView(R.id.tv_teacher_c_time)
    TextView tv_teacher_c_time;
    @BindView(R.id.tv_total_score)
    TextView tv_total_score;
    @BindView(R.id.tv_att_score)
    TextView tv_att_score;
    @BindView(R.id.tv_spe_score)
    TextView tv_spe_score;
    @BindView(R.id.ratingbar_attitude)
    ScaleRatingBar ratingbar_attitude;
    @BindView(R.id.ratingbar_specialty)
    ScaleRatingBar ratingbar_specialty;
    @BindView(R.id.tv_stu_com_time)
    TextView tv_stu_com_time;
    @BindView(R.id.tv_stu_com_content)
    TextView tv_stu_com_content;
    @BindView(R.id.tv_teacher_msg_reply)
    TextView tv_teacher_msg_reply;
    @BindView(R.id.sdv_student_icon)
    SimpleDraweeView sdv_student_icon;
    @BindView(R.id.ll_teacher_reply)
    LinearLayout ll_teacher_reply;
    @BindView(R.id.rb_very)
    RadioButton rb_very;
    @BindView(R.id.rb_satisfy)
    RadioButton rb_satisfy;
    @BindView(R.id.rb_no_satisfy)
    RadioButton rb_no_satisfy;
    @BindView(R.id.title_layout)
    View title_layout;
    /**
     * Needs the views already bound, since it writes tv_title; if the Intent has no "pid" extra,
     * getStringExtra gives null and that null is passed to the presenter unchanged.
     */
    private void loadCommentDetail(){
        presenter=new CommentInfoPresenter(CommentDetailActivity.this);
        tv_title.setText("查看评价");
        String pid=getIntent().getStringExtra("pid");
        presenter.getCommentDetailInfo(pid);
    }
    /**
     * Only rl_back has an effect; any other view id passed in is ignored.
     */
    @OnClick(R.id.rl_back)
    public void onClick(View v) {
        if(v.getId()==R.id.rl_back) finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up views in it, and
        // binding must precede setUpTranslucentStatus and loadCommentDetail, which use
        // title_layout and tv_title.
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        loadCommentDetail();
    }

    @Override
    public void renderPageByData(CommentDetailBean data) {
        if (!TextUtils.isEmpty(data.shead)) {
            sdv_student_icon.setImageURI(Uri.parse(data.shead));//学生头像
        }
        if (!TextUtils.isEmpty(data.url)) {
            sdv_teacher_icon.setImageURI(Uri.parse(data.url));//老师头像
        }
        tv_teacher_name.setText(data.name+"");//名字
        tv_teacher_c_time.setText(data.ctime+"");//评价时间
        tv_comp_title.setText(data.title+ " "+data.draft);//习作名字
        tv_total_score.setText(data.ave+"");//总分
        tv_stu_com_time.setText(data.atime+"");
        // A null or empty teacher message hides the whole reply block rather than showing an empty
        // text.
        if (TextUtils.isEmpty(data.tmessage)) { //老师回复
            ll_teacher_reply.setVisibility(View.GONE);
        } else {
            ll_teacher_reply.setVisibility(View.VISIBLE);
            tv_teacher_msg_reply.setText(data.tmessage + "");
        }
        tv_stu_com_content.setText(data.smessage+"");//学生评价内容
        // Defaults used when parsing fails; one try covers all three, so parsing stops at the
        // first bad value. Example: sati "1", prof "x", attit "4" gives sati 1 and leaves prof and
        // attit at 1.
        int sati=2;
        int prof=1;
        int attit = 1;
        try {
            sati=Integer.parseInt(data.sati);
            prof=Integer.parseInt(data.prof);
            attit = Integer.parseInt(data.attit);
        }catch (Exception e){e.printStackTrace();}
        // 1, 2 and 3 map to the three satisfaction radio buttons; any other value checks none of
        // them.
        switch (sati){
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
        // Example: attit 4 shows "4分" and sets the attitude rating bar to 4.0.
        tv_att_score.setText(attit+"分");
        tv_spe_score.setText(prof+"分");
        ratingbar_attitude.setRatingFloat(attit);
        ratingbar_specialty.setRatingFloat(prof);
    }
}
