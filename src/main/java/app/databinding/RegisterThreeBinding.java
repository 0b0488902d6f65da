/*
 * Abstract binding for the activity_register3 layout. The constructor receives five views, keeps
 * the title layout in a public field, and passes the root and field count to ViewDataBinding. The
 * static inflate and bind methods use DataBindingUtil's default component when none is given. They
 * call the library with activity_register3 and cast the result.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormera.composition.R;

public abstract class RegisterThreeBinding extends ViewDataBinding {
    /**
     * Receives titleLayout, not the root view passed to super.
     */
    public final View rootView;
    protected RegisterThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.CheckBox cbPsw
        , android.widget.EditText etPsw
        , android.view.View titleLayout
        , android.widget.TextView tvPhone
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = titleLayout;
    }

    /**
     * Forwards to the four-argument overload with the default component.
     */
    public static RegisterThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching.
     */
    public static RegisterThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast in the delegate throws ClassCastException if the library returns a binding of
     * another type.
     */
    public static RegisterThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegisterThreeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // inflateInternal builds the binding for activity_register3, and the result is cast to
        // this type.
        return (RegisterThreeBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_register3, null, false, bindingComponent);
    }
    @Deprecated
    public static RegisterThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RegisterThreeBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_register3, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static RegisterThreeBinding bind(View view, Object bindingComponent) {
        // Resolves to ViewDataBinding's bind(component, view, layoutId).
        return (RegisterThreeBinding)bind(bindingComponent, view, R.layout.activity_register3);
    }
}
