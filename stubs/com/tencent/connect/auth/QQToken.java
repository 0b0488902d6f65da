// Stands in for the QQ open SDK's QQToken (com.tencent.connect): the signed-in QQ user's token.
package com.tencent.connect.auth;

public class QQToken {
}
