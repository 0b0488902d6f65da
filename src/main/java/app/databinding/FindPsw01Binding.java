package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for activity_find_psw_01, the first step of password recovery: only the title is kept.
 */
public abstract class FindPsw01Binding extends ViewDataBinding {
    public final View titleLayout;

    /**
     * titleLayout is a plain View taken from the subclass's slot 1, and it stays fixed.
     */
    protected FindPsw01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View titleLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
    }
}
