package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.constant.IntentExtraKeys;
import com.zalralio.h_doctor.im.TIMChatManager;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHMessageStatusItem;
import com.zalralio.h_doctor.ui.ChatWithSysActivity;
import com.zalralio.h_doctor.ui.MsgAllItemInfoActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.SpUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.CircleImageIconView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * Rows for the message tab. Each LYHMessageStatusItem picks one of three layouts by its
 * messageType and latestDesc.
 */
public class MsgLowerSectionRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LYHMessageStatusItem> messageItems;
    private MsgLowerSectionRcyAdapter.OnItemClickListener listener;

    public enum Item_Type {
        RECYCLEVIEW_ITEM_SYSTEM_WITH_DESC,
        RECYCLEVIEW_ITEM_SYSTEM_WITHOUT_DESC,
        RECYCLEVIEW_ITEM_YUNYING,
        RECYCLEVIEW_ITEM_TYPE_NODATA,
    }

    public MsgLowerSectionRcyAdapter(Context context, List<LYHMessageStatusItem> messageItemList) {
        this.context = context;
        messageItems = messageItemList;
    }

    public void setClickListener(MsgLowerSectionRcyAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateList() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type -1 always uses the layout with a description, even when latestDesc is empty. Other
        // types use it only when latestDesc is non-empty.
        int messageType = messageItems.get(position).messageType;
        String descText = messageItems.get(position).latestDesc;
        if (messageType == -1) {
            return Item_Type.RECYCLEVIEW_ITEM_SYSTEM_WITH_DESC.ordinal();
        }
        // types 5, 6 and 7 get the empty placeholder row
        if (messageType == 5
                || messageType == 6
                || messageType == 7) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_NODATA.ordinal();
        }
        if (StringUtils.isEmpty(descText)) {
            return Item_Type.RECYCLEVIEW_ITEM_SYSTEM_WITHOUT_DESC.ordinal();
        }
        return Item_Type.RECYCLEVIEW_ITEM_SYSTEM_WITH_DESC.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are enum ordinals, and this method compares against the same ordinals, so
        // reordering the enum stays consistent inside this adapter.
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_SYSTEM_WITH_DESC.ordinal()) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msg_item_with_count, parent, false);
            MsgLowerSectionRcyAdapter.CountViewHolder countHolder = new MsgLowerSectionRcyAdapter.CountViewHolder(rootView);
            return countHolder;
        }
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_SYSTEM_WITHOUT_DESC.ordinal()) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msg_item_without_count, parent, false);
            MsgLowerSectionRcyAdapter.NoCountViewHolder nocountHolder = new MsgLowerSectionRcyAdapter.NoCountViewHolder(rootView);
            return nocountHolder;
        }
        // Every type except the two system types gets the blank layout. That includes the
        // placeholder type and RECYCLEVIEW_ITEM_YUNYING, which getItemViewType never returns.
        View unknowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_type_unknow, parent, false);
        MsgLowerSectionRcyAdapter.UnknownTypeViewHolder unknownTypeViewHolder = new MsgLowerSectionRcyAdapter.UnknownTypeViewHolder(unknowView);
        return unknownTypeViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // UnknownTypeViewHolder rows are not bound at all.
        if (holder instanceof MsgLowerSectionRcyAdapter.CountViewHolder) {
            bindCountItem((MsgLowerSectionRcyAdapter.CountViewHolder) holder, position);
        } else if (holder instanceof MsgLowerSectionRcyAdapter.NoCountViewHolder) {
            bindNoCountItem((MsgLowerSectionRcyAdapter.NoCountViewHolder) holder, position);
        }
    }


    @Override
    public int getItemCount() {
        return messageItems.size();
    }

    private void bindCountItem(MsgLowerSectionRcyAdapter.CountViewHolder viewHolder, final int position) {
        LYHMessageStatusItem item = messageItems.get(position);
        // Only the last row hides its divider. The result depends on list size, so rows need
        // rebinding when the size changes, which updateList does through notifyDataSetChanged.
        if (position != messageItems.size() - 1) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.GONE);
        }
        switch (item.messageType) {
            case 0:
                viewHolder.portrait.setImageResource(R.drawable.msg_system_notify);
                viewHolder.title.setText("系统消息");
                break;
            case 1:
                viewHolder.portrait.setImageResource(R.drawable.msg_support);
                viewHolder.title.setText("赞我的");
                break;
            case 2:
                viewHolder.portrait.setImageResource(R.drawable.msg_comment);
                viewHolder.title.setText("评论我的");
                break;
            case 3:
                viewHolder.portrait.setImageResource(R.drawable.msg_reply);
                viewHolder.title.setText("回答我的");
                break;
            case 4:
                viewHolder.portrait.setImageResource(R.drawable.msg_concern);
                viewHolder.title.setText("关注我的");
                break;
            case 8:
                viewHolder.portrait.setImageResource(R.drawable.iv_msgtab_servicer);
                viewHolder.title.setText("肿瘤医生客服");
                break;
            case 9:
                viewHolder.portrait.setImageResource(R.drawable.iv_mst_atme);
                viewHolder.title.setText("@我的");
                break;
            case 10:
                viewHolder.portrait.setImageResource(R.drawable.iv_mst_master);
                viewHolder.title.setText("学术大使");
                break;
            case -1:
                // Concatenating with "" turns a null sysName into the text "null".
                viewHolder.title.setText(item.sysName + "");
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, item.sysPic, viewHolder.portrait, R.drawable.iv_msgtab_servicer);
                break;
        }
        // The name recorded for tracking is whatever title the view holds after the switch. A type
        // with no case keeps the title this holder showed before.
        item.setMessageName(String.valueOf(viewHolder.title.getText()));
        SensorsTrackFacade.getInstance().addMessageShow(viewHolder.itemView, item, String.valueOf(position));
        if (item.hasWelfare) {
            if (item.welfareStatus == 0) {
                if (!StringUtils.isEmpty(item.latestDesc)) {
                    // The non-greedy pattern strips every bracketed segment before the coloured
                    // tag is prepended. For example, "[a]hi[b]" becomes "hi". latestDesc then goes
                    // through Html.fromHtml, so markup inside it is interpreted.
                    viewHolder.desc.setText(Html.fromHtml("<font color='#ffa51e'>[有待完成的福利]</font>" + item.latestDesc.replaceAll("\\[.*?\\]", "")));
                } else {
                    viewHolder.desc.setText(Html.fromHtml("<font color='#ffa51e'>[有待完成的福利]</font>"));
                }
            } else if (item.welfareStatus == 1) {
                if (!StringUtils.isEmpty(item.latestDesc)) {
                    viewHolder.desc.setText(Html.fromHtml("<font color='#ffa51e'>[有待领取的福利]</font>" + item.latestDesc.replaceAll("\\[.*?\\]", "")));
                } else {
                    viewHolder.desc.setText(Html.fromHtml("<font color='#ffa51e'>[有待领取的福利]</font>"));
                }
            } else if (item.welfareStatus == 2) {
                if (!StringUtils.isEmpty(item.latestDesc)) {
                    viewHolder.desc.setText(Html.fromHtml("<font color='#ffa51e'>[您已领取福利]</font>" + item.latestDesc.replaceAll("\\[.*?\\]", "")));
                } else {
                    viewHolder.desc.setText(Html.fromHtml("<font color='#ffa51e'>[您已领取福利]</font>"));
                }
            } else if (item.welfareStatus == 1001) {
                if (!StringUtils.isEmpty(item.latestDesc)) {
                    viewHolder.desc.setText(Html.fromHtml("<font color='#ffa51e'>[福利已过期]</font>" + item.latestDesc.replaceAll("\\[.*?\\]", "")));
                } else {
                    viewHolder.desc.setText(Html.fromHtml("<font color='#ffa51e'>[福利已过期]</font>"));
                }
            }
        } else {
            // A welfareStatus other than 0, 1, 2 or 1001 sets no text in the branch above. Without
            // welfare the description is shown as plain, unparsed text.
            viewHolder.desc.setText(item.latestDesc);
        }
        // latestTime is in seconds. The long literal makes the product a long, so 1,700,000,000
        // becomes 1,700,000,000,000 ms instead of overflowing int.
        viewHolder.time.setText(DateUtil.translateDateType4(item.latestTime * 1000L));
        // A zero count hides the badge. Counts above 9 show "9+", so 12 becomes "9+" and 3 becomes
        // "3".
        if (item.count == 0) {
            viewHolder.count.setVisibility(View.GONE);
        } else {
            if (item.count > 9) {
                viewHolder.count.setText("9+");
            } else {
                viewHolder.count.setText(item.count + "");
            }
            viewHolder.count.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same title and badge rules as bindCountItem, but with no description or time.
     */
    private void bindNoCountItem(MsgLowerSectionRcyAdapter.NoCountViewHolder viewHolder, final int position) {
        LYHMessageStatusItem item = messageItems.get(position);
        if (position != messageItems.size() - 1) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.GONE);
        }
        switch (item.messageType) {
            case 0:
                viewHolder.icon.setImageResource(R.drawable.msg_system_notify);
                viewHolder.title.setText("系统消息");
                break;
            case 1:
                viewHolder.icon.setImageResource(R.drawable.msg_support);
                viewHolder.title.setText("赞我的");
                break;
            case 2:
                viewHolder.icon.setImageResource(R.drawable.msg_comment);
                viewHolder.title.setText("评论我的");
                break;
            case 3:
                viewHolder.icon.setImageResource(R.drawable.msg_reply);
                viewHolder.title.setText("回答我的");
                break;
            case 4:
                viewHolder.icon.setImageResource(R.drawable.msg_concern);
                viewHolder.title.setText("关注我的");
                break;
            case 8:
                viewHolder.icon.setImageResource(R.drawable.iv_msgtab_servicer);
                viewHolder.title.setText("肿瘤医生客服");
                break;
            case 9:
                viewHolder.icon.setImageResource(R.drawable.iv_mst_atme);
                viewHolder.title.setText("@我的");
                break;
            case 10:
                viewHolder.icon.setImageResource(R.drawable.iv_mst_master);
                viewHolder.title.setText("学术大使");
                break;
            case -1:
                viewHolder.title.setText(item.sysName + "");
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, item.sysPic, viewHolder.icon, R.drawable.iv_msgtab_servicer);
                break;
        }
        item.setMessageName(String.valueOf(viewHolder.title.getText()));
        SensorsTrackFacade.getInstance().addMessageShow(viewHolder.itemView, item, String.valueOf(position));
        if (item.count == 0) {
            viewHolder.count.setVisibility(View.GONE);
        } else {
            if (item.count > 9) {
                viewHolder.count.setText("9+");
            } else {
                viewHolder.count.setText(item.count + "");
            }
            viewHolder.count.setVisibility(View.VISIBLE);
        }
    }

    public class CountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageIconView portrait;
        public TextView title, desc, time, count;
        public View divider;

        public CountViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            portrait = itemView.findViewById(R.id.iv_msg_item_portrait);
            title = itemView.findViewById(R.id.tv_msg_item_title);
            desc = itemView.findViewById(R.id.tv_msg_item_desc);
            time = itemView.findViewById(R.id.tv_msg_item_time);
            count = itemView.findViewById(R.id.tv_msg_item_count);
            divider = itemView.findViewById(R.id.item_divide);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // getAdapterPosition is -1 while the adapter has a pending update. The bounds check
            // drops such clicks, and they are only tracked.
            final int position = getAdapterPosition();
            if (position >= 0 && position < messageItems.size()) {
                int type = messageItems.get(position).messageType;
                if (type == -1) {
                    // With no sender id there is nothing to open. The click is still reported
                    // before returning, because every exit reports it.
                    if (StringUtils.isEmpty(messageItems.get(position).sysSendId)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The conversation is marked read before its chat screen opens.
                    TIMChatManager.getInstance().markMessageAsRead(messageItems.get(position).sysSendId, false);
                    ChatWithSysActivity.startChatWithSysActivity(context, messageItems.get(position).sysSendId, messageItems.get(position).sysName, messageItems.get(position).latestTime, "站内消息");
                } else if (type == 10) {
                    // The target comes from a stored preference. When it is empty, a toast is
                    // shown instead of navigating.
                    if (!TextUtils.isEmpty(SpUtil.getString("academic_ambassador_config"))) {
                        AppNavigator.handleUrl(SpUtil.getString("academic_ambassador_config"), context);
                    } else {
                        Toast.makeText(context, "跳转失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                } else if (type == 8) {
                    AppNavigator.jumpWebDestPage(context, 128, null);
                } else {
                    Intent intent = new Intent(context, MsgAllItemInfoActivity.class);
                    intent.putExtra(IntentExtraKeys.itemDetailTypeKey, type);
                    // The detail screen is told whether this row had unread items, meaning count
                    // is non-zero.
                    boolean hasNoDealMsg = messageItems.get(position).count == 0 ? false : true;
                    intent.putExtra(IntentExtraKeys.hasNoReadMsgKey, hasNoDealMsg);
                    context.startActivity(intent);
                }
                SensorsTrackFacade.getInstance().trackMessageClick(messageItems.get(position));
                // After 400 ms the badge is hidden and the model count zeroed. The zero keeps a
                // later rebind from showing the badge again. The captured position is used as it
                // was at click time.
                desc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        count.setVisibility(View.GONE);
                        messageItems.get(position).count = 0;
                    }
                }, 400);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public class NoCountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView title, count;
        public View divider;

        public NoCountViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            icon = itemView.findViewById(R.id.iv_msg_item_portrait_nocount);
            title = itemView.findViewById(R.id.iv_msg_item_title_nocount);
            count = itemView.findViewById(R.id.tv_msg_item_count);
            divider = itemView.findViewById(R.id.item_divide);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            final int position = getAdapterPosition();
            // Same routing as CountViewHolder, except the chat is not marked read and
            // hasNoReadMsgKey is always false.
            if (position >= 0 && position < messageItems.size()) {
                int type = messageItems.get(position).messageType;
                if (type == -1) {
                    if (StringUtils.isEmpty(messageItems.get(position).sysSendId)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    ChatWithSysActivity.startChatWithSysActivity(context, messageItems.get(position).sysSendId, messageItems.get(position).sysName, messageItems.get(position).latestTime, "站内消息");
                } else if (type == 10) {
                    if (!TextUtils.isEmpty(SpUtil.getString("academic_ambassador_config"))) {
                        AppNavigator.handleUrl(SpUtil.getString("academic_ambassador_config"), context);
                    } else {
                        Toast.makeText(context, "跳转失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                } else if (type == 8) {
                    AppNavigator.jumpWebDestPage(context, 128, null);
                } else {
                    Intent intent = new Intent(context, MsgAllItemInfoActivity.class);
                    intent.putExtra(IntentExtraKeys.itemDetailTypeKey, type);
                    intent.putExtra(IntentExtraKeys.hasNoReadMsgKey, false);
                    context.startActivity(intent);
                }
                SensorsTrackFacade.getInstance().trackMessageClick(messageItems.get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Holder for the blank layout. It has no views and is never bound.
     */
    public class UnknownTypeViewHolder extends RecyclerView.ViewHolder {

        public UnknownTypeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
