/*
 * Supplies marquee item views for MarqueeFactory. Each String becomes a TextView inflated from the
 * notice item layout, using one LayoutInflater built once from the constructor's context.
 */
package net.milazo.android.ui.widget.textview.marqueen;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

public class SimpleNoticeMF extends MarqueeFactory<TextView, String> {
    private LayoutInflater inflater;

    public SimpleNoticeMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(String data) {
        // The layout is inflated with a null parent, so the root gets no layout params from a
        // parent here.
        TextView marqueeView = (TextView) inflater.inflate(uiwidget.R.layout.marqueen_layout_notice_item, null);
        marqueeView.setText(data);
        return marqueeView;
    }
}
