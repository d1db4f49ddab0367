package spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable name inside a comment text: drawn in the given colour, without the link underline.
 * Subclasses say what a tap does in onClick.
 */
public abstract class ClickSpan extends ClickableSpan {
    private final int textColor;

    public ClickSpan(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
