/*
 * Gives typed access to the activity_setting layout. Its constructor takes a Button, seven
 * RelativeLayouts, a view named root and a TextView, but keeps only root. The parameterless entry
 * points use DataBindingUtil's default component, and the deprecated overloads pass
 * R.layout.activity_setting to ViewDataBinding and cast the result.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormera.composition.R;

public abstract class SettingBinding extends ViewDataBinding {
    /**
     * A view inside the layout named root. It differs from _root, the layout's top view, which the
     * base class returns from getRoot().
     */
    public final View root;

    /**
     * _root, the top of the tree, and root, a child view, are different objects. Mixing them up
     * here would store the wrong view in the field.
     */
    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginOut
        , RelativeLayout rlAboutUs
        , RelativeLayout rlAlterPassword
        , RelativeLayout rlBindPhone
        , RelativeLayout rlCheckVersion
        , RelativeLayout rlClear
        , RelativeLayout rlFeedback
        , RelativeLayout rlRules
        , View root
        , TextView tvClear
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only root is stored; the other views passed in are not kept by this class.
        this.root = root;
    }

    /**
     * Here root is the parent ViewGroup argument, not the field of the same name.
     */
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent.
     */
    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.activity_setting. The cast expects a SettingBinding.
        return (SettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }
    @Deprecated
    public static SettingBinding inflate(LayoutInflater inflater, Object component) {
        return (SettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }
    @Deprecated
    public static SettingBinding bind(View view, Object component) {
        // The view must be the root of an already inflated activity_setting tree.
        return (SettingBinding)ViewDataBinding.bind(component, view, R.layout.activity_setting);
    }
}
