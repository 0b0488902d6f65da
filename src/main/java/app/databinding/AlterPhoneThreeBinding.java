/*
 * Abstract binding for the activity_alter_phone3 layout. The constructor takes five views from its
 * subclass but keeps only the title layout, in a public field, and passes the root to
 * ViewDataBinding. The static inflate and bind methods supply DataBindingUtil's default component
 * when none is given. Each chain ends in the library's inflateInternal or bind with
 * activity_alter_phone3 and a cast to this type.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormera.composition.R;

public abstract class AlterPhoneThreeBinding extends ViewDataBinding {
    /**
     * Holds the titleLayout argument; the actual root goes only to the superclass constructor.
     */
    public final View rootView;
    protected AlterPhoneThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.EditText etPsw
        , android.widget.TextView forgetPassword
        , android.view.View titleLayout
        , android.widget.TextView tvPhone
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = titleLayout;
    }

    /**
     * Fills in the default component and forwards parent and attach flag unchanged.
     */
    public static AlterPhoneThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPhoneThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches to a view that is already inflated; the cast in the delegate throws
     * ClassCastException if the library returns a binding of another type.
     */
    public static AlterPhoneThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlterPhoneThreeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // inflateInternal inflates activity_alter_phone3 and builds its binding, which is cast
        // here.
        return (AlterPhoneThreeBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_alter_phone3, null, false, bindingComponent);
    }
    @Deprecated
    public static AlterPhoneThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AlterPhoneThreeBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_alter_phone3, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static AlterPhoneThreeBinding bind(View view, Object bindingComponent) {
        // Calls ViewDataBinding's bind(component, view, layoutId), not the two-argument overload
        // above.
        return (AlterPhoneThreeBinding)bind(bindingComponent, view, R.layout.activity_alter_phone3);
    }
}
