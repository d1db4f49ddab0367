/*
 * Lists onboarding tasks in a RecyclerView, one LYHQuestItem per row, each with a status label and
 * a tap that opens the task's actionUrl through AppNavigator. The label is chosen in order.
 * Completion 1 shows the completed style. Otherwise an empty actionUrl shows the incomplete label
 * with the layout's own styling. Otherwise the verification task takes its label from the stored
 * user's level, and every other task shows the action prompt.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHQuestItem;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class QuestAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;


    private List<LYHQuestItem> items;

    public QuestAdapter(Context context, List<LYHQuestItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public QuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_user_task, parent, false);
        return new QuestViewHolder(view);
    }
    /**
     * Loaded from PreferenceStore on each bind of the verification task and used only there.
     */
    private User user;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestViewHolder vh = (QuestViewHolder) holder;
        vh.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class QuestViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView descText;
        private TextView statusText;
        private View rootView;
        /**
         * The background and text colours of the inflated layout, captured once so later binds can
         * restore them after another branch has replaced them on a recycled holder.
         */
        private Drawable defaultStatusBackground;
        private ColorStateList defaultStatusTextColors;


        public QuestViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_type);
            descText = (TextView) view.findViewById(R.id.tv_content);
            statusText = (TextView) view.findViewById(R.id.tv_status);

            rootView = view;
            defaultStatusBackground = statusText.getBackground();
            defaultStatusTextColors = statusText.getTextColors();


        }

        private void bind(final LYHQuestItem item) {
            nameText.setText(item.name);
            descText.setText(item.desc);
            // Both completion-1 branches set the same label and style, so completion 1 decides the
            // label whatever the keyword is.
            if (item.completion == 1 && "认证审核".equals(item.keyword))
            {

                statusText.setText("已完成");
                statusText.setBackgroundResource(R.drawable.bg_column_subsribe_on);
                statusText.setTextColor(Color.parseColor("#6f6f7a"));
            }else if (item.completion == 1)
            {

                statusText.setText("已完成");
                statusText.setBackgroundResource(R.drawable.bg_column_subsribe_on);
                statusText.setTextColor(Color.parseColor("#6f6f7a"));
            } else if (StringUtils.isEmpty(item.actionUrl))
            {
                // The background and text colour go back to the layout's defaults.
                statusText.setText("未完成");
                statusText.setBackground(defaultStatusBackground);
                statusText.setTextColor(defaultStatusTextColors);

            }
            else if (!StringUtils.isEmpty(item.actionUrl)&&"提交认证".equals(item.keyword)){

                // Status label follows the user's verification level
                user = PreferenceStore.getUserData();
                // The level is read fresh from stored user data on every bind. Levels 2, 3 and 4
                // get their own labels, and any other level falls back to the same prompt as an
                // ordinary task; all four use one background and text colour.
                switch(user.getLevel()) {

                    case 2:
                        statusText.setText("已认证");
                        statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                        statusText.setTextColor(Color.parseColor("#ffffff"));

                        break;
                    case 3:
                        statusText.setText("认证被拒");
                        statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                        statusText.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case 4:
                        statusText.setText("正在审核");
                        statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                        statusText.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    default:
                        statusText.setText("立即前往");
                        statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                        statusText.setTextColor(Color.parseColor("#ffffff"));
                        break;

                }

            } else
            {
                statusText.setText("立即前往");
                statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                statusText.setTextColor(Color.parseColor("#ffffff"));
            }
            // Rows without an actionUrl only record the click; all others are routed through
            // AppNavigator.handleUrl. The analytics call runs on both paths.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (StringUtils.isEmpty(item.actionUrl)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    AppNavigator.handleUrl(item.actionUrl, context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


        }
    }
}
