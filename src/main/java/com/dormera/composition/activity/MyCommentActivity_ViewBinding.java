/*
 * Binds MyCommentActivity's title, refresh layout, list and title-bar view fields from source.
 * Clicks on the back button go to target.onClick through a debouncing listener. unbind nulls those
 * fields, detaches the listener and clears target; calling it a second time throws
 * IllegalStateException.
 */
package com.dormera.composition.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class MyCommentActivity_ViewBinding<T extends MyCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener it set.
   */
  private View viewBack;

  public MyCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or if the view is not of the given
    // class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.my_comment_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.my_comment_SwipeRefresh, "field 'my_comment_SwipeRefresh'", SwipeRefreshLayout.class);
    target.my_comment_listView = Utils.findRequiredViewAsType(source, R.id.my_comment_listView, "field 'my_comment_listView'", AutoLoadListView.class);
    // cate_title is fetched as a plain View with no cast, which matches the field's declared type.
    target.cate_title = Utils.findRequiredView(source, R.id.cate_title, "field 'cate_title'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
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

    target.tv_title = null;
    target.my_comment_SwipeRefresh = null;
    target.my_comment_listView = null;
    target.cate_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
