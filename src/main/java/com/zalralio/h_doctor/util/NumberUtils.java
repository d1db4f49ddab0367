/*
 * Splits an int into the values of its set bits.
 */
package com.zalralio.h_doctor.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字工具：把按位组合的标志拆开
 */
public class NumberUtils {

    /**
     * 把一个数拆成 2 的幂之和，从小到大，例如 13 得到 [1, 4, 8]；0 或负数得到空列表
     */
    public static List<Long> splitNumberWith2Pow(int number) {
        List<Long> result = new ArrayList<>();
        // bit is a long, so doubling it cannot wrap negative. The bit <= number test ends the loop
        // after the highest set bit, and a non-positive number skips the loop entirely.
        for (long bit = 1; bit <= number && bit > 0; bit <<= 1) {
            if ((number & bit) != 0) {
                result.add(bit);
            }
        }
        return result;
    }
}
