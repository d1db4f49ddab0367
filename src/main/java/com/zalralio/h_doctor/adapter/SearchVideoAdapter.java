/*
 * Fills a ListView with video search results. Each row shows a title rendered from HTML, the
 * presenter's hospital and department, and a thumbnail. Rows are recycled through a
 * VideoViewHolder kept in the view tag. Tapping a row records a search tracking item that holds
 * the text of the screen's search box, then opens LiveDetailActivity for that result.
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
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchVideoAdapter extends BaseAdapter {

    private List<LYHSearchItem> searchItems;

    private Context context;

    public SearchVideoAdapter(Context context, List<LYHSearchItem> searchItems) {
        this.context = context;
        this.searchItems = searchItems;
        LogUtils.d("listArticlesize","vedio"+searchItems.size());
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
        // The position doubles as the id, so an item's id changes whenever its position in the
        // list does.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder;
        View rowView = convertView;
        // A new row is inflated only when there is no view to recycle. Otherwise the holder saved
        // in the tag supplies the cached views.
        if (convertView == null) {
            holder = new VideoViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.search_vedio_item, null);
            holder.titleView = rowView.findViewById(R.id.tv_video_title);
            holder.positionView = rowView.findViewById(R.id.tv_position);
            holder.hospitalView = rowView.findViewById(R.id.tv_hospital);
            holder.imageView = rowView.findViewById(R.id.iv_search_head);
            rowView.setTag(holder);
        } else {
            holder = (VideoViewHolder) rowView.getTag();
        }

        // masterInfo must be non-null for every result, since both of these lines read from it.
        holder.hospitalView.setText(searchItems.get(position).masterInfo.hospital);
        holder.positionView.setText(searchItems.get(position).masterInfo.department);
        // The title may contain HTML markup, so it is rendered with Html.fromHtml. An empty or
        // missing title clears the text, so a recycled row does not keep its old title.
        if (!StringUtils.isEmpty(searchItems.get(position).title)) {
            holder.titleView.setText(Html.fromHtml(searchItems.get(position).title));
        } else {
            holder.titleView.setText("");
        }
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "search";
                List<String> params = new ArrayList<>();
                // The context must be an Activity for this cast. The search box is looked up on
                // that screen, and if it is absent an empty string is recorded.
                EditText editText = ((Activity)context).findViewById(R.id.et_search);
                params.add("" + (editText == null ? "" : editText.getText().toString()));
                item.params = params;
                AppNavigator.addItem(item);
                Intent intent;
                // Both branches open LiveDetailActivity; only a non-empty detailUrl adds the url
                // extra and the 直播 title extra.
                if (StringUtils.isEmpty(searchItems.get(position).detailUrl)) {
                    intent = new Intent(context, LiveDetailActivity.class);
                } else {
                    intent = new Intent(context, LiveDetailActivity.class);
                    intent.putExtra("documentDetailUrl", "" + searchItems.get(position).detailUrl);
                    intent.putExtra("title", "直播");
                }
                // docId is always passed as a string, and a null docId becomes "null".
                intent.putExtra("docId", "" + searchItems.get(position).docId);
                context.startActivity(intent);
            }
        });
        Glide.with(context).load(searchItems.get(position).pirUrl).into(holder.imageView);
        return rowView;
    }

    class VideoViewHolder {
        TextView titleView;
        TextView positionView;
        TextView hospitalView;
        ImageView imageView;
    }
}
