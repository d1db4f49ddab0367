/*
 * Shows quiz questions in an expandable list: each group is one question and each child one of its
 * options, drawn with a radio button. Check state lives in checkStates, supplied through
 * setListGroup. It holds one list per question and one single-entry map per option, keyed by the
 * option's index. Tapping an option marks it true and its siblings false, records the question and
 * option ids under the group position in the two public maps, and invalidates the list so it
 * redraws. setListGroup needs a structure matching tests before children are drawn, because
 * getChildView indexes it directly.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHTestItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milazo.app.R;

public class KnowledgeContestAdapter extends BaseExpandableListAdapter {
    private Context context;
    HashMap<String, Boolean> groupChecked;
    HashMap<String, HashMap<String, Boolean>> nestedChecked = new HashMap<String, HashMap<String, Boolean>>();
    HashMap<String, Boolean> checkedFlags = new HashMap<String, Boolean>();
    /**
     * Indexed [group][child], and each map holds one entry keyed by the child index. For example,
     * option 2 of question 1 is checkStates.get(1).get(2).get(2).
     */
    private List<List<HashMap<Integer, Boolean>>> checkStates;
    /**
     * Filled when an option is clicked and keyed by the question's group position.
     */
    public HashMap<Integer, Integer> selectedOptionIds = new HashMap<Integer, Integer>();
    /**
     * Keyed by group position like selectedOptionIds, and holds that question's questionId. A
     * later tap in the same group overwrites it, so each question keeps one answer.
     */
    public HashMap<Integer, Integer> selectedQuestionIds = new HashMap<Integer, Integer>();
    List<List<HashMap<Integer, Integer>>> answerGroups = new ArrayList<List<HashMap<Integer, Integer>>>();
    /**
     * Filled only by setDatas, which appends; group positions index into this list.
     */
    public List<LYHTestItem> tests= new ArrayList<LYHTestItem>();

    public KnowledgeContestAdapter(Context context) {
        this.context = context;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return tests.get(groupPosition).options.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // A fresh child view is inflated on every call and convertView is not reused, so each
        // option row gets a new listener bound to its own positions.
        convertView = LayoutInflater.from(context).inflate(
                R.layout.knowledge_childview_layout, null);
        final TextView contentView = (TextView) convertView
                .findViewById(R.id.childe_text_content);

        final RadioButton radioButton = (RadioButton) convertView
                .findViewById(R.id.childe_checkbox);
        if (tests.get(groupPosition).options != null) {
            contentView.setText(tests.get(groupPosition).options.get(childPosition).content);
        }

        HashMap<Integer, Boolean> checkState = checkStates.get(groupPosition)
                .get(childPosition);
        // Unboxes the stored flag, so the entry for childPosition must be present in the map at
        // that index.
        boolean isCheck = checkState.get(childPosition);
        if (isCheck) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        radioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Rewrites every option of the tapped question. Removing and re-adding at index i
                // keeps the list's size and order. For example, tapping option 2 of four leaves
                // [{0:false},{1:false},{2:true},{3:false}].
                List<HashMap<Integer, Boolean>> list = checkStates
                        .get(groupPosition);
                for (int i = 0; i < list.size(); i++) {
                    if (i == childPosition) {
                        HashMap<Integer, Boolean> checkState = new HashMap<Integer, Boolean>();
                        checkState.put(i, true);
                        list.remove(i);
                        list.add(i, checkState);
                        // Answers are recorded only when an option is tapped, so a question nobody
                        // answered has no entry in either map.
                        selectedQuestionIds.put(groupPosition, tests.get(groupPosition).questionId);
                        selectedOptionIds.put(groupPosition, tests.get(groupPosition).options.get(childPosition).optionId);
                    } else {
                        HashMap<Integer, Boolean> checkState = new HashMap<Integer, Boolean>();
                        checkState.put(i, false);
                        list.remove(i);
                        list.add(i, checkState);
                    }
                    // Invalidating makes the list redraw its children, so the other options' radio
                    // buttons show as unchecked.
                    notifyDataSetInvalidated();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;

    }

    /**
     * Returns the same list the adapter mutates, so callers see the check changes made by taps.
     */
    public List<List<HashMap<Integer, Boolean>>> getListGroup() {
        return checkStates;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return tests.get(groupPosition).options.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return tests.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return tests.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.knowledge_group_layout, null);
            holder = new GroupViewHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.group_title);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.group_time);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The group row shows only the question text; the time view is always hidden.
        holder.titleView.setText(tests.get(groupPosition).question);
        holder.timeView.setVisibility(View.GONE);
        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setListGroup(List<List<HashMap<Integer, Boolean>>> listGroup) {
        this.checkStates = listGroup;
    }

    /**
     * Appends rather than replaces, so calling it twice lists the questions twice. checkStates is
     * not extended here; matching state lists have to come from setListGroup.
     */
    public void setDatas(List<LYHTestItem> beans){
        tests.addAll(beans);
        notifyDataSetChanged();
    }

    class GroupViewHolder {
        TextView titleView;
        TextView timeView;
        RadioButton checkBox;
    }
}
