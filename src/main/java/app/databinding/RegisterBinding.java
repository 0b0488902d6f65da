/*
 * Abstract binding for the activity_register layout. Its constructor receives eleven views but
 * stores only the title layout, in a public field, and passes the root and field count to
 * ViewDataBinding. The static factories either inflate the layout or bind to an existing view. The
 * short overloads fill in DataBindingUtil's default component and forward to the deprecated ones,
 * which call the library with activity_register and cast the result to RegisterBinding.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormera.composition.R;

public abstract class RegisterBinding extends ViewDataBinding {
    /**
     * Despite its name, this field is set from the titleLayout argument; the actual root is passed
     * only to super.
     */
    public final View rootView;
    protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.CheckBox cbHasRead
        , android.widget.EditText etNick
        , android.widget.EditText etPhone
        , android.widget.ImageView ivDelete
        , android.widget.RelativeLayout rlDelete
        , android.view.View titleLayout
        , android.widget.TextView tvLoginStraight
        , android.widget.TextView tvNick
        , android.widget.TextView tvPhone
        , android.widget.TextView tvYongHuXieYi
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = titleLayout;
    }

    /**
     * Forwards parent and attachToRoot with the default component.
     */
    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the new tree is left unattached.
     */
    public static RegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast in the delegate throws ClassCastException if the library returns a binding of
     * another type.
     */
    public static RegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegisterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // inflateInternal inflates activity_register and returns its binding, which is cast to
        // this type.
        return (RegisterBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
    }
    @Deprecated
    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RegisterBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static RegisterBinding bind(View view, Object bindingComponent) {
        // Resolves to ViewDataBinding's bind(component, view, layoutId).
        return (RegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
    }
}
