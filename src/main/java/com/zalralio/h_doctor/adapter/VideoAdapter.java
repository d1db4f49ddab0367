/*
 * Shows a mixed RecyclerView list of LYHDocumentItem and LYHEventInfo entries, with an optional
 * header view as row 0. getItemViewType picks each row's type: event entries become event rows,
 * and document items are split by videoStatus into preview (1), live (2) and normal (3 or any
 * other value). onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts
 * the holder and the entry to match, so these three methods must stay in step. While headerView is
 * set, getItemCount, getItemViewType, onBindViewHolder and getRealPosition all shift positions
 * down by one. Tapping a document row opens LiveActivity or LiveDetailActivity, depending on
 * whether the item has a detail URL, and tapping an event row opens SeriesActivity.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.SeriesActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Description:直播列表adapter
 */

public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. TYPE_HEADER is returned only for position 0, and only while headerView is
     * non-null.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_VIDEO_PREVIEW = 1;
    public static final int TYPE_LIVE= 2;
    public static final int TYPE_VIDEO_NORMAL = 3;
    public static final int TYPE_EVENT = 4;
    /**
     * Null means there is no header row, and every position-to-index conversion in this class
     * checks it.
     */
    private View headerView;

    private LayoutInflater inflater;
    public Context mContext;
    /**
     * Raw list whose entries must each be an LYHEventInfo or an LYHDocumentItem. getItemViewType
     * casts every non-event entry to LYHDocumentItem, so any other element type throws
     * ClassCastException.
     */
    public ArrayList list;


    /**
     * The list is kept by reference, not copied, so callers that change it afterwards must notify
     * the adapter themselves.
     */
    public VideoAdapter(ArrayList list, Context context) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Builds the holder for a type code from getItemViewType. The header holder wraps the view
     * passed to setHeaderView, while the other four types inflate their own layouts. Those layouts
     * are inflated with a null parent, so the layout parameters on each layout's root are not
     * applied.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // This stays null only for a type code outside the five constants, and getItemViewType
        // never returns one.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                holder = new HeaderHolder(headerView);
                break;
            case TYPE_VIDEO_PREVIEW:
                view = inflater.inflate(R.layout.item_video_preview, null);
                holder = new VideoPreviewHolder(view);
                break;
            case TYPE_LIVE:
                view = inflater.inflate(R.layout.item_video_live, null);
                holder = new LiveHolder(view);
                break;
            case TYPE_VIDEO_NORMAL:
                view = inflater.inflate(R.layout.item_video_normal, null);
                holder = new VideoNormalHolder(view);
                break;
            case TYPE_EVENT:
                view = inflater.inflate(R.layout.item_event_recommend, null);
                holder = new EventHolder(view);
                break;
            default:
                break;
        }

        return holder;
    }

    /**
     * Binds a non-header row. The type is worked out again for the position, and the list entry is
     * handed to the bind method of the holder created for that type. The casts only hold because
     * these branches match the cases in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Converts the bound position to a list index by dropping the header row. With a
        // header, row 3 reads list entry 2.
        int posHolder = headerView == null ? position : position - 1;
        // The header row has no list entry and is shown as the caller built it, so nothing is
        // bound for it.
        if (getItemViewType(position) != TYPE_HEADER) {
            if (getItemViewType(position) == TYPE_VIDEO_NORMAL) {
                ((VideoNormalHolder) holder).bindNormal((LYHDocumentItem) list.get(posHolder));
            } else  if (getItemViewType(position) == TYPE_VIDEO_PREVIEW){
                ((VideoPreviewHolder) holder).bindPreview((LYHDocumentItem) list.get(posHolder));
            } else  if (getItemViewType(position) == TYPE_LIVE){
                ((LiveHolder) holder).bindLive((LYHDocumentItem) list.get(posHolder));
            }else if (getItemViewType(position) == TYPE_EVENT) {
                ((EventHolder) holder).bindEvent((LYHEventInfo) list.get(posHolder));
            }
        }

    }

    /**
     * The header counts as one extra row: 5 list entries with a header gives 6 rows.
     */
    @Override
    public int getItemCount() {
        return headerView == null ? list.size() : list.size() + 1;
    }

    /**
     * The field is assigned before notifyItemInserted(0) so that the count and the type lookups
     * already include the header when RecyclerView reacts. The existing rows then move down by
     * one.
     */
    public void setHeaderView(View header) {
        this.headerView = header;
        notifyItemInserted(0);
    }


    public View getHeaderView() {
        return headerView;
    }

    /**
     * Turns a holder's layout position into a list index. With a header, layout position 4 gives
     * index 3, and the header itself gives -1.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    /**
     * The two branches mirror each other, and the second one reads list entry position - 1.
     * Example: with a header, position 2 reads entry 1, and a document item there with videoStatus
     * 2 gives TYPE_LIVE. videoStatus is unboxed for each comparison, so it must not be null.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            // The event check has to come first, because the checks below cast the entry to
            // LYHDocumentItem.
            if (list.get(position) instanceof LYHEventInfo)
                return TYPE_EVENT;
            if (((LYHDocumentItem) list.get(position)).videoStatus == 1)
                return TYPE_VIDEO_PREVIEW;
            if (((LYHDocumentItem) list.get(position)).videoStatus == 2)
                return TYPE_LIVE;
            if (((LYHDocumentItem) list.get(position)).videoStatus == 3)
                return TYPE_VIDEO_NORMAL;
            // Any status other than 1, 2 or 3 is shown as a normal video row.
            return TYPE_VIDEO_NORMAL;
        }
        // Position 0 means the header only in this branch, where headerView is set.
        if (position == 0)
            return TYPE_HEADER;

        if (list.get(position - 1) instanceof LYHEventInfo)
            return TYPE_EVENT;
        if (((LYHDocumentItem) list.get(position - 1)).videoStatus == 1)
            return TYPE_VIDEO_PREVIEW;
        if (((LYHDocumentItem) list.get(position - 1)).videoStatus == 2)
            return TYPE_LIVE;
        if (((LYHDocumentItem) list.get(position - 1)).videoStatus == 3)
            return TYPE_VIDEO_NORMAL;
        return TYPE_VIDEO_NORMAL;
    }

    /**
     * 头部视图
     */
    protected class HeaderHolder extends RecyclerView.ViewHolder {
        private View holderView;

        public HeaderHolder(View view) {
            super(view);
            holderView = view;
        }

        public void bindView(LYHDocumentItem t) {
        }
    }

    /**
     * 预告直播-非直播
     */
    protected class VideoPreviewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once in the constructor, so bindPreview only has to set their
         * content when a recycled holder is rebound.
         */
        private View rootView;
        private ImageView statusImage;
        private ImageView descImage;
        private TextView tagView;
        private TextView timeView;
        private final TextView titleView;
        private TextView signUpStatusView;

        public VideoPreviewHolder(View view) {
            super(view);
            rootView = view;
            statusImage = (ImageView) view.findViewById(R.id.im_status);
            descImage = (ImageView) view.findViewById(R.id.im_desc);
            tagView = (TextView) view.findViewById(R.id.tv_tag);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            signUpStatusView = (TextView) view.findViewById(R.id.tv_sign_up_status);
        }

        /**
         * Fills a preview row with an image, the title, the first label, the start and end time, a
         * sign-up badge and a click target. labels must be non-null, and startTime and endTime are
         * treated as seconds.
         */
        private void bindPreview(final LYHDocumentItem item) {
            // backgroundImg is used when it is non-empty, and picUrl is the fallback.
            if (StringUtils.isEmpty(item.backgroundImg)) {
                Glide.with(mContext).load(item.picUrl).into(descImage);
            } else {
                Glide.with(mContext).load(item.backgroundImg).into(descImage);
            }
            titleView.setText("" + item.title);

            String label = null;
            // Only the first label is shown, and an empty labels list leaves label null, which
            // hides the tag view.
            if (item.labels.size() > 0) {
                label = item.labels.get(0).name;
            }
            if (label != null) {
                // 设置标签
                tagView.setText("" + (label == null ? "" : label));
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setText("" + (label == null ? "" : label));
                tagView.setVisibility(View.GONE);
            }
            tagView.setText("" + (label == null ? "" : label));
            // 设置时间
            Date startDate = new Date(item.startTime * 1000L);
            Date endDate = new Date(item.endTime * 1000L);
            Calendar start = Calendar.getInstance();
            start.setTime(startDate);
            Calendar end = Calendar.getInstance();
            end.setTime(endDate);
            // Calendar.getInstance uses the device's default time zone. The two times count as the
            // same day only when year, month and day of month all match.
            boolean isSameYear = start.get(Calendar.YEAR) == end.get(Calendar.YEAR);
            boolean isSameDay = isSameYear && start.get(Calendar.MONTH) == end.get(Calendar.MONTH) && start.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH);
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and each value is
            // replaced with a short Chinese weekday label. Only the start day's weekday is shown.
            String weekDay = String.valueOf(start.get(Calendar.DAY_OF_WEEK));
            if ("1".equals(weekDay)) {
                weekDay = "周日";
            } else if ("2".equals(weekDay)) {
                weekDay = "周一";
            } else if ("3".equals(weekDay)) {
                weekDay = "周二";
            } else if ("4".equals(weekDay)) {
                weekDay = "周三";
            } else if ("5".equals(weekDay)) {
                weekDay = "周四";
            } else if ("6".equals(weekDay)) {
                weekDay = "周五";
            } else if ("7".equals(weekDay)) {
                weekDay = "周六";
            }
            // On a single day the text is the start month-day, the weekday, then start and end
            // clock times, for example 09:00-11:30. When the range ends on another day, the end
            // part also carries its own month-day before the clock time.
            String time = isSameDay ? DateUtils.getTime(item.startTime * 1000L, new SimpleDateFormat("MM-dd")) + "  " + weekDay + "  " + DateUtils.getTime(item.startTime * 1000L, new SimpleDateFormat("HH:mm")) + "-" + DateUtils.getTime(item.endTime * 1000L, new SimpleDateFormat("HH:mm")) : DateUtils.getTime(item.startTime * 1000L, new SimpleDateFormat("MM-dd")) + "  " + weekDay + "  " + DateUtils.getTime(item.startTime * 1000L, new SimpleDateFormat("HH:mm")) + "-" + DateUtils.getTime(item.endTime * 1000L, new SimpleDateFormat("MM-dd HH:mm"));
            timeView.setText("" + time);


            // 报名状态
            if(item.isSignUP == 1){
                // The badge is shown only when isSignUP is exactly 1. Otherwise it is set back to
                // GONE, because a recycled view keeps whatever visibility it had from an earlier
                // item.
                signUpStatusView.setVisibility(View.VISIBLE);
            }else {
                signUpStatusView.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, so it captures this item and not one that the
            // recycled view showed earlier.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // With no detail URL the row opens LiveActivity. Otherwise it opens
                    // LiveDetailActivity, passing the URL under "documentDetailUrl" together with
                    // a fixed title.
                    if (StringUtils.isEmpty(item.documentDetailUrl)) {
                        intent = new Intent(mContext, LiveActivity.class);
                    } else {
                        intent = new Intent(mContext, LiveDetailActivity.class);
                        intent.putExtra("documentDetailUrl", "" + item.documentDetailUrl);
                        intent.putExtra("title", "直播");
                    }
                    // All three extras are sent as strings. readCount is readAmount plus one, so
                    // 41 becomes "42". docId, videoStatus and readAmount are unboxed here and must
                    // be non-null.
                    intent.putExtra("docId", "" + item.docId.intValue());
                    intent.putExtra("status", "" + item.videoStatus.intValue());
                    intent.putExtra("readCount", "" + (item.readAmount + 1));
                    mContext.startActivity(intent);
                }
            });
        }
    }


    /**
     * 普通类型的
     */
    protected class VideoNormalHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView statusImage;
        private ImageView descImage;
        private TextView tagView;
        private TextView watchNumView;
        private TextView commentNumView;
        private TextView titleView;

        public VideoNormalHolder(View view) {
            super(view);
            rootView = view;
            statusImage = (ImageView) view.findViewById(R.id.im_status);
            descImage = (ImageView) view.findViewById(R.id.im_desc);
            tagView = (TextView) view.findViewById(R.id.tv_tag);
            watchNumView = (TextView) view.findViewById(R.id.tv_watch_num);
            commentNumView = (TextView) view.findViewById(R.id.tv_comment_num);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }

        /**
         * Fills the image, title and first label the same way bindPreview does, then shows comment
         * and view counts in place of a time range.
         */
        private void bindNormal(final LYHDocumentItem item) {
            if (StringUtils.isEmpty(item.backgroundImg)) {
                Glide.with(mContext).load(item.picUrl).into(descImage);
            } else {
                Glide.with(mContext).load(item.backgroundImg).into(descImage);
            }
            titleView.setText("" + item.title);

            String label = null;
            if (item.labels.size() > 0) {
                label = item.labels.get(0).name;
            }
            if (label != null) {
                // 设置标签
                tagView.setText("" + (label == null ? "" : label));
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setText("" + (label == null ? "" : label));
                tagView.setVisibility(View.GONE);
            }
            tagView.setText("" + (label == null ? "" : label));

            // Each count follows a Chinese prefix, so a commentAmount of 12 shows as "评论12". Both
            // counts are unboxed and must be non-null.
            commentNumView.setText("评论" + item.commentAmount.intValue());
            watchNumView.setText("观看" + item.readAmount.intValue());
            // The click handling matches the preview row, with the same activities and extras.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (StringUtils.isEmpty(item.documentDetailUrl)) {
                        intent = new Intent(mContext, LiveActivity.class);
                    } else {
                        intent = new Intent(mContext, LiveDetailActivity.class);
                        intent.putExtra("documentDetailUrl", "" + item.documentDetailUrl);
                        intent.putExtra("title", "直播");
                    }
                    intent.putExtra("docId", "" + item.docId.intValue());
                    intent.putExtra("status", "" + item.videoStatus.intValue());
                    intent.putExtra("readCount", "" + (item.readAmount + 1));
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * 直播
     */
    protected class LiveHolder extends RecyclerView.ViewHolder {
        private ImageView statusImage;
        private ImageView descImage;
        private TextView tagView;
        private TextView watchNumView;
        private TextView commentNumView;
        private TextView titleView;

        /**
         * This holder keeps no root field of its own, and its click listener goes on the inherited
         * itemView instead.
         */
        public LiveHolder(View view) {
            super(view);
            statusImage = (ImageView) view.findViewById(R.id.im_status);
            descImage = (ImageView) view.findViewById(R.id.im_desc);
            tagView = (TextView) view.findViewById(R.id.tv_tag);
            watchNumView = (TextView) view.findViewById(R.id.tv_watch_num);
            commentNumView = (TextView) view.findViewById(R.id.tv_comment_num);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }

        /**
         * Binds the image, title, label and counts the same way bindNormal does. Only the extras
         * passed to LiveDetailActivity differ.
         */
        private void bindLive(final LYHDocumentItem item) {

            if (StringUtils.isEmpty(item.backgroundImg)) {
                Glide.with(mContext).load(item.picUrl).into(descImage);
            } else {
                Glide.with(mContext).load(item.backgroundImg).into(descImage);
            }
            titleView.setText("" + item.title);

            String label = null;
            if (item.labels.size() > 0) {
                label = item.labels.get(0).name;

            }
            if (label != null) {
                // 设置标签
                tagView.setText("" + (label == null ? "" : label));
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setText("" + (label == null ? "" : label));
                tagView.setVisibility(View.GONE);
            }
            tagView.setText("" + (label == null ? "" : label));

            commentNumView.setText("评论" + item.commentAmount.intValue());
            watchNumView.setText("观看" + item.readAmount.intValue());
            // itemView is the row root that the base ViewHolder was built with.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (StringUtils.isEmpty(item.documentDetailUrl)) {
                        intent = new Intent(mContext, LiveActivity.class);
                    } else {
                        // This branch passes the URL under the key "url" and uses the item's own
                        // title in place of a fixed one.
                        intent = new Intent(mContext, LiveDetailActivity.class);
                            intent.putExtra("url", "" + item.documentDetailUrl);
                            intent.putExtra("title", ""+item.title);
                    }
                    intent.putExtra("docId", "" + item.docId.intValue());
                    intent.putExtra("status", "" + item.videoStatus.intValue());
                    intent.putExtra("readCount", "" + (item.readAmount + 1));
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * 系列
     */
    protected class EventHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private LinearLayout headerLayout;
        private ImageView picView;
        private TextView titleView;
        private TextView namesView;
        private TextView seriesNameView;

        /**
         * Looks up the series row's views once, so bindEvent only sets their content.
         */
        public EventHolder(View view) {
            super(view);
            rootView = view;
            headerLayout = (LinearLayout) view.findViewById(R.id.ll_header);
            picView = (ImageView) view.findViewById(R.id.im_event_pic);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            namesView = (TextView) view.findViewById(R.id.tv_names);
            seriesNameView = (TextView) view.findViewById(R.id.tv_series_name);
        }


        /**
         * Shows the series picture, title and issue count, and opens SeriesActivity when the row
         * is tapped.
         */
        private void bindEvent(final LYHEventInfo event) {
            if (event.picurl != null) {
                // override asks Glide for an image of 100 by 80 dp, converted to pixels. When
                // picurl is null, the default_error drawable is loaded at the same size instead.
                Glide.with(mContext).load(event.picurl).override(DisplayUtils.dpToPx(100), DisplayUtils.dpToPx(80)).into(picView);
            } else {
                Glide.with(mContext).load(R.drawable.default_error).override(DisplayUtils.dpToPx(100), DisplayUtils.dpToPx(80)).into(picView);
            }

            seriesNameView.setText("" + event.title == null ? "" : event.title);

            String docCount = StringUtils.isEmpty("" + event.docCount.intValue()) ? "" : "" + event.docCount.intValue();
            // The issue count goes inside a fixed Chinese frame, so a docCount of 8 shows as "《
            // 共8期 》". docCount is unboxed and must be non-null.
            namesView.setText("《 共" + docCount + "期 》");
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // eventId is passed as an int extra, unlike the string extras that document
                    // rows send.
                    Intent intent = new Intent(mContext, SeriesActivity.class);
                    intent.putExtra("eventId", event.eventId.intValue());
                    intent.putExtra("title", "" + event.title);
                    mContext.startActivity(intent);
                }
            });
        }
    }


    private HeaderClickInterface headerClickInterface;

    public void setClickInterface(HeaderClickInterface headerClickInterface) {
        this.headerClickInterface = headerClickInterface;
    }

    public interface HeaderClickInterface {
        void initHeaderData();

        void OnHeaderClick();
    }
}
