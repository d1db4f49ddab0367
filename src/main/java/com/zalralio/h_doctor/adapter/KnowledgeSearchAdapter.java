/*
 * Lists knowledge search results in a ListView; each row shows an icon and a title that may carry
 * HTML highlight markup. getView reuses rows through a KnowledgeViewHolder kept in the view tag,
 * loads the result's picture or a default, and renders the title as HTML. It also sets a click
 * that opens the knowledge detail screen with the result's document id and plain title.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.ui.newui.KnowledgeDetailActivity;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class KnowledgeSearchAdapter extends BaseAdapter {

    private List<LYHSearchItem> items;
    private Context context;

    public KnowledgeSearchAdapter(Context context, List<LYHSearchItem> items) {
        this.context = context;
        this.items = items;
        // items is read right away for the log, so a null list fails here.
        LogUtils.d("listArticlesize", "article" + items.size());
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KnowledgeViewHolder viewHolder = null;
        // A new row is inflated and its two views are looked up once; later binds read them back
        // from the tag.
        if (convertView == null) {
            viewHolder = new KnowledgeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_knowledge, null);
            viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (KnowledgeViewHolder) convertView.getTag();
        }
        final LYHSearchItem item = items.get(position);
        //加载icon，没有图片就加载默认图片
        String urlpic = item.pirUrl;
        // A non-empty URL is loaded at 45 by 35; otherwise resource 0 is passed at 60 by 60 as the
        // default image. Only the first branch sets the icon visible.
        if (urlpic != null && urlpic.length() != 0) {
            viewHolder.iconImage.setVisibility(View.VISIBLE);
            GlideImageUtils.loadPicUrl(context, item.pirUrl, 45, 35, viewHolder.iconImage);
        } else {
            GlideImageUtils.loadPicRes(context, 0, 60, 60, viewHolder.iconImage);
        }

        // Titles are rendered as HTML so highlight tags show as styling. An empty or null title
        // clears any text left on a recycled row.
        if (!StringUtils.isEmpty(item.title)) {
            viewHolder.titleText.setText(Html.fromHtml(item.title));
        } else {
            viewHolder.titleText.setText("");
        }

        // A new listener is set on each bind, replacing the one from the row's previous item.
        // Because item is final, the listener captures this position's result.
        convertView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KnowledgeDetailActivity.class);
                // The document id is passed as a string, formed by concatenating it with "".
                intent.putExtra("filterId", item.docId + "");
                String str = item.title == null ? "" : item.title;
                int startText = str.indexOf("<font");
                int endText = str.indexOf(">");
                int endFont = str.indexOf("</font>");
                // Only this exact highlight tag and its closing tag are removed: "a<font
                // color='#cd0070'>b</font>" becomes "ab". A null title is treated as empty
                // here.
                intent.putExtra("title", str.replace("<font color='#cd0070'>", "").replace("</font>", ""));
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    class KnowledgeViewHolder {
        ImageView iconImage;
        TextView titleText;
    }
}
