/*
 * Connects an AlterNameActivity to its layout under ButterKnife's Unbinder contract. The
 * constructor looks up the title-bar views in the source view and assigns them to the target's
 * fields. It sends clicks on rl_right_text, rl_back and rl_delete to the target's onClick through
 * debouncing listeners, which drop rapid repeat clicks. It keeps those three views so that unbind
 * can later detach their listeners and clear the target's fields. A second unbind finds target
 * null and throws.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class AlterNameActivity_ViewBinding<T extends AlterNameActivity> implements Unbinder {
  protected T target;

  private View viewRightText;

  private View viewBack;

  private View viewDelete;

  public AlterNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    // rl_right_text is both a field and a click source, so it is found once and then cast. The
    // description string is what the exception names if the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onClick'");
    target.rl_right_text = Utils.castView(view, R.id.rl_right_text, "field 'rl_right_text'", RelativeLayout.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.tv_right_text = null;
    target.rl_right_text = null;
    target.title_layout = null;

    // Removing the listeners before dropping the references stops the views from reaching the
    // target through the anonymous listeners.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    this.target = null;
  }
}
