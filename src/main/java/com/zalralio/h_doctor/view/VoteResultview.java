/*
 * Builds a vote panel in code from a vote group: a title, a bordered block per vote item, then a
 * status or vote button. Depending on viewFrom and the group's hasVoted, each item shows either as
 * a checkable ListView of options or as read-only rows with an optional percentage bar. listViews
 * keeps one ListView per item, in the same order as voteItems. The vote button reads their checked
 * positions, maps them to option ids and passes a commit group to the registered
 * VoteClickListener. setData must run before any click.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHCommitVoteGroup;
import com.zalralio.h_doctor.models.LYHCommitVoteItem;
import com.zalralio.h_doctor.models.LYHVoteGroup;
import com.zalralio.h_doctor.models.LYHVoteItem;
import com.zalralio.h_doctor.models.LYHVoteOption;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class VoteResultview extends LinearLayout {
    /**
     * Resolved from the view's context when the instance is constructed, and used to inflate the
     * result rows.
     */
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    /**
     * Receives the assembled selection when the vote button is clicked. It is set through
     * setListner and must be set before a vote can be submitted.
     */
    VoteClickListener listener;

    private ListView listView;

    /**
     * One ListView per vote item, in the same order as voteItems. It is rebuilt on each setData
     * call, and the submit handlers read the checked positions from it by item index.
     */
    private ArrayList<ListView> listViews;

    /**
     * Items of the group last passed to setData. The submit handlers loop over it and pair each
     * entry with the ListView at the same index.
     */
    private List<LYHVoteItem> voteItems;

    public interface VoteClickListener{
        void OnVoteClick(LYHCommitVoteGroup lyhCommitVoteGroup);
    }

    public VoteResultview(Context context) {
        super(context);
    }


    public ArrayList<LYHVoteOption> getCheckedItems()
    {
        ArrayList<LYHVoteOption> list=new ArrayList<>();
        int pos=listView.getCheckedItemPositions().indexOfKey(1);
        long[] posions=listView.getCheckedItemIds();
        listView.getChildAt(0);

        return list;
    }
    /**
     * Returns checked positions, not adapter ids, as longs in ascending order. With five rows and
     * rows 1 and 3 checked it returns {1, 3}; with none checked it returns an empty array. The
     * submit handlers use these positions directly as indexes into the item's voteOptions.
     */
    public long[] getListCheckedItemIds(ListView lv){
        // 存放选中item的位置，长度与ListView的items数目相同
        long[] tmp = new long[lv.getCount()];
        // count用于记录选中的items数目
        int count = 0;
        // 遍历所有的items，逐个判断该item是否选中
        for (int i = 0; i < lv.getCount(); i++)
            if (lv.isItemChecked(i)) {
                // 选中则把位置记入tmp数组，count加1
                tmp[count] = i;

                count++;
            }
        // 如果count和总item数目相同，说明就是全选情况
        if (count == lv.getCount())
            return tmp;
            // 否则就是不全选或全不选
        else {
            // 只拷贝前count个有效位置
            long[] sendid = new long[count];
            System.arraycopy(tmp, 0, sendid, 0, count);
            return sendid;
        }
    }

    public ListView getListView(){
        return listView;
    }

    public VoteClickListener getListner() {
        return listener;
    }

    /**
     * Rebuilds the whole view from voteGroup. viewFrom 1 gives interactive lists when hasVoted is
     * 0, and result rows for any hasVoted other than 0 or 3. viewFrom 2 always gives result rows.
     * Any other viewFrom shows only the title, the question blocks and the expired button.
     */
    public void setData(final LYHVoteGroup voteGroup, final boolean isShow, int viewFrom) {
        // Clears views from an earlier call, so repeated setData calls replace the content instead
        // of stacking it.
        removeAllViewsInLayout();
        // Progress bars appear only when the group's isShow field is exactly 1; any other value
        // hides them.
        boolean showResult = false;
        if (voteGroup.isShow == 1) {
            showResult = true;
        } else {
            showResult = false;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10));
        AbsListView.LayoutParams abslp = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LYHVoteItem lyhItem = voteGroup.voteItems.get(0);
        voteItems = voteGroup.voteItems;
        // A ListView is created for every item up front, even where viewFrom or hasVoted later
        // leaves it unattached. This keeps listViews in step with voteItems for the submit
        // handlers.
        if (voteItems.size() > 0) {
            listViews = new ArrayList<>();
            for (int j = 0; j < voteItems.size(); j++) {
                ListView lv = new ListView(getContext());
                lv.setLayoutParams(abslp);
                listViews.add(lv);
            }
        }
        this.setOrientation(VERTICAL);
        TextView title = new TextView(getContext());
        // Concatenating with an empty string shows a null title as the text null instead of
        // failing.
        title.setText("" + voteGroup.title);
        title.setHeight(DisplayUtils.dpToPx(25));
        title.setLayoutParams(layoutParams);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        addView(title);
        for (int k = 0; k < voteItems.size(); k++) {
            LinearLayout linear = new LinearLayout(getContext());
            linear.setOrientation(VERTICAL);
            LYHVoteItem voteItem = voteItems.get(k);
            TextView questionTV = new TextView(getContext());
            questionTV.setTextSize(18);
            questionTV.setTextColor(Color.BLACK);
            questionTV.setLayoutParams(layoutParams);
            // voteType 1 is labelled single choice. Every other value is labelled and treated as
            // multiple choice.
            if (voteItem.voteType==1){
                questionTV.setText(voteItem.title + "(单选)");
            } else {
                questionTV.setText(voteItem.title + "(多选)");
            }
            linear.setBackgroundResource(R.drawable.bg_class);
            linear.setLayoutParams(layoutParams);
            linear.addView(questionTV);
            addView(linear);
            if (voteItem.voteOptions.size() > 0) {
                // Only viewFrom 1 with hasVoted 0 gets interactive lists. The choice mode follows
                // voteType, so the ListView itself limits how many rows can be checked.
                if (viewFrom == 1) {
                    if (voteGroup.hasVoted == 0) {
                        if (voteItem.voteType==1){
                            listViews.get(k).setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                        } else {
                            listViews.get(k).setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
                        }
                        VoteOptionAdapter adapter = new VoteOptionAdapter(getContext(), voteItem.voteOptions);
                        listViews.get(k).setAdapter(adapter);
                        AppNavigator.setListViewHeightBasedOnChildren(listViews.get(k));
                        linear.setOrientation(LinearLayout.VERTICAL);
                        linear.addView(listViews.get(k));
                        int itemCount = voteItem.voteOptions.size();
                    } else if (voteGroup.hasVoted != 3) {
                        for (int i2 = 0; i2 < voteItem.voteOptions.size(); i2++) {
                            LYHVoteOption option = voteItem.voteOptions.get(i2);
                            View view1 = inflater.inflate(R.layout.item_vote_result, null);
                            if (i2==0){
                                TextView questionTitle = (TextView) view1.findViewById(R.id.tv_title);
                            }
                            TextView tv_subtitle = (TextView) view1.findViewById(R.id.tv_subtitle);
                            NumberProgressBar np_progress = (NumberProgressBar) view1.findViewById(R.id.np_progress);
                            tv_subtitle.setText(option.title);
                            if (showResult) {
                                if (voteItem.voteTotalCount != 0) {
                                    np_progress.setVisibility(VISIBLE);
                                    // Integer percentage, truncated: 7 votes out of 30 gives 700 /
                                    // 30 = 23. The zero-total branch avoids dividing by zero and
                                    // shows an empty bar instead.
                                    int progress = option.voteCount * 100 / voteItem.voteTotalCount;
                                    np_progress.setProgress(progress);
                                } else {
                                    np_progress.setVisibility(VISIBLE);
                                    np_progress.setProgress(0);
                                }
                            } else {
                                np_progress.setVisibility(GONE);
                            }
                            linear.addView(view1);
                        }
                    }
                } else if(viewFrom==2) {
                    for (int i3 = 0; i3 < voteItem.voteOptions.size(); i3++) {
                        LYHVoteOption option = voteItem.voteOptions.get(i3);
                        View view1 = inflater.inflate(R.layout.item_vote_result, null);
                        if (i3 == 0) {
                            TextView questionTitle = (TextView) view1.findViewById(R.id.tv_title);
                        }
                        TextView tv_subtitle = (TextView) view1.findViewById(R.id.tv_subtitle);
                        NumberProgressBar np_progress = (NumberProgressBar) view1.findViewById(R.id.np_progress);
                        tv_subtitle.setTextSize(14);
                        tv_subtitle.setText("   " + option.title);
                        if (showResult) {
                            np_progress.setVisibility(VISIBLE);
                            if (voteItem.voteTotalCount != 0) {
                                int progress = option.voteCount * 100 / voteItem.voteTotalCount;
                                np_progress.setProgress(progress);
                            } else {
                                np_progress.setProgress(0);
                            }
                        } else {
                            np_progress.setVisibility(GONE);
                        }
                        this.setOrientation(VERTICAL);
                        addView(view1);
                    }
                }
            }
        }
        Button btn_vote = new Button(getContext());
        LinearLayout.LayoutParams btnlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(50));
        btn_vote.setLayoutParams(btnlp);
        // Copies the full width and the 50dp height from btnlp, so only the margins change: 10dp
        // left, top and right, none below.
        LinearLayout.LayoutParams btnlayoutparams = new LinearLayout.LayoutParams(btn_vote.getLayoutParams());
        btnlayoutparams.setMargins(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), 0);
        btn_vote.setLayoutParams(btnlayoutparams);
        // With viewFrom 1, hasVoted 1 shows a non-clickable already-voted label and hasVoted 0 an
        // active vote button. Any other hasVoted leaves the button with no text or listener. Every
        // other viewFrom shows a non-clickable expired label.
        if (viewFrom == 1) {
            if (voteGroup.hasVoted == 1) {
                if (showResult) {
                    btn_vote.setText("您已投票");
                    btn_vote.setClickable(false);
                } else {
                    btn_vote.setText("您已投票");
                    btn_vote.setClickable(false);
                }
            } else {
                if (voteGroup.hasVoted == 0) {
                    // Both showResult branches submit in the same way and differ only in
                    // background and text color.
                    if (showResult) {
                        btn_vote.setText("投票");
                        btn_vote.setBackgroundResource(R.drawable.bg_shape_grey);
                        btn_vote.setTextColor(Color.parseColor("#cd0070"));
                        btn_vote.setClickable(true);
                        btn_vote.setOnClickListener(new OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // When AppConfig.versionCode is 0, the click opens login instead
                                // of submitting.
                                if (AppConfig.versionCode == 0) {
                                    AppNavigator.goLogin(getContext(),0,null);
                                } else {
                                    LYHCommitVoteGroup commitVoteGroup = new LYHCommitVoteGroup();
                                    List<LYHCommitVoteItem> commitVoteItems = new ArrayList<>();
                                    // Builds one commit item per vote item, in order, using the
                                    // checked row positions as indexes into that item's
                                    // voteOptions. For example, rows 0 and 2 checked under item k
                                    // yield the optionIds of options 0 and 2. Items with nothing
                                    // checked are still sent, with an empty id list.
                                    for (int i5 = 0; i5 < voteItems.size(); i5++) {
                                        LYHCommitVoteItem commitVoteItem = new LYHCommitVoteItem();
                                        List<Number> lyhoptionIds = new ArrayList<>();
                                        ListView lv = listViews.get(i5);
                                        long[] opp=getListCheckedItemIds(lv);

                                        for (int ii = 0; ii < opp.length; ii++) {
                                            int position=(int) opp[ii];

                                            lyhoptionIds.add(voteGroup.voteItems.get(i5).voteOptions.get(position).optionId);

                                        }

                                        commitVoteItem.voteItemId = voteGroup.voteItems.get(i5).voteItemId;
                                        commitVoteItem.voteOptionIds =lyhoptionIds;
                                        commitVoteItems.add(commitVoteItem);
                                        commitVoteGroup.voteGroupId = voteGroup.voteGroupId;
                                        commitVoteGroup.voteItems = commitVoteItems;
                                    }
                                    // listener is called without a null check, so setListner must
                                    // have been called before the user can tap vote.
                                    listener.OnVoteClick(commitVoteGroup);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    } else {
                        btn_vote.setText("投票");
                        btn_vote.setTextColor(Color.WHITE);
                        btn_vote.setBackgroundResource(R.drawable.btn_login);
                        btn_vote.setClickable(true);
                        btn_vote.setOnClickListener(new OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if (AppConfig.versionCode == 0) {
                                    AppNavigator.goLogin(getContext(),0,null);
                                } else {
                                    LYHCommitVoteGroup commitVoteGroup = new LYHCommitVoteGroup();
                                    List<LYHCommitVoteItem> commitVoteItems = new ArrayList<>();
                                    for (int i5 = 0; i5 < voteItems.size(); i5++) {
                                        LYHCommitVoteItem commitVoteItem = new LYHCommitVoteItem();
                                        List<Number> lyhoptionIds = new ArrayList<>();
                                        ListView lv = listViews.get(i5);
                                        long[] opp=getListCheckedItemIds(lv);

                                        for (int ii = 0; ii < opp.length; ii++) {
                                            int position=(int) opp[ii];

                                            lyhoptionIds.add(voteGroup.voteItems.get(i5).voteOptions.get(position).optionId);

                                        }
                                        commitVoteItem.voteItemId = voteGroup.voteItems.get(i5).voteItemId;
                                        commitVoteItem.voteOptionIds =lyhoptionIds;
                                        commitVoteItems.add(commitVoteItem);
                                        commitVoteGroup.voteGroupId = voteGroup.voteGroupId;
                                        commitVoteGroup.voteItems = commitVoteItems;
                                    }
                                    listener.OnVoteClick(commitVoteGroup);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                }
            }
        } else {
            if (voteGroup.hasVoted == 1) {
                if (showResult) {
                    btn_vote.setText("投票已过期");
                    btn_vote.setClickable(false);
                } else {
                    btn_vote.setText("投票已过期");
                    btn_vote.setClickable(false);
                }
            } else if (voteGroup.hasVoted == 0) {
                if (showResult) {
                    btn_vote.setText("投票已过期");
                    btn_vote.setClickable(false);
                } else {
                    btn_vote.setText("投票已过期");
                    btn_vote.setClickable(false);
                }
            } else {
                btn_vote.setText("投票已过期");
                btn_vote.setClickable(false);
            }

        }
        // The button and a 20dp spacer always close the layout, after all item blocks.
        addView(btn_vote);
        View line = new View(getContext());
        line.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(20)));
        addView(line);
        this.setGravity(Gravity.CENTER);
    }

    public void setListner(VoteClickListener listener) {
        this.listener = listener;
    }

    public VoteResultview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Feeds the interactive option lists. Each row is an inflated item_report view whose holder is
     * stored as the view tag, and each item id equals its position.
     */
    public class VoteOptionAdapter extends BaseAdapter {
        private List<LYHVoteOption> options;
        private Context context;
        private LayoutInflater inflater;
        protected class OptionViewHolder{
            private TextView titleView;
            private CheckableLinearLayout container;
        }
        public VoteOptionAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }
        public VoteOptionAdapter(Context context,List<LYHVoteOption> options) {
            this.context = context;
            this.options = options;
            this.inflater = LayoutInflater.from(context);
        }
        private void bindView(LYHVoteOption lyhVoteOption ,final OptionViewHolder holder, int i) {
            // A null title shows as the text null because of the empty-string concatenation.
            holder.titleView.setText(""+lyhVoteOption.title);
        }


        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public LYHVoteOption getItem(int i) {
            return options.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses the recycled row when one is given. Only new rows are inflated and tagged with a
         * holder, so every row that reaches bindView carries one.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view == null){
                view = inflater.inflate(R.layout.item_report,null);
                OptionViewHolder holder=new OptionViewHolder();
                holder.container=(CheckableLinearLayout) view.findViewById(R.id.container);
                holder.titleView=(TextView) view.findViewById(R.id.tv_title);
                view.setTag(holder);
            }
            OptionViewHolder holder=(OptionViewHolder) view.getTag();
            bindView(getItem(i),holder,i);
            return view;
        }
    }
}
