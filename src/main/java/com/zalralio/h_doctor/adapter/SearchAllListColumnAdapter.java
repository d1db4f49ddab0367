/*
 * Binds column search results to rows of the expert layout, showing an icon, an HTML title and
 * summary, and a subscriber count built from answerCount. getView recycles rows through
 * ColumnViewHolder, and a tap opens ColumnDetailActivity for the item's docId.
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
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

public class SearchAllListColumnAdapter extends BaseAdapter {

    private Context context;

    private List<LYHSearchItem> articles;


    public SearchAllListColumnAdapter(Context c, List<LYHSearchItem> listArticle) {
        context = c;
        articles = listArticle;
        // Logging the size makes a null list fail at construction.
        LogUtils.d("listArticlesize", "article" + listArticle.size());
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColumnViewHolder holder;
        // A new row is inflated and its four views are cached in the holder; a recycled row
        // returns its holder from the tag.
        if (convertView == null) {
            holder = new ColumnViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_expert, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.label = (TextView) convertView.findViewById(R.id.tv_label);
            holder.summary = (TextView) convertView.findViewById(R.id.tv_summary);
            convertView.setTag(holder);
        } else {
            holder = (ColumnViewHolder) convertView.getTag();
        }

        final LYHSearchItem article = articles.get(position);
        // The picture URL goes straight to loadPicUrlNormal with no empty-URL branch, unlike the
        // other result adapters here.
        ImageUtils.loadPicUrlNormal(context, article.pirUrl, holder.icon);

        if (!StringUtils.isEmpty(article.title)) {
            holder.title.setText(Html.fromHtml(article.title));
        } else {
            holder.title.setText("");
        }

        // The summary is cleared when empty so a reused row does not show a stale summary.
        if (!StringUtils.isEmpty(article.summary)) {
            holder.summary.setText(Html.fromHtml(article.summary));
        } else {
            holder.summary.setText("");
        }
        // answerCount is shown with a subscriber suffix, so 12 displays as "12人订阅".
        holder.label.setText(article.answerCount + "人订阅");

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ColumnDetailActivity.class);
                // The docId is passed as a String under the "columnId" key.
                intent.putExtra("columnId", "" + article.docId);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the row views found once at inflation.
     */
    class ColumnViewHolder {
        TextView title;
        TextView summary;
        TextView label;
        ImageView icon;
    }


}
