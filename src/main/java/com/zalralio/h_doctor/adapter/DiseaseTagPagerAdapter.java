/*
 * Splits disease labels into rows by their estimated pixel width, then shows those rows three at a
 * time as ViewPager pages, each page being a RecyclerView arranged by ChipsLayoutManager. The
 * constructor runs computeRowEnds once and caps the result at 15 rows; getCount and
 * instantiateItem both read rowEnds to slice labels for a page. itemsShown is a running total that
 * each instantiateItem call passes to that page's ItemIntroMedicineAdapter and then increases, so
 * its value depends on the order in which pages are created.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.models.LYHLabelInfo;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class DiseaseTagPagerAdapter extends PagerAdapter {
    private Context context;
    private List<LYHLabelInfo> labels;
    private int labelType;
    private int itemsShown =0;
    private List<Integer> rowEnds;
    private int rowMaxWidth;

    private int textWidth(String text) {
        if(StringUtils.isEmpty(text)) {
            return 0;
        }

        float charLength = AppNavigator.getCharLength(text);
        // Width in dp is charLength * 14 + 29, truncated after adding 0.5; for example, charLength
        // 4 gives 85.5, which truncates to 85 dp.
        int viewWidth = (int)(charLength * 14f + 28f + 1f + 0.5); // 0.5是四舍五入用的

        return DisplayUtils.dpToPx(viewWidth);
    }
    private List<Integer> computeRowEnds(List<LYHLabelInfo> labels) {
        // The row limit is the screen width less 40 dp, and the method also stores it in the
        // field.
        rowMaxWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(40);
        int currentRowWidth = 0;
        List<Integer> hasEmptyName = new ArrayList<Integer>();
        for(int i = 0; i < labels.size();i++) {
            if(TextUtils.equals(labels.get(i).name,"")) {
            }
            // The running row width takes in each label; once it reaches the limit, the previous
            // index is recorded as the last label of a full row and the current label starts the
            // new row. With a limit of 300 and widths 120, 120, 120, index 1 is recorded and the
            // width restarts at 120. The final row is never recorded, so an empty result means all
            // labels fit on one row.
            currentRowWidth += textWidth(labels.get(i).name);
            if(currentRowWidth >= rowMaxWidth) {
                hasEmptyName.add(new Integer(i - 1));
                currentRowWidth = textWidth(labels.get(i).name);
            }
        }
        return hasEmptyName;
    }


    public DiseaseTagPagerAdapter(Context context, List<LYHLabelInfo> labels, int type) {
        this.context = context;
        this.labels = labels;
        this.rowEnds = computeRowEnds(labels);
        // If there are more than 15 row ends, only the first 15 rows are kept and labels ends at
        // row 15's last label, giving five full pages. subList returns a view backed by the
        // caller's list.
        if(rowEnds.size() > 15) {
            this.labels = labels.subList(0, rowEnds.get(14).intValue() + 1);
            this.rowEnds = rowEnds.subList(0, 15);
        }
        this.labelType = type;
    }

    @Override
    public int getCount() {
        if (labels == null || labels.size() == 0) {
            return 0;
        }
        // all labels fit into a single row
        if (rowEnds.isEmpty()) {
            return 1;
        }
        // Each group of three row ends is one full page. One more page is added for the rows left
        // over, including the unrecorded last row, unless the last recorded end is already the
        // final label. For example, 7 ends with labels left over give 7 / 3 + 1 = 3 pages, and
        // after the 15-row cap the count is 5.
        int maxRow = rowEnds.size();
        int labelsCount = maxRow / 3;
        return rowEnds.get(rowEnds.size() - 1) >= labels.size() - 1 ? labelsCount : labelsCount + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View findView = inflater.inflate(R.layout.item_register_recommend_disease, null);
        if (labels == null || labels.size() == 0) {
            return findView;
        }
        RecyclerView types = findView.findViewById(R.id.rv_types);
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(context)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(false)
                .setMaxViewsInRow(5)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int i) {
                        return Gravity.LEFT;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_SPACE)
                .withLastRow(true)
                .build();
        types.setLayoutManager(layoutManager);
        List<LYHLabelInfo> labelInfos = new ArrayList<>();
        // getCount exceeds 1 only when rowEnds holds at least three entries, so rowEnds.get(2)
        // below is reachable.
        if (1 == getCount()) {
            labelInfos.addAll(labels);
        } else if (position == 0) {
            labelInfos.addAll(labels.subList(0, rowEnds.get(2) + 1));
        } else {
            if (position == getCount() - 1) {
                // Page p starts just after the end of row 3p, stored at rowEnds[3p - 1]; the last
                // page then runs to the end of labels.
                int lastRowStart = rowEnds.get(position * 3 - 1) + 1;
                int end = labels.size();
                labelInfos.addAll(labels.subList(lastRowStart, end));
            } else {//中间页
                // A middle page p covers rowEnds[3p - 1] + 1 through rowEnds[3p + 2]; for p = 1
                // that is rowEnds[2] + 1 through rowEnds[5].
                int start = rowEnds.get(position * 3 - 1) + 1;
                int end = rowEnds.get((position + 1) * 3 - 1);
                labelInfos.addAll(labels.subList(start, end + 1));
            }

        }
        ItemIntroMedicineAdapter disgnoseAdapter = new ItemIntroMedicineAdapter(context, labelInfos, itemsShown, labelType);
        types.setAdapter(disgnoseAdapter);
        // A page that is destroyed and created again adds its count a second time.
        itemsShown += labelInfos.size();
        container.addView(findView);

        return findView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager rebuild every page after notifyDataSetChanged.
        return POSITION_NONE;
    }
}
