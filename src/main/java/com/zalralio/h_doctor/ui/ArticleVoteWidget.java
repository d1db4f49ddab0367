/*
 * Renders a three-level vote (groups, then items, then options) as nested ListViews. The group
 * adapter gives each group row its own item adapter, and that adapter gives each item row its own
 * option adapter. Each inner list is resized to the summed height of its rows so it shows in full
 * inside its parent row. Option rows show radio buttons or check boxes by vote type, or counts and
 * percentages once the group is voted. A group's button collects the checked rows recorded in the
 * holder maps, posts them with docId, and on success rebinds the whole widget from the server's
 * groups.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHCommitVoteGroup;
import com.zalralio.h_doctor.models.LYHCommitVoteItem;
import com.zalralio.h_doctor.models.LYHCommitVoteRequest;
import com.zalralio.h_doctor.models.LYHCommitVoteResponse;
import com.zalralio.h_doctor.models.LYHVoteGroup;
import com.zalralio.h_doctor.models.LYHVoteItem;
import com.zalralio.h_doctor.models.LYHVoteOption;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.FunctionUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 投票控件，基于嵌套的ListView
 * <p/>
 * 数据结构如下：
 * 一个投票分为多个部分，称为“组”(group),组和组之间相互独立；
 * 每个组下面有许多个投票，称为“项”(item)；
 * 每个投票都有许多选项，称为“选项”(option)；
 */
public class ArticleVoteWidget {
    /**
     * Holds hasVoted of the group row bound most recently. Each item adapter copies it for its
     * own option rows, so every group keeps its own value.
     */
    private int voteState;
    private Context context = null;
    private ListView voteListView = null;
    private LayoutInflater inflater = null;


    /**
     * Sent as docId in every commit request built by getCommitVoteHead.
     */
    private int docId;




    private VoteGroupAdapter groupAdapter;

    /**
     * Button labels indexed by a group's hasVoted value; they replace the label taken from
     * groupButtonLabels during the same bind.
     */
    private String[] voteButtonValues;

    /**
     * The passed view must contain R.id.article_vote_list; the adapter is attached right away and
     * stays empty until setVoteGroups is called.
     */
    public ArticleVoteWidget(Context context, View view, int docId) {
        this.context = context;
        this.docId = docId;
        voteButtonValues = context.getResources().getStringArray(R.array.vote_btn_value);
        inflater = LayoutInflater.from(context);
        voteListView = (ListView) view.findViewById(R.id.article_vote_list);
        groupAdapter = new VoteGroupAdapter();
        voteListView.setAdapter(groupAdapter);

    }

    /**
     * Also called from postCommitVote after a successful commit, so the server's reply replaces
     * every group. Disabling the outer list turns off its own row clicks.
     */
    public void setVoteGroups(List<LYHVoteGroup> groups) {
        groupAdapter.setGroups(groups);
        // 使ListView不可点击
        voteListView.setEnabled(false);
    }



    /**
     * Measures every row at its unconstrained size and sets the list height to the sum plus one
     * divider between each pair of rows, e.g. 3 rows of 40px with a 1px divider give 40*3 + 1*2 =
     * 122px. The list must already have layout params.
     */
    public void getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            // UNSPECIFIED specs let each row report its natural height, whatever the parent's
            // size.
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            totalHeight += mView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Caches a group row's views together with that row's own item adapter, so a recycled row
     * keeps and reuses the same adapter.
     */
    private class GroupHolder {
        protected TextView titleView;
        protected ListView itemList;
        protected Button actionButton;
        protected VoteItemAdapter itemAdapter;
    }

    /**
     * Binds one row per LYHVoteGroup; each row hosts a nested ListView of that group's items.
     */
    private class VoteGroupAdapter extends BaseAdapter {
        private List<LYHVoteGroup> groups = null;
        private String[] groupButtonLabels = null;

        public VoteGroupAdapter() {
            // 初始化按钮标签数组
            groupButtonLabels = context.getResources().getStringArray(
                    R.array.vote_group_btn);
        }

