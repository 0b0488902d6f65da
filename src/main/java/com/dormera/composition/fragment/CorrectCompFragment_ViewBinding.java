/*
 * Binds CorrectCompFragment's views to its fields and sends clicks on the search field, the filter
 * area and the grade layout to the fragment's onClick. The constructor finds each view in source,
 * casts it to its declared type, stores it on the target and attaches the click listeners. unbind
 * reverses all of it: it clears the fields, removes the listeners and drops the target, and it
 * must run only once.
 */
package com.dormera.composition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class CorrectCompFragment_ViewBinding<T extends CorrectCompFragment> implements Unbinder {
  /**
   * Kept so unbind clears the same fragment the constructor filled. The three private View fields
   * remember which views got click listeners.
   */
  protected T target;

  private View viewEtSearch;

  private View viewRlFiltrate;

  private View viewLlGradeLayout;

  /**
   * Each findRequired call throws if the id is missing from source, so the layout must hold all
   * eight views before the fragment binds.
   */
  public CorrectCompFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    target.comp_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.comp_SwipeRefresh, "field 'comp_SwipeRefresh'", SwipeRefreshLayout.class);
    target.comp_listView = Utils.findRequiredViewAsType(source, R.id.comp_listView, "field 'comp_listView'", AutoLoadListView.class);
    // Views that are both fields and click targets are looked up once and then cast, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onClick'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    viewEtSearch = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three listeners call the same
    // target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_select_icon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'iv_select_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_filtrate, "field 'rl_filtrate' and method 'onClick'");
    target.rl_filtrate = Utils.castView(view, R.id.rl_filtrate, "field 'rl_filtrate'", RelativeLayout.class);
    viewRlFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade_layout, "field 'll_grade_layout' and method 'onClick'");
    target.ll_grade_layout = Utils.castView(view, R.id.ll_grade_layout, "field 'll_grade_layout'", LinearLayout.class);
    viewLlGradeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gv_grade = Utils.findRequiredViewAsType(source, R.id.gv_grade, "field 'gv_grade'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_layout = null;
    target.comp_SwipeRefresh = null;
    target.comp_listView = null;
    target.et_search = null;
    target.iv_select_icon = null;
    target.rl_filtrate = null;
    target.ll_grade_layout = null;
    target.gv_grade = null;

    // Removing the listeners stops these views from keeping the fragment reachable after the
    // fields are cleared.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewRlFiltrate.setOnClickListener(null);
    viewRlFiltrate = null;
    viewLlGradeLayout.setOnClickListener(null);
    viewLlGradeLayout = null;

    this.target = null;
  }
}
