/*
 * Extracts img src values from HTML text with a regular expression rather than an HTML parser.
 */
package com.zalralio.h_doctor.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {
    /**
     * Matches src in double, single or no quotes, stopping at a quote, whitespace or '>'. For
     * example, <IMG alt=x SRC='a.png'> yields a.png.
     */
    private static final Pattern IMG_SRC = Pattern.compile(
            "<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * The src of every img tag in the page source, in document order.
     */
    public static List<String> getAllImageUrlFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null) {
            return urls;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }
}
