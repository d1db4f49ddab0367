/*
 * Stand-in for ShareSDK's SinaWeibo platform (not served): its name, for ShareSDK.getPlatform.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
