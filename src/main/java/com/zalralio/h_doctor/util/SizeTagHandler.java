/*
 * Applies pixel-sized text spans to custom <size> and <normalfont> tags while Html parses markup.
 * An opening tag records where its text starts in the output, and the closing tag spans from there
 * to the current end. <size> uses the dp size given at construction and <normalfont> a fixed 14dp,
 * both converted to pixels with the context's display density.
 */
package com.zalralio.h_doctor.util;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

public class SizeTagHandler implements Html.TagHandler {
    /**
     * Shared by both tags, so a closing tag uses the start recorded by the most recent opening of
     * either kind.
     */
    private int startIndex = 0;
    private int endIndex = 0;
    private Context context;
    private int sizeDp;

    /**
     * Rounds to the nearest pixel: at density 3.0, 15dp gives 15*3+0.5 = 45.5, which is truncated
     * to 45.
     */
    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public SizeTagHandler(Context context,int sizeDp) {
        this.context = context;
        this.sizeDp=sizeDp;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Matching ignores case, so <SIZE> also applies; any other tag is left untouched.
        if (tag.toLowerCase().equals("size")) {
            if (opening) {//开始
                startIndex = output.length();
            } else {//结束
                endIndex = output.length();
                // Exclusive on both ends, so text inserted later at either boundary does not take
                // this size.
                output.setSpan(new AbsoluteSizeSpan(dip2px(sizeDp)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }else if (tag.toLowerCase().equals("normalfont")) {
            if (opening) {//开始
                startIndex = output.length();
            } else {//结束
                endIndex = output.length();
                output.setSpan(new AbsoluteSizeSpan(dip2px(14)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
