/*
 * Shows a list of question content items, drawing each row as plain text, a cropped picture or an
 * article card, depending on the item's type string. onCreateViewHolder inflates one row layout
 * that holds all three views. Holder.bindItem hides all three and then reveals only the one that
 * matches the type. The list given to the constructor is kept by reference, so the row count and
 * the bound data follow its current contents.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHQuestionContentItem;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.List;

public class ItemInsertArticleAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it on each call.
     */
    private List<LYHQuestionContentItem> items;

    public ItemInsertArticleAdapter(Context context, List<LYHQuestionContentItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the parent's context with attachToRoot false, so RecyclerView can
        // attach and recycle the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insert_article, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    protected class Holder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private ImageView picImage;
        private FrameLayout newsLayout;
        private ImageView newsImage;
        private TextView titleText;
        private TextView timeText;

        public Holder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            picImage = (ImageView) itemView.findViewById(R.id.im_pic);
            newsLayout = (FrameLayout) itemView.findViewById(R.id.fl_news);
            newsImage = (ImageView) itemView.findViewById(R.id.im_news);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
        }

        private void bindItem(final LYHQuestionContentItem item) {
            // Rows are recycled, so every view is hidden first; otherwise a text or card left over
            // from an earlier item would stay visible under a different type.
            contentText.setVisibility(View.GONE);
            picImage.setVisibility(View.GONE);
            newsLayout.setVisibility(View.GONE);
            // type must be non-null, since equals is called on it; a type other than the three
            // matched strings leaves all three views hidden and the row empty.
            if (item.type.equals("text")) {
                contentText.setVisibility(View.VISIBLE);
                // Concatenating with "" turns a null content into the text "null" instead of
                // passing null to setText.
                contentText.setText(item.content + "");
            } else if (item.type.equals("image")) {
                picImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.picurl).centerCrop().into(picImage);
            } else if (item.type.equals("article")) {
                newsLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.picurl).into(newsImage);
                titleText.setText(Html.fromHtml(item.title));
                // timestamp is in seconds and is scaled to milliseconds; the long literal keeps
                // the product in long, so 1700000000 seconds becomes 1700000000000 ms without int
                // overflow.
                timeText.setText(DateUtils.getTime(item.timestamp * 1000L));
            }
        }
    }
}
