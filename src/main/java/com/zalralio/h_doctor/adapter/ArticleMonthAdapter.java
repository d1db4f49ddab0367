/*
 * Shows documents grouped by month as an outer list whose rows each hold a nested ListView of that
 * month's articles. setData builds one ArticleSelectionAdapter per group, index-aligned with
 * months. getView attaches the matching adapter, stretches the nested list to its full content
 * height and sets its visibility. A click on a row, its title or its icon flips that month's entry
 * in toggledMonths. listVisibility derives the shown state from that set and from the visibility
 * the layout was inflated with.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArticleMonthAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater inflater;

    private List<LYHDocumentGroup> months = new ArrayList<LYHDocumentGroup>();

    /**
     * Entry i serves months.get(i); setData rebuilds both lists together so the indexes stay
     * aligned.
     */
    private List<ArticleSelectionAdapter> selectionAdapters = new ArrayList<>();

    /** Positions of months whose article list the user has toggled away from the layout default. */
    private Set<Integer> toggledMonths = new HashSet<>();

    /** Visibility of the nested list as inflated from the layout. */
    private int defaultListVisibility = View.VISIBLE;

    private class MonthViewHoler {
        TextView title;
        ImageView icon;
        ListView list ;
    }

    public ArticleMonthAdapter(Context ctx) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
    }

    /**
     * Toggle state is cleared because stored positions would otherwise point at rows of the new
     * list.
     */
    public void setData(List<LYHDocumentGroup> list) {
        months = list;
        selectionAdapters = new ArrayList<>();
        toggledMonths.clear();
        if (months != null) {
            for (LYHDocumentGroup doc : months) {
                ArticleSelectionAdapter adapter = new ArticleSelectionAdapter(context, doc.documents);
                selectionAdapters.add(adapter);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public Object getItem(int i) {
        return months.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final MonthViewHoler holer;
        if (view == null) {
            holer = new MonthViewHoler();
            view = inflater.inflate(R.layout.item_list_month, null);
            holer.title = (TextView) view.findViewById(R.id.item_list_month_title);
            holer.icon = (ImageView) view.findViewById(R.id.item_list_month_icon);
            holer.list = (ListView) view.findViewById(R.id.item_list_month_lv);
            // Read on every fresh inflation, so the default comes from the XML layout rather than
            // from code.
            defaultListVisibility = holer.list.getVisibility();
            view.setTag(holer);
        } else {
            holer = (MonthViewHoler) view.getTag();
        }

        Object object = getItem(i);
        if (object != null) {
            LYHDocumentGroup item = (LYHDocumentGroup) object;
            // groupTime is in seconds and the formatter takes milliseconds; the L suffix makes the
            // product a long.
            holer.title.setText(formatMonth(item.groupTime * 1000L));
            holer.list.setAdapter(selectionAdapters.get(i));
            // Fixes the nested list's height to its full content so every article row is laid out
            // at once.
            getTotalHeightofListView(holer.list);
            holer.list.setVisibility(listVisibility(i));

            // Toggles the month's article list
            View.OnClickListener o =  new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // remove returns false when the position was absent, so it is added instead;
                    // each click flips membership, e.g. position 2 absent becomes present and its
                    // list takes the opposite of the default.
                    if (!toggledMonths.remove(i)) {
                        toggledMonths.add(i);
                    }
                    holer.list.setVisibility(listVisibility(i));
                }
            };
            view.setOnClickListener(o);
            holer.title.setOnClickListener(o);
            holer.icon.setOnClickListener(o);
        }

        return view;
    }
    /**
     * Builds each row afresh through getView with no recycled view, measures it without
     * constraints and sums the heights, then adds one divider between each pair of rows; e.g. 3
     * rows of 100px with a 2px divider give 300 + 2 × 2 = 304px.
     */
    public void getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += mView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
    /**
     * Untoggled months keep the layout default; toggled ones flip it, e.g. VISIBLE becomes GONE,
     * and GONE or INVISIBLE becomes VISIBLE.
     */
    private int listVisibility(int position) {
        if (!toggledMonths.contains(position)) {
            return defaultListVisibility;
        }
        return defaultListVisibility == View.VISIBLE ? View.GONE : View.VISIBLE;
    }

    /**
     * Renders year then month with the Chinese unit characters, in the default time zone; a new
     * formatter is made per call.
     */
    private String formatMonth(long time){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
        return dateFormat.format(time);

    }
}
