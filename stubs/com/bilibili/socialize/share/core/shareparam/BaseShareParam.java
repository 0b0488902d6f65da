// Stands in for bilibili socialize share's BaseShareParam (com.bilibili.socialize.share): what one
// share carries.
package com.bilibili.socialize.share.core.shareparam;

public abstract class BaseShareParam {
    protected String title;
    protected String content;
    protected String targetUrl;

    public BaseShareParam(String title, String content, String targetUrl) {
        this.title = title;
        this.content = content;
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
