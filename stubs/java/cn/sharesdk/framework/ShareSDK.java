/*
 * Stand-in for ShareSDK (MobTech), which no registry serves: hands out the stand-in platforms by
 * name (Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME, Email.NAME).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    public static Platform getPlatform(final String name) {
        return new Platform() {
            @Override
            public String getName() {
                return name;
            }
        };
    }
}
