/*
 * Shows a checklist of ColumnEvent rows in a RecyclerView, where action 1 marks a row as selected
 * and 0 as unselected. Row clicks change the action flags in place and then rebind every row. The
 * first row is exclusive: choosing it clears all others, and choosing any other row clears it. The
 * list is the same object the activity passed in and is refilled with clear/addAll, so the
 * activity sees each change through its own reference, through getList, or as a filtered copy from
 * getData.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.ColumnEvent;
import com.zalralio.h_doctor.ui.suffer.OtherSituationActivity;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.ArrayList;

public class ItemOtherSituationAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Shared with the caller and never replaced, only cleared and refilled, so outside references
     * stay current.
     */
    private ArrayList<ColumnEvent> items;

    public ItemOtherSituationAdapter(OtherSituationActivity otherSituationActivity, ArrayList<ColumnEvent> linkedHashMaps) {
        activity = otherSituationActivity;
        inflater = LayoutInflater.from(otherSituationActivity);
        items = linkedHashMaps;
    }

    /**
     * Copies only rows whose action is 1, in list order; for actions [0,1,0,1] it returns rows 1
     * and 3, and it returns an empty list when nothing is selected.
     */
    public ArrayList getData() {
        ArrayList data = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            int action = items.get(i).action;
            if (action == 1) {
                data.add(items.get(i));
            }
        }
        return data;
    }

    /**
     * Returns the live list itself, including unselected rows, so changes made through it show up
     * in the adapter.
     */
    public ArrayList<ColumnEvent> getList() {
        return items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_situation, parent, false);
        return new Holder(rootView);
    }


    /**
     * The cast holds because onCreateViewHolder is the only place holders are made.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView statusImage;
        private TextView titleText;
        private EditText othersEdit;

        public Holder(View rootView) {
            super(rootView);
            statusImage = (ImageView) rootView.findViewById(R.id.im_status);
            titleText = (TextView) rootView.findViewById(R.id.tv_title);
            othersEdit = (EditText) rootView.findViewById(R.id.et_others);
            this.rootView = rootView;
        }

        /**
         * The click listener captures this position, which stays correct because every change
         * calls notifyDataSetChanged and so rebinds every row.
         */
        private void bind(final ColumnEvent tag, final int position) {
            if (tag.action == 0) {
                Glide.with(activity).load(R.drawable.ic_suffer_unchecked).error(R.drawable.ic_suffer_unchecked).into(statusImage);
            } else {
                Glide.with(activity).load(R.drawable.ic_suffer_checked).error(R.drawable.ic_suffer_checked).into(statusImage);
            }
            titleText.setText(tag.content + "");
            if (position == items.size() - 1) {
                othersEdit.setVisibility(View.GONE);
            } else {
                othersEdit.setVisibility(View.GONE);
            }
            // Resets the field for empty extras so a recycled row does not keep text from the row
            // it last showed.
            if (StringUtils.isEmpty(tag.extra)) {
                othersEdit.setText("");
            } else {
                othersEdit.setText(tag.extra + "");
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        // the first item excludes all others
                        ArrayList list = new ArrayList();
                        for (int i = 0; i < items.size(); i++) {
                            ColumnEvent columnEvent = items.get(i);
                            // Example: actions [0,1,0,1] become [1,0,0,0] after tapping row 0.
                            if (i == 0) {
                                columnEvent.action = 1;
                            } else {
                                columnEvent.action = 0;
                            }
                            list.add(columnEvent);
                        }
                        items.clear();
                        items.addAll(list);
                        notifyDataSetChanged();
                    } else {
                        // Clears row 0, then toggles every row whose content equals the tapped
                        // row's, so rows sharing that content flip together; tapping row 2 in
                        // [1,0,0] gives [0,0,1].
                        ArrayList list = new ArrayList();
                        for (int i = 0; i < items.size(); i++) {
                            ColumnEvent columnEvent = items.get(i);
                            if (i == 0) {
                                columnEvent.action = 0;
                            }
                            if (tag.content.equals(columnEvent.content)) {
                                if (columnEvent.action == 0) {
                                    columnEvent.action = 1;
                                } else {
                                    columnEvent.action = 0;
                                }
                            }
                            list.add(columnEvent);
                        }
                        items.clear();
                        items.addAll(list);
                        notifyDataSetChanged();
                        // nothing selected: fall back to the first item
                        if (getData().size() == 0 && ((OtherSituationActivity) activity).otherEvent.action == 0) {
                            // list holds the same objects as items, so this sets the shared row's
                            // flag; the remove/add at index 0 leaves the order unchanged.
                            ColumnEvent columnEvent = ((ArrayList<ColumnEvent>) list).get(0);
                            columnEvent.action = 1;
                            ((ArrayList<ColumnEvent>) list).remove(0);
                            ((ArrayList<ColumnEvent>) list).add(0, columnEvent);

                            items.clear();
                            items.addAll(list);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
