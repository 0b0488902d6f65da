/*
 * Binds a SaleAfterActivity to its layout. The constructor finds five required views by id, stores
 * them on the activity, and gives rl_back a debounced listener that calls target.onClick. unbind
 * nulls those fields, detaches the listener through the kept viewBack reference and clears target,
 * so calling it twice throws.
 */
package com.dormera.composition.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class SaleAfterActivity_ViewBinding<T extends SaleAfterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.rl_back so the listener can still be removed after the activity's field
   * has been nulled.
   */
  private View viewBack;

  public SaleAfterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both uses of this view and appears in the error if rl_back is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.saleAfter_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.saleAfter_SwipeRefresh, "field 'saleAfter_SwipeRefresh'", SwipeRefreshLayout.class);
    target.saleAfter_listView = Utils.findRequiredViewAsType(source, R.id.saleAfter_listView, "field 'saleAfter_listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.tv_title = null;
    target.title_layout = null;
    target.saleAfter_SwipeRefresh = null;
    target.saleAfter_listView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
