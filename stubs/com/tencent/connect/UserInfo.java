// Stands in for the QQ open SDK's UserInfo (com.tencent.connect). QQ sign-in is not rebuilt: asking
// for the user's QQ profile ends as cancelled.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onCancel();
    }
}
