/*
 * Holds tag data for a FlowLayout, builds each tag view through the abstract getView, and tracks
 * selected positions in a set. Changing the selection notifies the single listener registered
 * through setListener.
 */
package com.zalralio.h_doctor.flowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用于存储数据、设置默认选中、刷新布局
 * 标签适配器
 */
public abstract class TagAdapter<T> {
    //存储标签数据
    private List<T> items;

    //记录已经选中的标签序号
    private HashSet<Integer> selected = new HashSet<>();

    //创建标签数据
    public TagAdapter(List<T> items) {
        this.items = items;
    }

    //默认选中
    public boolean setSelected(int position, T t) {
        return false;
    }

    private OnDataChangedListener listener;

    public abstract View getView(FlowLayout parent, int position, T t);

    //获取全局中的选择的项目
    HashSet<Integer> getSelected() {
        // Returns the adapter's own set, not a copy, so changes made through it alter the
        // selection without notifying the listener.
        return selected;
    }

    /**
     * 设置数据变化监听
     */
    void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    //标签项目数量
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    //获取元素
    public T getItem(int position) {
        return items.get(position);
    }

    //数据变化监听
    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(T[] datas) {
        // Copying into an ArrayList gives a resizable list that is separate from the fixed-size
        // Arrays.asList view.
        items = new ArrayList<T>(Arrays.asList(datas));
    }

    //设置选中列表
    public void setSelectedList(int... poses) {
        // Duplicates collapse, so positions 1, 1, 3 select {1, 3}. Positions are not checked
        // against getCount.
        Set<Integer> set = new HashSet<Integer>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    //列表选择
    public void setSelectedList(Set<Integer> set) {
        // Clearing first replaces the selection rather than merging into it, and a null set just
        // empties it.
        selected.clear();
        if (set != null) {
            selected.addAll(set);
        }
        notifyDataChanged();
    }

    /**
     * 通知标签适配器数据变化
     */
    public void notifyDataChanged() {
        // Does nothing until a listener is set through setListener.
        if (listener != null) {
            listener.onChanged();
        }
    }

}
