/*
 * Lists stored search keywords through a BaseAdapter whose rows keep their ViewHolder in the view
 * tag. A row's delete icon removes that keyword from the shared list, refreshes the list and
 * writes the remaining keywords through MyPreference.storeSearchHistory. A tap on the row hands
 * the keyword to the onHistoryClickListener set through setListener.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;

import java.util.ArrayList;
import java.util.List;

public class ItemSearchHistoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> keywords;
    private Context context;

    public onHistoryClickListener listener;

    public interface onHistoryClickListener {
        void onHistoryClick(String keyword);
    }

    /**
     * The list is kept by reference and cast to ArrayList<String> when saved, so the list passed
     * here must be an ArrayList for the cast to succeed.
     */
    public ItemSearchHistoryAdapter(Context context, List keywords) {
        this.context = context;
        this.keywords = keywords;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    @Override
    public String getItem(int i) {
        return keywords.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_search_history, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bindData(keywords.get(position));
        return view;
    }

    protected class ViewHolder {
        private View root;
        private TextView keywordText;
        private ImageView deleteButton;

        public ViewHolder(View view) {
            this.root = view;
            keywordText = (TextView) view.findViewById(R.id.tv_text);
            deleteButton = (ImageView) view.findViewById(R.id.im_delete);
        }

        public void bindData(final String keyword) {
            keywordText.setText(keyword);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // remove(Object) drops only the first equal keyword, so duplicates elsewhere
                    // in the list stay. The view is refreshed before the shortened list is
                    // persisted.
                    keywords.remove(keyword);
                    notifyDataSetChanged();
                    MyPreference.storeSearchHistory((ArrayList<String>) keywords);
                }
            });
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so setListener must run before
                    // any row can be tapped.
                    listener.onHistoryClick(keyword);
                }
            });
        }
    }

    public void setListener(onHistoryClickListener listener) {
        this.listener = listener;
    }
}
