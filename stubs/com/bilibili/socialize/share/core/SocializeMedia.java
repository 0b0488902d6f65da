// Stands in for bilibili socialize share's SocializeMedia (com.bilibili.socialize.share): the share
// targets. None of the target apps is on this device, so nothing is shared to them.
package com.bilibili.socialize.share.core;

public enum SocializeMedia {
    WEIXIN, WEIXIN_MONMENT, QQ, QZONE, GENERIC, COPY
}