        /**
         * groups must be non-null because size() is read. The list is made visible only for a
         * non-empty list; an empty list leaves visibility as it was.
         */
        public void setGroups(List<LYHVoteGroup> groups) {
            this.groups = groups;
            notifyDataSetChanged();
            if (groups.size() > 0) {
                voteListView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getCount() {
            return groups == null ? 0 : groups.size();
        }

        @Override
        public Object getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final GroupHolder holder;

            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.layout_article_vote_groups_item, null);
                holder = new GroupHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.article_vote_group_title);
                holder.itemList = (ListView) convertView.findViewById(R.id.article_vote_group_list);
                holder.actionButton = (Button) convertView.findViewById(R.id.article_vote_group_btn);
                holder.itemAdapter = new VoteItemAdapter();
                holder.itemList.setAdapter(holder.itemAdapter);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }

            Object obj = getItem(position);
            if (null != obj) {
                final LYHVoteGroup group = (LYHVoteGroup) obj;
                // The state is copied to the item adapter before setItems and before the measure
                // below, so the item and option rows are built with this group's state.
                voteState = group.hasVoted.intValue();
                holder.itemAdapter.voteState = voteState;
                holder.titleView.setText(group.title);
                // hasVoted must be a valid index into both label arrays, because the label is set
                // here and set again from voteButtonValues further down.
                holder.actionButton.setText(groupButtonLabels[group.hasVoted.intValue()]);
                holder.itemAdapter.setItems(group.voteItems);
                // Runs after setItems so the nested item list is measured with the new rows, which
                // also binds them and fills the item adapter's holder map.
                getTotalHeightofListView(holder.itemList);

                // 只有尚未投票的组才响应投票按钮
                if (group.hasVoted.intValue() == 0) {
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null == context) {
                                return;
                            }

                            // The group is read again by its captured position when the button is
                            // clicked, not when the row was bound.
                            LYHVoteGroup voteGroup = (LYHVoteGroup) getItem(position);
                            List<LYHCommitVoteGroup> commitList = new ArrayList<LYHCommitVoteGroup>();

                            LYHCommitVoteGroup commitGroup = new LYHCommitVoteGroup();
                            commitGroup.voteGroupId = voteGroup.voteGroupId;
                            // Only item rows recorded since the last setItems are gathered, one
                            // commit item per recorded row.
                            commitGroup.voteItems = holder.itemAdapter.getCommitVoteItems();
                            commitList.add(commitGroup);
                            getCommitVoteHead(commitList, holder.itemAdapter, group.isShow.intValue());

                        }
                    });
                } else {
                    holder.actionButton.setOnClickListener(null);
                }

                holder.actionButton.setText(voteButtonValues[group.hasVoted.intValue()]);


            }
            return convertView;
        }
    }

    /**
     * Caches an item row's views and that row's own option adapter.
     */
    private class ItemHolder {
        protected TextView titleView;
        protected ListView optionList;
        protected VoteOptionAdapter optionAdapter;
    }

    /**
     * Binds one group's vote items; each row hosts a nested ListView of the item's options.
     */
    private class VoteItemAdapter extends BaseAdapter {
        private List<LYHVoteItem> items = null;
        /**
         * Row holders keyed by Integer position. A row is recorded each time it binds, and
         * setItems empties the map. Commit data is gathered from it.
         */
        private HashMap<Number, ItemHolder> holders = null;

        /**
         * Pushed to the option adapters by setIsShow; an option adapter with isShow == 1 binds its
         * rows without click listeners.
         */
        protected int isShow;
        protected int voteState;

        /**
         * setItems must have run first, because holders is created there. Each recorded option
         * list gets the value and is refreshed.
         */
        public void setIsShow(int isShow) {
            this.isShow = isShow;
            for(Map.Entry<Number,ItemHolder> entry : holders.entrySet()){
                Number position = entry.getKey();
                ItemHolder holder = entry.getValue();

                holder.optionAdapter.isShow = isShow;

                holder.optionAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Builds one commit item per recorded row, in HashMap iteration order. The map key is the
         * row position and is mapped back to the item through items, e.g. key 1 gives
         * items.get(1).voteItemId with that row's checked option positions.
         */
        public List<LYHCommitVoteItem> getCommitVoteItems(){
            List<LYHCommitVoteItem> voteItems = new ArrayList<LYHCommitVoteItem>();
            for(Map.Entry<Number,ItemHolder> entry : holders.entrySet() ){
                List<Number> voteOptionIds = entry.getValue().optionAdapter.getCommitVoteOptionIds();
                Number position = entry.getKey();
                LYHVoteItem item = items.get(position.intValue());
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("voteItemId",item.voteItemId);
                map.put("voteOptionIds",voteOptionIds);
                LYHCommitVoteItem commitVoteItem = new LYHCommitVoteItem();
                commitVoteItem.voteItemId = item.voteItemId;
                commitVoteItem.voteOptionIds = voteOptionIds;
                voteItems.add(commitVoteItem);
            }
            return voteItems;
        }

        /**
         * This method does not call notifyDataSetChanged. The holder map is created on first use
         * and emptied on every call, so rows recorded for a previous group are not gathered again.
         */
        public void setItems(List<LYHVoteItem> items) {
            this.items = items;
            if (null == holders) {
                holders = new HashMap<Number, ItemHolder>();
            }
            holders.clear();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ItemHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(
                        R.layout.layout_article_vote_items_item, null);
                holder = new ItemHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.article_vote_item_title);
                holder.optionList = (ListView) convertView.findViewById(R.id.article_vote_item_list);
                holder.optionAdapter = new VoteOptionAdapter();
                holder.optionList.setAdapter(holder.optionAdapter);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();

            }
            // The holder is recorded before binding, so commit gathering sees every row bound
            // since the last setItems.
            holders.put(new Integer(position), holder);
            Object obj = getItem(position);
            if (null != obj) {
                LYHVoteItem item = (LYHVoteItem) obj;

                int totalCount = 0;
                totalCount = item.voteTotalCount.intValue();
                // The total and the vote state are set before setOptions, so the option rows built
                // during the measure below use them.
                holder.optionAdapter.voteTotalCount = totalCount;
                holder.optionAdapter.voteState = voteState;
                holder.optionAdapter.setOptions(item.voteOptions);
                holder.titleView.setText(item.title);
                // The vote type must be set before the measure below, because binding an option
                // row reads voteType.intValue().
                holder.optionAdapter.setVoteType(item.voteType);

                getTotalHeightofListView(holder.optionList);
            }
            return convertView;
        }
    }

    /**
     * Binds one item's options. It shows a clickable choice row before voting and a result row
     * with count, percent and progress bar after voting.
     */
    private class VoteOptionAdapter extends BaseAdapter {
        private List<LYHVoteOption> options = null;
        /**
         * 1 gives a single choice with a radio button, 2 gives a multiple choice with a check box,
         * and any other value shows neither.
         */
        private Number voteType;
        /**
         * Option holders keyed by Integer position, filled on each bind and emptied by setOptions.
         */
        private HashMap<Number, OptionHolder> holders = null;
        protected int voteTotalCount;
        protected int isShow;
        protected int voteState;

        public VoteOptionAdapter() {
        }

        /**
         * Returns the row positions (map keys) of checked rows, not ids from the option model. For
         * example, with voteType 2 and rows 0 and 2 checked, the result is [0, 2]. Vote types
         * other than 1 or 2 give an empty list, and voteType must be non-null.
         */
        public List<Number> getCommitVoteOptionIds() {
            List<Number> voteOptionIds = new ArrayList<Number>();
            Iterator iter = holders.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Number key = (Number) entry.getKey();
                OptionHolder holder = (OptionHolder) entry.getValue();
                switch (voteType.intValue()) {
                    case 1: {
                        if (holder.radioButton.isChecked()) {
                            voteOptionIds.add(key);
                        }
                    }
                    break;
                    case 2: {
                        if (holder.checkBox.isChecked())
                            voteOptionIds.add(key);
                    }
                    break;
                }
            }
            return voteOptionIds;
        }

        /**
         * Does not notify; the caller relies on the next measure or layout to rebind rows. The map
         * is emptied so holders from the previous item are not reported.
         */
        public void setOptions(List<LYHVoteOption> options) {
            this.options = options;
            if (null == holders) {
                holders = new HashMap<Number, OptionHolder>();
            }
            holders.clear();
        }

        public void setVoteType(Number voteType) {
            this.voteType = voteType;
        }

        @Override
        public int getCount() {
            return options == null ? 0 : options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final OptionHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(
                        R.layout.layout_article_vote_options_item, null);
                holder = new OptionHolder();
                holder.optionRoot = (RelativeLayout) convertView
                        .findViewById(R.id.article_vote_option);
                holder.optionLayout = (LinearLayout) convertView
                        .findViewById(R.id.article_vote_option_layout);
                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.article_vote_option_cb);
                holder.radioButton = (RadioButton) convertView
                        .findViewById(R.id.article_vote_option_rb);
                holder.titleView = (TextView) convertView
                        .findViewById(R.id.article_vote_option_title);
                holder.finishedLayout = (LinearLayout) convertView
                        .findViewById(R.id.article_vote_option_fin);
                holder.countView = (TextView) convertView
                        .findViewById(R.id.article_vote_option_fin_val);
                holder.percentView = (TextView) convertView
                        .findViewById(R.id.article_vote_option_fin_percent);
                holder.progressBar = (ProgressBar) convertView
                        .findViewById(R.id.article_vote_option_fin_bar);
                convertView.setTag(holder);
            } else {
                holder = (OptionHolder) convertView.getTag();

            }
            // Recorded on every bind, so the row bound last for a position is the one kept.
            holders.put(new Integer(position), holder);
            Object obj = getItem(position);
            if (null != obj) {

                LYHVoteOption option = (LYHVoteOption) obj;
                holder.titleView.setText(option.title);
                // 判断是单选还是复选
                switch (voteType.intValue()) {
                    case 1: {
                        holder.radioButton.setVisibility(View.VISIBLE);
                        holder.checkBox.setVisibility(View.GONE);
                        View.OnClickListener listener = null;
                        // With isShow == 1 the listener stays null, so the four views below lose
                        // any earlier handler and do nothing on click.
                        if(isShow != 1){
                            listener =  new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sets checked on the clicked position and clears every other
                                    // recorded radio button, so radio buttons in separate rows
                                    // behave as one group.
                                    if(null !=  holders) {
                                        Iterator iter = holders.entrySet().iterator();
                                        while(iter.hasNext()){
                                            Map.Entry entry = (Map.Entry) iter.next();
                                            Number key = (Number) entry.getKey();
                                            OptionHolder holder = (OptionHolder)entry.getValue();
                                            holder.radioButton.setChecked(key.intValue() == position);
                                        }
                                    }
                                }
                            };
                        }
                        holder.optionRoot.setOnClickListener(listener);
                        holder.optionLayout.setOnClickListener(listener);
                        holder.radioButton.setOnClickListener(listener);
                        holder.titleView.setOnClickListener(listener);
                    }
                    break;
                    case 2: {
                        holder.checkBox.setVisibility(View.VISIBLE);
                        holder.radioButton.setVisibility(View.GONE);
                        View.OnClickListener listener = null;
                        if(isShow != 1){
                            listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (null != holders) {
                                        // Looks up the holder recorded for this position at click
                                        // time and flips its check box.
                                        Object oh = holders.get(new Integer(position));
                                        if (null != oh & oh instanceof OptionHolder) {
                                            OptionHolder holder = (OptionHolder) oh;
                                            holder.checkBox.setChecked(!holder.checkBox.isChecked());
                                        }
                                    }
                                }
                            };
                        }
                        holder.optionRoot.setOnClickListener(listener);
                        holder.optionLayout.setOnClickListener(listener);
                        holder.checkBox.setOnClickListener(listener);
                        holder.titleView.setOnClickListener(listener);
                    }
                    break;
                    // Clears every listener so a recycled row does not keep a handler from an
                    // earlier vote type.
                    default: {
                        holder.checkBox.setVisibility(View.GONE);
                        holder.radioButton.setVisibility(View.GONE);
                        holder.optionRoot.setOnClickListener(null);
                        holder.optionLayout.setOnClickListener(null);
                        holder.radioButton.setOnClickListener(null);
                        holder.checkBox.setOnClickListener(null);
                        holder.titleView.setOnClickListener(null);
                    }
                }

                // After voting, the bar's max is the item total and its progress is the option's
                // count. For example, 3 of 12 votes gives a 3/12 bar, "3票" and "25.00%". The
                // choice row is hidden.
                if (voteState != 0) {
                    holder.progressBar.setMax(voteTotalCount);
                    holder.progressBar.setProgress(option.voteCount.intValue());
                    holder.countView.setText(String.valueOf(option.voteCount.intValue())
                            + "票");
                    holder.percentView.setText(getPercent(option.voteCount.intValue(),
                            voteTotalCount));
                    holder.finishedLayout.setVisibility(View.VISIBLE);
                    holder.optionRoot.setVisibility(View.GONE);
                } else {
                    holder.finishedLayout.setVisibility(View.GONE);
                    holder.optionRoot.setVisibility(View.VISIBLE);
                    // In this branch voteState is 0, so these calls always enable the views.
                    holder.optionLayout.setEnabled(voteState == 0);
                    holder.radioButton.setEnabled(voteState == 0);
                    holder.checkBox.setEnabled(voteState  == 0);
                    holder.titleView.setEnabled(voteState  == 0);
                }

            }


            return convertView;
        }
    }

    /**
     * Gives a ratio formatted as a percentage with two decimals, e.g. (1, 3) gives 0.3333 and
     * "33.33%". A total of 0 gives "0.00%" instead of dividing by zero.
     */
    public String getPercent(int x, int total) {
        double a = total == 0 ? 0 : x * 1.0 / total;
        DecimalFormat df1 = new DecimalFormat("0.00%");
        return df1.format(a);
    }

    /**
     * Wraps the groups in a request with the header from FunctionUtil.getHead and this widget's
     * docId, then posts it.
     */
    public void getCommitVoteHead(List<LYHCommitVoteGroup> voteGroups, final VoteItemAdapter voteItemAdapter, final int isShow ){
        LYHCommitVoteRequest commitRequest = new LYHCommitVoteRequest();
        commitRequest.head = FunctionUtil.getHead(context);
        commitRequest.docId = docId;
        commitRequest.voteGroups = voteGroups;

        postCommitVote(commitRequest, voteItemAdapter, isShow);
    }

    /**
     * Only status 0 with ack 0 changes the widget: the groups returned by the server are rebound,
     * so their rows show their new hasVoted state. Any other status or ack leaves the widget as it
     * was.
     */
    private void postCommitVote(LYHCommitVoteRequest request, VoteItemAdapter itemAdapter, int isShow ){
        HttpsRequestUtils.postJson(context, request, new OnHttpResultListener() {

            @Override
            public void onResult(int status, String errorMessage, JSONObject jsonObject) {
                if (status == 0) {
                    LYHCommitVoteResponse response = new GsonParser<LYHCommitVoteResponse>(LYHCommitVoteResponse.class).parse(jsonObject.toString());
                    if (null != response && response.responseStatus.ack.intValue() == 0) {
                        setVoteGroups(response.voteGroups);
                        groupAdapter.notifyDataSetChanged();
                    } else if (null != response && 1 == response.responseStatus.ack.intValue()) {
                        if (12 == response.responseStatus.errorcode.intValue()) {
                        }
                    }
                }
            }
        });
    }

    /**
     * optionRoot holds the choice controls shown before voting; finishedLayout holds the count,
     * percent and progress bar shown after voting.
     */
    private class OptionHolder {

        protected RelativeLayout optionRoot;
        protected LinearLayout optionLayout;
        protected CheckBox checkBox;
        protected RadioButton radioButton;
        protected TextView titleView;
        protected LinearLayout finishedLayout;
        protected TextView countView;
        protected TextView percentView;
        protected ProgressBar progressBar;
    }
}
