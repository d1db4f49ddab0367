/*
 * Backs a ListView of search results, where each row shows an HTML-formatted title and a release
 * date. getView reuses convertView and keeps its two text views in a holder stored as the view's
 * tag. Tapping a row records a tracking item carrying the text from the host activity's search
 * box. It then opens NewsActivity if the result has a detail URL, and reports the document id if
 * one is present.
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
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchResultAdapter2  extends BaseAdapter {

    private List<LYHSearchItem> searchItems;
    private Context context;

    public SearchResultAdapter2(Context context, List<LYHSearchItem> searchItems) {
        this.context = context;
        this.searchItems = searchItems;
        // Reading the size here means a null list throws at construction.
        LogUtils.d("listArticlesize", "article" +  searchItems.size());
    }

    @Override
    public int getCount() {
        return searchItems.size();
    }

    @Override
    public Object getItem(int position) {
        return searchItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchItemHolder holder;
        // findViewById runs only when a row is first inflated. Reused rows get their views back
        // from the tag.
        if (convertView == null) {
            holder = new SearchItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_qustion, null);
            holder.titleText= (TextView)convertView.findViewById(R.id.tv_title);
            holder.timeText = (TextView)convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (SearchItemHolder)convertView.getTag();
        }
        final LYHSearchItem searchItem = searchItems.get(position);
        if(!StringUtils.isEmpty(searchItem.title)){
            // Html.fromHtml renders markup in the title as formatting instead of showing the tags.
            // An empty title sets an empty string so a reused row does not keep the old one.
            holder.titleText.setText(Html.fromHtml(searchItem.title));
        }else{
            holder.titleText.setText("");
        }
        // releaseTime is in seconds and is multiplied by 1000L into long milliseconds.
        holder.timeText.setText(DateUtil.translateDate(searchItem.releaseTime * 1000L));

        convertView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                buriedItem.actionType = 3;
                buriedItem.currentTime = System.currentTimeMillis();
                buriedItem.targetObject = "search";
                List<String> list = new ArrayList<String>();
                // The context must be an Activity because of this cast. A missing search box or
                // null text records an empty string, so params always holds exactly one string.
                EditText et_search = (EditText)((Activity) context).findViewById(R.id.et_search);
                list.add(""+(et_search == null ? "" : et_search.getText() == null ? "" : ""+et_search.getText().toString()));
                buriedItem.params = list;
                AppNavigator.addItem(buriedItem);

                // NewsActivity opens only when detailUrl is non-null, and both extras are sent as
                // Strings.
                if(searchItem.detailUrl != null) {

                    Intent intent = new Intent(context, NewsActivity.class);
                    intent.putExtra("docId",""+searchItem.docId);
                    intent.putExtra("documentDetailUrl",""+searchItem.detailUrl);
                    context.startActivity(intent);
                }
                // This runs whether or not a detail screen was opened. It is skipped only when
                // docId is null, because the id is unboxed.
                if (searchItem.docId != null) {

                    AppNavigator.burySearch(context, 1, searchItem.docId.intValue());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    class SearchItemHolder{
        TextView titleText ;
        TextView timeText;
    }



}
