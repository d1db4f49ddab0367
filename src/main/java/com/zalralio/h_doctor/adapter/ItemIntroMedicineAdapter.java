package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHLabelInfo;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.newui.IntroSubscribeActivity;

import java.util.List;

/**
 * Label chips whose selection is kept in static lists on IntroSubscribeActivity, not in this
 * adapter. labelType chooses the list. The stored value is startIndex + position, not a label id,
 * so one list can serve several adapters with different offsets.
 */
public class ItemIntroMedicineAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHLabelInfo> labels;
    private List<Integer> selectedIds;
    private int startIndex;// itemType的原始位置
    private int labelType;

    public ItemIntroMedicineAdapter(Context context, List<LYHLabelInfo> labels, int startIndex, int labelType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.labels = labels;
        this.startIndex = startIndex;
        this.labelType = labelType;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro_type, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bindItem(labels.get(position));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }


    protected class Holder extends RecyclerView.ViewHolder {
        private TextView typeText;

        public Holder(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
        }

        private void bindItem(final LYHLabelInfo label) {
            final int position = getAdapterPosition();
            typeText.setText(label.name);
            // Only labelType 1, 2 and 3 are handled. Any other value returns before the checked
            // state and click listener are set. The chip then keeps whatever it had from an
            // earlier binding.
            if (labelType == 1) {
                selectedIds = IntroSubscribeActivity.medicineSelectItemList;
            } else if (labelType == 2) {
                selectedIds = IntroSubscribeActivity.treatSelectItemList;
            } else if (labelType == 3) {
                selectedIds = IntroSubscribeActivity.enterpriseSelectItemList;
            } else {
                return;
            }
            // The int sum is boxed to an Integer, and contains() compares by equals().
            if (selectedIds.contains(startIndex + position)) {
                typeText.setBackgroundResource(R.drawable.intro_type_checked);
                typeText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                typeText.setTextColor(Color.parseColor("#6f6f7a"));
                typeText.setBackgroundResource(R.drawable.intro_type_unchecked);
            }
            typeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent to the login screen, and the selection
                    // stays unchanged.
                    if (AppConfig.versionCode != 1) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        // The list is looked up again at click time. The static field may point to
                        // a different list than it did at bind time.
                        if (labelType == 1) {
                            selectedIds = IntroSubscribeActivity.medicineSelectItemList;
                        } else if (labelType == 2) {
                            selectedIds = IntroSubscribeActivity.treatSelectItemList;
                        } else if (labelType == 3) {
                            selectedIds = IntroSubscribeActivity.enterpriseSelectItemList;
                        } else {
                            return;
                        }
                        if (selectedIds.contains(startIndex + position)) {
                            // The entry is removed through its index from indexOf(). Calling
                            // remove() with the int sum would take it as an index and remove the
                            // wrong element, or throw.
                            selectedIds.remove(selectedIds.indexOf(startIndex + position));
                            typeText.setTextColor(Color.parseColor("#6f6f7a"));
                            typeText.setBackgroundResource(R.drawable.intro_type_unchecked);
                        } else {
                            selectedIds.add(startIndex + position);
                            typeText.setBackgroundResource(R.drawable.intro_type_checked);
                            typeText.setTextColor(Color.parseColor("#ffffff"));

                        }
                    }
                }
            });
        }
    }
}
