/*
 * Drives a RecyclerView of LYHDocumentItem articles in the item_list_news_normal layout, with an
 * optional header view at position 0 that receives no binding. onBindViewHolder fills each article
 * row through its holder and attaches a click listener. That listener gets the list index from the
 * holder at click time and marks the document as read in the local Doc table. It then records a
 * tracking event through FunctionUtil.setBuriedData and opens NewsDetailActivity. bindData greys
 * the title when that read mark exists. Counting, removal and position lookups shift by one while
 * a header is set.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.db.userDb.DocsDao;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.ArrayList;

public class SubscribeAdapter extends RecyclerView.Adapter{


    public ArrayList<LYHDocumentItem> list;
    public Context mContext;
    LayoutInflater inflater;





    /**
     * mContext and inflater stay null with this constructor, while bindData and the click handler
     * read mContext, so rows need the two-argument constructor.
     */
    public SubscribeAdapter(ArrayList<LYHDocumentItem> list) {
        this.list = list;
    }

    private View headerView;
    /**
     * getItemViewType returns TYPE_HEADER only for position 0 while a header is set; every other
     * row is TYPE_NORMAL.
     */
    public static final int  TYPE_NORMAL = 1 ,TYPE_HEADER = 0;


    public SubscribeAdapter(ArrayList<LYHDocumentItem> list, Context context) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder=null;
        // The header holder is built only when a header view exists; any other request falls back
        // to an article row.
        if (headerView != null && viewType == TYPE_HEADER) {
            viewHolder = new HeaderViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_news_normal, parent, false);
            viewHolder = new ArticleListAdapterViewHolder(view);
        }
        return viewHolder;
    }

    //设置headView
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports one insertion at position 0, matching getItemCount growing by one when the
        // header goes from null to set.
        notifyItemInserted(0);
    }
    public View getHeaderView(){
        return headerView;
    }
    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row returns before any binding, so its content is whatever the supplied view
        // already shows.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // The index is read again from the holder at click time, so the list may shift between
        // bind and click.
        final int realPosition=headerView == null ? position : position - 1;
        ((ArticleListAdapterViewHolder) holder).bindData(list.get(realPosition));
        ((ArticleListAdapterViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clickPosition = getRealPosition(holder);
                // The same clickPosition feeds the Doc row, the intent and the tracking call. The
                // tracking call sends fixed numeric arguments, the id as text and the adapter
                // name.
                Doc docs = new Doc(list.get(clickPosition).docId);
                HDoctorApplication.getUserDaoSession(mContext).getDocsDao().insertOrReplace(docs);
                // Rebinding all rows lets bindData find the new Doc row and grey this title.
                notifyDataSetChanged();
                Intent intent2 = new Intent(mContext, NewsDetailActivity.class);
                intent2.putExtra("docId", list.get(clickPosition).docId.intValue());
                FunctionUtil.setBuriedData(mContext,1,1,""+list.get(clickPosition).docId,16,"SubscribeAdapter");
                mContext.startActivity(intent2);
            }
        });
        ((ArticleListAdapterViewHolder) holder).rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the click listener still fires.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header: 8 articles with a header give a count of 9.
        if (headerView == null ) {
            return list.size();
        } else {
            //否则返回 list.size()+1
            return list.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an id follows the slot rather than the article.
        return position;
    }

    public void add(String r) {
        insert(r, list.size());
    }

    public void insert(String r, int position) {

    }

    public void remove(int position) {
        // Takes a list index and adds one for the header when notifying: list index 0 with a
        // header reports adapter position 1.
        list.remove(position);
        notifyItemRemoved(headerView == null ? position : position + 1);
    }

    public void clear() {
        // The size is read before clearing so the notice covers the whole old range, starting
        // after the header if one is set.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void addAll(String[] r) {
    }


    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        View headerRoot;
        public HeaderViewHolder(View itemView) {
            super(itemView);
          headerRoot=itemView;
        }
    }



    /**
     * Holds an article row's child views, found once when the holder is created.
     */
    public class ArticleListAdapterViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleView, timeView,tag1View,tag2View,readNumView,commentNumView;
        ImageView coverView;


        public ArticleListAdapterViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) rootView.findViewById(R.id.item_title);
            timeView = (TextView) rootView.findViewById(R.id.collect_time);
            coverView = (ImageView) rootView.findViewById(R.id.imageview);
            tag1View = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2View = (TextView) itemView.findViewById(R.id.tv_tag2);
            readNumView = (TextView) rootView.findViewById(R.id.tv_read_num);
            commentNumView = (TextView) rootView.findViewById(R.id.tv_comment_num);
        }

        public void bindData(LYHDocumentItem document) {

            titleView.setText(document.title);
            long id = document.docId;
            // A stored Doc with this id means the article was opened before, so the title turns
            // grey; otherwise the normal colour is restored for recycled rows.
            Doc docs = HDoctorApplication.getUserDaoSession(mContext).getDocsDao()
                    .queryBuilder().where(DocsDao.Properties._id.eq(id)).unique();
            if (docs != null && docs.get_id() == id) {
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            } else {
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }
            titleView.setText(document.title);
            // releaseTime is treated as seconds and scaled to milliseconds in long arithmetic:
            // 1700 becomes 1,700,000.
            timeView.setText(DateUtils.getTime(document.releaseTime * 1000L, DateUtils.DATE_FORMAT));

            // With two or more labels, both tag slots show the first two. With one label, the
            // second is hidden with INVISIBLE so spacing stays. With none, both are hidden while
            // holding placeholder text.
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
            readNumView.setText("阅读 " + document.readAmount.intValue() + "");
            // The read and comment counts are shown as int values after fixed prefixes.
            commentNumView.setText("评" + document.commentAmount.intValue() + "");
            // With a URL, the cover is shown and loaded at 100 by 62 dp. Without one it is hidden
            // with GONE so the row collapses, and the VISIBLE branch restores it when a recycled
            // row gets a cover again.
            if (document.picUrl != null && document.picUrl.length() != 0) {
                coverView.setVisibility(View.VISIBLE);
               Glide.with(mContext).load(document.picUrl).override(DisplayUtils.dpToPx(100), DisplayUtils.dpToPx(62)).into(coverView);
            } else {
                coverView.setVisibility(View.GONE);
            }


        }
    }

    //返回holder在列表中真实的位置
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the layout position at call time, so the click handler reads the current list
        // index. With a header, the header row itself yields -1.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

}
