/*
 * Creates item_common_question rows, one per LYHStaticDataItem in the caller's list, which is held
 * by reference. Each holder looks up a title view and an answer view once when it is created.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHStaticDataItem;

import java.util.List;

public class ItemCommonQuestionAdapter extends RecyclerView.Adapter {

    /**
     * Read directly by getItemCount and onBindViewHolder, so the adapter must be notified after
     * the caller changes it.
     */
    private List<LYHStaticDataItem> items;
    private LayoutInflater inflater;
    private Context context;

    public ItemCommonQuestionAdapter(Context context, List<LYHStaticDataItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_question, parent, false);
        return new Holder(view);
    }

    /**
     * The cast holds because onCreateViewHolder is the only source of holders and there is a
     * single view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView answerView;

        /**
         * The views are found once here, so later binds of a recycled holder need not search the
         * view hierarchy again.
         */
        public Holder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            answerView = (TextView) view.findViewById(R.id.tv_answer);
        }

        private void bind(final LYHStaticDataItem item) {
        }
    }
}
