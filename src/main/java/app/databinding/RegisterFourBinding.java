/*
 * Abstract binding for the activity_register4 layout. The constructor receives eighteen views from
 * its subclass, among them three LinearLayout groups (primary, middle, high) of CustomGradeButton
 * views plus an outer llRoot layout. It keeps only the title layout, in a public field, and passes
 * the root and field count to ViewDataBinding. The static inflate and bind methods fill in
 * DataBindingUtil's default component where none is given. They end in the library's
 * inflateInternal or bind with activity_register4, and the result is cast to this type.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormera.composition.R;

public abstract class RegisterFourBinding extends ViewDataBinding {
    /**
     * Set from titleLayout, not from the root; the root goes only to the superclass constructor.
     */
    public final View rootView;
    /**
     * The parameters are listed alphabetically rather than in layout order, so highLevelThree
     * comes before highLevelTwo. The subclass must pass views in exactly this order.
     */
    protected RegisterFourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , com.dormera.composition.widget.CustomGradeButton highLevelOne
        , com.dormera.composition.widget.CustomGradeButton highLevelThree
        , com.dormera.composition.widget.CustomGradeButton highLevelTwo
        , android.widget.LinearLayout llHigh
        , android.widget.LinearLayout llMiddle
        , android.widget.LinearLayout llPrimary
        , android.widget.LinearLayout llRoot
        , com.dormera.composition.widget.CustomGradeButton middleLevelOne
        , com.dormera.composition.widget.CustomGradeButton middleLevelThree
        , com.dormera.composition.widget.CustomGradeButton middleLevelTwo
        , com.dormera.composition.widget.CustomGradeButton primaryLevelFive
        , com.dormera.composition.widget.CustomGradeButton primaryLevelFour
        , com.dormera.composition.widget.CustomGradeButton primaryLevelOne
        , com.dormera.composition.widget.CustomGradeButton primaryLevelSix
        , com.dormera.composition.widget.CustomGradeButton primaryLevelThree
        , com.dormera.composition.widget.CustomGradeButton primaryLevelTwo
        , android.view.View titleLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = titleLayout;
    }

    /**
     * Adds the default component and forwards the parent and attach flag.
     */
    public static RegisterFourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RegisterFourBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast in the delegate throws ClassCastException if the library returns a binding of
     * another type.
     */
    public static RegisterFourBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegisterFourBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates activity_register4 through the library and casts the binding it returns.
        return (RegisterFourBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_register4, null, false, bindingComponent);
    }
    @Deprecated
    public static RegisterFourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RegisterFourBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_register4, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static RegisterFourBinding bind(View view, Object bindingComponent) {
        // Resolves to ViewDataBinding's bind(component, view, layoutId).
        return (RegisterFourBinding)bind(bindingComponent, view, R.layout.activity_register4);
    }
}
