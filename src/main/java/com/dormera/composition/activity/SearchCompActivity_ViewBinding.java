/*
 * Binds the search screen's views into the activity's fields and sends taps on seven of them to
 * the activity's single onClick(View). The constructor looks each view up by id under source,
 * checks its type and assigns it to the target. It keeps each click-bound view in a private field
 * so unbind can detach its listener later. unbind clears the target's fields, then those
 * listeners, then the target reference, so it works once; a second call throws
 * IllegalStateException. Every listener is a DebouncingOnClickListener, so the library filters
 * taps that arrive in quick succession.
 */
package com.dormera.composition.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;
import com.dormera.composition.widget.staggeredtextgridview.StaggeredTextGridView;

public class SearchCompActivity_ViewBinding<T extends SearchCompActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null as the already-unbound marker.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the target field may already be null by
   * then.
   */
  private View tvRightView;

  private View rlDeleteView;

  private View llCategoryLayoutView;

  private View llGradeLayoutView;

  /**
   * tv_clear, rl_grade and rl_style have no field on the target, so these three references are the
   * only handle unbind has on them.
   */
  private View tvClearView;

  private View rlGradeView;

  private View rlStyleView;

  /**
   * source is the root to search; each findRequired call throws if its id is missing, and the
   * quoted description names the field or method in that error.
   */
  public SearchCompActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_arrow_down2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down2, "field 'iv_arrow_down2'", ImageView.class);
    target.iv_arrow_down = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'iv_arrow_down'", ImageView.class);
    // Looked up as a plain View first because it is both a field and a click target: castView
    // checks the type for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right_text, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Every handler passes the tapped view on, so the activity's onClick must tell the seven views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.staggeredTextView = Utils.findRequiredViewAsType(source, R.id.staggeredTextView, "field 'staggeredTextView'", StaggeredTextGridView.class);
    target.comp_listView = Utils.findRequiredViewAsType(source, R.id.comp_listView, "field 'comp_listView'", AutoLoadListView.class);
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'onClick'");
    target.rl_delete = Utils.castView(view, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_search_list = Utils.findRequiredViewAsType(source, R.id.ll_search_list, "field 'll_search_list'", RelativeLayout.class);
    target.ll_search_history = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_search_history'", LinearLayout.class);
    target.gv_category = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'gv_category'", GridView.class);
    target.gv_grade = Utils.findRequiredViewAsType(source, R.id.gv_grade, "field 'gv_grade'", GridView.class);
    target.search_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.search_SwipeRefresh, "field 'search_SwipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_category_layout, "field 'll_category_layout' and method 'onClick'");
    target.ll_category_layout = Utils.castView(view, R.id.ll_category_layout, "field 'll_category_layout'", LinearLayout.class);
    llCategoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade_layout, "field 'll_grade_layout' and method 'onClick'");
    target.ll_grade_layout = Utils.castView(view, R.id.ll_grade_layout, "field 'll_grade_layout'", LinearLayout.class);
    llGradeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all_style = Utils.findRequiredViewAsType(source, R.id.tv_all_style, "field 'tv_all_style'", TextView.class);
    target.tv_all_grade = Utils.findRequiredViewAsType(source, R.id.tv_all_grade, "field 'tv_all_grade'", TextView.class);
    // Only a click target: the view is found and wired, but nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade, "method 'onClick'");
    rlGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_style, "method 'onClick'");
    rlStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the null check and the clearing below act on one consistent reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_arrow_down2 = null;
    target.iv_arrow_down = null;
    target.tvRight = null;
    target.etSearch = null;
    target.staggeredTextView = null;
    target.comp_listView = null;
    target.rl_delete = null;
    target.ll_search_list = null;
    target.ll_search_history = null;
    target.gv_category = null;
    target.gv_grade = null;
    target.search_SwipeRefresh = null;
    target.ll_category_layout = null;
    target.ll_grade_layout = null;
    target.tv_all_style = null;
    target.tv_all_grade = null;

    // Listeners are removed through the saved views, not the target's fields, which were set to
    // null just above.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    llCategoryLayoutView.setOnClickListener(null);
    llCategoryLayoutView = null;
    llGradeLayoutView.setOnClickListener(null);
    llGradeLayoutView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    rlGradeView.setOnClickListener(null);
    rlGradeView = null;
    rlStyleView.setOnClickListener(null);
    rlStyleView = null;

    // Cleared last so a repeat call fails at the null check instead of acting on the released
    // views.
    this.target = null;
  }
}
