/*
 * Backs a ListView of search results and reuses row views through a holder stored in the view tag.
 * Each row shows the result title rendered from HTML and a translated release date. A tap records
 * a search event carrying the current text of the search box. It then opens NewsActivity when the
 * result has a detail URL, and it reports the document through AppNavigator.burySearch when the
 * result has an id.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchResultAdapter4
        extends BaseAdapter
{
    private List<LYHSearchItem> items;
    private Context             context;


    /**
     * items must be non-null, since its size is logged here.
     */
    public SearchResultAdapter4(Context context, List<LYHSearchItem> items)
    {
        this.context = context;
        this.items = items;
        LogUtils.d("listArticlesize", "article" + items.size());
    }

    @Override public int getCount()
    {
        return items.size();
    }

    @Override public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override public long getItemId(int position)
    {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        SearchResultViewHolder dataHolder;
        View infalteView;
        // A new row is inflated only when no view is offered for reuse; its holder is stored in
        // the view tag, so later calls skip the view lookups.
        if (convertView == null)
        {
            dataHolder = new SearchResultViewHolder();
            // With a null parent, the row root's layout attributes are not turned into layout
            // params.
            infalteView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_qustion, null);
            dataHolder.titleView = (TextView) infalteView.findViewById(R.id.tv_title);
            dataHolder.timeView = (TextView) infalteView.findViewById(R.id.tv_time);
            infalteView.setTag(dataHolder);

        }
        else
        {
            dataHolder = (SearchResultViewHolder) convertView.getTag();
            infalteView = convertView;
        }
        final LYHSearchItem searchItem = items.get(position);

        // An empty title clears the text, so a reused row does not show a previous title.
        if (!StringUtils.isEmpty(searchItem.title))
        {
            dataHolder.titleView.setText(Html.fromHtml(searchItem.title));
        }
        else
        {
            dataHolder.titleView.setText("");
        }

        // releaseTime is in seconds, and multiplying by 1000L turns it into milliseconds, so 60
        // becomes 60,000.
        dataHolder.timeView.setText(DateUtil.translateDate(Long.valueOf(searchItem.releaseTime * 1000L)));
        infalteView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                setBuriedItem.actionType = 3;
                setBuriedItem.currentTime = System.currentTimeMillis();
                setBuriedItem.targetObject = "search";
                List<String> params = new ArrayList<>();
                // The context must be an Activity for this cast; a missing search box or missing
                // text records an empty string as the only parameter.
                EditText edittext = (EditText) ((Activity) context).findViewById(R.id.et_search);
                params.add("" + (edittext == null || edittext.getText() == null ? ("") : ("" + edittext.getText().toString())));
                setBuriedItem.params = params;
                AppNavigator.addItem(setBuriedItem);

                // Navigation and the bury call are checked separately, so a result with an id but
                // no detail URL is still reported without opening a page.
                if (searchItem.detailUrl != null)
                {
                    Intent intent = new Intent(context, NewsActivity.class);
                    intent.putExtra("docId", "" + searchItem.docId);
                    intent.putExtra("documentDetailUrl", "" + searchItem.detailUrl);
                    context.startActivity(intent);

                }
                if (searchItem.docId != null)
                {
                    AppNavigator.burySearch(context, 1, searchItem.docId.intValue());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        return infalteView;
    }

    class SearchResultViewHolder
    {
        TextView titleView;
        TextView timeView;
    }
}
