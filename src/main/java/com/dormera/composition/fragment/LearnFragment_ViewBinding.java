/*
 * Binds the title, web view and root fields of the fragment. It routes clicks on the title and the
 * web view to target.onViewClicked. The two clickable views are kept in this class's own fields so
 * unbind can still reach them after the target's fields are cleared.
 */
package com.dormera.composition.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class LearnFragment_ViewBinding<T extends LearnFragment> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.txTitle because unbind nulls that field before removing this view's
   * listener.
   */
  private View viewTxTitle;

  private View viewWebviewLearn;

  public LearnFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tx_title, "field 'txTitle' and method 'onViewClicked'");
    target.txTitle = Utils.castView(view, R.id.tx_title, "field 'txTitle'", TextView.class);
    viewTxTitle = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous one has
    // been handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.webview_learn, "field 'webviewLearn' and method 'onViewClicked'");
    target.webviewLearn = Utils.castView(view, R.id.webview_learn, "field 'webviewLearn'", WebView.class);
    viewWebviewLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txTitle = null;
    target.webviewLearn = null;
    target.root = null;

    // Each anonymous listener captures the final target, so clearing the listeners lets the views
    // stop referring to the fragment.
    viewTxTitle.setOnClickListener(null);
    viewTxTitle = null;
    viewWebviewLearn.setOnClickListener(null);
    viewWebviewLearn = null;

    this.target = null;
  }
}
