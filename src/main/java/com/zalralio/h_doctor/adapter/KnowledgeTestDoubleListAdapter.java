/*
 * An expandable list adapter that shows exams in groups and labels each group and each row by
 * comparing the exam's start and end times with the current time. getGroupView reads only the
 * first exam of a group to choose its heading, so each inner list must be non-empty and should
 * hold exams in the same state. getChildView shows the title and a status line. For running or
 * finished exams it makes the row layout clickable, opening the contest screen or the rankings
 * screen with the exam id and title. setDatas appends to the shared groups list and refreshes the
 * list.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHExam;
import com.zalralio.h_doctor.ui.contest.GetTestRankingsActivity;
import com.zalralio.h_doctor.ui.contest.KnowledgeContestActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class KnowledgeTestDoubleListAdapter extends BaseExpandableListAdapter {

    /**
     * The outer list holds the groups and each inner list holds that group's child rows; only
     * setDatas adds to it.
     */
    List<List<LYHExam>> groups = new ArrayList<List<LYHExam>>();
    private Context context;

    public KnowledgeTestDoubleListAdapter(Context context) {
        this.context = context;

    }

    /**
     * 获取子项的某一项
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    /**
     * 获取子项的ID
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    /**
     * 生产子项的布局对象
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {


        final ViewHolder holder;
        // A view is inflated only when none is recycled; the holder is stored as its tag so reused
        // rows skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.two_textview_layout, null);
            holder.childTitle = convertView.findViewById(R.id.test_list_child_title);
            holder.childType = convertView.findViewById(R.id.test_list_child_type);
            holder.groupLayout = convertView.findViewById(R.id.group_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.childTitle.setText(groups.get(groupPosition).get(childPosition).title.toString());
        long startTime = groups.get(groupPosition).get(childPosition).startTime;
        long endTime = groups.get(groupPosition).get(childPosition).endTime;

        // The status is chosen by comparing the exam's times with the current date converted by
        // FunctionUtil; the same comparison picks the group heading in getGroupView.
        if (startTime < FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate()) && endTime > FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate())) {
            holder.childType.setText("火爆进行中");

            holder.groupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    /**
                     * 点击直接进入考试
                     * */
                    Intent intent = new Intent(context, KnowledgeContestActivity.class);
                    // examId is unboxed with intValue, so it must be non-null when the row is
                    // clicked.
                    intent.putExtra("examId", groups.get(groupPosition).get(childPosition).examId.intValue());
                    intent.putExtra("title", (groups.get(groupPosition).get(childPosition).title));
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });
        } else if (startTime > FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate())) {
            // Here startTime is multiplied by 1000 before formatting, while the comparisons above
            // use it unscaled. Parsing characters 5 to 7 as an int drops a leading zero, so "03"
            // becomes 3, and characters 7 to 18 of the same string follow it.
            int startMonth = Integer.parseInt(FunctionUtil.getDateToString(groups.get(groupPosition).get(childPosition).startTime * 1000L).substring(5, 7));
            holder.childType.setText("将要进行的竞赛" + "\n" + startMonth + FunctionUtil.getDateToString(groups.get(groupPosition).get(childPosition).startTime * 1000L).substring(7, 18) + " 将开启");
            // 复用的布局可能带有其他状态的点击事件
            holder.groupLayout.setOnClickListener(null);

        } else if (endTime < FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate())) {
            // For a finished exam, a click opens the rankings screen instead of the contest.
            holder.childType.setText("已经结束的比赛");

            holder.groupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    /**
                     * 点击进入我的排名
                     * */

                    Intent intent = new Intent(context, GetTestRankingsActivity.class);
                    intent.putExtra("examId", groups.get(groupPosition).get(childPosition).examId.intValue());
                    intent.putExtra("title", (groups.get(groupPosition).get(childPosition).title));
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }

        return convertView;
    }

    /**
     * 统计某一个大项下的子项的总数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if groupPosition is outside the groups list.
        return groups.get(groupPosition).size();
    }

    /**
     * 获取某一个大项
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * 统计大项的总数
     */
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * 获取某一个大项的ID
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 生产大项的布局对象
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.one_textview_layout, null);
            holder.groupTitle = (TextView) convertView.findViewById(R.id.test_list_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Only the first exam decides the heading, so an empty inner list throws here.
        long startTime = groups.get(groupPosition).get(0).startTime;
        long endTime = groups.get(groupPosition).get(0).endTime;
        // If no branch matches, the heading is set to null.
        String mTitle = null;
        if (startTime < FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate()) && endTime > FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate())) {
            mTitle = "正在进行的比赛";
        } else if (startTime > FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate())) {
            mTitle = "将要进行的比赛";
        } else if (endTime < FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate())) {
            mTitle = "已经结束的比赛";
        }

        holder.groupTitle.setText(mTitle);

        return convertView;
    }

    /**
     * 子项和大项的ID是否稳定
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 子项是否可选中
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; clicks are handled by the listener set on groupLayout in
        // getChildView.
        return false;
    }

    /**
     * 设置数据
     */

    public void setDatas(List<List<LYHExam>> testLists) {
        // New groups are appended and existing ones are kept, so passing the same lists twice
        // shows them twice.
        groups.addAll(testLists);


        notifyDataSetChanged();

    }

    /**
     * One holder class serves both row kinds: group rows fill only groupTitle, and child rows fill
     * the other three fields.
     */
    class ViewHolder {
        TextView groupTitle;
        TextView childTitle;
        TextView childType;
        LinearLayout groupLayout;
    }

}
