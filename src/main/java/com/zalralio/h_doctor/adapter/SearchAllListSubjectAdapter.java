/*
 * Binds subject-type search results to list rows. Each row shows an image loaded from pirUrl, an
 * HTML-rendered title, the first label and a formatted release time. Tapping a row opens
 * SubjectDetailActivity with that item's id, title and picture URL. getView reuses recycled rows
 * through a SubjectViewHolder kept in the view tag, so every shown field is set again on each
 * bind.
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

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.List;

/**
 * 搜索综合项 专题adapter
 *
 */
public class SearchAllListSubjectAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is kept by reference, not copied, so getCount and getView always read its
     * current contents.
     */
    private List<LYHSearchItem> items;

    public SearchAllListSubjectAdapter(Context context, List<LYHSearchItem> listArticle) {
        this.context = context;
        this.items = listArticle;
        // Reading size() here makes a null list fail at construction rather than at first layout.
        LogUtils.d("listArticlesize", "article" + listArticle.size());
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
        // Ids are just positions, so they are not stable when items are added, removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SubjectViewHolder holder = null;
        // A fresh row is inflated without a parent and its child views are looked up once.
        // Recycled rows reuse the holder stored in the tag.
        if (convertView == null) {
            holder = new SubjectViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_subject, null);
            holder.image = (ImageView) convertView.findViewById(R.id.im_desc);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tag = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.signUpStatus = (TextView) convertView.findViewById(R.id.tv_sign_up_status);
            holder.divider =convertView.findViewById(R.id.view_line);
            holder.divider2 =convertView.findViewById(R.id.view_line2);
            convertView.setTag(holder);
        } else {
            holder = (SubjectViewHolder) convertView.getTag();
        }

        final LYHSearchItem item = items.get(position);
        ImageUtils.loadPicUrlNormal(context,item.pirUrl, holder.image);

        // Titles may carry HTML markup, which is rendered as styled text. An empty title is
        // cleared so a recycled row does not keep the previous item's text.
        if (!StringUtils.isEmpty(item.title)) {
            holder.title.setText(Html.fromHtml(item.title));
        } else {
            holder.title.setText("");
        }
        // labelInfo must be non-null. Only the first label is shown, and an empty list clears the tag.
        if (!item.labelInfo.isEmpty()) {
            holder.tag.setText(item.labelInfo.get(0));
        } else {
            holder.tag.setText("");
        }
        // releaseTime is scaled by 1000 before formatting, treating it as seconds, so 60 becomes
        // 60000 milliseconds.
        holder.time.setText(DateUtils.getTime(item.releaseTime*1000L,DateUtils.DATE_FORMAT));

        // The listener is set on every bind so it captures this position's item rather than the
        // one a recycled row last showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                // Concatenating with an empty string turns each value into a String. A null title
                // or URL arrives as the text "null".
                intent.putExtra("eventId", item.docId + "");
                intent.putExtra("title", item.title + "");
                intent.putExtra("picurl", item.pirUrl + "");
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches the child views found at inflation so recycled rows skip findViewById.
     */
    class SubjectViewHolder {
        ImageView image;
        TextView status;
        TextView title;
        TextView tag;
        TextView time;
        TextView signUpStatus;
        View divider,divider2;

    }

}
