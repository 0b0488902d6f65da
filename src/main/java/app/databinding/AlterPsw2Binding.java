/*
 * Gives typed access to the views of the activity_alter_psw2 layout: two CheckBoxes, two
 * NonEmojiEditText fields and a title view. The three short entry points supply DataBindingUtil's
 * default component. The deprecated overloads do the work, passing R.layout.activity_alter_psw2 to
 * ViewDataBinding and casting what comes back.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dormera.composition.R;
import com.dormera.composition.widget.NonEmojiEditText;

public abstract class AlterPsw2Binding extends ViewDataBinding {
    public final CheckBox cbPassword2;
    public final CheckBox cbPassword3;
    public final NonEmojiEditText etPswNew01;
    public final NonEmojiEditText etPswNew02;
    public final View titleLayout;

    /**
     * Eight views arrive from the subclass. The parameter order differs from the slot order in
     * sViewsWithIds, so the subclass's casts, not position, decide which view lands in which
     * field.
     */
    protected AlterPsw2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnConfirm
        , CheckBox cbPassword2
        , CheckBox cbPassword3
        , NonEmojiEditText etPswNew01
        , NonEmojiEditText etPswNew02
        , TextView ivPassword2
        , TextView ivPassword3
        , View titleLayout
        ) {
        // Hands the view root and the observable-field count to ViewDataBinding before the fields
        // are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbPassword2 = cbPassword2;
        this.cbPassword3 = cbPassword3;
        // etPswNew01 and etPswNew02 share a type, so swapping them at the call site would compile
        // but attach the wrong field.
        this.etPswNew01 = etPswNew01;
        this.etPswNew02 = etPswNew02;
        this.titleLayout = titleLayout;
    }

    /**
     * Forwards to the four-argument overload with DataBindingUtil's default component.
     */
    public static AlterPsw2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned tree stands alone.
     */
    public static AlterPsw2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AlterPsw2Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlterPsw2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when R.layout.activity_alter_psw2 maps to an AlterPsw2Binding.
        return (AlterPsw2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_alter_psw2, root, attachToRoot, component);
    }
    @Deprecated
    public static AlterPsw2Binding inflate(LayoutInflater inflater, Object component) {
        return (AlterPsw2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_alter_psw2, null, false, component);
    }
    @Deprecated
    public static AlterPsw2Binding bind(View view, Object component) {
        // Wraps a view that is already inflated and must be the root of activity_alter_psw2.
        return (AlterPsw2Binding)ViewDataBinding.bind(component, view, R.layout.activity_alter_psw2);
    }
}
