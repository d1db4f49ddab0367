/*
 * Feeds an ExpandableListView with exam rankings: each LYHExamRank is a group headed by its name,
 * and its rankItems are the children, shown with place, user name, hospital and score. The data
 * arrives through setDatas, which also refreshes the view; until then the adapter reports zero
 * groups. One holder class serves both group and child rows, each using only its own fields.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHExamRank;

import java.util.List;

import net.milazo.app.R;

public class GetTestRankAdpter extends BaseExpandableListAdapter {
    /**
     * Null until setDatas; only getGroupCount checks for null, and the other methods are asked
     * only for groups that count reports.
     */
    private List<LYHExamRank> ranks;
    private Context context;

    public GetTestRankAdpter(Context context) {
        this.context = context;
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ranks.get(groupPosition).rankItems.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds is false, so ids are not kept across data
        // changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GetTestRankAdpter.RankViewHolder holder;
        // A new view stores its holder as the tag; a reused view's tag is cast back, which assumes
        // the reused view came from this same child layout.
        if(convertView == null) {
            holder = new GetTestRankAdpter.RankViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gettest_rank_item_layout, null);
            holder.rankText = (TextView) convertView.findViewById(R.id.ranking_test);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_test);
            holder.hospitalText = (TextView) convertView.findViewById(R.id.hospital_test);
            holder.scoreText = (TextView) convertView.findViewById(R.id.scores_test);
            holder.timeText = (TextView) convertView.findViewById(R.id.time_test);
            convertView.setTag(holder);
        }else {
            holder = (GetTestRankAdpter.RankViewHolder) convertView.getTag();
        }
        // Place reads 第N名：, so rankIdx 3 gives 第3名：; rankIdx and score are both shown through
        // intValue, so the score prints as a whole number.
        holder.rankText.setText("第"+ranks.get(groupPosition).rankItems.get(childPosition).rankIdx.intValue()+"名：");
        holder.nameText.setText(ranks.get(groupPosition).rankItems.get(childPosition).userName);
        holder.hospitalText.setText(ranks.get(groupPosition).rankItems.get(childPosition).hospitalName);
        holder.scoreText.setText("得分："+ranks.get(groupPosition).rankItems.get(childPosition).score.intValue());
        return convertView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ranks.get(groupPosition).rankItems.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return ranks.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return ranks == null? 0:ranks.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GetTestRankAdpter.RankViewHolder holder;
        if(convertView == null) {
            holder = new GetTestRankAdpter.RankViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.knowledge_group_layout, null);
            holder.groupTitle = (TextView) convertView.findViewById(R.id.group_title);
            holder.groupTime = (TextView) convertView.findViewById(R.id.group_time);
            convertView.setTag(holder);
        }else {
            holder = (GetTestRankAdpter.RankViewHolder) convertView.getTag();
        }
        holder.groupTitle.setText(ranks.get(groupPosition).name);
        // The group layout's time field is always hidden; only the group name is filled.
        holder.groupTime.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report not selectable, so rank rows are not treated as selectable child items.
        return false;
    }
    public void setDatas(List<LYHExamRank> ranks){
        this.ranks = ranks;
        notifyDataSetChanged();
    }
    /**
     * Shared by group and child views: a group holder fills only groupTitle and groupTime, a child
     * holder only the rank, name, hospital, score and time fields.
     */
    class RankViewHolder{
        TextView groupTitle;
        TextView rankText;
        TextView nameText;
        TextView hospitalText;
        TextView scoreText;
        TextView timeText;
        TextView groupTime;
    }
}
