/*
 * Feeds an ExpandableListView with exams as groups and each exam's tests as children, showing the
 * exam title and each test's question. The list is supplied through setDatas after construction;
 * until then getGroupCount returns 0. setDatas only stores the reference without notifying the
 * view, so callers refresh it themselves.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHExam;

import java.util.List;

import net.milazo.app.R;

public  class knowledgeTestAdapter extends BaseExpandableListAdapter {
    private Context context;
    List<LYHExam> exams;


    public knowledgeTestAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return exams ==null ?0:exams.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A null tests list counts as zero children, but a null exams list is not checked here;
        // getGroupCount returning 0 keeps the list from asking.
        return exams.get(i).tests == null ? 0 : exams.get(i).tests.size();

    }

    @Override
    public Object getGroup(int i) {
        return exams.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return exams.get(i).tests.get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Group and child ids are plain positions, and hasStableIds reports false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        ItemHolder itemHolder;
        // A new view is inflated only when no recycled one is given; its TextView is cached in an
        // ItemHolder tag and read back on reuse.
        if(view==null){
            // Inflating with a null parent means the layout root's layout parameters are not
            // applied to the returned view.
            view = LayoutInflater.from(context).inflate(R.layout.knowledge_group_layout, null);
            itemHolder = new ItemHolder();
            itemHolder.textView = (TextView) view.findViewById(R.id.group_title);
            view.setTag(itemHolder);
        }else{
            itemHolder = (ItemHolder) view.getTag();
        }
        itemHolder.textView.setText(exams.get(i).title);
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ItemHolder itemHolder;
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.knowledge_childview_layout, null);
            itemHolder = new ItemHolder();
            itemHolder.textView = (TextView) view.findViewById(R.id.childe_text_content);
            view.setTag(itemHolder);
        }else{
            itemHolder = (ItemHolder) view.getTag();
        }
        itemHolder.textView.setText(exams.get(i).tests.get(i1).question);
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false makes every child row unselectable.
        return false;
    }

    public void setDatas(List<LYHExam> examlist) {
        exams = examlist;
    }

    class ItemHolder {
        TextView textView;
    }
}
