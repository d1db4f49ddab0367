/*
 * Shows a fixed set of shortcut entries, each an icon resource and a label, every item sized to
 * two ninths of the screen width. A tap looks up the tapped item and dispatches on its label text:
 * five labels open a list activity and one calls FunctionUtil.jumpWebDestPage. Labels matching no
 * case do nothing.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.KeyFragTopRcyItemData;
import com.zalralio.h_doctor.ui.ConferenceListActivity;
import com.zalralio.h_doctor.ui.OpenclassListActivity;
import com.zalralio.h_doctor.ui.QuestionAndAnswerActivity;
import com.zalralio.h_doctor.ui.newui.AllCaseActivity;
import com.zalralio.h_doctor.ui.newui.AllColumnsActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import app.util.DisplayUtils;
import java.util.List;

public class ItemKeyFragTopRecomAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<KeyFragTopRcyItemData> dataList;
    private int itemWidth;
    private Context context;

    public ItemKeyFragTopRecomAdapter(Context context, List<KeyFragTopRcyItemData> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
        // Multiplying before dividing keeps precision in integer math: 1080 * 2 / 9 gives 240 px,
        // whereas 2 / 9 alone would truncate to 0.
        this.itemWidth = DisplayUtils.getScreenWidth(context) * 2 / 9;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rcy_keyfrag_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        KeyFragTopRcyItemData data = dataList.get(position);
        // picId is used directly as a drawable resource ID.
        vh.iconView.setImageResource(data.picId);
        vh.labelView.setText(data.name);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the base value, so every row shares a single view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView labelView;

        public ViewHolder(View itemView) {
            super(itemView);
            // A zero width, for example when the screen width reads as zero, leaves the inflated
            // width untouched.
            if (itemWidth != 0) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = itemWidth;
                itemView.setLayoutParams(layoutParams);
            }
            iconView = (ImageView) itemView.findViewById(R.id.iv);
            labelView = (TextView) itemView.findViewById(R.id.tv);
            // The listener is set once per holder and resolves the item through getAdapterPosition
            // at tap time, so a recycled holder acts on the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyFragTopRcyItemData data = dataList.get(getAdapterPosition());
                    Intent intent;
                    // Matching is by exact label text, so changing a label in the data changes or
                    // removes its navigation target.
                    switch (data.name) {
                        case "公开课":
                            intent = new Intent(context, OpenclassListActivity.class);
                            context.startActivity(intent);
                            break;
                        case "会议":
                            intent = new Intent(context, ConferenceListActivity.class);
                            context.startActivity(intent);
                            break;
                        case "问答":
                            intent = new Intent(context, QuestionAndAnswerActivity.class);
                            context.startActivity(intent);
                            break;
                        case "专栏":
                            intent = new Intent(context, AllColumnsActivity.class);
                            context.startActivity(intent);
                            break;
                        case "病例":
                            intent = new Intent(context, AllCaseActivity.class);
                            context.startActivity(intent);
                            break;
                        case "专题":
                            // This entry starts no activity itself; it passes 58 and null to
                            // FunctionUtil.jumpWebDestPage.
                            FunctionUtil.jumpWebDestPage(context, 58, null);
                            break;

                        default:
                            break;
                    }
                }
            });
        }
    }
}
