/*
 * Connects an UpdateAPKActivity to its four layout views: the constructor looks each one up by id
 * with a type check and stores it in the activity's field, and unbind clears those fields once.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class UpdateAPKActivity_ViewBinding<T extends UpdateAPKActivity> implements Unbinder {
    protected T target;

    public UpdateAPKActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.updateContent = Utils.findRequiredViewAsType(source, R.id.umeng_update_content, "field 'updateContent'", TextView.class);
        target.wifiIndicator = Utils.findRequiredViewAsType(source, R.id.umeng_update_wifi_indicator, "field 'wifiIndicator'", ImageView.class);
        target.updateOK = Utils.findRequiredViewAsType(source, R.id.umeng_update_id_ok, "field 'updateOK'", Button.class);
        target.updateCancel = Utils.findRequiredViewAsType(source, R.id.umeng_update_id_cancel, "field 'updateCancel'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is nulled at the end of the first; no listeners
        // are set or removed here, as the activity sets its own in bindListeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.updateContent = null;
        target.wifiIndicator = null;
        target.updateOK = null;
        target.updateCancel = null;

        this.target = null;
    }
}
