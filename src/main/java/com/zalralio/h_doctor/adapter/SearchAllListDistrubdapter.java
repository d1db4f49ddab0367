/*
 * Lists search results of this kind as title-only rows, rendering each title as HTML. getView
 * reuses rows through DistrubViewHolder, and a tap opens TNMDetailActivity with the item's title
 * and docId.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.ui.TNMDetailActivity;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

public class SearchAllListDistrubdapter extends BaseAdapter {

    private Context context;

    private List<LYHSearchItem> articles;


    public SearchAllListDistrubdapter(Context c, List<LYHSearchItem> listArticle) {
        context = c;
        articles = listArticle;
        // Logging the size dereferences the list, so a null list fails here.
        LogUtils.d("listArticlesize", "article" + listArticle.size());
    }

    @Override
    public int getCount() {
        // The row count tracks the list given to the constructor.
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable across reorders.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DistrubViewHolder holder;
        // Only the title view is looked up and cached; a recycled row hands back its holder from
        // the tag.
        if (convertView == null) {
            holder = new DistrubViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_distrub, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (DistrubViewHolder) convertView.getTag();
        }

        final LYHSearchItem article = articles.get(position);
        // The title is cleared when empty so a recycled row drops the previous title.
        if (!StringUtils.isEmpty(article.title)) {
            holder.title.setText(Html.fromHtml(article.title));
        } else {
            holder.title.setText("");
        }


        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TNMDetailActivity.class);
                // The raw title string is passed, not the HTML-rendered text, and docId goes under
                // "id" in its own type.
                intent.putExtra("title", article.title);
                intent.putExtra("id", article.docId);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class DistrubViewHolder {

        TextView title;

    }


}
