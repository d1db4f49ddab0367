/*
 * Feeds a ViewPager banner of advertisement images that wraps around without end. With two or more
 * ads the pager reports Integer.MAX_VALUE pages, and each page position is reduced modulo the list
 * size to pick its ad; with zero or one ad the count is the real size. Pages are inflated on
 * demand, added to the container and removed again in destroyItem.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.util.ImageUtils;
import app.util.DisplayUtils;
import java.util.List;

public class KeyFragBannerVpAdapter extends PagerAdapter {

    private List<LYHAdvertisement> dataList;
    private Context context;

    public KeyFragBannerVpAdapter(Context context, List<LYHAdvertisement> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Zero or one ad gives that exact count, so a single banner cannot be swiped past.
        return dataList.size() <= 1 ? dataList.size() : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, so the layout's root params are not applied until addView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_keyfrag_banner_vp,null);

        // An empty list returns the view without adding it to the container.
        if (dataList == null || dataList.size() == 0) {
            return view;
        }
        // Container children at indexes position-1 and position+1 lose their card elevation, and
        // the one at index position gets 6dp. Each child is cast to CardView, so the page layout's
        // root must be one.
        if (position - 1 >= 0 && container.getChildAt(position - 1) != null) {
            ((CardView) container.getChildAt(position - 1)).setCardElevation(0);
        }
        if (container.getChildAt(position + 1) != null) {
            ((CardView) container.getChildAt(position + 1)).setCardElevation(0);
        }

        if (container.getChildAt(position) != null) {
            ((CardView) container.getChildAt(position)).setCardElevation(DisplayUtils.dip2px(context,6));
        }

        // With three ads, page 7 maps to 7 % 3 = 1, the second ad.
        int positon = position % dataList.size();//目的只是为了将position的范围控制在[0,dataList-1]之间，最大也是dataList-1
        ImageView imageview = (ImageView)view.findViewById(R.id.iv);

        ImageUtils.loadPicUrlNormal(context,dataList.get(positon).picurl,imageview);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged.
        return POSITION_NONE;
    }

}
