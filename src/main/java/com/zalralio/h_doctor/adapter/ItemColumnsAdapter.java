/*
 * Binds LYHColumnistItem entries into list rows showing a name, a description, a round cover image
 * and a subscribe toggle. getView inflates item_column only for new rows and caches their child
 * views in a ColumnViewHolder tag, then bindItem fills them from the item. Tapping the
 * subscription area flips item.isSubscribe between 1 and 0 locally, posts that single item through
 * saveSubscription, rebuilds the list in place and calls notifyDataSetChanged so every row redraws
 * with the new state. When AppConfig.versionCode is not 1, the tap opens the login screen instead
 * and changes nothing.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHSetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHSetUserConfigResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.CircleImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

public class ItemColumnsAdapter extends BaseAdapter {

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated, not on
     * every bind.
     */
    class ColumnViewHolder{
        private TextView titleView;
        private TextView authorView;
        private FrameLayout subscriptionLayout;
        private TextView subscribeText;
        private TextView countView;
        private ImageView imageView;
        private ImageView columnImage;
    }

    public interface SubscribeListener {

    }
    /**
     * Shared with the caller: the click handler flips flags on its elements and clears and refills
     * it in place. Only the two-argument constructor sets it.
     */
    private List<LYHColumnistItem> items;
    private Context context;
    private LayoutInflater inflater;

    private SubscribeListener subscribeListener;

    public ItemColumnsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public ItemColumnsAdapter(List<LYHColumnistItem> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh row; a recycled row already carries its holder as the
        // tag set below.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_column, null);
            ColumnViewHolder holder = new ColumnViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.subscriptionLayout = (FrameLayout) convertView.findViewById(R.id.fl_subscription);
            holder.authorView = (TextView) convertView.findViewById(R.id.tv_author);
            holder.subscribeText = (TextView) convertView.findViewById(R.id.iv_subscription);
            holder.columnImage = (CircleImageView) convertView.findViewById(R.id.iv_column);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        }
        LYHColumnistItem item = getItem(position);
        bindItem(item, (ColumnViewHolder) convertView.getTag());
        return convertView;
    }

    @Override
    public LYHColumnistItem getItem(int position) {
        return items.get(position);
    }

    public void setSubscribe(SubscribeListener listener) {
        this.subscribeListener = listener;
    }


    /**
     * Writes the item into the holder's views. Both subscribe branches set background, text and
     * colour, so a recycled row never keeps the previous item's button style.
     */
    private void bindItem(final LYHColumnistItem item, ColumnViewHolder holder) {
        holder.titleView.setText(item.name);
        holder.authorView.setText(item.desc);

        if(item.documentCount != null){
            if(item.documentCount.intValue() > 0){
                // For example, a documentCount of 12 gives the text "12篇".
                holder.countView.setText(item.documentCount + "篇");
                holder.countView.setVisibility(View.GONE);
            }else{
                holder.countView.setVisibility(View.GONE);
            }
        }
        // isSubscribe 1 means subscribed and gets the grey "已订" style. Any other value gets the
        // red "订阅" style.
        if(1 == item.isSubscribe.intValue()) {
            holder.subscribeText.setBackgroundResource(R.drawable.bg_shape_grey);
            holder.subscribeText.setText("已订");
            holder.subscribeText.setTextColor(Color.parseColor("#7d4648"));
        } else {
            holder.subscribeText.setBackgroundResource(R.drawable.bg_shape_red);
            holder.subscribeText.setText("订阅");
            holder.subscribeText.setTextColor(Color.parseColor("#e5232d"));
        }
        // A new listener is set on every bind, so it always captures the item this row currently
        // shows.
        holder.subscriptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Not logged in: open the login screen instead of toggling
                if(AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(context, 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Flips 1 to 0 and any other value to 1. The flag changes before the server
                // replies, and the reply never reverts it.
                if(1 == item.isSubscribe.intValue()) {
                    item.isSubscribe = 0;
                    saveSubscription(item);
                } else {
                    item.isSubscribe = 1;
                    saveSubscription(item);
                }
                // Copies the elements, clears the list and re-adds them in the same order.
                // notifyDataSetChanged then redraws each row from the updated flags.
                List<LYHColumnistItem> tmp = new ArrayList<>();
                for(LYHColumnistItem it : items) {
                    tmp.add(it);
                }
                items.clear();
                items.addAll(tmp);
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Glide loads item.url at 62 dp square and shows ic_column_default if the load fails.
        Glide.with(context).load(item.url)
                .override(DisplayUtils.dpToPx(62), DisplayUtils.dpToPx(62))
                .error(R.drawable.ic_column_default).into(holder.columnImage);
    }

    /**
     * Wraps the one item in a new list as the request's Columnists, adds the header from
     * AppNavigator.getHead and posts it as JSON. The local list shadows the items field.
     */
    private void saveSubscription(final LYHColumnistItem item) {
        List<LYHColumnistItem> items = new ArrayList<>();
        items.add(item);
        LYHSetUserConfigRequest request = new LYHSetUserConfigRequest();
        request.head = AppNavigator.getHead(context);
        request.Columnists = items;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject json) {
                // Only code 0 is parsed. The ack is read, but nothing local is updated from the
                // response.
                if(code == 0) {
                    LYHSetUserConfigResponse response = (LYHSetUserConfigResponse) new GsonParser(LYHSetUserConfigResponse.class).parse(json.toString());
                    if (response != null && 1 == response.responseStatus.ack.intValue()) {
                        response.responseStatus.errorcode.intValue();
                    }
                }
            }
        });
    }

}
