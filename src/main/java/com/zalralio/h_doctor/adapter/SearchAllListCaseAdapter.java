/*
 * Fills case rows in search results using the same row layout as articles: an image, an HTML
 * title, the first label and a release time for each LYHSearchItem. Rows are reused through
 * CaseViewHolder and fully rebound in getView. A tap stores a tracking item with the search text,
 * then opens NewsActivity or NewsDetailActivity depending on whether a detail URL is present.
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
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAllListCaseAdapter extends BaseAdapter {

    private Context context;

    private List<LYHSearchItem> articles;


    public SearchAllListCaseAdapter(Context c, List<LYHSearchItem> listArticle) {
        context = c;
        articles = listArticle;
        // Logging the size dereferences the list, so a null list fails here at construction rather
        // than later.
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
        // The position serves as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CaseViewHolder holder;
        // Inflation and the four view lookups happen only when no recycled row is supplied; later
        // calls reuse the holder from the tag.
        if (convertView == null) {
            holder = new CaseViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_article, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.label = (TextView) convertView.findViewById(R.id.tv_label);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (CaseViewHolder) convertView.getTag();
        }

        final LYHSearchItem article = articles.get(position);
        // A missing picture uses a resource load sized 90 by 70; a real URL is loaded at 45 by 35
        // and the icon is made visible.
        if (article.pirUrl == null || article.pirUrl.length() == 0) {
            ImageUtils.loadPicRes(context, 0, 90, 70, holder.icon);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            ImageUtils.loadPicUrl(context, article.pirUrl, 45, 35, holder.icon);
        }

        if (!StringUtils.isEmpty(article.title)) {
            holder.title.setText(Html.fromHtml(article.title));
        } else {
            holder.title.setText("");
        }

        // Only labelInfo's first element is shown; it must be a non-null list, and when it is
        // empty the label is cleared so recycled rows stay correct.
        if (article.labelInfo.size() != 0 && !StringUtils.isEmpty(article.labelInfo.get(0))) {
            holder.label.setText(Html.fromHtml(article.labelInfo.get(0)));
        } else {
            holder.label.setText("");
        }
        // Multiplying by 1000L yields a long, so a releaseTime of 2 becomes 2000 before TimeUtil
        // formats it.
        holder.time.setText(TimeUtil.translateDate(Long.valueOf(article.releaseTime * 1000L)));

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Built before navigation: action type 3, target "search", the current time, and a
                // single parameter holding the search box text.
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "search";
                List<String> params = new ArrayList<>();
                // Requires the context to be an Activity; a missing et_search view or null text
                // records an empty string.
                EditText editText = ((EditText) ((Activity) context).findViewById(R.id.et_search));
                params.add("" + (editText == null ? "" : editText.getText() == null ? "" : "" + editText.getText().toString()));
                item.params = params;
                FunctionUtil.addItem(item);

                Intent intent;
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

    class CaseViewHolder {
        TextView title;
        TextView time;
        TextView label;
        ImageView icon;
    }


}
