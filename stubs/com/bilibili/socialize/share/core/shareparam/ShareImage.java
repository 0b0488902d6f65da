// Stands in for bilibili socialize share's ShareImage (com.bilibili.socialize.share): an image
// given by its URL.
package com.bilibili.socialize.share.core.shareparam;

public class ShareImage {
    private final String netImageUrl;

    public ShareImage(String netImageUrl) {
        this.netImageUrl = netImageUrl;
    }
}
