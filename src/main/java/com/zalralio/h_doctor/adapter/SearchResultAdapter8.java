/*
 * Shows article search results in a ListView-style adapter, reusing row views through a tag-held
 * SearchItemHolder. Each row shows a thumbnail, an HTML-rendered title and first label, and a
 * release time. A tap records a search event carrying the current search box text, opens
 * NewsActivity when a detail URL exists, and reports the opened document through
 * AppNavigator.burySearch.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchResultAdapter8 extends BaseAdapter {
    private List<LYHSearchItem> searchItems;
    private Context context;

    public SearchResultAdapter8(Context context, List<LYHSearchItem> searchItems) {
        this.context = context;
        this.searchItems = searchItems;
    }

    class SearchItemHolder {
        ImageView thumbImage;
        TextView titleText;
        TextView labelText;
        TextView timeText;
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
        // The id is just the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchItemHolder itemHolder = null;
        View view = convertView;
        // A new row is inflated only when there is no recycled view; otherwise its holder is read
        // back from the tag.
        if (view == null) {
            itemHolder = new SearchItemHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_article, null);
            itemHolder.thumbImage = (ImageView) view.findViewById(R.id.iv_icon);
            itemHolder.titleText = (TextView) view.findViewById(R.id.tv_title);
            itemHolder.labelText = (TextView) view.findViewById(R.id.tv_label);
            itemHolder.timeText = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(itemHolder);
        } else {
            itemHolder = (SearchItemHolder) view.getTag();
        }
        LYHSearchItem searchItem = searchItems.get(position);
        // A null or empty picture URL loads resource 0 at 90×70; otherwise the thumbnail is made
        // visible and loaded at 45×35.
        if (searchItem.pirUrl == null || searchItem.pirUrl.length() == 0) {
            GlideImageUtils.loadPicRes(context, 0, 90, 70, itemHolder.thumbImage);
        } else {
            itemHolder.thumbImage.setVisibility(View.VISIBLE);
            GlideImageUtils.loadPicUrl(context, searchItem.pirUrl, 45, 35, itemHolder.thumbImage);
        }
        // Title and label are parsed as HTML, so markup in the server text is rendered instead of
        // shown literally.
        if (!StringUtils.isEmpty(searchItem.title)) {
            itemHolder.titleText.setText(Html.fromHtml(searchItem.title));
        } else {
            itemHolder.titleText.setText("");
        }
        // Only the first label is shown; labelInfo must be non-null, and an empty list or empty
        // first label clears the text.
        if (searchItem.labelInfo.size() == 0 || StringUtils.isEmpty(searchItem.labelInfo.get(0))) {
            itemHolder.labelText.setText("");
        } else {
            itemHolder.labelText.setText(Html.fromHtml(searchItem.labelInfo.get(0)));
        }
        // releaseTime is in seconds and is scaled to milliseconds before DateUtil formats it.
        itemHolder.timeText.setText(DateUtil.translateDate(Long.valueOf(searchItem.releaseTime*1000L)));
        // A fresh listener is set on every getView, so a recycled row always acts on its current
        // item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "search";
                List<String> params = new ArrayList<>();
                // This requires the context to be an Activity; the search box is looked up in that
                // Activity at tap time, and a missing box records an empty string.
                EditText searchText = ((Activity) context).findViewById(R.id.et_search);
                params.add("" + (searchText == null || searchText.getText() == null ? "" : ("" + searchText.getText().toString())));
                item.params = params;
                AppNavigator.addItem(item);
                // The docId extra is built by string concatenation, so a null docId is passed as
                // the text "null".
                if (searchItem.detailUrl != null) {
                    Intent intent = new Intent( context, NewsActivity.class);
                    intent.putExtra("docId", "" + searchItem.docId);
                    intent.putExtra("documentDetailUrl", "" + searchItem.detailUrl);
                    context.startActivity(intent);
                }
                // The search report is sent only with a non-null docId, even when no page was
                // opened.
                if(searchItem.docId!=null){
                    AppNavigator.burySearch(context,1,searchItem.docId.intValue());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        return view;
    }
}
