/*
 * Base binding that holds the name field and its delete area, both handed in by the subclass after
 * it finds them.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * Binding for activity_alter_user_name: the name field and its delete area.
 */
public abstract class AlterUserNameBinding extends ViewDataBinding {
    public final EditText etName;
    public final RelativeLayout rlDelete;

    /**
     * _localFieldCount goes straight to ViewDataBinding. Subclasses pass the views in the order
     * etName, then rlDelete.
     */
    protected AlterUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etName
        , RelativeLayout rlDelete
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.rlDelete = rlDelete;
    }
}
