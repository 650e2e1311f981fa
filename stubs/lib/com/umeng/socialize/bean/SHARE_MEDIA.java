// Stand-in for the Umeng share SDK (not served here): the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
