/*
 * Shows selectable type tags and records the chosen ones in selectedTags as adapter positions
 * stored as strings, capped at three. Clicking a row toggles its selection and styling, then tells
 * the hosting CircleChooseTagActivity whether any tag is selected, so the context must be that
 * activity. getSelectItemList turns the stored positions back into items in ascending position
 * order. setSelectItem can preload a selection from position strings.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.ui.CircleChooseTagActivity;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.milazo.app.R;

/**
 * 选择感兴趣的类型的列表
 */
public class TypeSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * A single view type, returned for every position.
     */
    private static final int ITEM_TYPE_COUNT = 1;

    private List<LYHStaticDataItem> items;
    private Context context;

    public TypeSelectAdapter(Context context, List<LYHStaticDataItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Holds positions as decimal strings such as "0" and "7"; they index into items, so they only
     * stay meaningful while items keeps its order.
     */
    private List<String> selectedTags = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_COUNT;
    }

    public List<LYHStaticDataItem> getSelectItemList() {
        // Parses each stored string and sorts numerically, so tags picked as "10" and then "2"
        // come back as items 2 and then 10, whatever the click order.
        List<Integer> posList = new ArrayList<>();
        for (int i = 0; i < selectedTags.size(); i++) {
            posList.add(Integer.parseInt(selectedTags.get(i)));
        }
        Collections.sort(posList);
        List<LYHStaticDataItem> list = new ArrayList<>();
        for (int i = 0; i < posList.size(); i++) {
            list.add(items.get(posList.get(i)));
        }
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeViewHolder typeHolder = (TypeViewHolder) holder;
        typeHolder.bindData(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_intro_type, parent, false);
        return new TypeViewHolder(view);
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView typeText;
        private View itemRoot;

        public TypeViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            itemView.setOnClickListener(this);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
        }

        public void bindData(LYHStaticDataItem typeName) {
            typeText.setText(typeName.vstr);
            // getAdapterPosition can be -1 when the holder has no current position; then only the
            // text is set and styling is skipped.
            int pos = getAdapterPosition();
            if (pos < 0) {
                return;
            }
            String posStr = pos + "";
            if (selectedTags.contains(posStr)) {
                typeText.setBackgroundResource(R.drawable.intro_type_checked);
                typeText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                typeText.setTextColor(Color.parseColor("#9898a2"));
                typeText.setBackgroundResource(R.drawable.intro_type_unchecked);
            }

        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {

            int pos = getAdapterPosition();
            if (pos < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String posStr = pos + "";
            // Selecting a fourth tag is refused with a toast, while deselecting an already chosen
            // tag is always allowed, even at the cap.
            if (selectedTags.size() >= 3 && !selectedTags.contains(posStr)) {
                ToastUtils2.show(context, "最多只能选择三个标签");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }


            // Toggles the selection and its styling in place without notifying the adapter.
            // Afterwards the context is cast to CircleChooseTagActivity to tell it whether at
            // least one tag remains selected.
            if (selectedTags.contains(posStr)) {
                typeText.setTextColor(Color.parseColor("#9898a2"));
                typeText.setBackgroundResource(R.drawable.intro_type_unchecked);
                selectedTags.remove(posStr);
            } else {
                typeText.setBackgroundResource(R.drawable.intro_type_checked);
                typeText.setTextColor(Color.parseColor("#ffffff"));
                selectedTags.add(posStr);
            }

            ((CircleChooseTagActivity) context).canClickFinishBt(selectedTags.size() > 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public void setSelectItem(List<String> list) {
        // A null or empty list leaves the current selection untouched, and a non-empty one
        // replaces it entirely. No notification is sent, so visible rows change style only when
        // they are next bound.
        if (list != null && list.size() > 0) {
            selectedTags.clear();
            selectedTags.addAll(list);
        }
    }
}
