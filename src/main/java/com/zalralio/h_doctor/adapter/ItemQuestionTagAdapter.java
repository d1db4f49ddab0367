/*
 * Shows channel tags (LYHChannelType) as selectable chips, optionally followed by an extra
 * add-more cell. getItemCount and getItemViewType together reserve one position past the tags for
 * that cell when hasAddMoreLabel is set. onCreateViewHolder picks the layout by type, and
 * onBindViewHolder dispatches by holder class. Under versionCode 1, tapping a chip makes it the
 * only selected tag or deselects it, changing the shared list in place and redrawing all rows;
 * getList reads the selection back. The end cell forwards taps to the OnAddMoreTagListener
 * registered through addOnAddMoreTagListener.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.ui.LoginActivity;
import app.util.DisplayUtils;
import java.util.ArrayList;
import java.util.List;

public class ItemQuestionTagAdapter extends RecyclerView.Adapter {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_END = 2;

    private LayoutInflater inflater;
    private List<LYHChannelType> tags;
    private Context context;
    public OnAddMoreTagListener onAddMoreTagListener;

    private boolean hasAddMoreLabel;

    /**
     * Returns a new list holding the same tag objects whose isSignUp is 1; for example, tags A(1)
     * and B(0) give [A]. After any chip tap it holds at most one element.
     */
    public List<LYHChannelType> getList() {
        List<LYHChannelType> newTagList = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            LYHChannelType channei = tags.get(i);
            if (tags.get(i).isSignUp == 1) {
                newTagList.add(channei);
            }
        }
        return newTagList;
    }

    public ItemQuestionTagAdapter(Context context, List<LYHChannelType> tags, boolean hasAddMoreLabel) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tags = tags;
        this.hasAddMoreLabel = hasAddMoreLabel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Any viewType other than the two constants would leave holder null, but getItemViewType
        // only returns these two.
        if (viewType == TYPE_NORMAL) {
            View view = inflater.inflate(R.layout.item_intro_type, parent, false);
            holder = new Holder(view);
        } else if (viewType == TYPE_END) {
            View view = inflater.inflate(R.layout.item_intro_end, parent, false);
            holder = new EndHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Normal rows index tags by position; the end row never does, since its position equals
        // tags.size().
        if (holder instanceof Holder) {
            ((Holder) holder).bind(tags.get(position));
        } else if (holder instanceof EndHolder) {
            ((EndHolder) holder).bindClick();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 tags with hasAddMoreLabel give 5 rows, where positions 0 to 3 are chips and
        // position 4 is the end cell. With 0 tags there is only the end cell.
        return hasAddMoreLabel ? tags.size() + 1 : tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With the extra cell enabled, a position equal to tags.size() is TYPE_END. The empty-list
        // check gives the same answer for the only position, 0.
        return hasAddMoreLabel
                ? tags.size() == 0 ? TYPE_END : position == tags.size() ? TYPE_END : TYPE_NORMAL
                : TYPE_NORMAL;
    }

    public void addOnAddMoreTagListener(OnAddMoreTagListener listener) {
        onAddMoreTagListener = listener;
    }

    public interface OnAddMoreTagListener {
        public abstract void addMoreTag();
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private TextView label;

        public Holder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.tv_type);
        }

        private void bind(final LYHChannelType channel) {
            label.setText(channel.channelName);
            // Text colour and background are set in both branches because recycled chips may still
            // carry the other state.
            if (channel.isSignUp == 1) {
                label.setBackgroundResource(R.drawable.intro_type_checked);
                label.setTextColor(Color.parseColor("#ffffff"));
            } else {
                label.setTextColor(Color.parseColor("#9898a2"));
                label.setBackgroundResource(R.drawable.intro_type_unchecked);
            }
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside versionCode 1, a tap opens LoginActivity and leaves the selection
                    // unchanged.
                    if (1 != AppConfig.versionCode) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        List<LYHChannelType> newTagList = new ArrayList<>();
                        for (int i = 0; i < tags.size(); i++) {
                            LYHChannelType cha = tags.get(i);
                            // Matching is by channelName, so every tag sharing the tapped name
                            // flips from its own prior value, and all other tags are cleared.
                            if (cha.channelName.equals(channel.channelName)) {
                                if (1 == cha.isSignUp) {
                                    cha.isSignUp = 0;
                                } else {
                                    cha.isSignUp = 1;
                                }
                            } else {
                                cha.isSignUp = 0;
                            }
                            newTagList.add(cha);
                        }
                        // Refills the same list object with the same tags in the same order, then
                        // redraws every row so that all chips reflect the new state.
                        tags.clear();
                        tags.addAll(newTagList);
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }

    protected class EndHolder extends RecyclerView.ViewHolder {
        private TextView addMoreView;
        private EditText input = new EditText(context);

        public EndHolder(View view) {
            super(view);
            addMoreView = (TextView) view.findViewById(R.id.tv_add_more);
            input.setPadding(DisplayUtils.dpToPx(20), DisplayUtils.dpToPx(20), 0, DisplayUtils.dpToPx(10));
        }

        private void bindClick() {
            addMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the add-more cell do nothing until a listener has been registered.
                    if (null != onAddMoreTagListener) {
                        onAddMoreTagListener.addMoreTag();
                    }
                }
            });
        }
    }
}
