/*
 * Feeds a ListView with search results from a list of LYHSearchItem, inflating the
 * search_vedio_item layout for each row and caching its child views in a holder stored as the
 * row's tag. Each bind fills in hospital, department, an HTML-rendered title and a Glide-loaded
 * head image. Tapping a row first records a tracking item that carries the current search-box
 * text. It then opens LiveActivity or LiveDetailActivity, depending on whether the item has a
 * detail URL. The adapter keeps the caller's list reference, so later changes to that list show
 * after the adapter is notified.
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

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchVedioAdapter extends BaseAdapter {


    private List<LYHSearchItem> items;
    private Context context;

    /**
     * The list size is read for logging right away, so a null list throws here instead of later in
     * getCount.
     */
    public SearchVedioAdapter(Context context, List<LYHSearchItem> listArticle) {
        this.context = context;
        items = listArticle;
        LogUtils.d("listArticlesize", "vedio" + listArticle.size());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id follows the slot rather than the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchVedioViewHolder holder;
        // Child views are looked up only when a row is first inflated; a recycled row reuses the
        // holder saved in its tag.
        if (convertView == null) {
            holder = new SearchVedioViewHolder();
            // Inflating with a null parent means the root's XML layout parameters are not applied
            // against the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.search_vedio_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_video_title);
            holder.positionView = (TextView) convertView.findViewById(R.id.tv_position);
            holder.hospitalView = (TextView) convertView.findViewById(R.id.tv_hospital);
            holder.headImage = (ImageView) convertView.findViewById(R.id.iv_search_head);
            convertView.setTag(holder);
        } else {
            holder = (SearchVedioViewHolder) convertView.getTag();
        }
        holder.hospitalView.setText(items.get(position).masterInfo.hospital);
        holder.positionView.setText(items.get(position).masterInfo.department);
        // Both branches set the title, so a recycled row never keeps the previous item's text when
        // the new title is empty.
        if (!StringUtils.isEmpty(items.get(position).title)) {
            holder.titleView.setText(Html.fromHtml(items.get(position).title));
        } else {
            holder.titleView.setText("");
        }
        // A new listener is attached on every bind, replacing the recycled row's old one, and it
        // captures this bind's position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tracking item is action type 3 on target search, with the query text as its
                // single parameter, and is handed to FunctionUtil.addItem before navigation.
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "search";
                List<String> list = new ArrayList<>();
                // The cast requires the context to be an Activity; if that activity has no
                // et_search view, the parameter becomes an empty string.
                EditText etText = (EditText) ((Activity) context).findViewById(R.id.et_search);
                list.add("" + (etText == null ? "" : ("" + etText.getText().toString())));
                item.params = list;
                FunctionUtil.addItem(item);

                Intent intent;
                // With no detail URL only docId is sent to LiveActivity; with one,
                // LiveDetailActivity also gets the URL and a fixed title, and docId is passed as a
                // string in both cases.
                if (StringUtils.isEmpty(items.get(position).detailUrl)) {
                    intent = new Intent(context, LiveActivity.class);
                } else {
                    intent = new Intent(context, LiveDetailActivity.class);
                    intent.putExtra("documentDetailUrl", "" + items.get(position).detailUrl);
                    intent.putExtra("title", "直播");
                }
                intent.putExtra("docId", "" + items.get(position).docId);
                context.startActivity(intent);
            }
        });
        // Loading into the holder's ImageView makes Glide drop any pending load left from the
        // row's previous item.
        Glide.with(context).load(items.get(position).pirUrl).into(holder.headImage);
        return convertView;
    }

    class SearchVedioViewHolder {
        TextView titleView;
        TextView positionView;
        TextView hospitalView;
        ImageView headImage;
    }
}
