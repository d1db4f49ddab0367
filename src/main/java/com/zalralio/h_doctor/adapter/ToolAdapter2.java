/*
 * Shows fixed tool entries in a RecyclerView, where each row's content depends only on its
 * position. The list passed in only sets how many rows there are, and its elements are never read.
 * Positions 0 to 3 map to the chemotherapy handbook, drug instructions, TNM staging and the body
 * surface area calculator. Each row's click handler opens the matching activity. For positions 0,
 * 2 and 3 it first records a click event through AppNavigator.setBuriedData.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.ui.ChemotherapyIndexActivity;
import com.zalralio.h_doctor.ui.MedicinalInstructionActivity;
import com.zalralio.h_doctor.ui.SACalculatorActivity;
import com.zalralio.h_doctor.ui.TNMActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import java.util.List;

import net.milazo.app.R;

@Deprecated
public class ToolAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * A raw list whose size is the only thing read from it.
     */
    private List items;

    public ToolAdapter2(Context context, List items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    //获得数目
    @Override
    public int getItemCount() {
        return items.size();
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position itself is passed as the item type, so row n always shows tool n.
        ToolViewHolder vh = (ToolViewHolder) holder;
        //自己写的Item的Holder，在其中编写数据加载代码
        vh.bindData(position);
    }

    //加载ViewHolder
    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool, parent, false);
        return new ToolViewHolder(rowView);
    }

    protected class ToolViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleText;
        private TextView descText;
        private ImageView backgroundImage;

        public ToolViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleText = (TextView) rootView.findViewById(R.id.tv_title);
            descText = (TextView) rootView.findViewById(R.id.tv_desc);
            backgroundImage = (ImageView) rootView.findViewById(R.id.im_bg);
        }

        private void bindData(final int itemType) {
            // Each pass of the loop runs the same case for the same itemType, so the views end in
            // the same state as after one pass.
            for (int i = 0; i < 4; i++) {
                // Positions above 3 match no case and leave the views as the recycled holder had
                // them.
                switch (itemType){
                    case 0:
                        titleText.setText("化疗手册");
                        descText.setText("更新至NCCN2016");
                        // Visibility is set in every case because a recycled holder may arrive
                        // with the description hidden or shown.
                        descText.setVisibility(View.VISIBLE);
                        backgroundImage.setImageResource(R.drawable.bg_chemo_mannual);
                        break;
                    case 1:
                        titleText.setText("药品说明书");
                        descText.setText("");
                        descText.setVisibility(View.GONE);
                        backgroundImage.setImageResource(R.drawable.bg_medicine_desc);
                        break;
                    case 2:
                        titleText.setText("TNM分期");
                        descText.setText("更新至第八版肺癌分期");
                        descText.setVisibility(View.VISIBLE);
                        backgroundImage.setImageResource(R.drawable.bg_tnm);
                        break;
                    case 3:
                        titleText.setText("体表面积计算器");
                        descText.setText("");
                        backgroundImage.setImageResource(R.drawable.bg_calculator);
                        descText.setVisibility(View.GONE);
                        break;
                }
            }
            // The click handler switches on the same position as binding, so the opened screen
            // matches the tile shown.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (itemType){
                        case 0:
                            // Records the tool-page click with its own event IDs and label before
                            // opening the chemotherapy index.
                            AppNavigator.setBuriedData(context, 1,1, "工具页面点击化疗手册",1,"ToolsActivity");
                            Intent chemoIntent = new Intent(context, ChemotherapyIndexActivity.class);
                            context.startActivity(chemoIntent);
                            break;
                        case 1:
                            Intent medicineIntent = new Intent();
                            medicineIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            medicineIntent = new Intent(context, MedicinalInstructionActivity.class);
                            context.startActivity(medicineIntent);
                            break;
                        case 2:
                            AppNavigator.setBuriedData(context, 1,2, "工具页面点击TNM分期",2,"ToolsActivity");
                            Intent tnmIntent = new Intent(context, TNMActivity.class);
                            context.startActivity(tnmIntent);
                            break;
                        case 3:
                            AppNavigator.setBuriedData(context, 1,4, "工具页面点击体表面积计算器",4,"ToolsActivity");
                            Intent caIntent = new Intent(context, SACalculatorActivity.class);
                            context.startActivity(caIntent);
                            break;

                    }
                }
            });
        }
    }
}
