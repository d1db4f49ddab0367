/*
 * Drives a RecyclerView over a list of LYHDocumentItem, with an optional header view at adapter
 * position 0. getItemViewType picks each row's kind from docType: 1 and 7 become article rows in
 * case_discussion_item, and every other value becomes a video row in item_recommand_video.
 * onBindViewHolder, getItemViewType, getItemCount, remove, clear and getRealPosition all shift by
 * one while a header is set. Both row holders query the local Doc table to grey the titles of
 * documents already opened. A click stores the document's id in that table before opening
 * NewsDetailActivity.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.db.userDb.DocsDao;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicAdapter extends RecyclerView.Adapter {
    /**
     * These codes are returned by getItemViewType and read back by onCreateViewHolder; TYPE_CLASS
     * marks video rows.
     */
    public static final int TYPE_DOC = 0, TYPE_HEADER = 1, TYPE_CLASS = 2;
    /**
     * Holds the caller's list itself, not a copy; counting, typing and binding all read this list.
     */
    public ArrayList<LYHDocumentItem> list;
    public Context mContext;
    LayoutInflater inflater;
    private HeaderClickInterface clickInterface;

    public void setClickInterface(HeaderClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public interface HeaderClickInterface{
        public void OnHeaderClick();
        public void initHeaderData();
    }

    private  View headerView;

    /**
     * Stores the header and reports one insertion at position 0, matching getItemCount growing by
     * one when the header goes from null to set.
     */
    public  void setHeaderView(final View headerView){

        this.headerView=headerView;
        notifyItemInserted(0);

    }
    public View getHeaderView(){
        return  headerView;
    }

    /**
     * The parameter is a raw ArrayList, so element types are not checked at compile time and items
     * are treated as LYHDocumentItem only when read.
     */
    public SpecialTopicAdapter(ArrayList list, Context context) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public List<LYHDocumentItem> documents;
    public List<LYHEventInfo> events;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        // The header holder wraps the single stored headerView, so TYPE_HEADER is only requested
        // while a header is set, as getItemViewType ensures.
        if (viewType == TYPE_CLASS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommand_video, parent, false);
            viewHolder = new VideoHolder(view);
        } else if(viewType==TYPE_HEADER){
            viewHolder=new HeaderHolder(headerView);
        }else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.case_discussion_item, parent, false);
            // Passing true makes the holder look up its child views, which bindData relies on.
            viewHolder = new NewsAdapterViewHolder(view, true);
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With a header, position 3 maps to list index 2. Without one the index is
        // unchanged.
        int dataPosition = headerView == null ? position : position - 1;  //除HeadView以外的布局索引
        // getItemViewType receives the adapter position and applies the header shift itself, while
        // dataPosition carries the shifted list index. Header rows match neither branch and get no
        // binding.
        if (getItemViewType(position) == TYPE_DOC) {
            NewsAdapterViewHolder newsAdapterViewHolder = (NewsAdapterViewHolder) holder;
            newsAdapterViewHolder.bindData(list.get(dataPosition));
        } else if (getItemViewType(position) == TYPE_CLASS) {
            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.bindVideo(list.get(dataPosition));
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header: 10 documents with a header give a count of 11.
        if (headerView == null) {
            return list.size();
        } else {
            //否则返回 list.size()+1
            return list.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an id follows the slot rather than the document.
        return position;
    }

    public void add(String r) {
        insert(r, list.size());
    }

    public void insert(String r, int position) {

    }

    /**
     * Takes a list index, not an adapter position, and adds one for the header when notifying:
     * removing list index 2 with a header reports adapter position 3.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(headerView == null ? position : position + 1);
    }

    public void clear() {
        // The size is read before clearing so the notice covers the whole old range, starting
        // after the header if one is set: 5 documents with a header report positions 1 to 5.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void addAll() {
    }



    /**
     * Wraps the view given to setHeaderView; onBindViewHolder binds nothing into it.
     */
    protected class HeaderHolder extends RecyclerView.ViewHolder {
        private View headerView;
        public HeaderHolder(View headerView) {
            super(headerView);
            this.headerView=headerView;
        }

        public void bindView(LYHDocumentItem doc){

        }
    }

    /**
     * Holds the child views of a video row, found once when the holder is created.
     */
    protected class VideoHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleView;
        private TextView timeView;
        private TextView nameView;
        private TextView readNumView;
        private ImageView portraitView;
        private TextView subtitleView;
        private TextView tagView;


        public VideoHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            portraitView = (ImageView) itemView.findViewById(R.id.im_portrait);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            readNumView = (TextView) itemView.findViewById(R.id.tv_read_num);

        }

        private void bindVideo(final LYHDocumentItem document) {
            titleView.setText("" + document.title);
            // docId is unboxed to a long, so the query and the comparison use the primitive id. A
            // stored Doc with this id means the document was opened before, and its title turns
            // grey.
            long id = document.docId;
            Doc docs = HDoctorApplication.getUserDaoSession(mContext).getDocsDao()
                    .queryBuilder().where(DocsDao.Properties._id.eq(id)).unique();
            if (docs != null && docs.get_id() == id) {
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            } else {
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }
            // releaseTime is treated as seconds and scaled to milliseconds in long arithmetic:
            // 1700 becomes 1,700,000.
            timeView.setText(DateUtils.getTime(document.releaseTime * 1000L, DateUtils.DATE_FORMAT));
            // Only the first master is shown, as its name and title joined by two spaces. Either
            // part is replaced by an empty string when StringUtils.isEmpty reports it empty.
            if (document.masters != null && document.masters.size() > 0) {
                String hospitalName = StringUtils.isEmpty(document.masters.get(0).name) ? "" : document.masters.get(0).name;
                String departmentName = StringUtils.isEmpty(document.masters.get(0).title) ? "" : document.masters.get(0).title;
                nameView.setText(hospitalName + "  " + departmentName);
            } else {
                nameView.setText("");
            }
            // The view count is shown as an int followed by a fixed suffix.
            readNumView.setText(document.readAmount.intValue() + "次观看");
            // With a picture URL the image loads at 85 by 115 dp in pixels, falling back to
            // default_error on failure. Without one, default_error is loaded at the same size, so
            // a recycled row never keeps the previous picture.
            if (document.picUrl != null && document.picUrl.length() != 0) {
                portraitView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(document.picUrl).override(DisplayUtils.dpToPx(85), DisplayUtils.dpToPx(115)).error(R.drawable.default_error).into(portraitView);
            } else {
                Glide.with(mContext).load(R.drawable.default_error).override(DisplayUtils.dpToPx(85), DisplayUtils.dpToPx(115)).into(portraitView);
            }
            // The click stores the id with insertOrReplace, so repeated clicks keep one Doc row.
            // It then calls notifyDataSetChanged so the next bind greys this title, and opens
            // NewsDetailActivity with docId as an int.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Doc docs = new Doc(document.docId);
                    HDoctorApplication.getUserDaoSession(mContext).getDocsDao().insertOrReplace(docs);
                    notifyDataSetChanged();
                    Intent intent2 = new Intent(mContext, NewsDetailActivity.class);
                    intent2.putExtra("docId", document.docId.intValue());
                    mContext.startActivity(intent2);
                }
            });
        }
    }


    /**
     * Holder for article rows; child views are looked up only when isItem is true, and bindData
     * uses them without checks.
     */
    public class NewsAdapterViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleView;
        FrameLayout bottomLayout;
        TextView sourceView;
        TextView kindView;
        TextView dateView;
        TextView readCountView;
        ImageView imageView;
        TextView tag1View, tag2View;

        public NewsAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                rootView = itemView;
                titleView = (TextView) itemView.findViewById(R.id.item_title);
                bottomLayout = (FrameLayout) itemView.findViewById(R.id.bottom);
                sourceView = (TextView) itemView.findViewById(R.id.collect_from);
                kindView = (TextView) itemView.findViewById(R.id.tv_kind);
                dateView = (TextView) itemView.findViewById(R.id.tv_date);
                readCountView = (TextView) itemView.findViewById(R.id.tv_num);
                imageView = (ImageView) itemView.findViewById(R.id.imageview);
                tag1View = (TextView) itemView.findViewById(R.id.tv_tag1);
                tag2View = (TextView) itemView.findViewById(R.id.tv_tag2);
            }
        }

        public void bindData(final LYHDocumentItem document) {
            titleView.setText(document.title + "");
            Glide.with(mContext).load(document.picUrl).into(imageView);
            // The source line joins the first master's hospital, department, name and title with
            // no separators.
            if (document.masters.size() > 0) {
                String s1 = document.masters.get(0).hospital + document.masters.get(0).department + document.masters.get(0).name + document.masters.get(0).title;
                sourceView.setText(document.masters.get(0).hospital + document.masters.get(0).department + document.masters.get(0).name + document.masters.get(0).title);
            } else {
                sourceView.setText("");
            }
            dateView.setText("" + DateUtils.getTime(document.releaseTime * 1000L, DateUtils.DATE_FORMAT));

            // With two or more labels, both tag slots show the first two. With one label, the
            // second slot is hidden with INVISIBLE so the layout keeps its space. With none, both
            // are hidden while holding placeholder text.
            if (document.labels.size() >= 2) {
                tag1View.setText(document.labels.get(0).name + "");
                tag2View.setText(document.labels.get(1).name + "");
                tag1View.setVisibility(View.VISIBLE);
                tag2View.setVisibility(View.VISIBLE);
            } else if (document.labels.size() == 1) {
                tag1View.setText(document.labels.get(0).name + "");
                tag2View.setText("");
                tag1View.setVisibility(View.VISIBLE);
                tag2View.setVisibility(View.INVISIBLE);
            } else {
                tag1View.setText("1");
                tag2View.setText("2");
                tag1View.setVisibility(View.INVISIBLE);
                tag2View.setVisibility(View.INVISIBLE);
            }
            // feature is appended to an empty string, so a null value shows as the text null.
            kindView.setText("" + document.feature);

            readCountView.setText("阅读 " + document.readAmount.intValue() + "");
            // Same read-state lookup as the video row: a stored Doc with this id greys the title,
            // otherwise the normal colour is restored for recycled rows.
            long id = document.docId;
            Doc docs = HDoctorApplication.getUserDaoSession(mContext).getDocsDao()
                    .queryBuilder().where(DocsDao.Properties._id.eq(id)).unique();
            if (docs != null && docs.get_id() == id) {
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            } else {
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }
            // The listener is set again on each bind and captures this bind's document, so a click
            // opens whatever document was bound to the row last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Doc docs = new Doc(document.docId);
                    HDoctorApplication.getUserDaoSession(mContext).getDocsDao().insertOrReplace(docs);
                    notifyDataSetChanged();
                    Intent intent2 = new Intent(mContext, NewsDetailActivity.class);
                    intent2.putExtra("docId", document.docId.intValue());
                    mContext.startActivity(intent2);
                }
            });

        }
    }


    //返回holder在列表中真实的位置
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // The layout position can differ from the adapter position while updates are pending. With
        // a header, the header row itself yields -1.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }


    @Override
    public int getItemViewType(int position) {


        //有headView时第一项为头部
        if (position == 0 && headerView != null) {
            // Position 0 is the header only while one is set; otherwise it is the first document.
            return TYPE_HEADER;
        }
        if (headerView != null) {
            // This turns the adapter position into a list index: adapter position 1 with a header
            // reads list index 0.
            position = position - 1;
        }
        int type = list.get(position).docType;
        // docType 1 and 7 share the article layout; any other value, unknown ones included, falls
        // through to the video layout.
        if (type == 1 || type == 7) {
            return TYPE_DOC;
        } else {
            return TYPE_CLASS;
        }

    }
}
