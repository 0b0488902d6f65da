/*
 * Abstract binding for the activity_alter_phone2 layout. The constructor receives seven views from
 * its subclass, stores two of them in public fields, and passes the root and field count to
 * ViewDataBinding. The static inflate and bind methods either take a component or use
 * DataBindingUtil's default one. They reach the library through inflateInternal or bind with
 * activity_alter_phone2 and cast the result.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dormera.composition.R;

public abstract class AlterPhoneTwoBinding extends ViewDataBinding {
    /**
     * Filled from the parameter named editText, the third view argument, not from editTextCode.
     */
    public final EditText editText;
    /**
     * Holds the titleLayout argument.
     */
    public final View view;
    protected AlterPhoneTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.EditText editTextCode
        , android.widget.EditText editText
        , android.widget.TextView ivPassword
        , android.widget.TextView ivVali
        , android.view.View titleLayout
        , android.widget.TextView tvReSend
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.view = titleLayout;
    }

    /**
     * Delegates with the default component; parent and attachToRoot pass through unchanged.
     */
    public static AlterPhoneTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Ends in inflateInternal with a null parent and attachToRoot false.
     */
    public static AlterPhoneTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast in the delegate throws ClassCastException if the library returns a binding of
     * another type.
     */
    public static AlterPhoneTwoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlterPhoneTwoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The layout id passed here determines which binding class the library instantiates.
        return (AlterPhoneTwoBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_alter_phone2, null, false, bindingComponent);
    }
    @Deprecated
    public static AlterPhoneTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AlterPhoneTwoBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_alter_phone2, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static AlterPhoneTwoBinding bind(View view, Object bindingComponent) {
        // Resolves to the library's three-argument bind, passing the component, the view and
        // activity_alter_phone2.
        return (AlterPhoneTwoBinding)bind(bindingComponent, view, R.layout.activity_alter_phone2);
    }
}
