/*
 * Renders a flat list of channels as drawer rows, where each row shows its channel at whichever
 * depth (one to four) it sits in the tree given to setDatas, prefixed with 1-based positions such
 * as "2.1.3 Name". The constructor's list decides how many rows there are and which channel each
 * row binds, while every lookup searches the separate tree in datas, so setDatas must be called
 * before any row binds. Tapping a row whose channel has no children walks the tree again to gather
 * the ids from root to that channel and a breadcrumb in channelPath. It then passes the ids, the
 * deepest non-empty row text and the breadcrumb to the registered ItemClickListener.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter is declared without a holder type argument, so onBindViewHolder receives the base
 * ViewHolder and casts it.
 */
public class ItemKnowledgeDrawerAdapter extends RecyclerView.Adapter {

    private LayoutInflater layoutInflater;
    /**
     * Rows to display, one per entry; getItemCount and onBindViewHolder index it directly by
     * position.
     */
    private List<LYHChannelType> channels;
    /**
     * onClick calls this without checking it, so setListener must run before any leaf row is
     * tapped.
     */
    private ItemClickListener itemClickListener;
    /**
     * Channel tree up to four levels deep through children; both showChannel and collectChannelIds
     * iterate it, so it must be non-null before the first bind.
     */
    private List<LYHChannelType> datas;

    private HashMap extraData = new HashMap();
    private Context context;

    /**
     * Shared by every holder of this adapter; collectChannelIds overwrites it only when it finds a
     * top-level index, so a tap on a channel not found in datas passes along the path from the
     * previous tap.
     */
    String channelPath = "";

    public void setListener(ItemClickListener itemClickListener1) {
        this.itemClickListener = itemClickListener1;
    }

