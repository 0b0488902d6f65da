/*
 * Gives typed ways to get an AlterGradeBinding for the activity_alter_grade layout. One way
 * inflates the layout, the other attaches to a view that already exists. The short overloads add
 * DataBindingUtil's default component and delegate to the overloads that take a component. Those
 * pass the layout resource to ViewDataBinding. Sixteen views reach the constructor, but only
 * rootLayout is kept in a field.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dormera.composition.widget.CustomGradeButton;

public abstract class AlterGradeBinding extends ViewDataBinding {

  /**
   * The one view callers can reach through this type; the level buttons and row layouts are passed
   * in but not stored.
   */
  public final LinearLayout rootLayout;

  /**
   * The parameter order must match the order in which the subclass casts its bindings-array slots,
   * or views end up under the wrong names.
   */
  protected AlterGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGradeButton highLevelOne, CustomGradeButton highLevelThree,
      CustomGradeButton highLevelTwo, LinearLayout llHigh, LinearLayout llMiddle,
      LinearLayout llPrimary, LinearLayout rootLayout, CustomGradeButton middleLevelOne,
      CustomGradeButton middleLevelThree, CustomGradeButton middleLevelTwo,
      CustomGradeButton primaryLevelFive, CustomGradeButton primaryLevelFour,
      CustomGradeButton primaryLevelOne, CustomGradeButton primaryLevelSix,
      CustomGradeButton primaryLevelThree, CustomGradeButton primaryLevelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    // Keeps the reference the subclass passed in; it is the same view that the subclass later
    // clears the tag on.
    this.rootLayout = rootLayout;
  }

  public static AlterGradeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component so this call ends in the component-taking overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AlterGradeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static AlterGradeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<AlterGradeBinding>inflate(inflater, com.dormera.composition.R.layout.activity_alter_grade, root, attachToRoot, component);
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static AlterGradeBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent gives a detached root whose own layout params are ignored by LayoutInflater.
    return ViewDataBinding.<AlterGradeBinding>inflate(inflater, com.dormera.composition.R.layout.activity_alter_grade, null, false, component);
  }

  public static AlterGradeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #bind(View)}.
   */
  @Deprecated
  public static AlterGradeBinding bind(View view, Object component) {
    // The cast assumes the view came from activity_alter_grade.
    return (AlterGradeBinding)bind(component, view, com.dormera.composition.R.layout.activity_alter_grade);
  }
}
