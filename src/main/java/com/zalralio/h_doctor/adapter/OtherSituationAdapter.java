/*
 * Shows a list of ColumnEvent options, each with a checked or unchecked icon, where action 1 means
 * selected and 0 means not. Tapping the first entry selects it alone and clears all the others.
 * Tapping any other entry clears the first entry and toggles every entry whose content equals the
 * tapped one. If that leaves nothing selected and the host OtherSituationActivity's otherEvent has
 * action 0, the first entry is selected again. getData returns the selected entries, and getList
 * returns the live list the adapter draws.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.bean.ColumnEvent;
import com.zalralio.h_doctor.ui.suffer.OtherSituationActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import net.milazo.app.R;

public class OtherSituationAdapter extends RecyclerView.Adapter{

    private Activity activity;
    private ArrayList<ColumnEvent> events ;
    private LayoutInflater inflater;




    /**
     * The activity is stored as a plain Activity, but the click handler casts it back to
     * OtherSituationActivity to read otherEvent.
     */
    public OtherSituationAdapter(OtherSituationActivity activity, ArrayList<ColumnEvent> events) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.events = events;
    }

    /**
     * Builds a new list of the entries whose action is 1, in list order. It holds the same
     * ColumnEvent objects, so changing one also changes the adapter's entry.
     */
    public ArrayList getData(){
        ArrayList<ColumnEvent> data = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            if ( events.get(i).action == 1){
                data.add(events.get(i));
            }
        }
        return data;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes the caller makes show after
     * the next notify call.
     */
    public ArrayList<ColumnEvent> getList(){
        return events;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OtherSituationViewHolder otherSituationViewHolder = (OtherSituationViewHolder) holder;
        otherSituationViewHolder.bind(events.get(position),position);
    }

    @NonNull
    @Override
    public OtherSituationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View containerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_situation,parent,false);
        return new OtherSituationViewHolder(containerView);
    }



    protected class OtherSituationViewHolder extends RecyclerView.ViewHolder{


        private ImageView statusImage;
        private TextView titleText;
        private EditText othersEdit;
        private View rootView;


        public OtherSituationViewHolder(View itemView) {
            super(itemView);
            statusImage = itemView.findViewById(R.id.im_status);
            titleText = itemView.findViewById(R.id.tv_title);
            othersEdit = itemView.findViewById(R.id.et_others);
            rootView  = itemView;
        }

        private void bind(final ColumnEvent clms,final  int position){

            if (clms.action == 0){
                Glide.with(activity).load(R.drawable.ic_suffer_unchecked).error(R.drawable.ic_suffer_unchecked).into(statusImage);
            }else {
                Glide.with(activity).load(R.drawable.ic_suffer_checked).error(R.drawable.ic_suffer_checked).into(statusImage);
            }
            titleText.setText(clms.content+"");
            // The edit field is always hidden here. Its text is still set from extra, or cleared,
            // so a recycled row does not keep an earlier entry's text.
            othersEdit.setVisibility(View.GONE);


            if (StringUtils.isEmpty(clms.extra)){
                othersEdit.setText("");
            }else {
                othersEdit.setText(clms.extra+"");
            }



            rootView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {

                    // position was captured when the row was bound. Entries are changed in place,
                    // and clearing and re-adding the same objects keeps their order before the
                    // full rebind.
                    if(position == 0){
                        ArrayList<ColumnEvent> list = new ArrayList<>();
                        for (int i = 0; i < events.size(); i++) {
                            ColumnEvent item = events.get(i);
                            if(i == 0){
                                item.action = 1;
                            }else {
                                item.action = 0;
                            }
                            list.add(item);
                        }
                        events.clear();
                        events.addAll(list);
                        notifyDataSetChanged();
                    } else {
                        ArrayList<ColumnEvent> list = new ArrayList<>();
                        for (int i = 0; i < events.size(); i++) {
                            ColumnEvent item = events.get(i);
                            if(i == 0){
                                item.action = 0;
                            }
                            // Entries are matched by content, not by index, so every entry with
                            // equal content toggles together. Entry 0 is set to 0 first and then
                            // toggled as well if its content matches. A null content on the tapped
                            // entry throws here.
                            if(clms.content.equals(item.content)){
                                if (item.action == 0){
                                    item.action = 1;
                                }else {
                                    item.action = 0;
                                }
                            }
                            list.add(item);
                        }
                        events.clear();
                        events.addAll(list);
                        notifyDataSetChanged();
                        // For example, with entries [first, A, B] and only A selected, tapping A
                        // clears it and getData becomes empty. If otherEvent.action is 0, entry 0
                        // is then selected and the list is rebound a second time.
                        if (getData().size() == 0) {
                            if(((OtherSituationActivity)activity).otherEvent.action == 0) {
                                ColumnEvent item = list.get(0);
                                item.action = 1;
                                list.remove(0);
                                list.add(0, item);
                                events.clear();
                                events.addAll(list);
                                notifyDataSetChanged();
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

    }


}
