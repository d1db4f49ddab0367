/*
 * Splits channel chips into horizontal pager pages of three rows each. The constructor estimates
 * where rows would wrap, using the screen width and each name's character length, and records in
 * rowBreaks the last item index of each completed row, keeping at most 15 rows. getCount and
 * instantiateItem both read rowBreaks to decide how many pages exist and which slice of channels
 * each page's chip RecyclerView shows through ItemIntroTypeAdapter.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHChannelType;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import java.util.ArrayList;
import java.util.List;

public class RegisterRecomDiseaseVpAdapter extends PagerAdapter {

    private Context context;
    private List<LYHChannelType> channels;
    /**
     * The final row, which never reached the width limit, has no entry here.
     */
    private List<Integer> rowBreaks;//断行的index

    private int availableWidth;

    public RegisterRecomDiseaseVpAdapter(Context context, List<LYHChannelType> channels) {
        this.context = context;
        this.channels = channels;
        this.rowBreaks = computeRowBreaks(channels); // 获取集合中每一行数据的边界，组成集合 （如下：0 ~ 3 ,4 ~ 7, 8）
        //最多保留15行，超出的部分截掉
        if (rowBreaks.size() > 15) {
            // Keeping 15 breaks keeps 15 full rows, which is five pages. channels is then cut
            // right after the last item of row 15, as a subList view of the list passed in.
            rowBreaks = rowBreaks.subList(0, 15);
            this.channels = channels.subList(0, rowBreaks.get(14) + 1);

        }
    }

    //一页显示三行，所以使用这种方式计算一共需要几页 水平滚动
    @Override
    public int getCount() {
        if (channels == null || channels.size() == 0) {
            return 0;
        }
        // With 7 breaks, the last at index 20, and 25 items: pages is 2 and hasMore is true, so a
        // third page holds rows 6 and 7. Untruncated, the last break is at most size minus 2, so
        // hasMore stays true; after truncation it equals size minus 1, giving exactly five pages.
        int pages = rowBreaks.size() / 3;
        boolean hasMore = rowBreaks.isEmpty() || rowBreaks.get(rowBreaks.size() - 1) < channels.size() - 1;
        if (hasMore) {
            return pages + 1;
        } else {
            return pages;
        }
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and added to the container by hand below; destroyItem removes
        // it again.
        View view = LayoutInflater.from(context).inflate(R.layout.item_register_recommend_disease, null);
        if (channels == null || channels.size() == 0) {
            return view;
        }

        final RecyclerView recyclerView = (RecyclerView) view
                .findViewById(R.id.rv_types);
        // The chip layout wraps items itself, with at most five per row, so its drawn rows can
        // differ from the estimated rows that chose this page's items.
        recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(context)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(false)
                //set maximum views count in a particular row
.setMaxViewsInRow(5)
                //set gravity resolver where you can determine gravity for item in position
.setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.LEFT;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_SPACE)
                .withLastRow(true)
                .build());

        List<LYHChannelType> titles = new ArrayList<>();
        // A single page takes every item, which covers lists with fewer than three breaks.
        if (1 == getCount()) {
            titles.addAll(channels);
        } else if (position == 0) {
            //第一页 从零开始
            titles.addAll(channels.subList(0, rowBreaks.get(2) + 1));
        } else if (position == getCount() - 1) {
            //最后一页 有可能科室少，不足三行
            int start = rowBreaks.get((position) * 3 - 1) + 1;
            // The last page runs from just after the previous page's third break to the end; for
            // position 2 it starts at rowBreaks.get(5) + 1.
            int end = channels.size();
            titles.addAll(channels.subList(start, end));
        } else {
            //开始计算全是满页的时候（有可能最后剩余几项，所以分两种）
            int start = rowBreaks.get((position) * 3 - 1) + 1;
            // A middle page holds three complete rows: position 1 spans rowBreaks.get(2) + 1
            // through rowBreaks.get(5) inclusive.
            int end = rowBreaks.get((position + 1) * 3 - 1);
            titles.addAll(channels.subList(start, end + 1));
        }


        ItemIntroTypeAdapter mAdapter = new ItemIntroTypeAdapter(context, titles);

        recyclerView.setAdapter(mAdapter);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //重写这个方法，notifyDataSetChanged()方法才生效
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and rebuild every page on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    //获取集合中每一行数据的边界，组成集合
    private List<Integer> computeRowBreaks(List<LYHChannelType> channelTypes) {
        // Usable row width is the screen width minus 40 dp.
        availableWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(40);
        List<Integer> breaks = new ArrayList<>();
        int width = 0;
        for (int index = 0; index < channelTypes.size(); index++) {
            width += measureChannelWidth(channelTypes.get(index).channelName);
            // When the running width reaches the limit, the current item starts a new row. The
            // previous index closes the row and the width restarts from this item. With a limit of
            // 300 px and 100 px items, item 2 brings the total to 300, so break 1 is recorded and
            // item 2 begins row two.
            if (width >= availableWidth) {
                breaks.add(index - 1);
                width = measureChannelWidth(channelTypes.get(index).channelName);
            }
        }
        return breaks;

    }

    private int measureChannelWidth(String text) {
        // Estimated chip width in dp, converted to px. For a text whose AppNavigator.getCharLength is 4:
        // 28 + 56 + 1 + 0.5 = 85.5, truncated to 85 dp. Empty text counts as 0.
        return StringUtils.isEmpty(text) ? 0 : DisplayUtils.dpToPx(
                (int) (28.0F + AppNavigator.getCharLength(text) * 14.0F + 1.0F + 0.5));

    }
}
