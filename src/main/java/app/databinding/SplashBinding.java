package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for activity_splash; the splash names no view of its layout.
 */
public abstract class SplashBinding extends ViewDataBinding {

    /**
     * No view fields, and only the field count passes through.
     */
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
