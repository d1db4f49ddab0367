/*
 * Shows article search results in an adapter-backed list, where each row has a thumbnail, an
 * HTML-formatted title, its first label and a release time. Views are inflated once per row and
 * then reused through the view holder kept in the view's tag. Tapping a row does three things: it
 * records a search action whose only parameter is the text in the hosting screen's search box, it
 * opens the news screen when the item has a detail URL, and it reports the click when the item has
 * a document id. The context must be an Activity, because the click handler casts it to one to
 * find the search box.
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

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ArticleSearchAdapter extends BaseAdapter {

  private List<LYHSearchItem> items;
  private Context context;

  public ArticleSearchAdapter(Context context, List<LYHSearchItem> items) {
    this.context = context;
    this.items = items;
    // The caller's list is kept by reference rather than copied, so a null list fails here at
    // construction. Later changes to the list appear only after notifyDataSetChanged.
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
    // The id is just the position, so ids do not stay with an item when the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ArticleViewHolder holder = null;

    // A new row is inflated only when there is no view to recycle. Otherwise the holder stored
    // with setTag is reused, which skips the findViewById lookups.
    if (convertView == null) {
      holder = new ArticleViewHolder();

      convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_article, null);
      holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
      holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
      holder.labelText = (TextView) convertView.findViewById(R.id.tv_label);
      holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
      convertView.setTag(holder);
    } else {
      holder = (ArticleViewHolder) convertView.getTag();
    }
    final LYHSearchItem searchItem = items.get(position);
    String picUrl = searchItem.pirUrl;
    // A null or empty URL loads resource 0 at 90 by 70, while a real URL loads at 45 by 35. Only
    // the URL branch sets the icon to VISIBLE.
    if (picUrl == null || picUrl.length() == 0) {
      // 设置默认图片
      GlideImageUtils.loadPicRes(context, 0, 90, 70, holder.iconImage);
    } else {
      holder.iconImage.setVisibility(View.VISIBLE);
      GlideImageUtils.loadPicUrl(context, searchItem.pirUrl, 45, 35, holder.iconImage);
    }
    if (!StringUtils.isEmpty(searchItem.title)) {
      holder.titleText.setText(Html.fromHtml(searchItem.title));
    } else {
      holder.titleText.setText("");
    }
    // 设置标签
    if (searchItem.labelInfo.size() == 0 || StringUtils.isEmpty(searchItem.labelInfo.get(0))) {
      holder.labelText.setText("");
    } else {
      holder.labelText.setText(Html.fromHtml(searchItem.labelInfo.get(0)));
    }

    // The L suffix makes the multiply run in long arithmetic, so 2000000000 seconds becomes
    // 2000000000000 ms without int overflow.
    holder.timeText.setText(DateUtil.translateDate(searchItem.releaseTime * 1000L));

    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //行为记录

        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
        buriedItem.actionType = 3;// 搜索行为
        buriedItem.currentTime = System.currentTimeMillis();
        buriedItem.targetObject = "search";

        List<String> params = new ArrayList<>();
        // The cast throws ClassCastException if the adapter was built with a non-Activity context.
        // If the screen has no et_search view, the key stays empty.
        EditText editText = ((Activity) (context)).findViewById(R.id.et_search);

        String key = "";
        if (editText !=null && editText.getText() != null) {
          key = key + editText.getText().toString();
        }
        // Exactly one parameter is always recorded, and it is an empty string when no text is
        // available.
        params.add(key + "");
        buriedItem.params = params;
        AppNavigator.addItem(buriedItem);
        //detailUrl不为null时进入新闻详情页面
        if (searchItem.detailUrl != null) {
          Intent intent = new Intent(context, NewsActivity.class);
          // Concatenating with "" turns a null docId into the text "null" rather than a null
          // extra.
          intent.putExtra("docId", searchItem.docId + "");
          intent.putExtra("documentDetailUrl", searchItem.detailUrl + "");
          context.startActivity(intent);
        }
        //记录搜索结果的点击
        if (searchItem.docId != null) {
          // The result click is reported only for items with a docId, and this is independent of
          // whether the detail screen was opened above.
          AppNavigator.burySearch(context,1,searchItem.docId);
        }
      }
    });
    return convertView;
  }

  class ArticleViewHolder {
    ImageView iconImage;
    TextView titleText;
    TextView timeText;
    TextView labelText;
  }
}
