/*
 * Shows mixed search results in one shared layout, choosing which text views are filled and what a
 * click opens from each item's resultType: 8, 16 or 4096. Type 8 and 4096 clicks record a
 * buried-point item holding the current search box text, open NewsActivity when a detail URL
 * exists, and report the document id. Type 16 clicks open MedicineDetailActivity. After the
 * type-specific step, the registered listener receives the clicked item. The click handler casts
 * the adapter's context to Activity to read the search box, so the adapter must be created with an
 * Activity context.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.MedicineDetailActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchResultAdapter6 extends RecyclerView.Adapter {

    /**
     * onCreateViewHolder ignores these types and inflates the same layout for all, so they only
     * keep recycled holders grouped by result kind.
     */
    private int viewTypeNews = 1;
    private int viewTypeMedicine = 2;
    private int viewTypeSpecial = 3;

    public List<LYHSearchItem> items;
    public Context context;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public SearchResultAdapter6(List<LYHSearchItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // resultType is unboxed on each call; for example 16 maps to 2, and an unlisted value such
        // as 32 maps to 0.
        if(items.get(position).resultType.intValue()== 8){
            return viewTypeNews;
        }
        else if(items.get(position).resultType.intValue()==16){
            return viewTypeMedicine;
        }else if(items.get(position).resultType.intValue()==4096){
            return viewTypeSpecial;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // bind data
        SearchResultViewHolder holder = (SearchResultViewHolder) viewHolder;
        holder.bindData(items.get(i), i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new cell
        View itemview =LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_search_alllist_guideline,viewGroup,false);
        return new SearchResultViewHolder(itemview);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onclick(LYHSearchItem doctor);
    }

    /**
     * ViewHolder class.
     */
    protected class SearchResultViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView summaryView;
        TextView companyView;
        TextView timeView;
        private View rootView;
        ViewGroup.LayoutParams layoutParams;


        public SearchResultViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            summaryView = (TextView) itemView.findViewById(R.id.tv_summary);
            companyView = (TextView) itemView.findViewById(R.id.tv_company);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }

        private void bindData(LYHSearchItem searchItem, int position) {
            // Titles are parsed as HTML, so markup in the text is rendered as styling instead of
            // shown as tags.
            titleView.setText(Html.fromHtml(searchItem.title));
            // Each branch sets only the views of its own type; any view a branch leaves alone
            // keeps whatever the layout or an earlier bind of this recycled holder set.
            if (searchItem.resultType.intValue() == 8){
                if (!StringUtils.isEmpty(searchItem.summary)) {
                    summaryView.setText(Html.fromHtml(searchItem.summary));
                    summaryView.setVisibility(View.VISIBLE);
                } else {
                    summaryView.setVisibility(View.GONE);
                }
                if (searchItem.releaseTime>0) {
                    // The stored time is multiplied by 1000 before formatting, so it is treated as
                    // seconds; for example 1,000 becomes 1,000,000 ms. Zero or negative hides the
                    // time.
                    timeView.setText(DateUtil.translateDate(searchItem.releaseTime*1000));
                    timeView.setVisibility(View.VISIBLE);
                } else {
                    timeView.setVisibility(View.GONE);
                }
            }
            else if (searchItem.resultType.intValue() == 16){
                if (!StringUtils.isEmpty(searchItem.summary)) {
                    companyView.setText(Html.fromHtml(searchItem.summary));
                } else {
                    // For type 16 the company view is shown in both cases, with placeholder text
                    // when the summary is empty.
                    companyView.setText("暂无摘要");
                }
                companyView.setVisibility(View.VISIBLE);
            }
            else if (searchItem.resultType.intValue()==4096){
                if (searchItem.releaseTime>0) {
                    timeView.setText(DateUtil.translateDate(searchItem.releaseTime*1000));
                    timeView.setVisibility(View.VISIBLE);
                } else {
                    timeView.setVisibility(View.GONE);
                }
            }

            // A new listener is set on each bind, replacing the previous one, so a click always
            // uses the item bound most recently.
            rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (searchItem.resultType.intValue() == 8) {
                        LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                        setBuriedItem.actionType = 3;
                        setBuriedItem.currentTime = System.currentTimeMillis();
                        setBuriedItem.targetObject = "search";

                        // The recorded params list holds one entry: the search box text read at
                        // click time, or nothing appended when the box is not found in the
                        // activity.
                        List<String> tmpparams = new ArrayList<String>();
                        String currentInput = "";
                        EditText searchView = (EditText) (((Activity) context).findViewById(R.id.et_search));
                        if (searchView != null) {
                            if (searchView.getText() != null)
                                currentInput += searchView.getText().toString();
                        }
                        currentInput += "";
                        tmpparams.add(currentInput);
                        setBuriedItem.params = tmpparams;
                        AppNavigator.addItem(setBuriedItem);
                        // With no detail URL nothing opens but the document id is still reported;
                        // "" + docId turns a null id into the text "null" in the extra.
                        if (searchItem.detailUrl != null) {
                            Intent intent = new Intent(context, NewsActivity.class);
                            intent.putExtra("docId", "" + searchItem.docId);
                            intent.putExtra("documentDetailUrl", "" + searchItem.detailUrl);
                            context.startActivity(intent);
                        }
                        if (searchItem.docId != null) {
                            AppNavigator.burySearch(context, 1, searchItem.docId.intValue());
                        }
                    }
                    else if (searchItem.resultType.intValue() == 16) {
                        Intent intent = new Intent(context, MedicineDetailActivity.class);
                        // Type 16 passes docId as an int extra, while types 8 and 4096 pass it as
                        // a string, so each target activity reads a different extra type.
                        intent.putExtra("docId",searchItem.docId.intValue());
                        context.startActivity(intent);
                    }
                    else if (searchItem.resultType.intValue() == 4096) {
                        // Type 4096 repeats the type 8 steps: same buried item, same NewsActivity
                        // launch and same search report.
                        LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                        setBuriedItem.actionType = 3;
                        setBuriedItem.currentTime = System.currentTimeMillis();
                        setBuriedItem.targetObject = "search";

                        List<String> tmpparams = new ArrayList<String>();
                        String currentInput = "";
                        EditText searchView = (EditText) (((Activity) context).findViewById(R.id.et_search));
                        if (searchView != null) {
                            if (searchView.getText() != null)
                                currentInput += searchView.getText().toString();
                        }
                        currentInput += "";
                        tmpparams.add(currentInput);
                        setBuriedItem.params = tmpparams;
                        AppNavigator.addItem(setBuriedItem);
                        if (searchItem.detailUrl != null) {
                            Intent intent = new Intent(context, NewsActivity.class);
                            intent.putExtra("docId", "" + searchItem.docId);
                            intent.putExtra("documentDetailUrl", "" + searchItem.detailUrl);
                            context.startActivity(intent);
                        }
                        if (searchItem.docId != null) {
                            AppNavigator.burySearch(context, 1, searchItem.docId.intValue());
                        }
                    }
                    // The listener runs after the type-specific step for every result, including
                    // types that match no branch.
                    if (onItemClickListener != null) {
                        onItemClickListener.onclick(searchItem);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });

        }
    }
}
