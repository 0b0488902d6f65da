/*
 * Connects a CommentCompDetailActivity to the views of its inflated layout and wires six of those
 * views to the activity's single onClick handler. The constructor looks up each view by id under
 * the given root, writes it into the matching activity field, and attaches a debounced listener to
 * the clickable ones. The views that received listeners are also kept in private fields here,
 * because four of them have no field on the activity. unbind reverses everything: it nulls the
 * activity's view fields, detaches and forgets the listeners, then drops the activity so a second
 * unbind fails.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.widget.MeasureListView;
import com.dormera.composition.widget.ratingbar.ScaleRatingBar;

public class CommentCompDetailActivity_ViewBinding<T extends CommentCompDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; it stays set until unbind, and a null value is how unbind
   * tells that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these six private View fields holds a view that got a click listener, so unbind can
   * detach it later; rl_back, tv_go_comment, iv_standard and rl_play_voice are reachable only
   * through these fields, since the activity has no field for them.
   */
  private View expandView;

  private View rightImgView;

  private View backView;

  private View goCommentView;

  private View standardView;

  private View playVoiceView;

  /**
   * source is the root searched for every id, so the activity's layout must already be inflated
   * and contain all of them; any missing id, or a view of the wrong type, throws
   * IllegalStateException whose message includes the quoted description. target is final because
   * the anonymous listeners below capture it.
   */
  public CommentCompDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These lookups do not depend on each other, so their order only matters for which missing
    // view is reported first.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_evaluate_result = Utils.findRequiredViewAsType(source, R.id.lv_evaluate_result, "field 'lv_evaluate_result'", MeasureListView.class);
    target.ll_student_comment = Utils.findRequiredViewAsType(source, R.id.ll_student_comment, "field 'll_student_comment'", LinearLayout.class);
    target.rl_go_comment = Utils.findRequiredViewAsType(source, R.id.rl_go_comment, "field 'rl_go_comment'", RelativeLayout.class);
    target.sv_container = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'sv_container'", ScrollView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
    target.rl_ask = Utils.findRequiredViewAsType(source, R.id.rl_ask, "field 'rl_ask'", LinearLayout.class);
    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_draft = Utils.findRequiredViewAsType(source, R.id.tv_draft, "field 'tv_draft'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_get_score = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'tv_get_score'", TextView.class);
    target.tv_lose_score = Utils.findRequiredViewAsType(source, R.id.tv_lose_score, "field 'tv_lose_score'", TextView.class);
    target.tv_advise_content = Utils.findRequiredViewAsType(source, R.id.tv_advise_content, "field 'tv_advise_content'", TextView.class);
    target.tv_teacher_c_time = Utils.findRequiredViewAsType(source, R.id.tv_teacher_c_time, "field 'tv_teacher_c_time'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", SimpleDraweeView.class);
    target.tv_expand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tv_expand'", TextView.class);
    target.tv_fold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tv_fold'", TextView.class);
    target.tv_unfold = Utils.findRequiredViewAsType(source, R.id.tv_unfold, "field 'tv_unfold'", TextView.class);
    target.tv_nick_name_l = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_l, "field 'tv_nick_name_l'", TextView.class);
    // view_line1 and title_layout are taken as plain View, so they need no cast and fail only when
    // the id is absent.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.sdv_image1 = Utils.findRequiredViewAsType(source, R.id.sdv_image1, "field 'sdv_image1'", SimpleDraweeView.class);
    target.sdv_image2 = Utils.findRequiredViewAsType(source, R.id.sdv_image2, "field 'sdv_image2'", SimpleDraweeView.class);
    target.sdv_image3 = Utils.findRequiredViewAsType(source, R.id.sdv_image3, "field 'sdv_image3'", SimpleDraweeView.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    target.tv_comp_upload_time = Utils.findRequiredViewAsType(source, R.id.tv_comp_upload_time, "field 'tv_comp_upload_time'", TextView.class);
    target.tv_score_stage = Utils.findRequiredViewAsType(source, R.id.tv_score_stage, "field 'tv_score_stage'", TextView.class);
    target.iv_play_anim = Utils.findRequiredViewAsType(source, R.id.iv_play_anim, "field 'iv_play_anim'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.iv_expand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
    target.tv_total_score = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tv_total_score'", TextView.class);
    target.tv_att_score = Utils.findRequiredViewAsType(source, R.id.tv_att_score, "field 'tv_att_score'", TextView.class);
    target.tv_spe_score = Utils.findRequiredViewAsType(source, R.id.tv_spe_score, "field 'tv_spe_score'", TextView.class);
    target.tv_stu_com_time = Utils.findRequiredViewAsType(source, R.id.tv_stu_com_time, "field 'tv_stu_com_time'", TextView.class);
    target.tv_stu_nick = Utils.findRequiredViewAsType(source, R.id.tv_stu_nick, "field 'tv_stu_nick'", TextView.class);
    target.ratingbar_attitude = Utils.findRequiredViewAsType(source, R.id.ratingbar_attitude, "field 'ratingbar_attitude'", ScaleRatingBar.class);
    target.ratingbar_specialty = Utils.findRequiredViewAsType(source, R.id.ratingbar_specialty, "field 'ratingbar_specialty'", ScaleRatingBar.class);
    target.tv_stu_com_content = Utils.findRequiredViewAsType(source, R.id.tv_stu_com_content, "field 'tv_stu_com_content'", TextView.class);
    target.tv_teacher_msg_reply = Utils.findRequiredViewAsType(source, R.id.tv_teacher_msg_reply, "field 'tv_teacher_msg_reply'", TextView.class);
    target.sdv_student_icon = Utils.findRequiredViewAsType(source, R.id.sdv_student_icon, "field 'sdv_student_icon'", SimpleDraweeView.class);
    target.ll_teacher_reply = Utils.findRequiredViewAsType(source, R.id.ll_teacher_reply, "field 'll_teacher_reply'", LinearLayout.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    target.tv_voice_comment = Utils.findRequiredViewAsType(source, R.id.tv_voice_comment, "field 'tv_voice_comment'", TextView.class);
    target.tv_voice_score_stage = Utils.findRequiredViewAsType(source, R.id.tv_voice_score_stage, "field 'tv_voice_score_stage'", TextView.class);
    target.ll_voice_comment = Utils.findRequiredViewAsType(source, R.id.ll_voice_comment, "field 'll_voice_comment'", LinearLayout.class);
    target.ll_pc_comment = Utils.findRequiredViewAsType(source, R.id.ll_pc_comment, "field 'll_pc_comment'", LinearLayout.class);
    target.rb_very = Utils.findRequiredViewAsType(source, R.id.rb_very, "field 'rb_very'", RadioButton.class);
    target.rb_satisfy = Utils.findRequiredViewAsType(source, R.id.rb_satisfy, "field 'rb_satisfy'", RadioButton.class);
    target.rb_no_satisfy = Utils.findRequiredViewAsType(source, R.id.rb_no_satisfy, "field 'rb_no_satisfy'", RadioButton.class);
    // This view is both a field and a click source, so it is found once as a View and then cast;
    // the description names both uses so a failure message points at either one.
    view = Utils.findRequiredView(source, R.id.ll_expand, "field 'll_expand' and method 'onClick'");
    target.ll_expand = Utils.castView(view, R.id.ll_expand, "field 'll_expand'", LinearLayout.class);
    // Saved before the shared local variable is reassigned, otherwise unbind could not reach this
    // view to remove its listener.
    expandView = view;
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still being handled in the same main-thread pass, so fast double taps on any of these views
    // reach onClick once. All six listeners call the same target.onClick, which must tell the
    // views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  });
    view = Utils.findRequiredView(source, R.id.rl_right_img, "field 'rl_right_img' and method 'onClick'");
    target.rl_right_img = Utils.castView(view, R.id.rl_right_img, "field 'rl_right_img'", RelativeLayout.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  });
    // Bound here only as a field; it gets no listener, so it has no private copy in this class.
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    // Bound only for its click; the activity keeps no reference to it, so backView is the one
    // handle unbind can use.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  });
    view = Utils.findRequiredView(source, R.id.tv_go_comment, "method 'onClick'");
    goCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  });
    view = Utils.findRequiredView(source, R.id.iv_standard, "method 'onClick'");
    standardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  });
    // Last of the six listeners; its view, like the others, is stored so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.rl_play_voice, "method 'onClick'");
    playVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  });
  }

  @Override
  public void unbind() {
    // Read into a local so the check and the field clearing below work on the same reference.
    T target = this.target;
    // unbind may run only once per binding; after the first call target is null and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field lets the activity drop its references to the views once the
    // bindings are released.
    target.tv_title = null;
    target.lv_evaluate_result = null;
    target.ll_student_comment = null;
    target.rl_go_comment = null;
    target.sv_container = null;
    target.tv_content = null;
    target.rl_ask = null;
    target.tv_comp_title = null;
    target.tv_nick_name = null;
    target.tv_draft = null;
    target.tv_class = null;
    target.tv_get_score = null;
    target.tv_lose_score = null;
    target.tv_advise_content = null;
    target.tv_teacher_c_time = null;
    target.tv_teacher_name = null;
    target.sdv_teacher_icon = null;
    target.tv_expand = null;
    target.tv_fold = null;
    target.tv_unfold = null;
    target.tv_nick_name_l = null;
    target.view_line1 = null;
    target.sdv_image1 = null;
    target.sdv_image2 = null;
    target.sdv_image3 = null;
    target.ll_img = null;
    target.tv_comp_upload_time = null;
    target.tv_score_stage = null;
    target.iv_play_anim = null;
    target.iv_right = null;
    target.iv_expand = null;
    target.tv_total_score = null;
    target.tv_att_score = null;
    target.tv_spe_score = null;
    target.tv_stu_com_time = null;
    target.tv_stu_nick = null;
    target.ratingbar_attitude = null;
    target.ratingbar_specialty = null;
    target.tv_stu_com_content = null;
    target.tv_teacher_msg_reply = null;
    target.sdv_student_icon = null;
    target.ll_teacher_reply = null;
    target.ll_score = null;
    target.tv_score = null;
    target.tv_voice_time = null;
    target.tv_voice_comment = null;
    target.tv_voice_score_stage = null;
    target.ll_voice_comment = null;
    target.ll_pc_comment = null;
    target.rb_very = null;
    target.rb_satisfy = null;
    target.rb_no_satisfy = null;
    target.ll_expand = null;
    target.rl_right_img = null;
    target.title_layout = null;

    // Each listener captures the activity, so removing it from its view ends that link before the
    // private handles are dropped.
    expandView.setOnClickListener(null);
    expandView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    backView.setOnClickListener(null);
    backView = null;
    goCommentView.setOnClickListener(null);
    goCommentView = null;
    standardView.setOnClickListener(null);
    standardView = null;
    playVoiceView.setOnClickListener(null);
    playVoiceView = null;

    // Cleared last, after all other work, so that target being null always means the whole unbind
    // has finished.
    this.target = null;
  }
}
