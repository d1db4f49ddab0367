/*
 * Binds a list of LYHSearchItem search results to article rows that show an image, an HTML title,
 * the first label and a release time. getView reuses rows through ArticleViewHolder and sets every
 * field again on each call. Each row's click listener records a tracking item holding the current
 * search text, then opens a news screen chosen by whether the item has a detail URL.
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

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAllListArticleAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference from the constructor and read by getCount, getItem and getView, so it must
     * not be null.
     */
    private List<LYHSearchItem> articles;

    public SearchAllListArticleAdapter(Context c, List<LYHSearchItem> listArticle) {
        context = c;
        articles = listArticle;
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
        ArticleViewHolder holder;
        // Only a new row is inflated and searched for its views; a recycled row brings its holder
        // back through its tag.
        if (convertView == null) {
            holder = new ArticleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_article, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.label = (TextView) convertView.findViewById(R.id.tv_label);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }

        final LYHSearchItem article = articles.get(position);
        // A null or empty picture URL falls back to a resource load at 90 by 70; otherwise the URL
        // is loaded at 45 by 35.
        if (article.pirUrl == null || article.pirUrl.length() == 0) {
            ImageUtils.loadPicRes(context, 0, 90, 70, holder.icon);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            ImageUtils.loadPicUrl(context, article.pirUrl, 45, 35, holder.icon);
        }

        // Both branches set text, so a recycled row never keeps the previous item's title.
        if (!StringUtils.isEmpty(article.title)) {
            holder.title.setText(Html.fromHtml(article.title));
        } else {
            holder.title.setText("");
        }

        // labelInfo must be non-null; only its first entry is shown, and an empty list or blank
        // first entry clears the label.
        if (article.labelInfo.size() != 0 && !StringUtils.isEmpty(article.labelInfo.get(0))) {
            holder.label.setText(Html.fromHtml(article.labelInfo.get(0)));
        } else {
            holder.label.setText("");
        }
        // The 1000L literal keeps the product in long arithmetic, so a releaseTime of 1500 is
        // passed on as 1500000.
        holder.time.setText(TimeUtil.translateDate(Long.valueOf(article.releaseTime * 1000L)));

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "search";
                List<String> params = new ArrayList<>();
                // The context must be an Activity for this cast; if it has no et_search view, the
                // recorded parameter is an empty string.
                EditText editText = ((EditText) ((Activity) context).findViewById(R.id.et_search));
                params.add("" + (editText == null ? "" : editText.getText() == null ? "" : "" + editText.getText().toString()));
                item.params = params;
                FunctionUtil.addItem(item);

                Intent intent;
                // A non-null detailUrl opens NewsActivity with the id and the URL as Strings;
                // otherwise NewsDetailActivity gets only the id.
                if (article.detailUrl != null) {
                    intent = new Intent(context, NewsActivity.class);
                    intent.putExtra("docId", "" + article.docId);
                    intent.putExtra("documentDetailUrl", article.detailUrl + "");
                } else {
                    intent = new Intent(context,
                            NewsDetailActivity.class);
                    intent.putExtra("docId", "" + article.docId);
                }
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ArticleViewHolder {
        TextView title;
        TextView time;
        TextView label;
        ImageView icon;
    }


}
