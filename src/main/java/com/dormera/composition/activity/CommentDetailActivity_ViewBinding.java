/*
 * Connects a CommentDetailActivity to the views of its inflated layout. The constructor writes
 * twenty views into the activity's fields and attaches a debounced click listener to rl_back that
 * calls the activity's onClick. unbind nulls those fields, removes the listener, and drops the
 * activity so it cannot be undone twice.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.widget.ratingbar.ScaleRatingBar;

public class CommentDetailActivity_ViewBinding<T extends CommentDetailActivity> implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Keeps the rl_back view so unbind can remove its listener without going through the activity's
   * field.
   */
  private View backView;

  /**
   * source must be the root of the activity's inflated layout; every id below has to be in it, or
   * IllegalStateException is thrown naming the field. target is final because the listener
   * captures it.
   */
  public CommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // rl_back is both a field and the click source, so it is found once as a View and then cast to
    // RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    backView = view;
    // Repeat clicks that arrive while an earlier debounced click is still being handled in the
    // same main-thread pass are ignored, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", SimpleDraweeView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_teacher_c_time = Utils.findRequiredViewAsType(source, R.id.tv_teacher_c_time, "field 'tv_teacher_c_time'", TextView.class);
    target.tv_total_score = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tv_total_score'", TextView.class);
    target.tv_att_score = Utils.findRequiredViewAsType(source, R.id.tv_att_score, "field 'tv_att_score'", TextView.class);
    target.tv_spe_score = Utils.findRequiredViewAsType(source, R.id.tv_spe_score, "field 'tv_spe_score'", TextView.class);
    target.ratingbar_attitude = Utils.findRequiredViewAsType(source, R.id.ratingbar_attitude, "field 'ratingbar_attitude'", ScaleRatingBar.class);
    target.ratingbar_specialty = Utils.findRequiredViewAsType(source, R.id.ratingbar_specialty, "field 'ratingbar_specialty'", ScaleRatingBar.class);
    target.tv_stu_com_time = Utils.findRequiredViewAsType(source, R.id.tv_stu_com_time, "field 'tv_stu_com_time'", TextView.class);
    target.tv_stu_com_content = Utils.findRequiredViewAsType(source, R.id.tv_stu_com_content, "field 'tv_stu_com_content'", TextView.class);
    target.tv_teacher_msg_reply = Utils.findRequiredViewAsType(source, R.id.tv_teacher_msg_reply, "field 'tv_teacher_msg_reply'", TextView.class);
    target.sdv_student_icon = Utils.findRequiredViewAsType(source, R.id.sdv_student_icon, "field 'sdv_student_icon'", SimpleDraweeView.class);
    target.ll_teacher_reply = Utils.findRequiredViewAsType(source, R.id.ll_teacher_reply, "field 'll_teacher_reply'", LinearLayout.class);
    target.rb_very = Utils.findRequiredViewAsType(source, R.id.rb_very, "field 'rb_very'", RadioButton.class);
    target.rb_satisfy = Utils.findRequiredViewAsType(source, R.id.rb_satisfy, "field 'rb_satisfy'", RadioButton.class);
    target.rb_no_satisfy = Utils.findRequiredViewAsType(source, R.id.rb_no_satisfy, "field 'rb_no_satisfy'", RadioButton.class);
    // title_layout is taken as a plain View, so only its absence can fail here; no cast is made.
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.tv_title = null;
    target.sdv_teacher_icon = null;
    target.tv_teacher_name = null;
    target.tv_comp_title = null;
    target.tv_teacher_c_time = null;
    target.tv_total_score = null;
    target.tv_att_score = null;
    target.tv_spe_score = null;
    target.ratingbar_attitude = null;
    target.ratingbar_specialty = null;
    target.tv_stu_com_time = null;
    target.tv_stu_com_content = null;
    target.tv_teacher_msg_reply = null;
    target.sdv_student_icon = null;
    target.ll_teacher_reply = null;
    target.rb_very = null;
    target.rb_satisfy = null;
    target.rb_no_satisfy = null;
    target.title_layout = null;

    // The listener holds the activity, so removing it from the view breaks that reference.
    backView.setOnClickListener(null);
    backView = null;

    // Done last, so a null target always means the unbind finished.
    this.target = null;
  }
}
