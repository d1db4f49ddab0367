/*
 * Keeps a checklist of situations in which each item's level marks it checked (1) or unchecked
 * (0). Row 0 is exclusive: tapping it checks only row 0. Tapping any other row unchecks row 0 and
 * toggles every item with the same name. If nothing is left checked and the activity's otherItem
 * is also unchecked, row 0 is checked again. getData returns the checked items, and each change
 * rebuilds the shared list and redraws all rows.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.ui.suffer.DiseaseTransferActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import net.milazo.app.R;

public class SituationAdapter extends RecyclerView.Adapter{

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Shared list whose BaseItemBean objects are changed in place by the click handler.
     */
    private ArrayList<BaseItemBean> situations;

    /**
     * The parameter type is DiseaseTransferActivity because the click handler later casts activity
     * to it to read otherItem.
     */
    public SituationAdapter(DiseaseTransferActivity activity, ArrayList<BaseItemBean> situations) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.situations = situations;
    }

    /**
     * Returns a new list holding only the checked items (level 1), in display order; it is empty
     * when nothing is checked.
     */
    public ArrayList getData() {
        ArrayList<BaseItemBean> data = new ArrayList<>();
        for (int i = 0; i < situations.size(); i++) {
            if(situations.get(i).level == 1) {
                data.add(situations.get(i));
            }
        }
        return data;
    }

    @Override
    public int getItemCount() {
        return situations.size();
    }

    /**
     * Returns the live list, not a copy, so edits through it change what the adapter shows.
     */
    public ArrayList<BaseItemBean> getList() {
        return situations;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SituationViewHolder viewHolder = (SituationViewHolder) holder;
        viewHolder.bindData(situations.get(position), position);
    }

    @Override
    public SituationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_situation, parent, false);
        SituationViewHolder viewHolder = new SituationViewHolder(view);
        return viewHolder;
    }


    protected class SituationViewHolder extends RecyclerView.ViewHolder {

        private ImageView statusIcon;
        private TextView titleView;
        private EditText othersEdit;
        private View rootView;

        public SituationViewHolder(View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.im_status);
            titleView = itemView.findViewById(R.id.tv_title);
            othersEdit = itemView.findViewById(R.id.et_others);
            rootView = itemView;
        }

        private void bindData(final BaseItemBean item, final int position) {
            // Only level 0 counts as unchecked; any other value shows the checked icon.
            if (item.level == 0) {
                Glide.with(activity).load(R.drawable.ic_suffer_unchecked).error(R.drawable.ic_suffer_unchecked).into(statusIcon);
            } else {
                Glide.with(activity).load(R.drawable.ic_suffer_checked).error(R.drawable.ic_suffer_checked).into(statusIcon);
            }
            titleView.setText(""+item.name);
            if (position == situations.size() - 1) {
                othersEdit.setVisibility(View.GONE);
            } else {
                othersEdit.setVisibility(View.GONE);
            }
            // The text is always overwritten, so a recycled row does not keep an earlier
            // description.
            if (StringUtils.isEmpty(item.description)) {
                othersEdit.setText("");
            } else {
                othersEdit.setText("" + item.description);
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // position is the value captured at bind time; notifyDataSetChanged rebinds
                    // every row, so it stays current after each change here.
                    if (position == 0) {
                        // Tapping row 0 checks it and unchecks all the others.
                        ArrayList<BaseItemBean> data = new ArrayList<>();
                        for (int i = 0; i < situations.size(); i++) {
                            BaseItemBean baseItemBean = situations.get(i);
                            if (i == 0) {
                                baseItemBean.level = 1;
                            } else {
                                baseItemBean.level = 0;
                            }
                            data.add(baseItemBean);
                        }
                        // The rebuilt list holds the same objects in the same order; clearing and
                        // re-adding keeps the adapter pointing at the same list instance.
                        situations.clear();
                        situations.addAll(data);
                        notifyDataSetChanged();
                    } else {
                        // Tapping another row unchecks row 0 and toggles each item whose name
                        // equals the tapped item's name, so duplicate names toggle together.
                        ArrayList<BaseItemBean> data = new ArrayList<>();
                        for (int i = 0; i < situations.size(); i++) {
                            BaseItemBean baseItemBean = situations.get(i);
                            if (i == 0) {
                                baseItemBean.level = 0;
                            }
                            if (item.name.equals(baseItemBean.name)) {
                                if (baseItemBean.level == 0) {
                                    baseItemBean.level = 1;
                                } else {
                                    baseItemBean.level = 0;
                                }
                            }
                            data.add(baseItemBean);
                        }
                        situations.clear();
                        situations.addAll(data);
                        notifyDataSetChanged();

                        // This restores the default when nothing is checked. For example, if only
                        // row 2 was checked and is tapped again, getData() is empty; if
                        // otherItem.level is also 0, row 0 is checked again.
                        if (getData().size() == 0 && ((DiseaseTransferActivity)activity).otherItem.level == 0) {
                            BaseItemBean firstItem = data.get(0);
                            firstItem.level = 1;
                            data.remove(0);
                            data.add(0, firstItem);
                            situations.clear();
                            situations.addAll(data);
                            notifyDataSetChanged();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
