/*
 * Binds drug search results into rows showing an HTML title and an HTML summary, and opens
 * MedicineDetailActivity for a tapped row. The constructor keeps the caller's list by reference,
 * and getView reuses recycled rows through a MedicineViewHolder kept in the row tag. Both text
 * fields are rewritten on every bind, so recycled rows never show stale text.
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
import com.zalralio.h_doctor.ui.MedicineDetailActivity;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

/**
 * 全语搜索页——药品adapter
 */
public class SearchAllListMedicineAdapter extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> articles;

    public SearchAllListMedicineAdapter(Context context, List<LYHSearchItem> listArticle) {
        this.context = context;
        this.articles = listArticle;
        // size is called on the list, so it must be non-null when the adapter is constructed.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MedicineViewHolder holder = null;
        // Inflation and view lookups happen only for fresh rows; recycled rows recover their
        // cached holder from the tag.
        if (convertView == null) {
            holder = new MedicineViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_medicine, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_label);
            convertView.setTag(holder);
        } else {
            holder = (MedicineViewHolder) convertView.getTag();
        }
        final LYHSearchItem article = articles.get(position);
        if (!StringUtils.isEmpty(article.title)) {
            holder.titleView.setText(Html.fromHtml(article.title));
        } else {
            holder.titleView.setText("");
        }
        // A missing summary shows the fixed placeholder text instead of an empty label.
        if (!StringUtils.isEmpty(article.summary)) {
            holder.labelView.setText(Html.fromHtml(article.summary));
        } else {
            holder.labelView.setText("暂无摘要");
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MedicineDetailActivity.class);
                // Unlike the other adapters here, docId goes out as an int extra, and unwrapping
                // it with intValue needs it to be non-null.
                intent.putExtra("docId", article.docId.intValue());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the title and summary views so a recycled row can be rebound without new lookups.
     */
    class MedicineViewHolder {
        TextView titleView;
        TextView labelView;
    }
}
