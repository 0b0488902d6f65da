/*
 * Gives typed access to the activity_select_upload_way layout. It receives three LinearLayouts and
 * a title view but stores only titleLayout. The two short inflate methods and the short bind
 * method add DataBindingUtil's default component. The deprecated overloads pass
 * R.layout.activity_select_upload_way to ViewDataBinding and cast what it returns.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dormera.composition.R;

public abstract class SelectUploadWayBinding extends ViewDataBinding {
    /**
     * The only view kept as a field; the subclass fills it from bindings[1].
     */
    public final View titleLayout;

    /**
     * Parameters are in name order, not slot order, so the subclass casts slots 3, 4, 2 and 1 in
     * that sequence.
     */
    protected SelectUploadWayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llImgTextUpload
        , LinearLayout llImgUpload
        , LinearLayout llTextUpload
        , View titleLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
    }

    /**
     * Forwards to the four-argument overload with the default component.
     */
    public static SelectUploadWayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, so the root gets no layout params from a parent.
     */
    public static SelectUploadWayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelectUploadWayBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectUploadWayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes this layout's binding is a SelectUploadWayBinding.
        return (SelectUploadWayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_upload_way, root, attachToRoot, component);
    }
    @Deprecated
    public static SelectUploadWayBinding inflate(LayoutInflater inflater, Object component) {
        return (SelectUploadWayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_upload_way, null, false, component);
    }
    @Deprecated
    public static SelectUploadWayBinding bind(View view, Object component) {
        // Binds a view that is already the root of an inflated activity_select_upload_way tree.
        return (SelectUploadWayBinding)ViewDataBinding.bind(component, view, R.layout.activity_select_upload_way);
    }
}
