/*
 * Shows recommended search words as plain rows, each string rendered from HTML into a single
 * TextView.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.R;

import java.util.List;

public class SearchRecommendWordsAdapter extends BaseAdapter {
  private Context context;

  /**
   * The list is kept by reference, so a null list throws at getCount.
   */
  private List<String> datas = null;

  public SearchRecommendWordsAdapter(Context context, List<String> datas) {
    this.context = context;

    this.datas = datas;
  }

  @Override
  public int getCount() {
    return datas.size();
  }

  @Override
  public String getItem(int position) {
    return datas.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // No holder is used, so the TextView is looked up on every bind. A row is inflated without a
    // parent only when none is recycled.
    if (convertView == null) {
      convertView = View.inflate(context, R.layout.item_search_recommendword, null);
    }
    TextView tv_text = (TextView) convertView.findViewById(R.id.tv_text);
    tv_text.setText(Html.fromHtml(datas.get(position)));
    return convertView;
  }
}
