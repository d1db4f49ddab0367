/*
 * Exposes static native methods taking integer codes, strings or byte arrays; their
 * implementations come from a native library loaded during class initialization.
 */
package com.aliyun.TigerTally.t;

public class B {

    static {
        // Runs once when the class initializes; if loading fails, UnsatisfiedLinkError is thrown.
        System.loadLibrary("tiger_tally");
    }

     public static native int genericNt1(int code, String value);

     public static native int genericNt2(int code, String value);

     public static native String genericNt3(int code, byte[] data);

     public static native String genericNt4(int code, byte[] data);

     public static native int genericNt5(String first, String second);

     public static native void genericNt6(String first, String second, String third);

     public static native String genericNt7(int code);
}
