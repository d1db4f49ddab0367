/*
 * Backs a RecyclerView of document and live entries, with an optional header view occupying
 * position 0. When a header is set, each adapter position is one more than its index in items, and
 * getItemViewType, onBindViewHolder, getRealPosition, getItemCount, clear and remove all apply
 * that same one-step shift. Each item row shows a status badge, cover image, first label, a
 * formatted start-to-end time and a sign-up marker, and opens LiveDetailActivity when tapped.
 * items is a raw ArrayList whose elements are cast to LYHDocumentItem at bind time, so it must
 * hold only those.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.milazo.app.R;

public class DocumentAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    /**
     * Null means no header; a non-null value turns position 0 into the header row and shifts every
     * item down by one.
     */
    private View headerView;
    public ArrayList items;
    public List<LYHDocumentItem> documents;
    public Context context;
    LayoutInflater inflater;






    /**
     * The list is kept by reference, so the adapter reflects whatever the caller later puts in it
     * once notified.
     */
    public DocumentAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header and 3 items there are positions 0 to 3; position 0 is the header
        // and positions 1 to 3 show items 0 to 2.
        if (position == 0 && headerView != null) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_ITEM){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_preview1, parent, false);
            return new DocumentViewHolder(view);
        }else{
            // The header holder just wraps the view supplied through setHeaderView; nothing is
            // inflated for it.
            return new HeaderViewHolder(headerView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This converts the bound position to an index into items. It is shifted by one when a
        // header is present.
        int realPosition = headerView == null ? position : position - 1;

        // Header positions fall through without binding because the header view arrives already
        // built.
        int type = getItemViewType(position);
        if(type == VIEW_TYPE_ITEM){
            DocumentViewHolder documentItemHolder = (DocumentViewHolder) holder;
            LYHDocumentItem item = (LYHDocumentItem) this.items.get(realPosition);

            documentItemHolder.bindData(item);
        }
    }

    /**
     * Maps the holder's current layout position back to an index into items, e.g. layout position
     * 2 with a header becomes index 1.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header so the last item is still reachable.
        return headerView == null ? this.items.size() : this.items.size() +1;
    }

    public void add(String text) {
        insert(text, items.size());
    }

    public void addAll() {

    }

    public void clear() {
        // The size is captured before clearing, since clear empties the list and the removal
        // notice needs the old count; the range starts at 1 with a header so the header row stays.
        int size = this.items.size();
        this.items.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void insert(String text, int index) {

    }

    /**
     * position is an index into items; the notified adapter position adds one when a header
     * exists, e.g. remove(0) with a header notifies position 1.
     */
    public void remove(int position) {
        this.items.remove(position);
        notifyItemRemoved(headerView == null ? position : position + 1);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * notifyItemInserted(0) tells the RecyclerView that one new row appeared at the top, rather
     * than rebinding the whole list.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    protected class DocumentViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView coverImage;
        private TextView tagText;
        private TextView timeText;
        private TextView titleText;
        private TextView signUpStatusText;
        private TextView statusText;
        private FrameLayout normalLayout;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            coverImage = (ImageView) itemView.findViewById(R.id.im_desc);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            signUpStatusText = (TextView) itemView.findViewById(R.id.tv_sign_up_status);
            normalLayout = (FrameLayout) itemView.findViewById(R.id.fl_normal);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);

        }

        private void bindData(final LYHDocumentItem item) {

            // Status 1 and 2 show the badge with different text and background, and 3 hides it;
            // any other value leaves the badge as the recycled view last had it.
            switch (item.videoStatus) {
                case 1:
                    statusText.setText("直播预告");
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setBackgroundResource(R.drawable.bg_shape_preview);
                    break;
                case 2:
                    statusText.setText("正在直播");
                    statusText.setBackgroundResource(R.drawable.bg_shape_live);
                    statusText.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    statusText.setVisibility(View.GONE);
                    break;
            }

            titleText.setText("" + item.title);
            // A non-empty backgroundImg wins over picUrl; the placeholder shows until loading
            // finishes and centerCrop fills the view.
            if (StringUtils.isEmpty(item.backgroundImg)) {
                Glide.with(context).load(item.picUrl).placeholder(R.drawable.glide_bg).centerCrop().into(coverImage);
            } else {
                Glide.with(context).load(item.backgroundImg).placeholder(R.drawable.glide_bg).centerCrop().into(coverImage);

            }


            // Only the first label's name is shown; an empty labels list gives null, which hides
            // the tag.
            String groupId = item.labels.size() > 0 ? item.labels.get(0).name : null;
            if (null != groupId) {
                tagText.setText("" + groupId);
                tagText.setVisibility(View.VISIBLE);
            } else {
                tagText.setText("" + (null == groupId ? "" : groupId));
                tagText.setVisibility(View.GONE);
            }

            tagText.setText("" + (null == groupId ? "" : groupId));
            // The L suffix makes the multiplication run in long arithmetic, so large second counts
            // do not wrap before becoming milliseconds.
            Date startDate = new Date(item.startTime * 1000L); // *1000 是转换单位
            Date endDate = new Date(item.endTime * 1000L);
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(startDate);
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(endDate);
            // Both instants are compared by year, month and day in the device's default time zone,
            // as Calendar.getInstance uses it.
            boolean sameDay = startTime.get(Calendar.YEAR) == endTime.get(Calendar.YEAR) &&
                    startTime.get(Calendar.MONTH) == endTime.get(Calendar.MONTH) &&
                    startTime.get(Calendar.DAY_OF_MONTH) == endTime.get(Calendar.DAY_OF_MONTH);

            // Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7, and the chain below
            // replaces each number with its Chinese weekday label.
            String week = String.valueOf(startTime.get(Calendar.DAY_OF_WEEK));
            if ("1".equals(week)) {
                week = "周日";
            } else if ("2".equals(week)) {
                week = "周一";
            } else if ("3".equals(week)) {
                week = "周二";
            } else if ("4".equals(week)) {
                week = "周三";
            } else if ("5".equals(week)) {
                week = "周四";
            } else if ("6".equals(week)) {
                week = "周五";
            } else if ("7".equals(week)) {
                week = "周六";
            }
            // Same-day ranges read as start month-day, weekday, then start HH:mm-end HH:mm;
            // otherwise the end part carries its own MM-dd before its time so the range can cross
            // days.
            String time = sameDay ? DateUtils.getTime(item.startTime * 1000L, new SimpleDateFormat("MM-dd")) + "  " + week + "  " + DateUtils.getTime(item.startTime * 1000L, new SimpleDateFormat("HH:mm")) + "-" + DateUtils.getTime(item.endTime * 1000L, new SimpleDateFormat("HH:mm")) : DateUtils.getTime(item.startTime * 1000L, new SimpleDateFormat("MM-dd")) + "  " + week + "  " + DateUtils.getTime(item.startTime * 1000L, new SimpleDateFormat("HH:mm")) + "-" + DateUtils.getTime(item.endTime * 1000L, new SimpleDateFormat("MM-dd HH:mm"));


            timeText.setText("" + time);


            // Only an isSignUP of exactly 1 shows the sign-up marker; any other value hides it.
            if (item.isSignUP == 1) {
                signUpStatusText.setVisibility(View.VISIBLE);
            } else {
                signUpStatusText.setVisibility(View.GONE);
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it ;
                    // An empty detail URL sends docId and a read count; otherwise the URL and
                    // title are sent. Either way docId, status and readCount are then put on the
                    // same intent, each as a string built by concatenation, with readCount one
                    // more than readAmount.
                    if(StringUtils.isEmpty(item.documentDetailUrl)){
                         it = new Intent(context, LiveDetailActivity.class);
                        it.putExtra("docId", "" + item.docId.intValue());
                        it.putExtra("readCount", "" + (item.readAmount + 1));
                    }else{
                         it = new Intent(context, LiveDetailActivity.class);
                        it.putExtra("documentDetailUrl", "" + item.documentDetailUrl);
                        it.putExtra("title", "" + item.title);
                    }

                    it.putExtra("docId", "" + item.docId.intValue());
                    it.putExtra("status", "" + item.videoStatus);
                    it.putExtra("readCount", "" + (item.readAmount + 1));
                    context.startActivity(it);
                }
            });
        }
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        public void bindView(LYHDocumentItem item) {

        }

    }
}
