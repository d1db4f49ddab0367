/*
 * Renders a question or article body as a RecyclerView list of mixed blocks. Each
 * LYHQuestionContentItem becomes one row showing text, a picture or an embedded article card.
 * onCreateViewHolder inflates the same layout for every row, and bindItem picks which part of it
 * to show from the item's type.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHQuestionContentItem;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.List;

import net.milazo.app.R;

public class ArticleContentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LYHQuestionContentItem> items;

    private LayoutInflater inflater;

    /**
     * Keeps the list by reference; getItemCount reads its size on each call.
     */
    public ArticleContentAdapter(Context context, List<LYHQuestionContentItem> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = list;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleContentViewHolder viewHolder = (ArticleContentViewHolder) holder;
        LYHQuestionContentItem item = items.get(position);
        viewHolder.bindItem(item);
    }

    @NonNull
    @Override
    public ArticleContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout because getItemViewType is not overridden; the three
        // block kinds differ only by visibility.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insert_article, parent, false);
        return new ArticleContentViewHolder(view);
    }

    protected class ArticleContentViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private ImageView picImage;
        private FrameLayout newsLayout;
        private ImageView newsImage;
        private TextView titleText;
        private TextView timeText;

        public ArticleContentViewHolder(@NonNull View convertView) {
            super(convertView);
            contentText = (TextView) convertView.findViewById(R.id.tv_content);
            picImage = (ImageView) convertView.findViewById(R.id.im_pic);
            newsLayout = (FrameLayout) convertView.findViewById(R.id.fl_news);
            newsImage = (ImageView) convertView.findViewById(R.id.im_news);
            titleText = (TextView) convertView.findViewById(R.id.tv_title);
            timeText = (TextView) convertView.findViewById(R.id.tv_time);
        }

        private void bindItem(LYHQuestionContentItem item) {
            // All three blocks are hidden first, so a recycled row never keeps its previous item's
            // block. An item whose type matches none of the three checks below ends up as an empty
            // row.
            contentText.setVisibility(View.GONE);
            picImage.setVisibility(View.GONE);
            newsLayout.setVisibility(View.GONE);

            // equals is called on item.type, so type must not be null.
            if (item.type.equals("text")) {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(item.content + "");
            } else if (item.type.equals("image")) {
                picImage.setVisibility(View.VISIBLE);
                // centerCrop fills the picture view and crops the overflow; the article thumbnail
                // below is loaded without it.
                Glide.with(context).load(item.picurl).centerCrop().into(picImage);
            } else if(item.type.equals("article")) {
                newsLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.picurl).into(newsImage);
                // The title is parsed as HTML, so markup in it is rendered rather than shown
                // literally.
                titleText.setText(Html.fromHtml(item.title));
                // timestamp is scaled from seconds to milliseconds as a long product, e.g. 1
                // becomes 1000.
                timeText.setText(DateUtils.getTime(item.timestamp * 1000L));
            }
        }
    }
}
