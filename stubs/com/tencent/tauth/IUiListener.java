// Stands in for the QQ open SDK's IUiListener (com.tencent.tauth): the end of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
