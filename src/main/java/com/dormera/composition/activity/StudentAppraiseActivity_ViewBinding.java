/*
 * Connects the views of a StudentAppraiseActivity layout to that activity's fields and sends
 * clicks on the back and commit views to its onClick. The constructor looks up each view by id
 * through ButterKnife's Utils and attaches the click listeners. unbind reverses this by clearing
 * the fields and detaching the listeners, and it can succeed only once for each binding.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.ratingbar.ScaleRatingBar;

public class StudentAppraiseActivity_ViewBinding<T extends StudentAppraiseActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the commit view only so unbind can detach its listener, because no field of the target
   * stores it.
   */
  private View btnCommitView;

  private View rlBackView;

  public StudentAppraiseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ratingbar_specialty = Utils.findRequiredViewAsType(source, R.id.ratingbar_specialty, "field 'ratingbar_specialty'", ScaleRatingBar.class);
    target.ratingbar_attitude = Utils.findRequiredViewAsType(source, R.id.ratingbar_attitude, "field 'ratingbar_attitude'", ScaleRatingBar.class);
    target.tv_att_spe = Utils.findRequiredViewAsType(source, R.id.tv_att_spe, "field 'tv_att_spe'", TextView.class);
    target.tv_att_score = Utils.findRequiredViewAsType(source, R.id.tv_att_score, "field 'tv_att_score'", TextView.class);
    target.rb_group = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rb_group'", RadioGroup.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    // rl_back is bound only for its click and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared on the first call, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ratingbar_specialty = null;
    target.ratingbar_attitude = null;
    target.tv_att_spe = null;
    target.tv_att_score = null;
    target.rb_group = null;
    target.et_comment = null;
    target.title_layout = null;

    // Detaching the listeners releases their reference to the target, since each anonymous
    // listener captures it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
