// Stands in for the QQ open SDK's UiError (com.tencent.tauth): an error of a QQ call.
package com.tencent.tauth;

public class UiError {
}
