/*
 * Gives unRegistAccountComplete an empty default, so implementers need not override it.
 */
package com.dormera.composition.mvp.view;

import app.view.WeChatBindView;

/**
 * 绑定/解绑 QQ、微信的回调（个人资料页不注销账号）
 */
public interface BindView extends WeChatBindView {

    @Override
    default void unRegistAccountComplete(String content) {
    }
}
