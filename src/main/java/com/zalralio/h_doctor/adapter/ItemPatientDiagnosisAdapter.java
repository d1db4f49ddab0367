/*
 * Feeds patient diagnosis records into a list view, one row per record, and passes taps on a row's
 * "more" view to one registered callback. getView reuses recycled rows through a holder kept in
 * the row's tag. The holder's bind fills in the record ID, disease type, creation date, subtype,
 * phase, and comma-joined lists of transferred and other diseases. The row at position 0 is
 * labelled as the current record and every later row as a historical one, so the order of the list
 * decides which record counts as current. The click handler calls whatever listener
 * setGoToDiagonosis last stored, so one should be registered before rows are tapped.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHPatientDiagnosisItem;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ItemPatientDiagnosisAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty. The two-argument constructor replaces it with the caller's list by reference,
     * so later changes the caller makes to that list show up on the next redraw.
     */
    private List<LYHPatientDiagnosisItem> items = new ArrayList<LYHPatientDiagnosisItem>();
    private DiagnosisClickListener listener;
    /**
     * Leaves items empty, and nothing in this class adds to it, so an adapter built this way
     * reports zero rows.
     */
    public ItemPatientDiagnosisAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ItemPatientDiagnosisAdapter(Context context, List<LYHPatientDiagnosisItem> items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LYHPatientDiagnosisItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        final LYHPatientDiagnosisItem item = getItem(position);
        DiagnosisViewHolder holder = null;
        // A row is inflated and its holder created only when the list offers no recycled view.
        // Otherwise the holder saved in the recycled row's tag is reused, which skips the
        // findViewById lookups.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.item_patient_diagnosis,
                    null);
            holder = new DiagnosisViewHolder(contentView);
            contentView.setTag(holder);
        } else
            holder = (DiagnosisViewHolder) contentView.getTag();

        holder.bind(item,position);
        return contentView;
    }

    /**
     * Caches the eight text views of one inflated row so each rebind only sets text and the click
     * listener.
     */
    protected class DiagnosisViewHolder
    {
        private TextView noView;
        private TextView cancerTypeView;
        private TextView subjectTypeView;
        private TextView moreView;
        private TextView phaseView;
        private TextView dateView;
        private TextView transferView;
        private TextView otherView;


        public DiagnosisViewHolder(View view) {
            noView = (TextView) view.findViewById(R.id.tv_no);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            cancerTypeView = (TextView) view.findViewById(R.id.tv_cancer_type);
            subjectTypeView = (TextView) view.findViewById(R.id.tv_subject_type);
            phaseView = (TextView) view.findViewById(R.id.tv_phase);
            transferView = (TextView) view.findViewById(R.id.tv_transfer);
            otherView = (TextView) view.findViewById(R.id.tv_other);
            moreView = (TextView) view.findViewById(R.id.tv_more);
        }

        private void bind(final LYHPatientDiagnosisItem item,int position) {

            // Only the first row is labelled as the current record ("本次病历"); every other position
            // gets the historical-record label ("历史病历"). Both labels include the basic-info id.
            if(position==0) {
                noView.setText("本次病历（ID："+item.basicInfo.id+"）");
            }else
                noView.setText("历史病历（ID："+item.basicInfo.id+"）");

            // String concatenation turns the value into text, so a non-string disease type is
            // shown through its string form.
            cancerTypeView.setText(""+item.progressNote.diseaseType);
            // createTime is a long, so the seconds-to-milliseconds multiplication runs in long, e.g.
            // 1,700,000,000 s becomes 1,700,000,000,000 ms.
            dateView.setText(""+ DateUtil.translateDate(item.basicInfo.createTime*1000));

            subjectTypeView.setText(""+item.progressNote.diseaseSubType==null?"":item.progressNote.diseaseSubType);

            phaseView.setText(""+item.progressNote.phase);
            try {
                List<String> transfer=item.progressNote.diseaseTransferred;
                // A null or empty list sets empty text, so a recycled row never keeps the transfer
                // text of the item it showed before.
                if(null!=transfer&&transfer.size()>0)
                {
                    // The pieces are joined with a full-width comma, and the first non-empty piece
                    // gets no separator. For example ["A","B","C"] gives "A，B，C", while ["", "B"]
                    // gives just "B" because tmp is still empty when "B" is added.
                    String tmp="";
                    for(int i=0;i<item.progressNote.diseaseTransferred.size();i++)
                    {
                        if(StringUtils.isEmpty(tmp)){
                            tmp+=item.progressNote.diseaseTransferred.get(i);
                        }else
                            tmp+="，"+item.progressNote.diseaseTransferred.get(i);
                    }
                    transferView.setText(tmp);
                }else transferView.setText("");
            }  catch (Exception e) {
                e.printStackTrace();
            }
            try {
                List<String> other =item.progressNote.otherDisease;
                // Same rule as the transfer list: null or empty clears the view, and otherwise the
                // items are joined with "，".
                if(null!=other&&other.size()>0)
                {
                    String tmp="";
                    for(int i=0;i<item.progressNote.otherDisease.size();i++)
                    {
                        if(StringUtils.isEmpty(tmp)){
                            tmp+=item.progressNote.otherDisease.get(i);
                        }else
                            tmp+="，"+item.progressNote.otherDisease.get(i);
                    }
                    otherView.setText(tmp);
                }else otherView.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener is replaced on every bind, so a recycled row's "more" view always
            // reports the item it shows now, not the one it showed before.
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.goToDiagonosis(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Holds a single listener shared by every row; a later call replaces the earlier one for all
     * rows.
     */
    public void setGoToDiagonosis(DiagnosisClickListener l) {
        listener=l;
    }
    public interface DiagnosisClickListener{
        public void goToDiagonosis(LYHPatientDiagnosisItem item);
    }
}
