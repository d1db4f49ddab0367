/*
 * Shows enterprise products as grid cells with a picture and a label. bindData stores each product
 * in its holder for the click handler. A click first asks the owning WorkTabFragment's
 * dealCertify(false) to pass. Then a product whose isValid is 0 opens the feedback flow, and any
 * other product opens EnterProdctFirstActivity with the product as an extra and logs an analytics
 * event named after it. Invalid products show "申请开通" in gray in place of their name.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.models.LYHGetEnterpProdListResponse;
import com.zalralio.h_doctor.ui.EnterProdctFirstActivity;
import com.zalralio.h_doctor.ui.fragment.WorkTabFragment;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

import app.feedback.FeedBackLauncher;

public class ProductGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LYHGetEnterpProdListResponse.ProductInfosBean> products;
    private LayoutInflater inflater;
    /**
     * Every click goes through this fragment's dealCertify(false) check before it does anything
     * else.
     */
    private WorkTabFragment fragment;

    public ProductGridAdapter(Context context, List<LYHGetEnterpProdListResponse.ProductInfosBean> products, WorkTabFragment fragment) {
        this.context = context;
        this.products = products;
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.griditem_work_doctor_patientmanage, parent, false);

        ProductViewHolder viewHolder = new ProductViewHolder(v);
        return viewHolder;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView picView;
        public TextView nameView;
        public View coverView;

        /**
         * Set by bindData and read by onClick, so it always holds the product last bound to this
         * holder.
         */
        private LYHGetEnterpProdListResponse.ProductInfosBean product;

        public ProductViewHolder(View view) {
            super(view);
            itemView.setOnClickListener(this);
            picView = (ImageView) view.findViewById(R.id.iv_top);
            nameView = (TextView) view.findViewById(R.id.tv_title);
            coverView = view.findViewById(R.id.view_novalidproduct_cover);
        }

        public void bindData(LYHGetEnterpProdListResponse.ProductInfosBean product) {
            this.product = product;
            // glide_bg is shown while the picture loads or when it cannot be loaded.
            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context,product.pic,picView, R.drawable.glide_bg);
            // isValid 0 shows the gray apply label; any other value shows medName in the normal
            // colour.
            if (product.isValid == 0) {
                nameView.setText("申请开通");
                nameView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            } else {
                nameView.setText(product.medName);
                nameView.setTextColor(context.getResources().getColor(R.color.text_color_normal));
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            //认证处理
            if (fragment.dealCertify(false)) {

                if (product.isValid == 0) {
                    // A product that is not open yet leads to the feedback flow instead of its
                    // project list.
                    FeedBackLauncher.startFeedBack(context);

                } else {

                    //点击项目图标 跳转订制产品对应的的项目列表页面
                    Intent intent = new Intent(context, EnterProdctFirstActivity.class);
                    // The whole product bean goes into the intent, so it has to be a Serializable
                    // or Parcelable type for this overload to compile.
                    intent.putExtra("productbean", product);
                    context.startActivity(intent);
                    // The event name is the fixed prefix followed by the product name; for
                    // example, prefix "X_" and medName "A" give "X_A".
                    BuryUtils.aliBury(AnalyticsEvents.workEnterpriseMyDoctorItemClick + product.medName);
                }
            }

            // Runs on every click, whether or not the check passed.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell has the same view type, so onCreateViewHolder always builds a
        // ProductViewHolder.
        return 1;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.bindData(products.get(position));
    }
}
