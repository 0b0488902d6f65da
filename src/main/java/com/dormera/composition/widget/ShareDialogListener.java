/*
 * Receives the sharing platform picked in ShareDialog.
 */
package com.dormera.composition.widget;

import com.bilibili.socialize.share.core.SocializeMedia;

public interface ShareDialogListener {
    void onSharePlatform(SocializeMedia platform);
}
