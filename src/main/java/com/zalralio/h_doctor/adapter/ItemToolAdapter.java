/*
 * Shows four fixed tool tiles whose title, subtitle and background are chosen by position, and
 * opens a matching screen on click. Only the size of the tools list is read, so it sets how many
 * rows exist but not what they show. bind fills the tile and attaches a click listener for the
 * same position. Positions 0, 2 and 3 also report the click through FunctionUtil.setBuriedData
 * before starting their activity, while position 1 starts its activity without that call.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.ui.ChemotherapyIndexActivity;
import com.zalralio.h_doctor.ui.MedicinalInstructionActivity;
import com.zalralio.h_doctor.ui.SACalculatorActivity;
import com.zalralio.h_doctor.ui.TNMActivity;
import com.zalralio.h_doctor.util.FunctionUtil;

import java.util.List;

public class ItemToolAdapter extends RecyclerView.Adapter{
    private Context context;
    private List tools;
    private LayoutInflater inflater;
    /**
     * tools is kept only for its size; tile content comes from the position alone.
     */
    public ItemToolAdapter(Context context,List tools) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tools = tools;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tool,parent,false);
        return new Holder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder)holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    protected class Holder extends RecyclerView.ViewHolder{
        private View itemView;
        private TextView title;
        private TextView desc;
        private ImageView background;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.tv_title);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);
            background = (ImageView) itemView.findViewById(R.id.im_bg);

        }

        private void bind(final int position){
            // The subtitle is made visible first because positions 1 and 3 hide it, and a recycled
            // holder would otherwise keep it hidden for positions 0 and 2.
            desc.setVisibility(View.VISIBLE);
            for (int i = 0;i<4;i++){
                // A position outside 0 to 3 matches no case, so the tile keeps whatever a reused
                // holder last showed.
                switch (position){
                    case 0:
                        title.setText("化疗手册");
                        desc.setText("更新至NCCN2016");
                        background.setImageResource(R.drawable.bg_chemo_mannual);
                        break;
                    case 1:
                        title.setText("药品说明书");
                        desc.setText("");
                        desc.setVisibility(View.GONE);
                        background.setImageResource(R.drawable.bg_medicine_desc);
                        break;
                    case 2:
                        title.setText("TNM分期");
                        desc.setText("更新至第八版肺癌分期");
                        background.setImageResource(R.drawable.bg_tnm);
                        break;
                    case 3:
                        title.setText("体表面积计算器");
                        desc.setText("");
                        background.setImageResource(R.drawable.bg_calculator);
                        desc.setVisibility(View.GONE);
                        break;
                }
            }

            // The listener is set on every bind so that a reused holder opens the screen for its
            // new position, not the old one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // Positions outside 0 to 3 do nothing on click.
                    switch (position){
                        case 0:
                            // Each reporting call passes fixed numeric arguments, the tile's label
                            // and the screen name ToolsActivity.
                            FunctionUtil.setBuriedData(context, 1, 1, "工具页面点击化疗手册", 1, "ToolsActivity");
                            intent = new Intent(context, ChemotherapyIndexActivity.class);
                            context.startActivity(intent);
                            break;
                        case 1:
                            intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent = new Intent(context, MedicinalInstructionActivity.class);
                            context.startActivity(intent);
                            break;
                        case 2:
                            FunctionUtil.setBuriedData(context, 1, 2, "工具页面点击TNM分期", 2, "ToolsActivity");
                            intent = new Intent(context, TNMActivity.class);
                            context.startActivity(intent);
                            break;
                        case 3:
                            FunctionUtil.setBuriedData(context, 1, 4, "工具页面点击体表面积计算器", 4, "ToolsActivity");
                            intent = new Intent(context, SACalculatorActivity.class);
                            context.startActivity(intent);
                            break;
                    }
                }
            });
        }
    }
}
