/*
 * Shows a list of document items in a RecyclerView, with an optional single header view at
 * position 0. When the header is set, every adapter position is one more than the list index, and
 * getItemViewType, getItemCount, onBindViewHolder, remove, clear and getRealPosition all apply
 * that shift. Binding an item looks up its id in the user DocsDao table to gray out titles already
 * read. A click stores the id in that table, rebinds the whole list so the new color shows, and
 * opens NewsDetailActivity for the document.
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
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.db.userDb.DocsDao;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.ui.MeetingDetailActivity;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenClassSeriesAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to LYHDocumentItem when bound, so the raw list must hold only such items;
     * the compiler does not check this.
     */
    public ArrayList list;
    public Context mContext;
    public List<LYHDocumentItem> documents;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DOC = 0;
    /**
     * When non-null, this view takes adapter position 0 and moves each list element down by one;
     * when null, positions equal list indexes.
     */
    private View headerView;
    public List<LYHEventInfo> events;
    private HeaderClickInterface headerClickListener;

    public OpenClassSeriesAdapter(ArrayList list, Context context) {
        this.list = list;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    LayoutInflater inflater;

    public void setClickInterface(HeaderClickInterface l){
        this.headerClickListener = l;
    }

    /**
     * Any type other than TYPE_DOC wraps the one stored headerView instead of inflating a layout,
     * so the adapter works with a single header instance.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_DOC) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommand_video, parent, false);
            viewHolder = new VideoHolder(view);
        } else {
            viewHolder = new HeaderHolder(headerView);
        }
        return viewHolder;
    }

    /**
     * set header view
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reporting an insert at 0 lets the existing rows move down; getItemCount counts the extra
        // row as soon as headerView is non-null.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bound position, minus one when a header is present, gives the list index.
        int realPosition = headerView == null ? position : position - 1;
        // The type is taken from the raw position, not realPosition, because the header test
        // compares against 0. Header holders are left unbound.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_DOC) {
            VideoHolder hiv = (VideoHolder) holder;
            hiv.bindItem((LYHDocumentItem) list.get(realPosition));
        }
    }

    @Override
    public int getItemCount() {
        // For example, five documents with a header give six rows, and without one give five.
        return headerView == null ? list.size() : list.size() + 1;
    }

    @Override public long getItemId(int position) {
        // The id is the adapter position itself, header included, so it does not stay with an item
        // that moves.
        return position;
    }

    public void add(String text) {
        // Appending means inserting at the index just past the last element.
        insert(text, list.size());
    }

    public void insert(String text, int index) {

    }

    public void remove(int index) {
        list.remove(index);
        // The index is a list index, so it is converted back to a position: index 2 with a header
        // is reported as position 3.
        notifyItemRemoved(headerView == null ? index : index + 1);
    }

    public void clear() {
        // The size is read before clearing because the removed range must use the old length; the
        // range starts at 1 so the header row stays.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void addAll() {
    }

    /**
     * Holds the views of one item_recommand_video row and fills them from a document item.
     */
    protected class VideoHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView portraitView;
        private TextView titleView;
        private TextView timeView;
        private TextView nameView;
        private TextView readNumView;
        private TextView subtitleView;
        private TextView descView;

        public VideoHolder(View view) {
            super(view);
            rootView = view;
            timeView = (TextView) view.findViewById(R.id.tv_time);
            portraitView = (ImageView) view.findViewById(R.id.im_portrait);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            readNumView = (TextView) view.findViewById(R.id.tv_read_num);

        }

        private void bindItem(final LYHDocumentItem item) {
            titleView.setText("" + item.title);
            // item.docId must be non-null because its value is unboxed here.
            long currentId = item.docId.longValue();
            // unique yields the single Doc row whose _id equals the document id, or null when the
            // document has never been opened.
            Doc tDoc = HDoctorApplication.getUserDaoSession(mContext).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(currentId)).unique();
            // already read documents are shown in gray
            if (tDoc != null && tDoc.get_id() == currentId) {
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            } else {
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }
            // releaseTime is in seconds and is scaled to milliseconds; the long literal keeps the
            // product from wrapping, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms.
            timeView.setText(DateUtils.getTime(item.releaseTime * 1000L, DateUtils.DATE_FORMAT));
            // Only the first master is shown, and a missing name or title becomes an empty string,
            // so a name "A" with no title prints as "A" followed by two spaces.
            if (item.masters != null && item.masters.size() > 0) {
                String masterName = "";
                String masterTitle = "";
                if (!StringUtils.isEmpty(item.masters.get(0).name)){
                    masterName = item.masters.get(0).name;
                }
                if (!StringUtils.isEmpty(item.masters.get(0).title)){
                    masterTitle = item.masters.get(0).title;
                }
                nameView.setText(masterName + "  " + masterTitle);
            } else {
                // Clearing the text stops a recycled holder from showing the previous item's
                // names.
                nameView.setText("");
            }
            readNumView.setText(item.readAmount.intValue() + "次观看");
            // Without a picture URL, the default error drawable loads at the same 85 by 115 dp
            // size.
            if (item.picUrl != null && item.picUrl.length() != 0) {
                portraitView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.picUrl)
                        .override(DisplayUtils.dpToPx(85), DisplayUtils.dpToPx(115))
                        .error(R.drawable.default_error)
                        .into(portraitView);
            } else {
                Glide.with(mContext).load(R.drawable.default_error)
                        .override(DisplayUtils.dpToPx(85), DisplayUtils.dpToPx(115))
                        .into(portraitView);
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Doc doc = new Doc(item.docId.longValue());
                    // insertOrReplace keeps a single row per id, so a second click on a read item
                    // adds nothing; the full refresh then rebinds this row so its title turns gray
                    // before the detail screen opens.
                    HDoctorApplication.getUserDaoSession(mContext).getDocsDao().insertOrReplace(doc);
                    OpenClassSeriesAdapter.this.notifyDataSetChanged();
                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                    intent.putExtra("docId", item.docId.intValue());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Binds an event's picture at 100 by 80 dp, its title and its description. A click opens
     * MeetingDetailActivity with the event id and a signup id of 0.
     */
    protected class EventHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView picView;
        private TextView titleView;
        private TextView namesView;
        private LinearLayout headerLayout;

        public EventHolder(View view) {
            super(view);
            rootView = view;
            headerLayout = (LinearLayout)view.findViewById(R.id.ll_header);
            picView = (ImageView) view.findViewById(R.id.im_event_pic);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            namesView = (TextView) view.findViewById(R.id.tv_names);
        }

        private void bindEvent(final LYHEventInfo event) {
            if (event.picurl != null) {
                Glide.with(mContext).load(event.picurl).override(DisplayUtils.dpToPx(100), DisplayUtils.dpToPx(80)).into(picView);
            } else {
                Glide.with(mContext).load(R.drawable.default_error).override(DisplayUtils.dpToPx(100), DisplayUtils.dpToPx(80)).into(picView);
            }
            titleView.setText("" + event.title);
            String des = "";
            // An empty or missing description is shown as an empty string.
            if (!StringUtils.isEmpty(event.desc)) {
                des = event.desc;
            }
            namesView.setText(des);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent(mContext, MeetingDetailActivity.class);
                    intent.putExtra("eventId", event.eventId.intValue());
                    intent.putExtra("signupId", 0);
                    mContext.startActivity(intent);
                }
            });
        }
    }


    /**
     * Wraps the supplied header view as is; bindView has no body, so the header's content comes
     * from whoever built the view.
     */
    protected class HeaderHolder extends RecyclerView.ViewHolder {
        private View headerView;

        public HeaderHolder(View view) {
            super(view);
            headerView = view;
        }

        public void bindView(LYHDocumentItem item) {

        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Layout position minus one when a header exists, so the header itself maps to -1 and the
        // first document to 0.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while headerView is set; e.g. with no
        // header, position 0 is a document.
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        return TYPE_DOC;
    }

    /**
     * Callbacks for loading header data and handling header clicks, registered through
     * setClickInterface.
     */
    public interface HeaderClickInterface{
        public void initHeaderData();

        public void OnHeaderClick();
    }
}
