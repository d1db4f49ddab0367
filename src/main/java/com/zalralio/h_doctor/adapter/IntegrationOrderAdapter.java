/*
 * Lists points records in a RecyclerView, with one row per LYHScoreListItem. Each row shows the
 * item's reason, a formatted time, a status label and, when the remark is present, a carrier
 * number. Binding reads the caller's list directly, so the list must stay in step with the notify
 * calls made on this adapter.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHScoreListItem;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

import net.milazo.app.R;

public class IntegrationOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHScoreListItem> items;

    public IntegrationOrderAdapter(Context context, List<LYHScoreListItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((OrderViewHolder) holder).bindData(items.get(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_integration_order, viewGroup, false);
        return new OrderViewHolder(view);
    }

    protected class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private TextView actionView;
        private TextView nameView;
        private LinearLayout carrierLayout;
        private TextView carrierNumberView;

        public OrderViewHolder(View view) {
            super(view);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            actionView = (TextView) view.findViewById(R.id.tv_action);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            carrierLayout = (LinearLayout) view.findViewById(R.id.ll_carrier);
            carrierNumberView = (TextView) view.findViewById(R.id.tv_carrier_number);
        }

        private void bindData(LYHScoreListItem item) {
            nameView.setText(item.reason + "");
            // triggeringTime is multiplied by 1000L to turn seconds into milliseconds. The long
            // literal makes the product long, so large times do not overflow int; for example, 1
            // becomes 1000 ms before it is formatted with TIME_PATTERN.
            timeView.setText("" + DateUtils.getTime(item.triggeringTime * 1000L, DateUtils.TIME_PATTERN));
            // Status codes map to labels and colours: 1 means exchanged, 2 means awaiting
            // shipment, 3 means shipped and 4 means not won, while 0 shows a blank label. Every
            // case sets the same background, and a status outside 0 to 4 matches no case, so
            // actionView keeps what it was last bound with.
            switch (item.status) {
                case 0:
                    actionView.setText(" ");
                    actionView.setBackgroundResource(R.drawable.glide_drawable);
                    break;
                case 1:
                    actionView.setText("兑换成功");
                    actionView.setTextColor(Color.parseColor("#7bd17f"));
                    actionView.setBackgroundResource(R.drawable.glide_drawable);
                    break;
                case 2:
                    actionView.setText("待发货");
                    actionView.setTextColor(Color.parseColor("#cd0070"));
                    actionView.setBackgroundResource(R.drawable.glide_drawable);
                    break;
                case 3:
                    actionView.setText("已发货");
                    actionView.setTextColor(context.getColor(R.color.green));
                    actionView.setBackgroundResource(R.drawable.glide_drawable);
                    break;
                case 4:
                    actionView.setText("未中奖");
                    actionView.setTextColor(Color.GRAY);
                    actionView.setBackgroundResource(R.drawable.glide_drawable);
                    break;
            }
            // An empty remark clears the carrier text and hides its row; otherwise the remark is
            // shown as the carrier number. Both branches set text and visibility, so a reused row
            // does not keep another item's number.
            if(StringUtils.isEmpty(item.remark)){
                carrierNumberView.setText("");
                carrierLayout.setVisibility(View.GONE);
            } else {
                carrierNumberView.setText(item.remark + "");
                carrierLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
