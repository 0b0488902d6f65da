/*
 * Wires three views on the school-edit screen, all to the one onClick, which tells them apart by
 * view id. unbind releases all of them once.
 */
package com.dormera.composition.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

/**
 * Sends clicks on rl_back, rl_delete and rl_right_text to onClick; the fields come from the data
 * binding.
 */
public class AlterSchoolActivity_ViewBinding<T extends AlterSchoolActivity> implements Unbinder {
  protected T target;

  /**
   * The order of ids fixes which clickViews slot holds each view.
   */
  private static final int[] CLICK_IDS = {R.id.rl_back, R.id.rl_delete, R.id.rl_right_text};

  /**
   * One slot per id, at the same index as in CLICK_IDS.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  public AlterSchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    for (int i = 0; i < CLICK_IDS.length; i++) {
      // Throws if any of the three ids is missing from the layout.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      // Each view gets its own debouncing listener, but all of them call the same onClick.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The second unbind throws, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaches and drops every bound view, so none still refers to the activity.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    this.target = null;
  }
}
