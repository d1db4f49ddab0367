/*
 * Lists point records, each with a reason, a formatted trigger time, a coloured status label and
 * an optional carrier number. bindItem fills the texts, then maps the numeric status 0 to 4 onto a
 * fixed label text, text colour and a shared background. A non-empty remark shows the carrier row;
 * an empty one hides it. Rows are recycled, so any property a branch leaves untouched keeps
 * whatever an earlier binding set.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHScoreListItem;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.List;

public class ItemIntegrationOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; changes to this list appear only after the owner notifies the adapter.
     */
    private List<LYHScoreListItem> items;

    public ItemIntegrationOrderAdapter(Context context, List<LYHScoreListItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater built once from the constructor's context, with attachToRoot false so
        // RecyclerView owns attachment.
        View view = inflater.inflate(R.layout.item_integration_order, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private TextView actionText;
        private TextView nameText;
        private LinearLayout carrierLayout;
        private TextView carrierNumberText;

        public Holder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            actionText = (TextView) itemView.findViewById(R.id.tv_action);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            carrierLayout = (LinearLayout) itemView.findViewById(R.id.ll_carrier);
            carrierNumberText = (TextView) itemView.findViewById(R.id.tv_carrier_number);
        }

        private void bindItem(final LYHScoreListItem item) {
            // The empty-string concatenation shows a null reason as the text "null" rather than
            // passing null.
            nameText.setText(item.reason + "");
            // triggeringTime is in seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic before DateUtils formats it with DATE_FORMAT.
            timeText.setText(DateUtils.getTime(item.triggeringTime * 1000L, DateUtils.DATE_FORMAT) + "");
            // Only status values 0 to 4 are handled; any other value sets neither text nor colour,
            // so the label keeps the values from the view's previous binding.
            switch (item.status) {
                case 0:
                    // Status 0 shows a single space and sets no text colour, so the colour stays
                    // as set by the layout or by an earlier binding.
                    actionText.setText(" ");
                    actionText.setBackgroundResource(R.drawable.glide_drawable);
                    break;
                case 1:
                    actionText.setText("兑换成功");
                    actionText.setTextColor(Color.parseColor("#7bd17f"));
                    actionText.setBackgroundResource(R.drawable.glide_drawable);
                    break;
                case 2:
                    actionText.setText("待发货");
                    actionText.setTextColor(Color.parseColor("#cd0070"));
                    actionText.setBackgroundResource(R.drawable.glide_drawable);
                    break;
                case 3:
                    actionText.setText("已发货");
                    // Context.getColor exists only from API 23 (M); older devices fall back to
                    // parsing the same hex string used for status 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        actionText.setTextColor(context.getColor(R.color.green));
                    } else {
                        actionText.setTextColor(Color.parseColor("#7bd17f"));
                    }
                    actionText.setBackgroundResource(R.drawable.glide_drawable);
                    break;
                case 4:
                    actionText.setText("未中奖");
                    actionText.setTextColor(Color.GRAY);
                    actionText.setBackgroundResource(R.drawable.glide_drawable);
                    break;
            }
            // Both the text and the visibility are reset in each branch, so a recycled row never
            // shows a carrier number that belongs to another record.
            if (StringUtils.isEmpty(item.remark)) {
                carrierNumberText.setText("");
                carrierLayout.setVisibility(View.GONE);
            } else {
                carrierNumberText.setText(item.remark + "");
                carrierLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
