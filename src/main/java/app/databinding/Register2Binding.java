/*
 * Gives typed ways to get a Register2Binding for the activity_register2 layout, either by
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
import android.widget.EditText;
import android.widget.TextView;

public abstract class Register2Binding extends ViewDataBinding {

  /**
   * Typed as a plain View; callers must cast it for anything more specific.
   */
  public final View titleLayout;

  /**
   * The button, verification-code field and the phone and tip text views are passed in but not
   * stored.
   */
  protected Register2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText etVerifyCode, View titleLayout, TextView tvPhone, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

  public static Register2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static Register2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static Register2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only to work out the
    // layout params.
    return ViewDataBinding.<Register2Binding>inflate(inflater, com.dormera.composition.R.layout.activity_register2, root, attachToRoot, component);
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static Register2Binding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent gives a detached root, and LayoutInflater ignores the root element's layout
    // params.
    return ViewDataBinding.<Register2Binding>inflate(inflater, com.dormera.composition.R.layout.activity_register2, null, false, component);
  }

  public static Register2Binding bind(View view) {
    // Uses the default component so that existing views are bound the same way as inflated ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #bind(View)}.
   */
  @Deprecated
  public static Register2Binding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_register2.
    return (Register2Binding)bind(component, view, com.dormera.composition.R.layout.activity_register2);
  }
}
