package spans;

import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Touch handling for comment texts holding ClickSpan names. A touch that starts on a span tints it
 * with spanPressedColor while held and clicks it when released over it; a touch elsewhere tints
 * the text with textPressedColor and is left to the row. isPassToTv() tells the row's listeners
 * whether the last touch missed every span, so a tap on a name does not also act on the row.
 */
public class SizeHolder extends BaseMovementMethod {
    private final int spanPressedColor;
    private final int textPressedColor;
    private boolean passToTv = true;
    private ClickSpan pressedSpan;
    private BackgroundColorSpan pressedBg;

    public SizeHolder(int spanPressedColor, int textPressedColor) {
        this.spanPressedColor = spanPressedColor;
        this.textPressedColor = textPressedColor;
    }

    public boolean isPassToTv() {
        return passToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = spanAt(widget, buffer, event);
                passToTv = pressedSpan == null;
                if (pressedSpan != null) {
                    press(buffer, spanPressedColor, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
                    return true;
                }
                press(buffer, textPressedColor, 0, buffer.length());
                return false;
            case MotionEvent.ACTION_UP:
                release(buffer);
                if (pressedSpan != null) {
                    ClickSpan span = pressedSpan;
                    pressedSpan = null;
                    if (span == spanAt(widget, buffer, event)) {
                        span.onClick(widget);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                release(buffer);
                pressedSpan = null;
                return false;
            default:
                return pressedSpan != null;
        }
    }

    private void press(Spannable buffer, int color, int start, int end) {
        release(buffer);
        pressedBg = new BackgroundColorSpan(color);
        buffer.setSpan(pressedBg, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void release(Spannable buffer) {
        if (pressedBg != null) {
            buffer.removeSpan(pressedBg);
            pressedBg = null;
        }
    }

    private static ClickSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        if (widget.getLayout() == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = widget.getLayout().getLineForVertical(y);
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        ClickSpan[] spans = buffer.getSpans(offset, offset, ClickSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
