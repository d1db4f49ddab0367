/*
 * Shows diseases as tappable labels that switch between followed and unfollowed. The adapter keeps
 * its own list of the disease objects. A tap changes the isFollow field on the matching objects
 * and rebinds every row, and getList later reads the followed IDs back out. A tap changes state
 * only when AppConfig.versionCode equals 1; otherwise it sends the user to login.
 */
package com.zalralio.h_doctor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHGetInterestDiseasesResponse;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class InterestDiseaseAdapter extends RecyclerView.Adapter {
    /**
     * The list is the adapter's own, but it holds the same disease objects the caller passed in,
     * so follow changes made here are visible through those objects too.
     */
    private final List<LYHGetInterestDiseasesResponse.LYHInterestDisease> diseases = new ArrayList<>();

    public InterestDiseaseAdapter(List<LYHGetInterestDiseasesResponse.LYHInterestDisease> diseases) {
        this.diseases.clear();
        this.diseases.addAll(diseases);
    }

    @Override
    public int getItemCount() {
        return diseases.size();
    }

    /**
     * Collects, in list order, the diseaseId of every entry whose isFollow is 1, as strings; a
     * null isFollow counts as not followed. With IDs 3 and 8 followed and 5 not, it returns "3"
     * and "8". A followed entry with a null diseaseId yields the text "null".
     */
    public List<String> getList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < diseases.size(); i++) {
            LYHGetInterestDiseasesResponse.LYHInterestDisease info = diseases.get(i);
            if (diseases.get(i).isFollow != null && diseases.get(i).isFollow.intValue() == 1) {
                list.add(info.diseaseId + "");
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DiseaseViewHolder) holder).bindData(diseases.get(position));
    }

    @Override
    public DiseaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interest_diseases, parent, false);
        return new DiseaseViewHolder(view);
    }

    protected class DiseaseViewHolder extends RecyclerView.ViewHolder {

        private final TextView labelView;

        public DiseaseViewHolder(View view) {
            super(view);

            labelView = (TextView) view.findViewById(R.id.tv_type);
        }

        private void bindData(LYHGetInterestDiseasesResponse.LYHInterestDisease data) {
            labelView.setText(data.diseaseName);

            // A null isFollow or any value other than 1 gets the plain, unchecked look.
            if (data.isFollow != null && data.isFollow.intValue() == 1) {
                labelView.setBackgroundResource(R.drawable.intro_interest_diseases_checked);
                labelView.setTextColor(Color.parseColor("#DA1572"));
            } else {
                labelView.setTextColor(Color.parseColor("#454556"));
                labelView.setBackgroundResource(R.drawable.intro_interest_diseases_unchecked);
            }

            // The listener is set again on every bind because the holder is reused for different
            // entries; the lambda captures the entry bound at that moment.
            labelView.setOnClickListener(view -> toggleFollow(data, view));
        }

        @SensorsDataInstrumented
        private void toggleFollow(LYHGetInterestDiseasesResponse.LYHInterestDisease info, View v) {
            // Any versionCode other than 1 only opens login and records the click; follow state is
            // left unchanged.
            if (AppConfig.versionCode != 1) {
                AppNavigator.goLogin(v.getContext(), 0, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Rebuilds the list in the same order, flipping isFollow on every entry whose
            // diseaseId equals the tapped entry's. Entries with a null ID never match, and entries
            // that share the tapped ID all flip together.
            List<LYHGetInterestDiseasesResponse.LYHInterestDisease> list = new ArrayList<>();
            for (int i = 0; i < diseases.size(); i++) {
                LYHGetInterestDiseasesResponse.LYHInterestDisease info2 = diseases.get(i);
                if (diseases.get(i).diseaseId != null && info.diseaseId != null
                        && diseases.get(i).diseaseId.intValue() == info.diseaseId.intValue()) {
                    if (info2.isFollow != null && 1 == info2.isFollow.intValue()) {
                        info2.isFollow = 0;

                    } else {
                        // Only a switch to followed is reported to SensorsTrackFacade, using the
                        // label text currently shown; unfollowing sends no page event.
                        info2.isFollow = 1;
                        SensorsTrackFacade.getInstance().doPageOperate(2, null, labelView.getText().toString());
                    }
                }
                list.add(info2);
            }
            diseases.clear();
            diseases.addAll(list);
            // Redraws every row, since each row's look comes from isFollow at bind time.
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
