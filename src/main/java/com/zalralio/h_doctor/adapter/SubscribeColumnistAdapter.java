/*
 * Shows columnists with a name, follower count, cover image and a follow toggle, and opens their
 * detail page on tap. The columnists list is shared. The follow button flips isSubscribe on the
 * item in place, redraws every row and posts a one-item request through HttpsRequestUtils. An ack
 * of 0 in the reply posts UserInfoEvent and UpdataSubscribeEvent on EventBus. getList reads the
 * same list to return the items currently marked 1. When AppConfig.versionCode is not 1, the
 * button queues a buried item and opens login instead of toggling.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSetUserColumnistRequest;
import com.zalralio.h_doctor.models.LYHSetUserColumnistResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class SubscribeColumnistAdapter extends RecyclerView.Adapter {

    private List<LYHColumnistItem> columnists;
    private LayoutInflater layoutInflater;
    /**
     * Constructor context, used for colors, image loading and every activity launch.
     */
    private Context context;

    public SubscribeColumnistAdapter(Context context, List<LYHColumnistItem> columnists) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.columnists = columnists;
    }

    @Override
    public ColumnistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_column, parent, false);
        return new ColumnistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColumnistViewHolder columnistViewHolder = (ColumnistViewHolder) holder;
        columnistViewHolder.bindData(columnists.get(position));
    }

    @Override
    public int getItemCount() {
        return columnists.size();
    }

    /**
     * Called after the click handler has already set the new isSubscribe value, so the request
     * carries the item in its new state.
     */
    private void subscribeColumnist(LYHColumnistItem lyhColumnistItem) {
        LYHSetUserColumnistRequest request = new LYHSetUserColumnistRequest();
        request.head = AppNavigator.getHead();
        ArrayList<LYHColumnistItem> lyhColumnistItems = new ArrayList<>();
        lyhColumnistItems.add(lyhColumnistItem);
        // The request always wraps exactly one item in a fresh list.
        request.Columnists = lyhColumnistItems;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String body, JSONObject res) {
                // Only statusCode 0 with a parsed body and an ack of 0 posts the refresh events;
                // other results do nothing visible here.
                if (statusCode == 0) {
                    LYHSetUserColumnistResponse response = JSON.parseObject(body, LYHSetUserColumnistResponse.class);
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        //更新个人信息页面的数据
                        EventBus.getDefault().post(new UserInfoEvent());
                        EventBus.getDefault().post(new UpdataSubscribeEvent());
                    } else if (response != null && 1 == response.responseStatus.ack.intValue()) {
                        response.responseStatus.errorcode.intValue();
                    }
                }
            }
        });
    }

    /**
     * Builds a new list and leaves the adapter's list untouched; example flags 1, 0, 1 return the
     * first and third items, and no marked items give an empty list.
     */
    public List<LYHColumnistItem> getList() {
        List<LYHColumnistItem> selectColumnists = new ArrayList<>();
        for (LYHColumnistItem columnistItem : columnists) {
            if (columnistItem.isSubscribe.intValue() == 1) {
                selectColumnists.add(columnistItem);
            }
        }
        return selectColumnists;
    }

    protected class ColumnistViewHolder extends RecyclerView.ViewHolder {
        private ImageView columnImage;
        private LinearLayout infoLayout;
        private TextView nameView;
        private TextView subscribeNumView;
        private TextView subscribeButton;

        public ColumnistViewHolder(View itemView) {
            super(itemView);
            columnImage = itemView.findViewById(R.id.iv_column);
            infoLayout = itemView.findViewById(R.id.ll_info);
            nameView = itemView.findViewById(R.id.tv_name);
            subscribeNumView = itemView.findViewById(R.id.tv_subscribe_num);
            subscribeButton = itemView.findViewById(R.id.tv_subscription);
        }

        private void bindData(final LYHColumnistItem columnist) {
            nameView.setText(columnist.name);
            // The follower count is shown as its int value followed by a fixed suffix, e.g. 12
            // gives "12" plus that text.
            subscribeNumView.setText(columnist.followCount.intValue() + "关注");
            // Only 1 gives the followed text on the f3e9ee background; any other value gives the
            // add text in white on the red background.
            if (1 == columnist.isSubscribe.intValue()) {
                subscribeButton.setText("已关注");
                subscribeButton.setTextColor(context.getResources().getColor(R.color.color_c0a5b3));
                subscribeButton.setBackgroundResource(R.drawable.roud_rect_bg_f3e9ee);
            } else {
                subscribeButton.setText("+关注");
                subscribeButton.setTextColor(context.getResources().getColor(R.color.white));
                subscribeButton.setBackgroundResource(R.drawable.roud_rect_bg_red);
            }
            // Replaced on every bind, with the captured columnist being the one last bound to this
            // holder.
            subscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // For any versionCode other than 1 the toggle is skipped entirely and the user
                    // is sent to login.
                    if(AppConfig.versionCode != 1){
                        // Records actionType 3, contentType 5, target "columnistRSS" and the
                        // columnist ID as a string, queued with AppNavigator.addItem before
                        // goLogin.
                        LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                        setBuriedItem.actionType = 3;
                        setBuriedItem.currentTime = System.currentTimeMillis();
                        setBuriedItem.targetObject = "columnistRSS";
                        List<String> strings = new ArrayList<>();
                        strings.add(columnist.ID.intValue() + "");
                        setBuriedItem.params = strings;
                        setBuriedItem.contentType = 5;
                        AppNavigator.addItem(setBuriedItem);
                        AppNavigator.goLogin(context,0,null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // 1 becomes 0 and any other value becomes 1; notifyDataSetChanged rebinds all
                    // rows so the button changes before the server replies.
                    if (1 == columnist.isSubscribe.intValue()) {
                        columnist.isSubscribe = 0;
                        notifyDataSetChanged();
                    } else {
                        columnist.isSubscribe = 1;
                        notifyDataSetChanged();
                    }
                    subscribeColumnist(columnist);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Cover image is loaded round-cornered with 3 and ic_column_default passed along.
            GlideImageUtils.loadRoundCornerCenterCropPic(context,
                    columnist.url,
                    3,
                    columnImage,
                    R.drawable.ic_column_default,
                    null);
            // A tap on the row opens content; only the button above changes the subscription.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // columnistType is null-checked before unwrapping; type 238 opens a web page
                    // and every other or null type opens ColumnDetailActivity.
                    if (columnist.columnistType != null && columnist.columnistType.intValue() == 238) {
                        // The URL is built in the callback from the base URL fetched for page code
                        // 88 with the ID appended, e.g. baseUrl + 42.
                        AppNavigator.jumpWebDestPage(context, 88, new AppNavigator.UrlCallback() {
                            @Override
                            public void getUrl(String baseUrl) {
                                Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                                intent.putExtra("url", baseUrl + columnist.ID);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        Intent intent = new Intent(context, ColumnDetailActivity.class);
                        // Unlike the other extras in this document, the id is sent as a String.
                        intent.putExtra("columnId", columnist.ID.intValue() + "");
                        context.startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
