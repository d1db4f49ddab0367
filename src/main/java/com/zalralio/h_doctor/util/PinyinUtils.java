package com.zalralio.h_doctor.util;

import android.icu.text.Transliterator;

/**
 * Pinyin of Chinese names through the platform's ICU Han-Latin transliteration, without tones.
 * Characters that are not Chinese are kept as they are.
 */
public class PinyinUtils {
    private static Transliterator transliterator;

    private static String toPinyin(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return String.valueOf(c);
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(String.valueOf(c)).trim();
    }

    /**
     * Full pinyin of every character, joined without spaces: "张三" gives "zhangsan".
     */
    public static String getPingYin(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(toPinyin(text.charAt(i)));
        }
        return builder.toString();
    }

    /**
     * First letter of each character's pinyin: "张三" gives "zs".
     */
    public static String converterToFirstSpell(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String pinyin = toPinyin(text.charAt(i));
            if (pinyin.length() > 0) {
                builder.append(pinyin.charAt(0));
            }
        }
        return builder.toString();
    }
}
