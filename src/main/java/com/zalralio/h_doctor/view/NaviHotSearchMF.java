package com.zalralio.h_doctor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import net.milazo.android.ui.widget.textview.marqueen.MarqueeFactory;
import net.milazo.app.R;

/**
 * Builds one TextView per hot search term for the search box marquee on the home tab.
 */
public class NaviHotSearchMF extends MarqueeFactory<TextView, String> {
    private final LayoutInflater inflater;

    public NaviHotSearchMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(String data) {
        TextView itemView = (TextView) inflater.inflate(R.layout.marqueen_layout_notice_item, null);
        itemView.setText(data);
        return itemView;
    }
}
