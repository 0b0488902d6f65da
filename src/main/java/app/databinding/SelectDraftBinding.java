/*
 * Gives typed access to the activity_select_draft layout, whose root is a LinearLayout exposed as
 * listContainer. The constructor also receives an AutoLoadListView but keeps only the container.
 * The short inflate and bind methods fill in DataBindingUtil's default component. The deprecated
 * overloads resolve R.layout.activity_select_draft through ViewDataBinding and cast the result.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public abstract class SelectDraftBinding extends ViewDataBinding {
    /**
     * Holds the root of the layout; the subclass passes bindings[0] here.
     */
    public final LinearLayout listContainer;

    /**
     * The subclass passes its two slots in order: listContainer from slot 0 and the list view from
     * slot 1.
     */
    protected SelectDraftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout listContainer
        , AutoLoadListView titleListView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
    }

    public static SelectDraftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelectDraftBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelectDraftBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectDraftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.activity_select_draft. The cast assumes this layout yields a
        // SelectDraftBinding.
        return (SelectDraftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_draft, root, attachToRoot, component);
    }
    @Deprecated
    public static SelectDraftBinding inflate(LayoutInflater inflater, Object component) {
        return (SelectDraftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_draft, null, false, component);
    }
    @Deprecated
    public static SelectDraftBinding bind(View view, Object component) {
        // The view must be the root of an activity_select_draft tree that has already been
        // inflated.
        return (SelectDraftBinding)ViewDataBinding.bind(component, view, R.layout.activity_select_draft);
    }
}
