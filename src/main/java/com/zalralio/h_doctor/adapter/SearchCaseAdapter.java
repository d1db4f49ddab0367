/*
 * Backs a ListView of case search results: each row shows an HTML-formatted title and a source
 * line built from the case's masterInfo name. Rows reuse the convert view with a holder kept in
 * its tag, and a click handler is set on every getView call. A click records a buried-point item
 * carrying the current text of the host activity's search box, then opens NewsActivity with the
 * case's id and detail URL. The context must be the Activity hosting that search field, since the
 * handler casts it to Activity.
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
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchCaseAdapter extends BaseAdapter {
    private Context mContext;
    private List<LYHSearchItem> lsearchitem;
    public SearchCaseAdapter(Context context, List<LYHSearchItem> searchCaseList) {
        mContext=context;
        lsearchitem=searchCaseList;
        // Logs the result count; the list must be non-null here or the constructor throws.
        LogUtils.d("listArticlesize","case"+lsearchitem.size());
    }

    @Override
    public int getCount() {
        return lsearchitem.size();
    }

    @Override
    public Object getItem(int position) {
        return lsearchitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CaseViewHolder caseViewHolder;
        View view ;
        // Inflates and caches the two text views only for a fresh row; recycled rows take the
        // holder back from the view's tag.
        if(convertView==null){
            caseViewHolder = new CaseViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.search_case_item, null);
            caseViewHolder.titleText= view.findViewById(R.id.tv_case_title);
            caseViewHolder.summaryText= view.findViewById(R.id.tv_case_summary);
            view.setTag(caseViewHolder);
        }else {
            view=convertView;
            caseViewHolder = (CaseViewHolder)convertView.getTag();
        }

        if(!StringUtils.isEmpty(lsearchitem.get(position).title)){
            // Titles are parsed as HTML, so markup inside the result title renders as styling
            // rather than as raw tags.
            caseViewHolder.titleText.setText(Html.fromHtml(lsearchitem.get(position).title));
        }else{
            caseViewHolder.titleText.setText("");
        }
        // Shows the "病例来源" (case source) label followed by the source name, or the label alone
        // when masterInfo or its name is missing.
        if(lsearchitem.get(position).masterInfo!=null && lsearchitem.get(position).masterInfo.name!=null){
            caseViewHolder.summaryText.setText("病例来源"+lsearchitem.get(position).masterInfo.name);
        } else {
            caseViewHolder.summaryText.setText("病例来源");
        }

        // Replaced on every getView call so a recycled row's listener captures its current
        // position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                // Action type 3 with target "search" and the search box text as the single
                // parameter is queued through AppNavigator.addItem.
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "search";
                List<String> params = new ArrayList<>();
                // Looks the search field up in the host activity; if it is not found the parameter
                // is an empty string.
                View viewEtext = ((Activity)mContext).findViewById(R.id.et_search);
                EditText editText = (EditText)viewEtext;
                String string = "";
                if(editText!=null){
                    string+=editText.getText().toString();
                }
                params.add("" + string);
                item.params = params;
                AppNavigator.addItem(item);
                // Navigation happens only when the item has a detail URL; the buried item is
                // recorded either way.
                if(lsearchitem.get(position).detailUrl !=null){
                    Intent intent = new Intent(mContext, NewsActivity.class);
                    // Both extras are sent as strings, so a null docId arrives as the text "null".
                    intent.putExtra("docId", "" + lsearchitem.get(position).docId );
                    intent.putExtra("documentDetailUrl", "" + lsearchitem.get(position).detailUrl);
                    mContext.startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return view;
    }
    class CaseViewHolder{
        TextView titleText;
        TextView summaryText;
    }
    
}
