/*
 * Lists disease tags as text chips, each showing the disease name followed by its rate count when
 * that count is positive. Taps are only reported to Sensors Analytics auto-tracking, and nothing
 * else happens on a tap.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHConDiseaseItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class DiseaseTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so changes to the caller's list appear once the adapter is notified.
     */
    private List<LYHConDiseaseItem> diseases;

    public DiseaseTagAdapter(Context context, List<LYHConDiseaseItem> diseases) {
        this.context = context;
        this.diseases = diseases;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flexitem_search_huizhen_expert, parent, false);
        return new DiseaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position0) {
        DiseaseViewHolder diseaseViewHolder = ((DiseaseViewHolder) holder);
        LYHConDiseaseItem disease = diseases.get(position0);
        // A count of 0 or below is dropped: a name "Asthma" with rateCount 12 shows "Asthma12",
        // and with 0 it shows "Asthma".
        diseaseViewHolder.nameView.setText(disease.name + "" + (disease.rateCount > 0 ? disease.rateCount : ""));
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row is created from the same layout.
        return 1;
    }

    @Override
    public int getItemCount() {
        return diseases.size();
    }

    public class DiseaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;

        public DiseaseViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            nameView = (TextView) view.findViewById(R.id.tv);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
