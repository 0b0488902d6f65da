/*
 * Gives typed ways to get a LoginCommonBinding for the activity_login_common layout, either by
 * inflating it or by binding a view that already exists. The short overloads add DataBindingUtil's
 * default component and delegate to the overloads that take a component. Those pass the layout
 * resource to ViewDataBinding. The constructor takes seventeen views but keeps six of them in
 * public fields. Several of those fields are named differently from the parameters that fill them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LoginCommonBinding extends ViewDataBinding {

  /**
   * Filled from cbPassword.
   */
  public final CheckBox passwordCheck;

  /**
   * Filled from etPhone.
   */
  public final EditText phoneEdit;

  /**
   * Filled from etPsw.
   */
  public final EditText passwordEdit;

  public final LinearLayout llThirdLogin;

  /**
   * Filled from rlDelete.
   */
  public final RelativeLayout deleteLayout;

  public final View titleLayout;

  /**
   * The parameter order has to match the order in which the subclass casts its slots; buttons,
   * icons and most text views are taken but not stored.
   */
  protected LoginCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, TextView btnLoginQuick, CheckBox cbPassword, EditText etPhone,
      EditText etPsw, ImageView ivDelete, ImageView ivQqLogin, ImageView ivWechatLogin,
      LinearLayout llIcons, LinearLayout llThirdLogin, RelativeLayout rlDelete, View titleLayout,
      TextView tvForgetPsw, TextView tvPassword, TextView tvPhone, TextView tvRegisterNow,
      TextView tvThirdTips) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field names differ from the parameter names, so a rename in either place has to keep
    // these pairs together.
    this.passwordCheck = cbPassword;
    this.phoneEdit = etPhone;
    this.passwordEdit = etPsw;
    this.llThirdLogin = llThirdLogin;
    this.deleteLayout = rlDelete;
    this.titleLayout = titleLayout;
  }

  public static LoginCommonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LoginCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static LoginCommonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only to work out the
    // layout params.
    return ViewDataBinding.<LoginCommonBinding>inflate(inflater, com.dormera.composition.R.layout.activity_login_common, root, attachToRoot, component);
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static LoginCommonBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent gives a detached root, and LayoutInflater ignores the root element's layout
    // params.
    return ViewDataBinding.<LoginCommonBinding>inflate(inflater, com.dormera.composition.R.layout.activity_login_common, null, false, component);
  }

  public static LoginCommonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #bind(View)}.
   */
  @Deprecated
  public static LoginCommonBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_login_common.
    return (LoginCommonBinding)bind(component, view, com.dormera.composition.R.layout.activity_login_common);
  }
}
