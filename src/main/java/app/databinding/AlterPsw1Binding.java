/*
 * Gives typed access to views of the activity_alter_psw1 layout: a CheckBox, an EditText and a
 * title view. The short inflate and bind methods fill in DataBindingUtil's default component and
 * forward to the overloads that take one. Those overloads pass the layout id to ViewDataBinding
 * and cast the result to this type.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dormera.composition.R;

public abstract class AlterPsw1Binding extends ViewDataBinding {
    public final CheckBox cbPassword;
    public final EditText etPasswordOld;
    public final View titleLayout;

    /**
     * The views come in already found by the subclass, which casts each one out of its bindings
     * array by slot index.
     */
    protected AlterPsw1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnNext
        , CheckBox cbPassword
        , EditText etPasswordOld
        , TextView ivPassword
        , View titleLayout
        ) {
        // _localFieldCount is the number of observable fields the base class tracks, and the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbPassword = cbPassword;
        this.etPasswordOld = etPasswordOld;
        this.titleLayout = titleLayout;
    }

    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether the inflated tree is
     * added to root or only uses it for layout params.
     */
    public static AlterPsw1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the tree is inflated detached and comes back as its own root.
     */
    public static AlterPsw1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AlterPsw1Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlterPsw1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.activity_alter_psw1. The cast assumes that layout yields an
        // AlterPsw1Binding.
        return (AlterPsw1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_alter_psw1, root, attachToRoot, component);
    }
    @Deprecated
    public static AlterPsw1Binding inflate(LayoutInflater inflater, Object component) {
        return (AlterPsw1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_alter_psw1, null, false, component);
    }
    @Deprecated
    public static AlterPsw1Binding bind(View view, Object component) {
        // Expects the root of a view tree that was already inflated from activity_alter_psw1, and
        // returns the binding for it.
        return (AlterPsw1Binding)ViewDataBinding.bind(component, view, R.layout.activity_alter_psw1);
    }
}
