/*
 * Gives typed ways to get a FindPswBinding for the activity_find_psw_03 layout, either by
 * inflating it or by binding a view that already exists. The short overloads add DataBindingUtil's
 * default component and delegate to the overloads that take a component. Those pass the layout
 * resource to ViewDataBinding. Of the five views the constructor receives, only titleLayout is
 * kept.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public abstract class FindPswBinding extends ViewDataBinding {

  /**
   * Typed as a plain View, so callers must cast it for anything beyond View methods.
   */
  public final View titleLayout;

  /**
   * The button, check box, edit text and phone text are passed in but not stored.
   */
  protected FindPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox cbPsw, EditText etPsw, View titleLayout, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

  public static FindPswBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so every inflate path shares one layout reference.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FindPswBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static FindPswBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the result to root; false uses root only to work out the layout
    // params.
    return ViewDataBinding.<FindPswBinding>inflate(inflater, com.dormera.composition.R.layout.activity_find_psw_03, root, attachToRoot, component);
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static FindPswBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent gives a detached root, and LayoutInflater ignores the root element's layout
    // params.
    return ViewDataBinding.<FindPswBinding>inflate(inflater, com.dormera.composition.R.layout.activity_find_psw_03, null, false, component);
  }

  public static FindPswBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #bind(View)}.
   */
  @Deprecated
  public static FindPswBinding bind(View view, Object component) {
    // The cast assumes the view came from activity_find_psw_03.
    return (FindPswBinding)bind(component, view, com.dormera.composition.R.layout.activity_find_psw_03);
  }
}
