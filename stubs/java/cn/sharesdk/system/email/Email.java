/*
 * Stand-in for ShareSDK's Email platform (not served): its name, for ShareSDK.getPlatform.
 */
package cn.sharesdk.system.email;

public class Email {
    public static final String NAME = "Email";
}
