/*
 * Lists product names as numbered rows with alternating background colours, and makes rows whose
 * text contains a marker phrase open KnowledgeDetailActivity. The constructor posts a static-data
 * request, and a successful response with a non-empty first data block replaces items with that
 * block's entries. Clicking a marker row looks for the entry whose vint equals
 * productInfo.productChannel, copies its vstr into productInfo.productName, and passes the channel
 * and name as extras. A click made while items is still empty finds no match, so the existing
 * productName is kept.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHGetEnterpProdListResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.newui.KnowledgeDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 企业产品列表
 */
public class EnterpProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> names;
    private LayoutInflater inflater;
    /**
     * Starts empty and is replaced, not merged, when the static-data response arrives.
     */
    private List<LYHStaticDataItem> items = new ArrayList<>();//下拉服务端存储的所有产品名称消息
    private LYHGetEnterpProdListResponse.ProductInfosBean productInfo; //获取下一页产品名称详情

    public EnterpProductAdapter(Context context, List<String> names, LYHGetEnterpProdListResponse.ProductInfosBean productInfo) {
        this.context = context;
        this.names = names;
        this.productInfo = productInfo;
        inflater = LayoutInflater.from(context);

        loadProducts();
    }

    /**
     * Builds a request with a single entry, dataforId 18 at the app's configured version, using
     * the shared request head.
     */
    private void loadProducts() {
        LYHDataForItem item = new LYHDataForItem();
        item.dataforId = 18;
        item.version = AppConfig.version;
        List<LYHDataForItem> items = new ArrayList<>();
        items.add(item);
        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        request.head = AppNavigator.getHead(context);
        request.dataforItems = items;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject errorResponse) {
                // Only statusCode 0 together with ack 0 counts as success; any other result leaves
                // items unchanged.
                if (statusCode == 0) {
                    LYHGetStaticDataResponse response1 = JSON.parseObject(response, LYHGetStaticDataResponse.class);
                    if (response1 != null && response1.responseStatus.ack == 0) {
                        // A null or empty value at any level of the response also returns early,
                        // so an empty reply never wipes earlier data.
                        if (response1.datas == null || response1.datas.size() <= 0 || response1.datas.get(0) == null || response1.datas.get(0).items == null || response1.datas.get(0).items.size() <= 0) {
                            return;
                        }
                        EnterpProductAdapter.this.items.clear();
                        EnterpProductAdapter.this.items = response1.datas.get(0).items;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from names alone; items affects only click handling.
        return names.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder holder1 = (ProductViewHolder) holder;
        holder1.bindData(names.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_enterp_product, parent, false);
        ProductViewHolder holder = new ProductViewHolder(view);
        return holder;
    }


    public class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        private View itemRoot;

        public ProductViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }

        private void bindData(final String name, int position) {
            // Numbering is one-based: position 0 shows "1. " before the name.
            nameText.setText((position + 1) + ". " + name);
            // Even positions get one colour and odd positions the other, which gives striped rows.
            if (position % 2 == 0) {
                itemRoot.setBackgroundColor(context.getResources().getColor(R.color.color_f4f4fa));
            } else {
                itemRoot.setBackgroundColor(context.getResources().getColor(R.color.color_ebebf9));
            }

            // Marker rows use the normal text colour and all others a muted one, which matches the
            // rows that navigate on click.
            if (name.contains("更多知识")) {
                nameText.setTextColor(context.getResources().getColor(R.color.text_color_normal));
            } else {
                nameText.setTextColor(context.getResources().getColor(R.color.color_b3b3c1));
            }

            itemRoot.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // -1 means the holder is no longer bound to an adapter position, so the click
                    // is only tracked and otherwise ignored.
                    if (getAdapterPosition() == -1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (name.contains("更多知识")) {
                        // The first matching entry wins; with no match, productName keeps its
                        // previous value.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).vint == productInfo.productChannel) {
                                productInfo.productName = items.get(i).vstr;
                                break;
                            }
                        }
                        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
                        // The extras are string concatenations, so a null productName is sent as
                        // "null".
                        intent.putExtra("filterId", "" + productInfo.productChannel);
                        intent.putExtra("title", "" + productInfo.productName);
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
        }
    }
}
