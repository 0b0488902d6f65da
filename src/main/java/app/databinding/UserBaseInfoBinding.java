package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for activity_user_base_info; the avatar, title bar and six text views are kept, while the
 * arrow image and the row layouts are not stored.
 */
public abstract class UserBaseInfoBinding extends ViewDataBinding {

  public final SimpleDraweeView avatarImage;

  public final View titleLayout;

  public final TextView areaView;

  public final TextView genderView;

  public final TextView gradeView;

  public final TextView nickView;

  public final TextView schoolView;

  public final TextView nameView;

  /**
   * Parameter order must match the argument order in UserBaseInfoBindingImpl, because equal types
   * (RelativeLayout, TextView) can be swapped without a compile error.
   */
  protected UserBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarImage, ImageView headArrowImage, RelativeLayout areaLayout,
      RelativeLayout genderLayout, RelativeLayout gradeLayout, RelativeLayout headLayout,
      RelativeLayout nameLayout, RelativeLayout nickLayout, RelativeLayout schoolLayout,
      View titleLayout, TextView areaView, TextView genderView, TextView gradeView,
      TextView nickView, TextView schoolView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleLayout = titleLayout;
    this.areaView = areaView;
    this.genderView = genderView;
    this.gradeView = gradeView;
    this.nickView = nickView;
    this.schoolView = schoolView;
    this.nameView = nameView;
  }

  public static UserBaseInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserBaseInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static UserBaseInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Uses the same layout resource as bind, so inflate and bind give the same binding type.
    return ViewDataBinding.<UserBaseInfoBinding>inflate(inflater, com.dormera.composition.R.layout.activity_user_base_info, root, attachToRoot, component);
  }

  /**
   * This API is not recommended for most callers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static UserBaseInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<UserBaseInfoBinding>inflate(inflater, com.dormera.composition.R.layout.activity_user_base_info, null, false, component);
  }

  /**
   * The view must be the root of activity_user_base_info; the result is cast to this type.
   */
  public static UserBaseInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most callers. Use {@link #bind(View)}.
   */
  @Deprecated
  public static UserBaseInfoBinding bind(View view, Object component) {
    return (UserBaseInfoBinding)bind(component, view, com.dormera.composition.R.layout.activity_user_base_info);
  }
}
