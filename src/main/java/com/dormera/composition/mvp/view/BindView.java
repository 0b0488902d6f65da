package com.dormera.composition.mvp.view;

import com.dormera.composition.bean.WeChatOpenInfo;

/**
 * 绑定/解绑 QQ、微信的回调；失败时由页面把开关复原
 */
public interface BindView {

    void bindSuccess(String type);

    void bindFail(String type);

    void unBindSuccess(String type);

    void unBindFail(String type);

    void showToast(String message);

    void showLoading(String message);

    void hideLoading();

    void fetchWeChatUserInfo(String accessToken, String openId);

    void goBindOrRegisterCount(WeChatOpenInfo openInfo);
}
