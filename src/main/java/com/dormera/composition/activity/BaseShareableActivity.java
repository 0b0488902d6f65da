/*
 * Base screen for pages that can be shared. Subclasses build the content for each platform in
 * getShareContent. startShare records whether to toast the outcome, and shareTo runs the share
 * through BiliShare's global instance and reports through that flag.
 */
package com.dormera.composition.activity;

import android.widget.RelativeLayout;

import com.bilibili.socialize.share.core.BiliShare;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.BaseShareParam;

import share.ShareContent;

import social.ShareRequest;

/**
 * 可分享的页面：子类用 getShareContent 给出分享内容，startShare 开始一次分享，shareTo 分享到所选平台。
 */
public abstract class BaseShareableActivity extends BaseActivity {

    /**
     * Written by startShare and read later in the share callbacks, so the latest startShare call
     * decides.
     */
    private boolean showResult;

    /**
     * 分享到 media 的内容
     */
    public abstract BaseShareParam getShareContent(ShareContent lastContent, SocializeMedia media);

    /**
     * 从分享按钮 shareButton 开始一次分享；showResult 为 true 时提示分享结果
     */
    protected void startShare(RelativeLayout shareButton, boolean showResult) {
        // Stores only the flag. The share runs when shareTo is called.
        this.showResult = showResult;
    }

    protected void shareTo(ShareRequest.MediaRequest request) {
        // No previous content is passed, so getShareContent gets null for lastContent.
        BaseShareParam param = getShareContent(null, request.media);
        BiliShare.global().share(this, request.media, param, new BiliShare.ShareListener() {
            @Override
            public void onSuccess(SocializeMedia type, int code) {
                if (showResult) {
                    // The COPY target gets its own message, because it copies a link rather than
                    // posting.
                    showToast(type == SocializeMedia.COPY ? "链接已复制" : "分享成功");
                }
            }

            @Override
            public void onError(SocializeMedia type, int code, Throwable error) {
                if (showResult) {
                    // A missing target app gets its own message; every other error code shows the
                    // general failure toast.
                    showToast(code == BiliShare.CODE_APP_NOT_INSTALLED ? "未安装该应用，无法分享" : "分享失败");
                }
            }
        });
    }
}
