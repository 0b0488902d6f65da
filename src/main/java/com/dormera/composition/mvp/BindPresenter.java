/*
 * Adds one convenience overload to ThirdAccountPresenter; construction and all other behaviour are
 * inherited.
 */
package com.dormera.composition.mvp;

import com.dormera.composition.mvp.view.BindView;

import app.presenter.ThirdAccountPresenter;

/**
 * 个人资料页绑定、解绑 QQ 和微信：与账号安全页同一套请求，绑定时不带 unionid
 */
public class BindPresenter extends ThirdAccountPresenter {

    public BindPresenter(BindView view) {
        super(view);
    }

    /**
     * Forwards to the inherited five-argument version with an empty string as the last argument.
     */
    public void bindThirdCountLogin(String openId, String thirdAccountHead, String thirdAccountName, String thirdType) {
        bindThirdCountLogin(openId, thirdAccountHead, thirdAccountName, thirdType, "");
    }
}
