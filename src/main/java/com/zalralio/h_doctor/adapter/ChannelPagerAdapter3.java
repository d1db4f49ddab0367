/*
 * Splits a list of channel tags into ViewPager pages of three rows each, where rows are found by
 * adding up estimated tag widths against the screen width. The constructor runs computeRowEnds
 * once to fill rowEndIndexes. getCount and instantiateItem both read that list to decide how many
 * pages exist and which slice of channels each page shows through ChipsLayoutManager and
 * ChannelAdapter2.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ChannelPagerAdapter3 extends PagerAdapter {
    private List<LYHChannelType> channels;
    private Context context;
    /**
     * Index of the last channel in each full row, in order; a trailing row that never overflowed
     * gets no entry.
     */
    private List<Integer> rowEndIndexes;
    private int maxRowWidth;

    public ChannelPagerAdapter3(Context context, List<LYHChannelType> channels) {
        this.context = context;
        this.channels = channels;
        rowEndIndexes = computeRowEnds(channels);
        // Caps the pager at 15 rows, five pages of three, and trims channels to end at the
        // fifteenth row's last item.
        if (rowEndIndexes.size() >= 15) {
            rowEndIndexes = rowEndIndexes.subList(0, 15);
            this.channels = channels.subList(0, rowEndIndexes.get(14) + 1);
        }
    }

    private List<Integer> computeRowEnds(List<LYHChannelType> channels) {

        maxRowWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(40);
        int currentRowWidth = 0;
        List<Integer> rowEndIndexes = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            currentRowWidth += calcTagWidth(channels.get(i).channelName);
            // When tag i overflows, the row closes at i-1 and tag i starts the next row. Example:
            // max 300px and widths 120, 120, 120 give running totals 120, 240, 360, so index 1 is
            // recorded and the total restarts at 120.
            if (currentRowWidth >= maxRowWidth) {
                rowEndIndexes.add(i - 1);
                currentRowWidth = calcTagWidth(channels.get(i).channelName);
            }
        }
        return rowEndIndexes;
    }

    /**
     * 计算每个标签的宽度，一个字的宽度是14dp
     */
    private int calcTagWidth(String channelName) {
        if (StringUtils.isEmpty(channelName)) {
            return 0;
        }
        // 14dp per unit of char length plus 29dp, rounded by adding 0.5 before the cast; a length
        // of 4 gives 85dp before the pixel conversion.
        float length = AppNavigator.getCharLength(channelName) * (14f) + 28f + 1;
        return DisplayUtils.dpToPx((int) (length + 0.5));
    }


    @Override
    public int getCount() {
        if (channels == null || channels.size() == 0) {
            return 0;
        }
        // Three recorded rows make a page, and leftover items past the last recorded end add one
        // page. Example: 7 row ends, the last at 27, with 30 channels gives 7 / 3 = 2, plus 1, so
        // 3 pages.
        int i = rowEndIndexes.size() / 3;
        return rowEndIndexes.isEmpty() || rowEndIndexes.get(rowEndIndexes.size() - 1) < channels.size() - 1 ? i + 1 : i;

    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_register_recommend_disease, null);
        if (channels == null || channels.size() == 0) {
            return view;
        }
        RecyclerView rvTypes = (RecyclerView) view.findViewById(R.id.rv_types);
        RecyclerView.LayoutManager layoutManager = ChipsLayoutManager.newBuilder(context)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(false)
                .setMaxViewsInRow(5)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.LEFT;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_SPACE)
                .withLastRow(true)
                .build();
        rvTypes.setLayoutManager(layoutManager);
        List<LYHChannelType> list = new ArrayList<>();
        if (1 == getCount()) {
            list.addAll(channels);
        } else {
            if (position == 0) {
                list.addAll(channels.subList(0, rowEndIndexes.get(2) + 1));
            } else if (position == getCount() - 1) {
                // The last page starts just after row 3p-1 and runs to the end, picking up rows
                // that have no entry in rowEndIndexes.
                int i = rowEndIndexes.get(position * 3 - 1) + 1;
                int j = channels.size();
                list.addAll(channels.subList(i, j));
            } else {
                // A middle page p holds rows 3p to 3p+2; page 1 spans rowEndIndexes[2] + 1 through
                // rowEndIndexes[5], hence the + 1 for subList's exclusive end.
                int i = rowEndIndexes.get(position * 3 - 1) + 1;
                int j = rowEndIndexes.get((position + 1) * 3 - 1);
                list.addAll(channels.subList(i, j + 1));
            }
        }

        ChannelAdapter2 adapter = new ChannelAdapter2(context, list);
        rvTypes.setAdapter(adapter);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the ViewPager rebuild every page on notifyDataSetChanged rather than reuse cached
        // ones.
        return POSITION_NONE;
    }
}
