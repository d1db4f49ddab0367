/*
 * Shows a row of document cards with an optional header view at position 0, where an entry with a
 * null docId is shown as a "more" tile instead of a document. When a header is set, every data
 * index is one less than its adapter position, and onBindViewHolder, remove, clear,
 * getRealPosition and getItemViewType all apply that shift. setHeaderView stores the view and
 * notifies one insertion at 0, so it belongs before or alongside the data it shifts. Tapping a
 * document opens the news screen, and tapping the "more" tile opens the all-cases screen.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.newui.AllCaseActivity;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PageColumnAdapter extends RecyclerView.Adapter {

    public static final int TYPE_DOC = 0;
    public static final int TYPE_HEADER = 1;

    LayoutInflater inflater;
    /**
     * Raw list whose entries are cast to LYHDocumentItem when bound.
     */
    public ArrayList list;
    public Context mContext;
    private View headerView;
    public List<LYHDocumentItem> documents;

    public PageColumnAdapter(ArrayList list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The header holder wraps the same view object each time; the header type is only produced
        // while headerView is non-null.
        if (headerView != null && type == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_page_column, viewGroup, false);
        return new VideoHolder(itemLayoutView);
    }

    //添加头布局的方法
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports one row inserted at 0, shifting every data row down by one in the RecyclerView's
        // view of the list.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // When a header view is set, the list index is the bound position minus one. For example,
        // position 3 reads list entry 2.
        int realPosition = headerView == null ? position : position - 1;
        // Only document rows are bound; the header view is shown as it was supplied.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_DOC:
                LYHDocumentItem item = (LYHDocumentItem) list.get(realPosition);
                ((VideoHolder) holder).bindItem(item, realPosition);
                break;
        }
    }

    /**
     * 如果有头部View，则列表数量+1
     */
    @Override
    public int getItemCount() {
        return headerView == null ? list.size() : list.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it names a slot rather than an item and changes when
        // rows move.
        return position;

    }

    public void add(String object) {
        insert(object, list.size());
    }

    public void insert(String object, int index) {
    }

    /**
     * The index is the list index. While a header view is set, the notification is shifted past
     * the header.
     */
    public void remove(int index) {
        list.remove(index);
        notifyItemRemoved(headerView == null ? index : index + 1);
    }

    /**
     * The size is read before clearing, because after clear it would be 0 and the removal notice
     * would cover no rows.
     */
    public void clear() {
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void addAll() {
    }

    /**
     * Uses the layout position and removes the header offset, giving -1 for the header row itself.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;

    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_DOC;

    }

    protected class VideoHolder extends RecyclerView.ViewHolder {
        private ImageView coverView;
        private TextView tagView;
        private TextView timeView;
        private TextView titleView;
        private View itemRoot;
        private View normalView;
        private View moreView;
        /**
         * The layout's original left margin, kept so that a holder reused after showing index 0
         * can get its normal margin back.
         */
        private int normalLeftMargin;

        public VideoHolder(View v) {
            super(v);
            itemRoot = v;
            coverView = (ImageView) v.findViewById(R.id.im_desc);
            tagView = (TextView) v.findViewById(R.id.tv_tag);
            timeView = (TextView) v.findViewById(R.id.tv_time);
            titleView = (TextView) v.findViewById(R.id.tv_title);

            normalView = v.findViewById(R.id.normal);
            moreView = v.findViewById(R.id.more);
            normalLeftMargin = ((FrameLayout.LayoutParams) normalView.getLayoutParams()).leftMargin;

        }

        private void bindItem(final LYHDocumentItem item, int position) {
            // Data index 0 gets a 32dp left margin and every other index gets the original one;
            // both branches set it because holders are recycled.
            if (position == 0) {
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) normalView.getLayoutParams();
                p.leftMargin = DisplayUtils.dip2px(mContext, 32f);
                normalView.setLayoutParams(p);
            } else {
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) normalView.getLayoutParams();
                p.leftMargin = normalLeftMargin;
                normalView.setLayoutParams(p);
            }
            // A null docId marks the "more" tile: the document view is hidden and a click opens
            // the all-cases screen.
            if (item.docId == null) {
                moreView.setVisibility(View.VISIBLE);
                normalView.setVisibility(View.GONE);

                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, AllCaseActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                moreView.setVisibility(View.GONE);
                normalView.setVisibility(View.VISIBLE);
                titleView.setText(item.title + "");

                // The background image is preferred, with picUrl as the fallback; both are
                // center-cropped at a fixed 150dp size.
                if (StringUtils.isEmpty(item.backgroundImg)) {
                    Glide.with(mContext).load(item.picUrl)
                            .placeholder(R.drawable.glide_bg)
                            .override(DisplayUtils.dpToPx(150), DisplayUtils.dpToPx(150))
                            .centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(coverView);
                } else {
                    Glide.with(mContext).load(item.backgroundImg)
                            .placeholder(R.drawable.glide_bg)
                            .override(DisplayUtils.dpToPx(150), DisplayUtils.dpToPx(150))
                            .centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(coverView);
                }

                String tag = null;
                // The tag is the first label's name, and it is shown only when one exists; labels
                // is read without a null check.
                if (item.labels.size() > 0) {
                    tag = item.labels.get(0).name;
                }
                if(tag != null) {
                    tagView.setText("" + (tag == null ? "" : tag));
                    tagView.setVisibility(View.VISIBLE);
                }else{
                    tagView.setText("" + (tag == null ? "" : tag));
                    tagView.setVisibility(View.GONE);
                }
                tagView.setText("" + (tag == null ? "" : tag));

                // The release time is multiplied by 1000 in long arithmetic and formatted as month
                // and day.
                String time = DateUtils.getTime(item.releaseTime * 1000L, DateUtils.MONTH_DAY);
                timeView.setText("" + time);
                // The listener captures this row's item; docId and the detail URL are passed as
                // strings, so a null URL becomes "null".
                itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, NewsActivity.class);
                        intent.putExtra("docId", "" + item.docId);
                        intent.putExtra("documentDetailUrl", "" + item.documentDetailUrl);
                        mContext.startActivity(intent);
                    }
                });
            }
        }

    }
}
