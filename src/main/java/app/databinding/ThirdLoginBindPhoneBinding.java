/*
 * Base binding that exposes the phone and code inputs, which the subclass finds and passes in.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

/**
 * Binding for activity_third_login_bind_phone: its two input fields.
 */
public abstract class ThirdLoginBindPhoneBinding extends ViewDataBinding {
    public final EditText etCode;
    public final EditText etPhone;

    /**
     * Takes etCode before etPhone; a subclass that passed them in layout order would bind the
     * fields crosswise.
     */
    protected ThirdLoginBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etCode
        , EditText etPhone
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
    }
}
