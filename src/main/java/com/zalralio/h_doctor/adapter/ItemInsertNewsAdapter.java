/*
 * Renders LYHQuestionContentItem entries in a draggable RecyclerView list through
 * BaseItemDraggableAdapter, with every row using item_insert_article. convert logs the item as
 * JSON and hides all three content blocks. It then shows exactly one block chosen by item.type:
 * "text" shows the content text, "image" loads picurl, and "article" shows a news card with a
 * cover image, an HTML title and a formatted time.
 */
package com.zalralio.h_doctor.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalralio.h_doctor.models.LYHQuestionContentItem;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.LogUtils;
import java.util.List;

import net.milazo.app.R;

public class ItemInsertNewsAdapter extends BaseItemDraggableAdapter<LYHQuestionContentItem, BaseViewHolder> {

    protected class ArticleViewHolder extends RecyclerView.ViewHolder{

        private ImageView picView;

        private TextView contentView;

        private FrameLayout newsLayout;

        private ImageView newsImage;

        private TextView titleView;

        private TextView timeView;

        /**
         * Finds the same six child views that convert reaches through BaseViewHolder.getView.
         */
        public ArticleViewHolder(View v) {
            super(v);
            contentView = (TextView) v.findViewById(R.id.tv_content);
            picView = (ImageView) v.findViewById(R.id.im_pic);
            newsLayout = (FrameLayout) v.findViewById(R.id.fl_news);
            newsImage = (ImageView) v.findViewById(R.id.im_news);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            timeView = (TextView) v.findViewById(R.id.tv_time);
        }

        private void bindItem(final LYHQuestionContentItem item) {

        }
    }


    public ItemInsertNewsAdapter(List<LYHQuestionContentItem> data) {
        super(R.layout.item_insert_article, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, LYHQuestionContentItem item) {
        // Logs every bound item in full as JSON under the LYHQuestionContentItem tag.
        LogUtils.d("LYHQuestionContentItem", JSON.toJSONString(item));
        // Hiding every block first means a recycled row shows only the block for its new type. A
        // type other than the three handled leaves the row with nothing visible.
        viewHolder.getView(R.id.tv_content).setVisibility(View.GONE);
        viewHolder.getView(R.id.im_pic).setVisibility(View.GONE);
        viewHolder.getView(R.id.fl_news).setVisibility(View.GONE);
        // item.type must be non-null, since equals is called on it.
        if (item.type.equals("text")) {
            viewHolder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.getView(R.id.tv_content)).setText("" + item.content);
        } else if (item.type.equals("image")) {
            viewHolder.getView(R.id.im_pic).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.picurl).into((ImageView) viewHolder.getView(R.id.im_pic));
        } else if (item.type.equals("article")) {
            // Article card: centerCrop fills the cover frame. timestamp is in seconds and is
            // multiplied by 1000L into a long millisecond value for DateUtils; for example,
            // 1600000000 becomes 1600000000000.
            viewHolder.getView(R.id.fl_news).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.picurl).centerCrop().into((ImageView) viewHolder.getView(R.id.im_news));

            try {
                // API 24 and later use the two-argument fromHtml with compact mode; older versions
                // use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ((TextView) viewHolder.getView(R.id.tv_title)).setText(Html.fromHtml(item.title,Html.FROM_HTML_MODE_COMPACT));
                } else {
                    ((TextView) viewHolder.getView(R.id.tv_title)).setText(Html.fromHtml(item.title));
                }
            } catch (Exception e) {
                // If parsing throws, tv_title is cleared so the recycled view drops its earlier text.
                ((TextView) viewHolder.getView(R.id.tv_title)).setText("");
                e.printStackTrace();
            }
            ((TextView) viewHolder.getView(R.id.tv_time)).setText(DateUtils.getTime(item.timestamp*1000L, DateUtils.DATE_FORMAT));
        }
    }

}
