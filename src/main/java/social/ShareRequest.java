/*
 * Base type for share requests; MediaRequest is the subtype that names the target platform in a
 * final field.
 */
package social;

import com.bilibili.socialize.share.core.SocializeMedia;

/**
 * 分享请求
 */
public class ShareRequest {

    /**
     * 分享到某个平台
     */
    public static class MediaRequest extends ShareRequest {

        public final SocializeMedia media;

        public MediaRequest(SocializeMedia media) {
            this.media = media;
        }
    }
}
