/*
 * Draws a flattened channel tree as one numbered row per node and reports a tapped leaf with its
 * chain of ancestor ids. The rows come from the list passed to the constructor, while the nested
 * tree given to setDatas is searched to find where a row sits. bindLevelViews walks that tree to
 * show the row at one of four indent levels, with an outline number such as "2.3.1", and clears
 * the other three. On a tap, findChannelIds repeats the same walk to fill the holder's index
 * fields, and collectChannelIds turns them into the id list and the shared channelPath string
 * handed to the listener.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milazo.app.R;

public class KnowledgeDrawerAdapter extends RecyclerView.Adapter {
    /**
     * Nested channel tree up to four levels deep; it must be set through setDatas before any row
     * binds, because both tree walks iterate it.
     */
    private List<LYHChannelType> channels;
    /**
     * Flat list of rows actually shown; getItemCount and onBindViewHolder use only this list.
     */
    private List<LYHChannelType> rootChannels;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener itemClickListener;
    private HashMap channelMap = new HashMap();
    /**
     * Shared by all holders and rewritten by each tapped leaf; it names the ancestors of the
     * match, each followed by ">".
     */
    String channelPath ="";

    public KnowledgeDrawerAdapter(Context context, List<LYHChannelType> channels) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rootChannels = channels;
    }

    @Override
    public int getItemCount() {
        return rootChannels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChannelViewHolder)holder).bind(rootChannels.get(position));

    }

    public void setDatas(List<LYHChannelType> model){
        this.channels = model;
    }

    public void setListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_drawer, parent, false);
        ChannelViewHolder vh = new ChannelViewHolder(v);
        return vh;
    }

    protected class ChannelViewHolder extends RecyclerView.ViewHolder {
        private TextView primaryText;
        private FrameLayout primaryLayout;
        private TextView secondaryText;
        private FrameLayout secondaryLayout;
        private TextView thirdText;
        private FrameLayout thirdLayout;
        private TextView forthText;
        private FrameLayout forthLayout;
        private View rootView;

        public ChannelViewHolder(View v) {
            super(v);
            rootView = v;
            primaryLayout = v.findViewById(R.id.fl_primary);
            primaryText = v.findViewById(R.id.tv_primary);
            secondaryLayout = v.findViewById(R.id.fl_secondary);
            secondaryText = v.findViewById(R.id.tv_secondary);
            thirdLayout = v.findViewById(R.id.fl_third);
            thirdText = v.findViewById(R.id.tv_third);
            forthLayout = v.findViewById(R.id.fl_forth);
            forthText = v.findViewById(R.id.tv_forth);
        }

        /**
         * Tree coordinates of the last matched node, filled by findChannelIds and read by
         * collectChannelIds; -1 marks a level the match did not reach.
         */
        int primaryIndex = -1;
        int secondaryIndex = -1;
        int thirdIndex = -1;
        int forthIndex = -1;

        /**
         * A new click listener is attached on every bind, so a recycled row always reports the
         * channel it currently shows.
         */
        private void bind(final LYHChannelType channel) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Nodes with children act as headings: the tap is only tracked and the
                    // listener is not called.
                    if (channel.children != null && channel.children.size() > 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    ArrayList<Integer> channelIds = findChannelIds(channel);
                    // bindLevelViews leaves exactly one level text non-empty, so this cascade
                    // carries it down; if only the secondary text "2.3 Foo" is set, forth becomes
                    // "2.3 Foo".
                    String first = (!StringUtils.isEmpty(primaryText.getText().toString()))? primaryText.getText().toString() : "";
                    String second = (!StringUtils.isEmpty(secondaryText.getText().toString()))? secondaryText.getText().toString() : first;
                    String third = (!StringUtils.isEmpty(thirdText.getText().toString()))? thirdText.getText().toString() : second;
                    String forth = (!StringUtils.isEmpty(forthText.getText().toString()))? forthText.getText().toString() : third;
                    itemClickListener.onItemClick(channelIds,forth,channelPath);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            bindLevelViews(channel);

        }

        /**
         * Depth-first search of the tree that stops at the first match; the children of a node are
         * searched only when that node itself does not match.
         */
        private ArrayList findChannelIds(LYHChannelType model){
            ArrayList<Integer> channelIds = new ArrayList<>();
            // the holder is recycled, so the indices of an earlier item must not carry over
            primaryIndex = -1;
            secondaryIndex = -1;
            thirdIndex = -1;
            forthIndex = -1;
            for (int i =0; i <channels.size(); i++){
                // Top-level and fourth-level nodes match on channelId alone, while the second and
                // third levels must also match order.
                if(model.channelId.intValue()== channels.get(i).channelId.intValue()){
                    primaryIndex = i;
                    channelIds = collectChannelIds(channelIds);
                    return channelIds;
                }else if(channels.get(i).children != null && channels.get(i).children.size() > 0){
                    for(int j = 0; j < channels.get(i).children.size(); j++){
                        if(model.channelId.intValue() ==channels.get(i).children.get(j).channelId.intValue() && model.order.intValue()== channels.get(i).children.get(j).order.intValue()) {
                            primaryIndex = i;
                            secondaryIndex = j;
                            channelIds = collectChannelIds(channelIds);
                            return channelIds;
                        } else if(channels.get(i).children.get(j).children != null && channels.get(i).children.get(j).children.size() > 0){
                            for(int k = 0; k < channels.get(i).children.get(j).children.size(); k++){
                                if(model.channelId.intValue() ==channels.get(i).children.get(j).children.get(k).channelId.intValue()&& model.order.intValue()==channels.get(i).children.get(j).children.get(k).order.intValue()) {
                                    primaryIndex = i;
                                    secondaryIndex = j;
                                    thirdIndex = k;
                                    channelIds = collectChannelIds(channelIds);
                                    return channelIds;
                                } else  if(channels.get(i).children.get(j).children.get(k).children != null && channels.get(i).children.get(j).children.get(k).children.size() > 0){
                                    for(int l = 0; l < channels.get(i).children.get(j).children.get(k).children.size(); l++){
                                        if(model.channelId.intValue() ==channels.get(i).children.get(j).children.get(k).children.get(l).channelId.intValue()){
                                            primaryIndex = i;
                                            secondaryIndex = j;
                                            thirdIndex = k;
                                            forthIndex = l;
                                            channelIds = collectChannelIds(channelIds);
                                            return channelIds;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when no node matches; all indices are still -1, so the result is an
            // empty list and channelPath is left as it was.
            channelIds = collectChannelIds(channelIds);
            return channelIds;
        }

        /**
         * Appends one id per matched level, root first; a match at [1][2] yields the ids of
         * channels[1] and its child 2.
         */
        private ArrayList collectChannelIds(ArrayList<Integer> channelIds){
            if(primaryIndex == -1){
                return channelIds;
            }else if(primaryIndex != -1){
                // A top-level match names the node itself, for example "Oncology>".
                channelPath = channels.get(primaryIndex).channelName+">";
            }
            channelIds.add(channels.get(primaryIndex).channelId.intValue());
            if(secondaryIndex == -1){
                return channelIds;
            }else if(secondaryIndex != -1&&thirdIndex!=-1){
                channelPath = channelPath+channels.get(primaryIndex).children.get(secondaryIndex).channelName+">";
            }
            channelIds.add(channels.get(primaryIndex).children.get(secondaryIndex).channelId.intValue());
            if(thirdIndex == -1){
                return channelIds;
            }else if(thirdIndex != -1&&forthIndex!=-1){
                channelPath = channelPath+channels.get(primaryIndex).children.get(secondaryIndex).children.get(thirdIndex).channelName+">";
            }
            channelIds.add(channels.get(primaryIndex).children.get(secondaryIndex).children.get(thirdIndex).channelId.intValue());
            if(forthIndex == -1){
                return channelIds;
            }
            channelIds.add(channels.get(primaryIndex).children.get(secondaryIndex).children.get(thirdIndex).children.get(forthIndex).channelId.intValue());
            return channelIds;
        }

        /**
         * Uses the same search rules as findChannelIds, so the row shown and the ids reported stay
         * in step.
         */
        private void bindLevelViews(LYHChannelType model) {
            for (int i =0; i <channels.size(); i++){
                // Positions are turned into 1-based outline numbers; a node at [1][2][0] is shown
                // as "2.3.1 name".
                int c = (i+1);
                if(model.channelId.intValue()== channels.get(i).channelId.intValue()){
                    primaryLayout.setVisibility(View.VISIBLE);
                    if(model.children != null && model.children.size() > 0){
                        // Nodes that have children get the grey resource colour and leaves a fixed
                        // dark colour, marking which rows can be tapped.
                        primaryText.setTextColor(context.getResources().getColor(R.color.text_color_gray, null));
                    }else{
                        primaryText.setTextColor(Color.parseColor("#454556"));
                    }
                    primaryText.setText(c+" "+model.channelName);

                    // Clearing the other levels matters for recycled holders, since the click
                    // cascade picks the deepest non-empty text.
                    secondaryLayout.setVisibility(View.GONE);
                    secondaryText.setText("");
                    thirdLayout.setVisibility(View.GONE);
                    thirdText.setText("");
                    forthLayout.setVisibility(View.GONE);
                    forthText.setText("");
                    return;
                }else if(channels.get(i).children != null && channels.get(i).children.size() > 0){
                    for(int j = 0; j < channels.get(i).children.size(); j++){
                        int s = (j+1);
                        if(model.channelId.intValue() ==channels.get(i).children.get(j).channelId.intValue() && model.order.intValue()== channels.get(i).children.get(j).order.intValue()) {
                            secondaryLayout.setVisibility(View.VISIBLE);
                            if(model.children != null && model.children.size() > 0){
                                secondaryText.setTextColor(context.getResources().getColor(R.color.text_color_gray, null));
                            }else{
                                secondaryText.setTextColor(Color.parseColor("#454556"));
                            }
                            secondaryText.setText(c+"."+s+" "+model.channelName);

                            LogUtils.d("num"+model.channelId,c+". "+s);

                            primaryLayout.setVisibility(View.GONE);
                            primaryText.setText("");
                            thirdLayout.setVisibility(View.GONE);
                            thirdText.setText("");
                            forthLayout.setVisibility(View.GONE);
                            forthText.setText("");
                            return;
                        } else if(channels.get(i).children.get(j).children != null && channels.get(i).children.get(j).children.size() > 0){
                            for(int k = 0; k < channels.get(i).children.get(j).children.size(); k++){
                                int t = (k+1);
                                if(model.channelId.intValue() ==channels.get(i).children.get(j).children.get(k).channelId.intValue()&& model.order.intValue()==channels.get(i).children.get(j).children.get(k).order.intValue()) {
                                    thirdLayout.setVisibility(View.VISIBLE);
                                    thirdText.setText(c+"."+s+"."+t+" "+model.channelName);
                                    if(model.children != null && model.children.size() > 0){
                                        thirdText.setTextColor(context.getResources().getColor(R.color.text_color_gray, null));
                                    }else{
                                        thirdText.setTextColor(Color.parseColor("#454556"));
                                    }

                                    secondaryLayout.setVisibility(View.GONE);
                                    secondaryText.setText("");
                                    primaryLayout.setVisibility(View.GONE);
                                    primaryText.setText("");
                                    forthLayout.setVisibility(View.GONE);
                                    forthText.setText("");
                                    return;
                                } else  if(channels.get(i).children.get(j).children.get(k).children != null && channels.get(i).children.get(j).children.get(k).children.size() > 0){
                                    for(int l = 0; l < channels.get(i).children.get(j).children.get(k).children.size(); l++){
                                        int f = (l+1);
                                        if(model.channelId.intValue() ==channels.get(i).children.get(j).children.get(k).children.get(l).channelId.intValue()){
                                            forthLayout.setVisibility(View.VISIBLE);
                                            forthText.setText(c+"."+s+"."+t+"."+f+" "+model.channelName);
                                            if(model.children != null && model.children.size() > 0){
                                                forthText.setTextColor(context.getResources().getColor(R.color.text_color_gray, null));
                                            }else{
                                                forthText.setTextColor(Color.parseColor("#454556"));
                                            }

                                            thirdLayout.setVisibility(View.GONE);
                                            thirdText.setText("");
                                            secondaryLayout.setVisibility(View.GONE);
                                            secondaryText.setText("");
                                            primaryLayout.setVisibility(View.GONE);
                                            primaryText.setText("");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * Receives the ids from root to tapped node, the row's numbered label, and the ancestor path
     * string.
     */
    public interface OnItemClickListener{
        public void onItemClick(ArrayList<Integer> types,String name,String typePath);
    }

}
