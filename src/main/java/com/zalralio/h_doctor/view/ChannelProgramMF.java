/*
 * Builds the TextView items a MarqueeFactory scrolls: each CharSequence gets a newly inflated
 * notice item whose text size, background, text color and side padding are set in code after
 * inflation, overriding the layout file.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import net.milazo.android.ui.widget.textview.marqueen.MarqueeFactory;
import net.milazo.app.R;

public class ChannelProgramMF extends MarqueeFactory<TextView, CharSequence> {
    private final LayoutInflater layoutInflater;
    public ChannelProgramMF(Context mContext) {
        super(mContext);

        this.layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(CharSequence data) {
        // A null parent means the root's layout_ attributes from the XML are not applied to the
        // returned view.
        TextView mView = (TextView) layoutInflater.inflate(R.layout.marqueen_layout_notice_item, null);
        mView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);

        mView.setBackgroundColor(Color.WHITE);

        //左右内边距改成0 让它左右不缩进
        mView.setPadding(0,mView.getPaddingTop(),0,mView.getPaddingBottom());
        mView.setTextColor(Color.parseColor("#454556"));
        mView.setText(data);
        return mView;
    }
}
