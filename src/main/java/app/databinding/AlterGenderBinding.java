/*
 * Gives typed ways to get an AlterGenderBinding for the activity_alter_gender layout. One way
 * inflates the layout fresh, the other attaches to a view that is already inflated. The short
 * overloads fill in the default binding component from DataBindingUtil and hand off to the
 * overloads that take a component. Those pass the layout resource to ViewDataBinding's own inflate
 * or bind. The radio buttons, radio group and layout passed to the constructor are not kept in
 * fields, so this type exposes none of them to callers.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public abstract class AlterGenderBinding extends ViewDataBinding {

  /**
   * Receives the views the subclass matched from the layout and forwards only the component, root
   * and observed-field count to ViewDataBinding.
   */
  protected AlterGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton ChangeSexManRb, RadioGroup ChangeSexRg, RadioButton ChangeSexWomanRb,
      LinearLayout actChangeSex) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AlterGenderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Every inflate path ends in the component-taking overload, so the layout resource is named in
    // only two places.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AlterGenderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static AlterGenderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AlterGenderBinding>inflate(inflater, com.dormera.composition.R.layout.activity_alter_gender, root, attachToRoot, component);
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static AlterGenderBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a root that has no parent, and LayoutInflater
    // then ignores the root element's layout params.
    return ViewDataBinding.<AlterGenderBinding>inflate(inflater, com.dormera.composition.R.layout.activity_alter_gender, null, false, component);
  }

  public static AlterGenderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #bind(View)}.
   */
  @Deprecated
  public static AlterGenderBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_alter_gender.
    return (AlterGenderBinding)bind(component, view, com.dormera.composition.R.layout.activity_alter_gender);
  }
}
