/*
 * Hands the context straight to DeviceUuidFactory, adding nothing of its own.
 */
package app.support;

import android.content.Context;

import support.DeviceUuidFactory;

public class DeviceInfo extends DeviceUuidFactory {

    public DeviceInfo(Context context) {
        super(context);
    }
}
