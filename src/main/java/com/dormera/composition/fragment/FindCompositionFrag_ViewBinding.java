/*
 * Binds FindCompositionFrag's title bar, refresh layout, list and unread marker to its fields, and
 * sends clicks on the search, message and upload views to the fragment's onClick. Those three
 * click views are kept only in private fields, so unbind can remove their listeners before
 * dropping the target.
 */
package com.dormera.composition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class FindCompositionFrag_ViewBinding<T extends FindCompositionFrag> implements Unbinder {
  protected T target;

  private View viewRlSearch;

  private View viewRlMsg;

  private View viewLlUpload;

  public FindCompositionFrag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout_find, "field 'titleLayout'", RelativeLayout.class);
    target.comp_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.comp_SwipeRefresh, "field 'comp_SwipeRefresh'", SwipeRefreshLayout.class);
    target.comp_listView = Utils.findRequiredViewAsType(source, R.id.comp_listView, "field 'comp_listView'", AutoLoadListView.class);
    // msgTips is declared as a plain View, so this lookup needs no cast.
    target.msgTips = Utils.findRequiredView(source, R.id.view_msg_tips, "field 'msgTips'");
    // This view carries only a click handler and is not stored on the fragment. A missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    viewRlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload, "method 'onClick'");
    viewLlUpload = view;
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
    // A second call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLayout = null;
    target.comp_SwipeRefresh = null;
    target.comp_listView = null;
    target.msgTips = null;

    // Removing the listeners stops these views from keeping the fragment reachable after
    // unbinding.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewRlMsg.setOnClickListener(null);
    viewRlMsg = null;
    viewLlUpload.setOnClickListener(null);
    viewLlUpload = null;

    this.target = null;
  }
}
