/*
 * Picks a VideoStatusStyle for a document and supplies the layout helpers that the styles call.
 * The style instances are built once in a static map keyed by status string, so each call to
 * setVideoStatus hands back a shared object.
 */
package com.zalralio.h_doctor.factory.videostatus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import app.util.DisplayUtils;
import java.util.HashMap;
import java.util.Map;

import net.milazo.app.R;

public class VideoStatusHelper {

    private static final Map<String, VideoStatusStyle> styles = new HashMap<>();

    static {
        styles.put("1", new PreviewVideoStatus());
        styles.put("2", new LiveVideoStatus());
        styles.put("3", new PlaybackVideoStatus());
        styles.put("default", new PlainVideoStatus());
    }

    /**
     * 构造首行带缩进的标题，缩进宽度由左侧标签文字长度决定
     */
    protected static SpannableString buildIndentedTitle(Context context, String docPadding, String mTitle){
        SpannableString ss = new SpannableString(mTitle);
        //回放："回放"；预告："预告"；直播：" 直播"
        int firstLineOffset = (int) (docPadding.length() * context.getResources().getDimension(R.dimen.keyfragment_listitem_tip_size) + DisplayUtils.dpToPx(12));
        // The span covers the whole title, and a rest margin of 0 means only the first line is
        // indented.
        ss.setSpan(new LeadingMarginSpan.Standard(firstLineOffset, 0), 0, mTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    protected static Drawable loadIconDrawable(Context context, @DrawableRes int id) {
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), id, null);
        int directLiveIconSize = SizeUtils.dp2px(5.0F);
        // The bounds must be set because setCompoundDrawables draws with the drawable's own
        // bounds.
        if (drawable != null)
            drawable.setBounds(0, 0, directLiveIconSize, directLiveIconSize);
        return drawable;
    }

    public static VideoStatusStyle setVideoStatus(LYHDocumentItem documentItem) {

        if (documentItem != null) {
            int docType = documentItem.docType.intValue();
            // Only these docTypes consult the map. videoStatus 2 with docType 9 gives the live
            // style, while an unknown status or any other docType gives the default style.
            if (docType == 6 ||
                    docType == 9 ||
                    docType == 15 ||
                    docType == 25 ||
                    docType == 30) {
                Map<String, VideoStatusStyle> styles = VideoStatusHelper.styles;
                return styles.containsKey(documentItem.videoStatus.toString())
                        ? styles.get(documentItem.videoStatus.toString())
                        : styles.get("default");
            } else
                return styles.get("default");
        }else {
            return styles.get("default");
        }
    }
}
