package com.zalralio.h_doctor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import net.milazo.android.ui.widget.textview.marqueen.MarqueeFactory;

import net.milazo.app.R;

/**
 * One TextView per hot search term for the home page's search marquee.
 */
public class NaviHotSearchMF extends MarqueeFactory<TextView, String> {
    private final LayoutInflater inflater;

    public NaviHotSearchMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(String data) {
        TextView view = (TextView) inflater.inflate(R.layout.marqueen_layout_notice_item, null);
        view.setText(data);
        return view;
    }
}
