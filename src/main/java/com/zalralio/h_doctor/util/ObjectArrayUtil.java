package com.zalralio.h_doctor.util;

/**
 * Helpers for ArrayUtil: null-safe equality and boxing of primitive arrays.
 */
public class ObjectArrayUtil {

    private ObjectArrayUtil() {
        throw new AssertionError();
    }

    /** Two nulls are equal; otherwise equals decides. */
    public static boolean isEquals(Object actual, Object expected) {
        return actual == expected || (actual != null && actual.equals(expected));
    }

    /** A null array gives null. */
    public static Long[] transformLongArray(long[] source) {
        if (source == null) {
            return null;
        }
        Long[] out = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            out[i] = source[i];
        }
        return out;
    }

    /** A null array gives null. */
    public static Integer[] transformIntArray(int[] source) {
        if (source == null) {
            return null;
        }
        Integer[] out = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            out[i] = source[i];
        }
        return out;
    }
}
