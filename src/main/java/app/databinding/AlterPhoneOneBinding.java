/*
 * Abstract binding for the activity_alter_phone1 layout. Its constructor hands the root and local
 * field count to ViewDataBinding and keeps three of the views it receives in public fields. The
 * static inflate and bind methods create a binding or attach one to an existing view. The
 * non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass the layout id to the library and cast the result to this type.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dormera.composition.R;

public abstract class AlterPhoneOneBinding extends ViewDataBinding {
    /**
     * Holds the view passed as checkBox1.
     */
    public final CheckBox checkBox;
    public final EditText editText;
    public final View view;
    protected AlterPhoneOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.CheckBox checkBox1
        , android.widget.EditText editText
        , android.widget.TextView ivPassword
        , android.view.View titleLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox1;
        this.editText = editText;
        // view holds the title layout passed in by the subclass.
        this.view = titleLayout;
    }

    /**
     * Example chain: inflate(inflater, parent, false) calls the four-argument overload with the
     * default component, which calls inflateInternal with activity_alter_phone1.
     */
    public static AlterPhoneOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The delegate passes a null parent and false for attaching, so the inflated tree is left
     * unattached.
     */
    public static AlterPhoneOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The delegate casts the library's result, so a binding of another type fails with
     * ClassCastException.
     */
    public static AlterPhoneOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlterPhoneOneBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast relies on the library creating a subclass of this type for
        // activity_alter_phone1.
        return (AlterPhoneOneBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_alter_phone1, null, false, bindingComponent);
    }
    @Deprecated
    public static AlterPhoneOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AlterPhoneOneBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_alter_phone1, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static AlterPhoneOneBinding bind(View view, Object bindingComponent) {
        // This resolves to ViewDataBinding's three-argument bind, with the component first and the
        // layout id last.
        return (AlterPhoneOneBinding)bind(bindingComponent, view, R.layout.activity_alter_phone1);
    }
}
