/*
 * Shows PPT search results as fixed-size cards whose width comes from the screen width. Each card
 * shows a cover image, an HTML-rendered title and a price, either a styled points amount or a free
 * label. A tap opens PPTSynopsisActivity with the item's detail URL, records a search bury event
 * when docId is present and then notifies the optional OnItemClickListener.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class PptSearchAdapter extends RecyclerView.Adapter{

    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    /**
     * Computed once in the constructor and applied to every card, so all cards share one size.
     */
    private int itemWidth, itemHeight;

    public List<LYHSearchItem> items;
    public Context context;

    public PptSearchAdapter(List<LYHSearchItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The width is (screen width − 20dp − 12dp) × 0.642, truncated. With a 1080px screen at
        // density 3, this gives (1080 − 60 − 36) × 0.642 = 631.7, so 631px, and the height is 631
        // / 2 = 315px.
        itemWidth = (int)((DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(20) - DisplayUtils.dpToPx(12)) * 0.642);
        itemHeight = itemWidth / 2;
    }

    /**
     * Treats price as hundredths. A whole value drops the fraction, so 1200 gives "12"; otherwise
     * the double division keeps decimals, so 1250 gives "12.5".
     */
    private String formatPrice(int price) {
        if(price % 100 == 0) {
            return "" + price / 100;
        } else {
            return "" + price * 1.0 / 100;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the row slot, not the item in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PptViewHolder viewHolder = (PptViewHolder) holder;
        viewHolder.bindData(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_alltype_ppt, parent, false);
        PptViewHolder viewHolder = new PptViewHolder(view);
        return viewHolder;
    }

    protected class PptViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        CardView cardContainer;
        ImageView picView;
        TextView titleView;
        TextView priceView;
        View rlItem;
        ViewGroup.LayoutParams itemLayoutParams;
        ViewGroup.LayoutParams cardLayoutParams;

        public PptViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            rlItem = itemView.findViewById(R.id.rl_ppt_item);
            cardContainer = itemView.findViewById(R.id.card_pic_container);
            picView = itemView.findViewById(R.id.iv_pic);
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_prive);
        }

        private void bindData(final LYHSearchItem item, int position) {
            // The width and height are set again on every bind, so a recycled view always gets the
            // computed size.
            itemLayoutParams = rlItem.getLayoutParams();
            itemLayoutParams.width = itemWidth;
            rlItem.setLayoutParams(itemLayoutParams);
            cardLayoutParams = cardContainer.getLayoutParams();
            cardLayoutParams.width = itemWidth;
            cardLayoutParams.height = itemHeight;
            cardContainer.setLayoutParams(cardLayoutParams);
            // Requests the image at the card's exact pixel size.
            GlideImageUtils.loadPicUrl(context, item.pirUrl, itemWidth, itemHeight, picView);
            // Html.fromHtml renders markup in the title instead of showing it as plain text.
            titleView.setText(Html.fromHtml(item.title));
            // A non-zero price shows the number plus the points suffix. The span covers only the
            // digits, for example 30 gives "30积分" with the span on characters 0 to 2, so only the
            // number is drawn large and bold.
            if (item.pptPrice != 0) {
                SpannableString spannableString = new SpannableString(item.pptPrice + "积分");
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View widget) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // TextPaint.setTextSize takes pixels, so the dp value is converted first.
                        ds.setTextSize(DisplayUtils.dpToPx(16));
                        // Turns off the underline that ClickableSpan draws by default; the span's
                        // onClick only records tracking.
                        ds.setUnderlineText(false);
                        ds.setFakeBoldText(true);
                    }
                }, 0, (item.pptPrice + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(spannableString);
                priceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setText("免费");
                priceView.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The detail screen is started before the bury call, so it opens even when
                    // docId is null.
                    Intent intent = new Intent(context, PPTSynopsisActivity.class);
                    intent.putExtra("loadUrl", item.detailUrl);
                    context.startActivity(intent);
                    if(item.docId != null) {
                        AppNavigator.burySearch(context,1, item.docId.intValue());
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onclick(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onclick(LYHSearchItem item);
    }
}
