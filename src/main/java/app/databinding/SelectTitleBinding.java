/*
 * Gives typed access to the activity_select_title layout. Its root LinearLayout is kept as
 * listContainer, while an AutoLoadListView is received but not stored. Calls without a component
 * pass DataBindingUtil's default one down to the deprecated overloads. Those hand
 * R.layout.activity_select_title to ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public abstract class SelectTitleBinding extends ViewDataBinding {
    /**
     * Same object as the root view: the subclass fills it from bindings[0].
     */
    public final LinearLayout listContainer;

    /**
     * Arguments come in slot order, 0 then 1, after the subclass casts them.
     */
    protected SelectTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout listContainer
        , AutoLoadListView titleListView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
    }

    public static SelectTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's attachToRoot choice.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelectTitleBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent view.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelectTitleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast expects R.layout.activity_select_title to produce a SelectTitleBinding.
        return (SelectTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_title, root, attachToRoot, component);
    }
    @Deprecated
    public static SelectTitleBinding inflate(LayoutInflater inflater, Object component) {
        return (SelectTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_title, null, false, component);
    }
    @Deprecated
    public static SelectTitleBinding bind(View view, Object component) {
        // Takes the root of an already inflated activity_select_title tree.
        return (SelectTitleBinding)ViewDataBinding.bind(component, view, R.layout.activity_select_title);
    }
}
