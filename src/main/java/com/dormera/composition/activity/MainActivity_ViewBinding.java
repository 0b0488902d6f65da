/*
 * Connects the four buttons of MainActivity's layout to its onClick method through ButterKnife
 * bindings. The constructor looks up each button in the source view and keeps a reference to it.
 * It also installs a debouncing listener that forwards the click to the target. unbind later
 * removes those listeners, and it may run only once.
 */
package com.dormera.composition.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as cleared and makes a second unbind
   * throw.
   */
  protected T target;

  private View viewFindComp;

  private View viewCorrectComp;

  private View viewLearn;

  private View viewMine;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string appears only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.btn_find_comp, "method 'onClick'");
    viewFindComp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_correct_comp, "method 'onClick'");
    viewCorrectComp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_learn, "method 'onClick'");
    viewLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine, "method 'onClick'");
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewFindComp.setOnClickListener(null);
    viewFindComp = null;
    viewCorrectComp.setOnClickListener(null);
    viewCorrectComp = null;
    viewLearn.setOnClickListener(null);
    viewLearn = null;
    viewMine.setOnClickListener(null);
    viewMine = null;

    this.target = null;
  }
}
