/*
 * Feeds a messages screen from one untyped list that mixes two kinds of entries: a
 * LYHSystemMessageItem becomes a system-message row, and any other entry is read as a list of
 * three LYHMyMessageStatusResponse counts, shown as a badge header for comments, likes and new
 * patients. An optional header view can sit ahead of all rows, and while it is set every list
 * lookup shifts by one. getItemViewType chooses the type, onCreateViewHolder picks the layout from
 * that type, and onBindViewHolder casts the entry to match. Tapping a badge stores the current
 * time in preferences and opens the matching screen.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;
import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHMyMessageStatusResponse;
import com.zalralio.h_doctor.models.LYHSystemMessageItem;
import com.zalralio.h_doctor.ui.CollectionsActivity;
import com.zalralio.h_doctor.ui.NewPatientsActivity;
import com.zalralio.h_doctor.ui.mine.UserMySupportActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter {
    /**
     * Each entry must be a LYHSystemMessageItem or an ArrayList<LYHMyMessageStatusResponse> with
     * at least three elements, because binding casts by type and reads indices 0 to 2.
     */
    public ArrayList list ;
    public List<LYHDocumentItem> documents;
    public List<LYHEventInfo> events;
    public Context mContext;
    LayoutInflater inflater;

    /**
     * Epoch-second stamps taken when badges are tapped and then saved to preferences as strings.
     */
    private long starQueryTime;
    private long commentQueryTime;
    private View headerView;
    public MessagesAdapter(ArrayList list,Context context) {
        this.list =list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);

    }
    /**
     * TYPE_N marks a status-count entry, TYPE_S a system message and TYPE_HEADER the optional
     * header view.
     */
    public final static int TYPE_N = 0;
    public final static int TYPE_S = 1;
    public final static int TYPE_HEADER = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (headerView != null && viewType == TYPE_HEADER) {
            // The header view is wrapped as it is in an anonymous holder and is never bound, since
            // onBindViewHolder returns early for this type.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // Any other type than TYPE_S gets the status header layout.
        if (viewType == TYPE_S) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sys_message, parent, false);
            holder =  new ViewHolder(itemView);

        }
        else
        {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_my_msg, parent, false);
            holder =  new HeaderHolder(itemView);
        }
        return holder;
    }

    /**
     * The header takes position 0 ahead of the list's rows, so getRealPosition subtracts one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reporting an insert at position 0 shifts the existing rows down by one instead of
        // redrawing the whole list.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Example: with a header, adapter position 3 reads list index 2; without one, it reads
        // index 3.
        int realPosition = headerView == null ? position : position - 1;
        if (getItemViewType(position) == TYPE_N) {
            HeaderHolder headerHolder = (HeaderHolder)holder;
            // Because of erasure, the cast succeeds for any ArrayList; the element type is checked
            // only when bindView reads the elements.
            headerHolder.bindView((ArrayList<LYHMyMessageStatusResponse>) list.get(realPosition));
        } else {
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.bindView((LYHSystemMessageItem) list.get(realPosition));
        }

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so three entries give a count of four with a header and
        // three without.
        return headerView == null ? list.size() : list.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void add(String object) {
        insert(object, list.size());
    }

    public void insert(String object, int index) {

    }

    public void remove(int index) {
        list.remove(index);
        // The list index is converted to an adapter position the same way, so removing index 0
        // with a header notifies position 1 and leaves the header in place.
        notifyItemRemoved(headerView == null ? index : index + 1);
    }

    public void clear() {
        int size = list.size();
        list.clear();
        // The size is read before clearing so that the removed range covers every old row,
        // starting after the header when one is set.
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void addAll() {

    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the layout position, which can differ from the adapter position while updates are
        // still waiting for layout.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Past the header, the type is decided only by the entry's runtime class.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // An entry that is not a LYHSystemMessageItem, null included, gets TYPE_N.
        Object object = list.get(headerView == null ? position : position - 1);
        return  object instanceof LYHSystemMessageItem ? TYPE_S : TYPE_N;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleText;
        private TextView contentText;
        private TextView timeText;
        public ViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
        }
        public void bindView(LYHSystemMessageItem bean) {
            // Concatenating with "" turns each field, null included, into text before setText.
            titleText.setText(""+bean.messageTitle);
            contentText.setText(""+bean.content);
            // createTime holds seconds; multiplying by 1000L in long arithmetic gives the
            // milliseconds DateUtils.getTime receives, e.g. 90 seconds become 90000 ms.
            timeText.setText(""+ DateUtils.getTime(bean.createTime*1000L, DateUtils.DATE_FORMAT));
        }


    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        private BGABadgeFrameLayout commentFrame,likeFrame,suffererFrame;
        private BGABadgeImageView commentImage,likeImage,sufferImage;
        private TextView commentNumText,likeNumText,sufferNumText;

        public HeaderHolder(View itemView) {
            super(itemView);

            suffererFrame = (BGABadgeFrameLayout)itemView.findViewById(R.id.fl_suffer_notification);
            sufferImage = (BGABadgeImageView)itemView.findViewById(R.id.bga_im_suffer_notification);
            sufferNumText = (TextView)itemView.findViewById(R.id.tv_suffer_nofication_num);

            commentFrame = (BGABadgeFrameLayout)itemView.findViewById(R.id.fl_comment);
            commentImage = (BGABadgeImageView)itemView.findViewById(R.id.bga_im_comment);
            commentNumText = (TextView)itemView.findViewById(R.id.tv_comment_num);

            likeFrame = (BGABadgeFrameLayout)itemView.findViewById(R.id.fl_like);
            likeImage = (BGABadgeImageView)itemView.findViewById(R.id.bga_im_star);
            likeNumText = (TextView)itemView.findViewById(R.id.tv_like_num);
        }
        public void bindView(ArrayList<LYHMyMessageStatusResponse> bean) {

            // Index 0 drives the comment badge, 1 the like badge and 2 the new-patient badge; a
            // badge is shown only for a non-null count above zero, and otherwise it is left as it
            // is.
            if(bean.get(0).messageCount != null && bean.get(0).messageCount.intValue() > 0){
                commentFrame.showTextBadge(""+bean.get(0).messageCount.intValue());
            }
            if(bean.get(1).messageCount != null && bean.get(1).messageCount.intValue() > 0){
                likeFrame.showTextBadge(""+bean.get(1).messageCount.intValue());
            }
            if(bean.get(2).messageCount != null && bean.get(2).messageCount.intValue() > 0){
                suffererFrame.showTextBadge(""+bean.get(2).messageCount.intValue());
            }
            // The listeners are set again on every bind and replace the earlier ones, so each
            // badge keeps exactly one handler.
            commentFrame.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Each badge reports its tap through FunctionUtil.setBuriedData with its own
                    // label and index: 1 here, 2 for likes and 3 for new patients.
                    FunctionUtil.setBuriedData(mContext, 1, 2, "我的消息页点击评论", 1, "MyMessagesActivity");
                    // Dividing by 1000 keeps whole seconds, e.g. 1500 ms becomes 1, which is
                    // stored under MyMessageQueryTime as a decimal string.
                    commentQueryTime = System.currentTimeMillis()/1000;
                    MyPreference.setString("MyMessageQueryTime", commentQueryTime + "");
                    Intent intent = new Intent(mContext, CollectionsActivity.class);
                    mContext.startActivity(intent);
                }
            });
            likeFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FunctionUtil.setBuriedData(mContext, 1, 2, "我的消息页点击点赞", 2, "MyMessagesActivity");
                    starQueryTime = System.currentTimeMillis()/1000;
                    // The same seconds stamp is stored under MyStarQueryTime before the support
                    // screen opens.
                    MyPreference.setString("MyStarQueryTime", starQueryTime + "");
                    Intent intent = new Intent(mContext, UserMySupportActivity.class);
                    mContext.startActivity(intent);
                }
            });
            suffererFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FunctionUtil.setBuriedData(mContext, 1, 2, "我的消息页点击新患者通知", 3, "MyMessagesActivity");
                    starQueryTime = System.currentTimeMillis()/1000;
                    // starQueryTime is shared with the like badge, so after this tap it holds the
                    // new-patient stamp.
                    MyPreference.setString("NewSufferNotificationTime", starQueryTime + "");
                    Intent intent = new Intent(mContext, NewPatientsActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

    }

}
