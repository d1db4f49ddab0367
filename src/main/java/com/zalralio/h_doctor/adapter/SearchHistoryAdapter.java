/*
 * Shows saved search terms in a ListView, each row with the term and a delete icon. Deleting
 * removes the term from the shared history list, refreshes the rows and saves the list through
 * PreferenceStore. Tapping the row hands the term to the OnHistoryClickListener. Rows reuse their
 * HistoryViewHolder through the view tag.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.PreferenceStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchHistoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Same list object the caller passed in. Deletions mutate it directly, so the caller sees
     * them.
     */
    private List<String> history;
    private LayoutInflater inflater;
    public OnHistoryClickListener listener;

    public SearchHistoryAdapter(Context context,List<String> history) {
        this.context = context;
        this.history = history;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public String getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        View view;
        // A holder is built and tagged only for new rows. Recycled rows read theirs back from the
        // tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_search_history, null);
            holder = new HistoryViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.bindData(history.get(position));
        return view;
    }

    public interface OnHistoryClickListener {
        void onHistoryClick(String text);
    }

    protected class HistoryViewHolder {
        private View rootView;
        private TextView textView;
        private ImageView deleteView;

        public HistoryViewHolder(View view) {
            this.rootView = view;
            textView = (TextView) view.findViewById(R.id.tv_text);
            deleteView = (ImageView) view.findViewById(R.id.im_delete);
        }

        /**
         * Both listeners are rebuilt on each bind so they close over this row's text.
         */
        public void bindData(final String text) {
            textView.setText(text);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // Removes by value, not position. With duplicate terms, only the first equal
                    // entry is removed.
                    history.remove(text);
                    notifyDataSetChanged();
                    // The cast requires the list given to the constructor to be an ArrayList, or
                    // it throws ClassCastException.
                    PreferenceStore.storeSearchHistory((ArrayList<String>) history);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // A listener must be set through setListener before rows are tapped, since it
                    // is called without a null check.
                    listener.onHistoryClick(text);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