    /**
     * Keeps the given list object itself, so later changes to it show up once the RecyclerView
     * rebinds.
     */
    public ItemKnowledgeDrawerAdapter(Context context, List<LYHChannelType> channels) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.channels = channels;
    }

    /**
     * Only stores the reference and does not notify the adapter, so rows already bound keep their
     * text until they are rebound.
     */
    public void setDatas(List<LYHChannelType> datas) {
        this.datas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_knowledge_drawer, viewGroup, false);
        return new Holder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns Holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((Holder) holder).bind(channels.get(position));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Caches the four level rows of one item; showChannel makes one of them visible and hides and
     * clears the other three, and the index fields record where collectChannelIds last found the
     * tapped channel.
     */
    protected class Holder extends RecyclerView.ViewHolder {
        private View rootView;
        private FrameLayout primaryLayout, secondaryLayout, tertiaryLayout, quaternaryLayout;
        private TextView primaryText, secondaryText, tertiaryText, quaternaryText;
        /**
         * -1 means "no match at this level"; collectChannelIds resets all four before each search.
         */
        int primaryIndex = -1, secondaryIndex = -1, tertiaryIndex = -1, quaternaryIndex = -1;

        public Holder(View itemView) {
            super(itemView);
            rootView = itemView;
            primaryLayout = (FrameLayout) itemView.findViewById(R.id.fl_primary);
            primaryText = (TextView) itemView.findViewById(R.id.tv_primary);
            secondaryLayout = (FrameLayout) itemView.findViewById(R.id.fl_secondary);
            secondaryText = (TextView) itemView.findViewById(R.id.tv_secondary);

            tertiaryLayout = (FrameLayout) itemView.findViewById(R.id.fl_third);
            tertiaryText = (TextView) itemView.findViewById(R.id.tv_third);
            quaternaryLayout = (FrameLayout) itemView.findViewById(R.id.fl_forth);
            quaternaryText = (TextView) itemView.findViewById(R.id.tv_forth);
        }


        /**
         * The click listener is set again on every bind, so its captured channel is always the one
         * this recycled row currently shows.
         */
        private void bind(final LYHChannelType channel) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only channels with no children report a tap; taps on rows that have children
                    // do nothing.
                    if (channel.children == null || channel.children.size() <= 0) {
                        // Gathers the ids from the root down to the tapped channel before the
                        // title is built.
                        ArrayList channels = collectChannelIds(channel);
                        // the title is the deepest non-empty level text
                        String primaryTextS = !StringUtils.isEmpty(primaryText.getText().toString())
                                ? primaryText.getText().toString() : "";
                        // Each level falls back to the one above when its text is empty; for a
                        // second-level row showing "1.2 Name", the third and fourth levels are
                        // empty, so the title is "1.2 Name", numeric prefix included.
                        String secondaryTextS = !StringUtils.isEmpty(secondaryText.getText().toString())
                                ? secondaryText.getText().toString() : primaryTextS;
                        String tertiaryTextS = !StringUtils.isEmpty(tertiaryText.getText().toString())
                                ? tertiaryText.getText().toString() : secondaryTextS;
                        String quaternaryTextS = !StringUtils.isEmpty(quaternaryText.getText().toString())
                                ? quaternaryText.getText().toString() : tertiaryTextS;
                        itemClickListener.onItemClick(channels, quaternaryTextS, channelPath);

                    }
                }
            });
            showChannel(channel);
        }

        /**
         * Visits every node without breaking early, so if several nodes match, the last one in
         * traversal order wins. Levels one and four match on channelId only, while levels two and
         * three also require equal order. A node that matches is not descended into, because its
         * children are searched only in the else branch.
         */
        private ArrayList collectChannelIds(LYHChannelType channelType) {
            ArrayList channelIds = new ArrayList();
            // Clears indices left over from an earlier tap on this recycled holder.
            primaryIndex = secondaryIndex = tertiaryIndex = quaternaryIndex = -1;
            for (int i = 0; i < datas.size(); i++) {
                //一级
                if (channelType.channelId.intValue() == datas.get(i).channelId.intValue()) {
                    primaryIndex = i;
                } else {
                    if (datas.get(i).children != null && datas.get(i).children.size() > 0) {
                        for (int j = 0; j < datas.get(i).children.size(); j++) {
                            //二级
                            if (channelType.channelId.intValue() == datas.get(i).children.get(j).channelId.intValue() && channelType.order.intValue() == datas.get(i).children.get(j).order.intValue()) {
                                primaryIndex = i;
                                secondaryIndex = j;
                            } else if (datas.get(i).children.get(j).children != null && datas.get(i).children.get(j).children.size() > 0) {
                                //三级
                                for (int k = 0; k < datas.get(i).children.get(j).children.size(); k++) {
                                    if (channelType.channelId.intValue() == datas.get(i).children.get(j).children.get(k).channelId.intValue() && channelType.order.intValue() == datas.get(i).children.get(j).children.get(k).order.intValue()) {
                                        primaryIndex = i;
                                        secondaryIndex = j;
                                        tertiaryIndex = k;
                                    } else if (datas.get(i).children.get(j).children.get(k).children != null && datas.get(i).children.get(j).children.get(k).children.size() > 0) {
                                        //四级
                                        for (int m = 0; m < datas.get(i).children.get(j).children.get(k).children.size(); m++) {
                                            if (channelType.channelId.intValue() == datas.get(i).children.get(j).children.get(k).children.get(m).channelId.intValue()) {
                                                primaryIndex = i;
                                                secondaryIndex = j;
                                                tertiaryIndex = k;
                                                quaternaryIndex = m;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Ids are added root first. For a match at i=0, j=2, k=1, the list is the ids of the
            // root, its third child and that child's second child, and the path is
            // "RootName>ChildName>". Below level one the path names only the ancestors, each
            // followed by ">", while a level-one match puts the channel's own name in the path.
            if (primaryIndex != -1) {
                if (primaryIndex != -1) {
                    channelPath = datas.get(primaryIndex).channelName + ">";
                }
                // intValue unboxes the id, and adding it to the raw list boxes it again as an
                // Integer, which is the element type the listener expects.
                channelIds.add(datas.get(primaryIndex).channelId.intValue());
                if (secondaryIndex != -1) {
                    if (secondaryIndex != -1&& tertiaryIndex!=-1) {
                        channelPath+=datas.get(primaryIndex).children.get(secondaryIndex).channelName+">";
                    }
                    channelIds.add(datas.get(primaryIndex).children.get(secondaryIndex).channelId.intValue());
                    if (tertiaryIndex != -1) {
                        if (tertiaryIndex != -1&& quaternaryIndex!=-1) {
                            channelPath+=datas.get(primaryIndex).children.get(secondaryIndex).children.get(tertiaryIndex).channelName+">";
                        }
                        channelIds.add(datas.get(primaryIndex).children.get(secondaryIndex).children.get(tertiaryIndex).channelId.intValue());
                        if (quaternaryIndex != -1) {
                            if (quaternaryIndex != -1) {
                            }
                            channelIds.add(datas.get(primaryIndex).children.get(secondaryIndex).children.get(tertiaryIndex).children.get(quaternaryIndex).channelId.intValue());
                        }
                    }
                }

            }


            return channelIds;
        }

        /**
         * Searches the same tree as collectChannelIds, with the same matching rules, but does not
         * stop at the first match. It sets text, color and visibility only for the level where the
         * channel is found, so a channel missing from datas leaves the recycled row showing its
         * previous content.
         */
        private void showChannel(LYHChannelType channelType) {
            for (int i = 0; i < datas.size(); i++) {
                if (channelType.channelId.intValue() == datas.get(i).channelId.intValue()) {
                    primaryLayout.setVisibility(View.VISIBLE);
                    // Channels with children get the text_color_gray resource and leaf channels
                    // get the other literal color, so a row's color tells apart entries that
                    // report taps from those that do not.
                    if (channelType.children!=null&&channelType.children.size()>0) {
                        //设置字体颜色
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            primaryText.setTextColor(context.getResources().getColor(R.color.text_color_gray, null));
                        } else {
                            primaryText.setTextColor(Color.parseColor("#9898a2"));
                        }
                    }else{
                        primaryText.setTextColor(Color.parseColor("#454556"));
                    }
                    // Evaluated left to right, i + 1 is added as numbers before the string joins,
                    // so i=0 gives "1 Name".
                    primaryText.setText(i + 1 + " " + channelType.channelName);
                    // Hiding and clearing the other levels keeps a recycled row from showing text
                    // bound for another depth; the click title also depends on those texts being
                    // empty.
                    secondaryLayout.setVisibility(View.GONE);
                    secondaryText.setText("");

                    tertiaryLayout.setVisibility(View.GONE);
                    tertiaryText.setText("");

                    quaternaryLayout.setVisibility(View.GONE);
                    quaternaryText.setText("");
                } else {
                    if (datas.get(i).children != null && datas.get(i).children.size() > 0) {
                        for (int j = 0; j < datas.get(i).children.size(); j++) {
                            //二级
                            if (channelType.channelId.intValue() == datas.get(i).children.get(j).channelId.intValue() && channelType.order.intValue() == datas.get(i).children.get(j).order.intValue()) {
                                secondaryLayout.setVisibility(View.VISIBLE);

                                if (channelType.children!=null&&channelType.children.size()>0) {
                                    //设置字体颜色
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        secondaryText.setTextColor(context.getResources().getColor(R.color.text_color_gray, null));
                                    } else {
                                        secondaryText.setTextColor(Color.parseColor("#9898a2"));
                                    }
                                }else{
                                    secondaryText.setTextColor(Color.parseColor("#454556"));
                                }
                                // The parentheses around j + 1 are needed because the expression
                                // is already a string at that point; without them j=0 would append
                                // "01" instead of "1".
                                secondaryText.setText(i + 1 + "."  + (j + 1) + " " + channelType.channelName);
                                // Logs the computed numbering under a tag built from the channel
                                // id.
                                LogUtils.d("num" + channelType.channelId, (i + 1) + ". " + (j + 1));
                                primaryLayout.setVisibility(View.GONE);
                                primaryText.setText("");

                                tertiaryLayout.setVisibility(View.GONE);
                                tertiaryText.setText("");

                                quaternaryLayout.setVisibility(View.GONE);
                                quaternaryText.setText("");
                            } else if (datas.get(i).children.get(j).children != null && datas.get(i).children.get(j).children.size() > 0) {
                                for (int k = 0; k < datas.get(i).children.get(j).children.size(); k++) {
                                    //三级
                                    if (channelType.channelId.intValue() == datas.get(i).children.get(j).children.get(k).channelId.intValue() && channelType.order.intValue() == datas.get(i).children.get(j).children.get(k).order.intValue()) {
                                        // Level three sets the text before the color, unlike the
                                        // other levels, which has no effect on the result.
                                        tertiaryLayout.setVisibility(View.VISIBLE);
                                        tertiaryText.setText(i + 1 + "."  + (j + 1) + "."  + (k + 1) + " " + channelType.channelName);
                                        if (channelType.children!=null&&channelType.children.size()>0) {
                                            //设置字体颜色
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                tertiaryText.setTextColor(context.getResources().getColor(R.color.text_color_gray, null));
                                            } else {
                                                tertiaryText.setTextColor(Color.parseColor("#9898a2"));
                                            }
                                        }else{
                                            tertiaryText.setTextColor(Color.parseColor("#454556"));
                                        }

                                        secondaryLayout.setVisibility(View.GONE);
                                        secondaryText.setText("");

                                        primaryLayout.setVisibility(View.GONE);
                                        primaryText.setText("");

                                        quaternaryLayout.setVisibility(View.GONE);
                                        quaternaryText.setText("");

                                    } else {
                                        if (datas.get(i).children.get(j).children.get(k).children != null && datas.get(i).children.get(j).children.get(k).children.size() > 0) {
                                            for (int m = 0; m < datas.get(i).children.get(j).children.get(k).children.size(); m++) {
                                                //四级
                                                if (channelType.channelId.intValue() == datas.get(i).children.get(j).children.get(k).children.get(m).channelId.intValue()) {
                                                    quaternaryLayout.setVisibility(View.VISIBLE);
                                                    quaternaryText.setText(i + 1 + "."  + (j + 1) + "."  + (k + 1) + "."  + (m + 1) + " " + channelType.channelName);
                                                    if (channelType.children!=null&&channelType.children.size()>0) {
                                                        //设置字体颜色
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                            quaternaryText.setTextColor(context.getResources().getColor(R.color.text_color_gray, null));
                                                        } else {
                                                            quaternaryText.setTextColor(Color.parseColor("#9898a2"));
                                                        }
                                                    }else{
                                                        quaternaryText.setTextColor(Color.parseColor("#454556"));
                                                    }

                                                    tertiaryLayout.setVisibility(View.GONE);
                                                    tertiaryText.setText("");

                                                    secondaryLayout.setVisibility(View.GONE);
                                                    secondaryText.setText("");

                                                    primaryLayout.setVisibility(View.GONE);
                                                    primaryText.setText("");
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
        }
    }

    /**
     * channels holds ids from the root to the tapped leaf, title is the deepest non-empty row text
     * with its numbering, and channelPath is the ">" breadcrumb built by collectChannelIds.
     */
    public interface ItemClickListener {
        public void onItemClick(ArrayList<Integer> channels, String title,String channelPath);
    }

}
