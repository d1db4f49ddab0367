/*
 * Text view that cuts text longer than five lines to five lines with an end ellipsis, or shows it
 * in full, as chosen by the changed flag, and tells a listener which case applied. Each measure
 * pass lays out the whole text in a StaticLayout that copies this view's paint, spacing and break
 * settings to count its lines. It then sets max lines to match and measures again. setText with a
 * flag and listener, and setChanged, set the state that the next measure reads.
 */
package com.zalralio.h_doctor.view.circle;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/// 允许自定义文字的收起（合并）和展示（展开）
public class ExpandTextView extends AppCompatTextView {

    /**
     * Text with more than this many laid-out lines counts as collapsible.
     */
    final int maxCollapsedLines = 5;

    final String ellipsis = "...";

    CharSequence pendingText;


    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Called on every measure pass, so the same callback can repeat for unchanged text.
     */
    ExpandStateListener listener;
    boolean changed;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Clears any earlier five-line cap so that getMaxLines below returns MAX_VALUE and the
        // StaticLayout counts every line.
        setMaxLines(Integer.MAX_VALUE);
        int sdk = Build.VERSION.SDK_INT;
        //获取TextView的可用宽度
        int layoutHorizontalPaddings = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        //创建StaticLayout对象以获取完整的行数量
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(getText(), 0,
                getText().length(), getPaint(), layoutHorizontalPaddings)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .setBreakStrategy(getBreakStrategy())
                .setHyphenationFrequency(getHyphenationFrequency())
                .setMaxLines(getMaxLines() == -1 ? Integer.MAX_VALUE : getMaxLines());
        if (sdk >= Build.VERSION_CODES.O) builder.setJustificationMode(getJustificationMode());
        if (getEllipsize() != null && getKeyListener() == null) {
            builder.setEllipsize(getEllipsize())
                    .setEllipsizedWidth(layoutHorizontalPaddings);
        }
        StaticLayout staticLayout = builder.build();
        // E.g. 8 lines with changed false caps the view at 5 and calls onCollapse; with changed
        // true all 8 show and onExpand is called; 3 lines calls onLoss whatever changed is.
        final int line = staticLayout.getLineCount();
        if (line > maxCollapsedLines) {
            if (changed) {
                setMaxLines(Integer.MAX_VALUE);
                if (listener != null) listener.onExpand();

            } else {
                setMaxLines(maxCollapsedLines);
                setEllipsize(TextUtils.TruncateAt.END);
                if (listener != null) listener.onCollapse();
            }

        } else {
            setMaxLines(Integer.MAX_VALUE);
            if (listener != null) listener.onLoss();
        }
        // Measured again because max lines may have changed since the first pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setChanged(boolean changed) {
        this.changed = changed;

        // Forces a new measure pass so the flag takes effect at once.
        requestLayout();
    }

    public void setText(CharSequence text, boolean changed, ExpandStateListener listener) {
        this.pendingText = text;
        // Flag and listener are stored before setText, so the layout that the new text triggers
        // sees them.
        this.changed = changed;
        this.listener = listener;

        setText(text);
    }

    public interface ExpandStateListener {
        void onExpand();

        void onCollapse();

        void onLoss();
    }
}
