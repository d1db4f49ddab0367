/*
 * Splits label chips into horizontal pager pages of three estimated rows each, keeping at most 15
 * rows. rowBreaks, computed once from the screen width and each name's character length, drives
 * both the page count and each page's slice of labels. Each page's ItemIntroMedicineAdapter
 * receives its slice, the index of that slice's first item in the whole list, and the label type
 * given at construction.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHLabelInfo;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import java.util.ArrayList;
import java.util.List;

public class RegisterRecomMedicineVpAdapter extends PagerAdapter {

    private Context context;
    private List<LYHLabelInfo> labels;
    /**
     * Stored once and passed unchanged to every page's adapter.
     */
    private int labelType;//标签类型
    private List<Integer> rowBreaks;//断行的index
    /**
     * Index in the whole list of the first item of the page being created. It is set from the
     * page position on every instantiateItem call.
     */
    private int itemOffset = 0;     //之前各页已显示的项目数

    /**
     * Set in computeRowBreaks to the screen width minus 40 dp and read only there.
     */
    private int availableWidth;

    public RegisterRecomMedicineVpAdapter(Context context, List<LYHLabelInfo> labels,
                                          int labelType) {
        this.context = context;
        this.labels = labels;
        this.rowBreaks = computeRowBreaks(labels); // 获取集合中每一行数据的边界，组成集合 （如下：0 ~ 3 ,4 ~ 7, 8）
        //最多保留15行，超出的部分截掉
        if (rowBreaks.size() > 15) {
            rowBreaks = rowBreaks.subList(0, 15);
            // Keeping 15 breaks keeps 15 full rows, five pages. labels becomes a subList view
            // ending at the last item of row 15.
            this.labels = labels.subList(0, rowBreaks.get(14) + 1);

        }
        this.labelType = labelType;
    }

    //一页显示三行，所以使用这种方式计算一共需要几页 水平滚动
    @Override
    public int getCount() {
        if (labels == null || labels.size() == 0) {
            return 0;
        }
        // With 4 breaks, the last at index 11, and 14 items: pages is 1 and hasMore is true, so
        // page two holds row 3 plus the trailing row. Only after truncation does the last break
        // equal size minus 1, leaving exactly five pages.
        int pages = rowBreaks.size() / 3;
        boolean hasMore = rowBreaks.isEmpty() || rowBreaks.get(rowBreaks.size() - 1) < labels.size() - 1;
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
        // Inflated without a parent; it is attached to the container below and detached in
        // destroyItem.
        View view = LayoutInflater.from(context).inflate(R.layout.item_register_recommend_disease, null);
        if (labels == null || labels.size() == 0) {
            return view;
        }

        final RecyclerView recyclerView = (RecyclerView) view
                .findViewById(R.id.rv_types);
        // The chip layout does its own wrapping, with at most five per row, independent of the
        // estimated rows used to pick this page's items.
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

        List<LYHLabelInfo> titles = new ArrayList<>();
        // One page takes every label, which covers lists with fewer than three breaks.
        if (1 == getCount()) {
            titles.addAll(labels);
        } else if (position == 0) {
            //第一页 从零开始
            titles.addAll(labels.subList(0, rowBreaks.get(2) + 1));
        } else if (position == getCount() - 1) {
            //最后一页 有可能科室少，不足三行
            int start = rowBreaks.get((position) * 3 - 1) + 1;
            // The last page runs to the end of labels and may hold fewer or more than three
            // estimated rows.
            int end = labels.size();
            titles.addAll(labels.subList(start, end));
        } else {
            //开始计算全是满页的时候（有可能最后剩余几项，所以分两种）
            int start = rowBreaks.get((position) * 3 - 1) + 1;
            // A middle page spans three complete rows: for position 1, from rowBreaks.get(2) + 1
            // through rowBreaks.get(5) inclusive.
            int end = rowBreaks.get((position + 1) * 3 - 1);
            titles.addAll(labels.subList(start, end + 1));
        }


        // The offset is taken from the page position, so it equals the first item's index in the
        // whole list whatever order pages are created in.
        itemOffset = position == 0 ? 0 : rowBreaks.get(position * 3 - 1) + 1;
        // For page 1 the offset passed here is rowBreaks.get(2) + 1, matching the first item of
        // its slice.
        ItemIntroMedicineAdapter mAdapter = new ItemIntroMedicineAdapter(context, titles, itemOffset, labelType);
        itemOffset += titles.size();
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
        // Returning POSITION_NONE makes every page be rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }

    //获取集合中每一行数据的边界，组成集合
    private List<Integer> computeRowBreaks(List<LYHLabelInfo> labels) {
        availableWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(40);
        List<Integer> breaks = new ArrayList<>();
        int width = 0;
        for (int index = 0; index < labels.size(); index++) {
            if (TextUtils.equals(labels.get(index).name, "")) {

            }
            width += measureLabelWidth(labels.get(index).name);
            // Reaching the limit moves the current label to a new row and closes the row at the
            // previous index. With a limit of 320 px and widths 150, 150 and 100, index 2 brings
            // the total to 400, so break 1 is recorded and the width restarts at 100.
            if (width >= availableWidth) {
                breaks.add(index - 1);
                width = measureLabelWidth(labels.get(index).name);
            }
        }
        return breaks;

    }

    private int measureLabelWidth(String text) {
        // Width in dp before conversion: 28 + 14 per AppNavigator.getCharLength unit + 1 + 0.5,
        // truncated. A length of 2 gives 57.5, which becomes 57 dp. Empty names measure 0.
        return StringUtils.isEmpty(text) ? 0 : DisplayUtils.dpToPx(
                (int) (28.0F + AppNavigator.getCharLength(text) * 14.0F + 1.0F + 0.5));

    }
}
