/*
 * Gives typed access to three views of the activity_alter_school layout: an EditText, a
 * RelativeLayout and a title view. Calls without a component use DataBindingUtil's default one.
 * The deprecated overloads pass R.layout.activity_alter_school to ViewDataBinding and cast the
 * binding it returns.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dormera.composition.R;

public abstract class AlterSchoolBinding extends ViewDataBinding {
    public final EditText etName;
    public final RelativeLayout rlDelete;
    public final View titleLayout;

    /**
     * The three views are cast out of the subclass's bindings array by slot index before they
     * reach here.
     */
    protected AlterSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etName
        , RelativeLayout rlDelete
        , View titleLayout
        ) {
        // The base class must be set up first. _localFieldCount is 0 from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.rlDelete = rlDelete;
        this.titleLayout = titleLayout;
    }

    /**
     * Supplies the default component. When attachToRoot is false, root only contributes layout
     * params.
     */
    public static AlterSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent view.
     */
    public static AlterSchoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AlterSchoolBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlterSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.activity_alter_school. The cast expects that layout's binding to be an
        // AlterSchoolBinding.
        return (AlterSchoolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_alter_school, root, attachToRoot, component);
    }
    @Deprecated
    public static AlterSchoolBinding inflate(LayoutInflater inflater, Object component) {
        return (AlterSchoolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_alter_school, null, false, component);
    }
    @Deprecated
    public static AlterSchoolBinding bind(View view, Object component) {
        // The view passed in should be the root of an inflated activity_alter_school tree.
        return (AlterSchoolBinding)ViewDataBinding.bind(component, view, R.layout.activity_alter_school);
    }
}
