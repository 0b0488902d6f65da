// Stands in for the WeChat OpenSDK's BaseResp (com.tencent.mm.opensdk): the WeChat app's answer.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public String openId;
}
