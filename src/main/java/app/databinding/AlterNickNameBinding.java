/*
 * Gives typed ways to get an AlterNickNameBinding for the activity_alter_nick_name layout, either
 * by inflating it or by attaching to a view that already exists. The short overloads add
 * DataBindingUtil's default component and delegate to the component-taking overloads, which pass
 * the layout resource to ViewDataBinding. Unlike the other bindings here, it stores every view it
 * receives: the edit field, the clear layout and the divider.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

public abstract class AlterNickNameBinding extends ViewDataBinding {

  /**
   * Set once in the constructor; null only if the subclass passes null.
   */
  public final EditText nickNameEdit;

  public final RelativeLayout clearLayout;

  public final View divider;

  /**
   * Stores all three views as given, with no checks.
   */
  protected AlterNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
    EditText nickNameEdit, RelativeLayout clearLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickNameEdit = nickNameEdit;
    this.clearLayout = clearLayout;
    this.divider = divider;
  }

  public static AlterNickNameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AlterNickNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static AlterNickNameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only to work out the
    // layout params.
    return ViewDataBinding.<AlterNickNameBinding>inflate(inflater, com.dormera.composition.R.layout.activity_alter_nick_name, root, attachToRoot, component);
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static AlterNickNameBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent returns a detached root and makes LayoutInflater ignore the root element's
    // layout params.
    return ViewDataBinding.<AlterNickNameBinding>inflate(inflater, com.dormera.composition.R.layout.activity_alter_nick_name, null, false, component);
  }

  public static AlterNickNameBinding bind(View view) {
    // Uses the default component so that existing views are bound the same way as inflated ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #bind(View)}.
   */
  @Deprecated
  public static AlterNickNameBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_alter_nick_name.
    return (AlterNickNameBinding)bind(component, view, com.dormera.composition.R.layout.activity_alter_nick_name);
  }
}
