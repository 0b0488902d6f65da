/*
 * Binds CategoryActivity's view fields from a source view and sends clicks on five views to
 * target.onClick. It keeps references to those five views so unbind can remove their listeners.
 * Every lookup is required, so a layout that lacks any of these ids makes the constructor throw.
 * After unbind the target and all the fields are null, and a second unbind throws.
 */
package com.dormera.composition.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

/**
 * The generic bound lets the same binding fill in a subclass of CategoryActivity.
 */
public class CategoryActivity_ViewBinding<T extends CategoryActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View categoryLayoutView;

  private View gradeLayoutView;

  private View backView;

  private View gradeView;

  private View styleView;

  /**
   * Each string argument describes the field or method for the exception thrown when a view is
   * missing or has the wrong type.
   */
  public CategoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_arrow_down2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down2, "field 'iv_arrow_down2'", ImageView.class);
    target.iv_arrow_down = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'iv_arrow_down'", ImageView.class);
    target.comp_listView = Utils.findRequiredViewAsType(source, R.id.comp_listView, "field 'comp_listView'", AutoLoadListView.class);
    // The two panel layouts need both a field and a click listener, so each view is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.ll_category_layout, "field 'll_category_layout' and method 'onClick'");
    target.ll_category_layout = Utils.castView(view, R.id.ll_category_layout, "field 'll_category_layout'", LinearLayout.class);
    categoryLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before passing the click on to the
    // activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade_layout, "field 'll_grade_layout' and method 'onClick'");
    target.ll_grade_layout = Utils.castView(view, R.id.ll_grade_layout, "field 'll_grade_layout'", LinearLayout.class);
    gradeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_all_style = Utils.findRequiredViewAsType(source, R.id.tv_all_style, "field 'tv_all_style'", TextView.class);
    target.tv_all_grade = Utils.findRequiredViewAsType(source, R.id.tv_all_grade, "field 'tv_all_grade'", TextView.class);
    target.gv_category = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'gv_category'", GridView.class);
    target.gv_grade = Utils.findRequiredViewAsType(source, R.id.gv_grade, "field 'gv_grade'", GridView.class);
    target.category_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.category_SwipeRefresh, "field 'category_SwipeRefresh'", SwipeRefreshLayout.class);
    target.cate_title = Utils.findRequiredView(source, R.id.cate_title, "field 'cate_title'");
    // The back, grade and style buttons have listeners but no fields on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade, "method 'onClick'");
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_style, "method 'onClick'");
    styleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.iv_arrow_down2 = null;
    target.iv_arrow_down = null;
    target.comp_listView = null;
    target.ll_category_layout = null;
    target.ll_grade_layout = null;
    target.tv_all_style = null;
    target.tv_all_grade = null;
    target.gv_category = null;
    target.gv_grade = null;
    target.category_SwipeRefresh = null;
    target.cate_title = null;

    // Removing the listeners means the views no longer hold callbacks into the activity.
    categoryLayoutView.setOnClickListener(null);
    categoryLayoutView = null;
    gradeLayoutView.setOnClickListener(null);
    gradeLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    styleView.setOnClickListener(null);
    styleView = null;

    this.target = null;
  }
}
