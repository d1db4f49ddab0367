package net.milazo.android.ui.widget.banner.recycler.layout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays a banner's pages out one after another in its orientation; a page fills the banner.
 */
public class BannerLayoutManager extends LinearLayoutManager {

    public BannerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
