/*
 * Shows columnist cards with a name, follower count, description, article count, a follow button
 * and a circular avatar. The follow state is the item's isSubscribe field. A click flips that
 * field (or opens LoginActivity when AppConfig.versionCode is not 1) and then rebinds every row,
 * so bindItem is the only place that styles the button. getList reads the same items and returns
 * those currently marked as followed, so the caller collects the user's choices from the mutated
 * list. sendSubscribe builds a request that carries one columnist and the common head, and posts
 * it as JSON.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHSetUserColumnistRequest;
import com.zalralio.h_doctor.models.LYHSetUserColumnistResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import app.util.DisplayUtils;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ItemIntroSubscribeAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; clicks change its elements' isSubscribe fields in place, so the caller's
     * list sees the changes.
     */
    private List<LYHColumnistItem> columns;

    /**
     * Builds a new list on each call that contains the same item objects, in their original order,
     * whose isSubscribe is 1; the result is empty when none is followed.
     */
    public List<LYHColumnistItem> getList() {
        List<LYHColumnistItem> list = new ArrayList<>();
        for (LYHColumnistItem item : columns
                ) {
            if (item.isSubscribe == 1) {
                list.add(item);
            }
        }
        return list;
    }

    public ItemIntroSubscribeAdapter(Context context, List<LYHColumnistItem> columns) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.columns = columns;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro_subscribe, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bindItem(columns.get(position));
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }


    /**
     * Wraps the single item in a list, because the request's Columnists field takes a list.
     */
    private void sendSubscribe(final LYHColumnistItem item) {
        LYHSetUserColumnistRequest setUserColumnistRequest = new LYHSetUserColumnistRequest();
        setUserColumnistRequest.head = FunctionUtil.getHead();
        List<LYHColumnistItem> columnistItems = new ArrayList<>();
        columnistItems.add(item);
        setUserColumnistRequest.Columnists = columnistItems;
        HttpsRequestUtils.postJson(context, setUserColumnistRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject object) {
                if (code == 0) {
                    // The response is parsed with fastjson from the raw msg string, not from the
                    // JSONObject argument.
                    LYHSetUserColumnistResponse response = JSON.parseObject(msg, LYHSetUserColumnistResponse.class);
                    // The null check comes before any read of responseStatus, so a body that fails
                    // to parse never dereferences a null response.
                    if (response != null && response.responseStatus.ack == 0) {

                    } else if (response != null && 1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode) {
                    }
                }
            }
        });
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private ImageView columnImage;
        private LinearLayout infoLayout;
        private TextView nameText;
        private TextView descText;
        private TextView subscribeCountText;
        private TextView newsCountText;
        private TextView subscribeButton;

        public Holder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            columnImage = (ImageView) itemView.findViewById(R.id.iv_column);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_info);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            subscribeCountText = (TextView) itemView.findViewById(R.id.tv_subscribe_num);
            newsCountText = (TextView) itemView.findViewById(R.id.tv_news_num);
            subscribeButton = (TextView) itemView.findViewById(R.id.tv_subscription);
        }


        private void bindItem(final LYHColumnistItem column) {
            // Any exception while binding is caught and printed, so one malformed item does not
            // crash the list; the views after the failing step keep the values from their previous
            // binding.
            try {
                nameText.setText(column.name);
                // A null followCount clears the count text.
                subscribeCountText.setText(column.followCount != null ? column.followCount.intValue() + "人关注" : "");
                descText.setText(column.desc);
                // When documentCount is null, the article count is hidden.
                if (column.documentCount != null) {
                    // A count of zero or less hides the text; for example, 5 shows "5" followed by
                    // the article suffix.
                    if (column.documentCount > 0) {
                        newsCountText.setText(column.documentCount + "篇文章");
                        newsCountText.setVisibility(View.VISIBLE);
                    } else {
                        newsCountText.setVisibility(View.GONE);
                    }
                } else {
                    newsCountText.setVisibility(View.GONE);
                }
                // Only 1 counts as followed; 0 and any other value draw the red button.
                if (1 == column.isSubscribe) {
                    subscribeButton.setBackgroundResource(R.drawable.bg_subscribe_grey);
                    subscribeButton.setText("已关注");
                    subscribeButton.setTextColor(Color.parseColor("#9898a2"));
                } else {
                    subscribeButton.setBackgroundResource(R.drawable.bg_subscribe_red);
                    subscribeButton.setText("关注");
                    subscribeButton.setTextColor(Color.parseColor("#cd0070"));
                }
                subscribeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppConfig.versionCode != 1) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            // Any value other than 1 is flipped to 1, so an unexpected value
                            // becomes followed on the first tap.
                            if (1 == column.isSubscribe) {
                                column.isSubscribe = 0;
                                // Rebinding every row restyles the button through bindItem, which
                                // is why the click handler sets no colours itself.
                                notifyDataSetChanged();
                            } else {
                                column.isSubscribe = 1;
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                // Loads at a fixed 55dp square, crops the image to a circle, and falls back to the
                // default column drawable when the load fails.
                Glide.with(context).load(column.url).override(DisplayUtils.dpToPx(55), DisplayUtils.dpToPx(55)).transform(new CropCircleTransformation()).error(com.zalralio.h_doctor.R.drawable.ic_column_default).into(columnImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
