/*
 * Feeds a RecyclerView with article entries and an optional header view that takes adapter
 * position 0 and shifts every list entry down by one. The raw items list is read as
 * LYHDocumentItem objects. Removal, binding and getRealPosition add or subtract one whenever
 * headerView is set. Each row either shows an article (image, first label, formatted release time)
 * that opens NewsActivity on tap, or, when its docId is null, a more view that opens
 * AllCaseActivity.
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

import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.newui.AllCaseActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ArticleListAdapter
        extends RecyclerView.Adapter
{
    /**
     * View type values returned by getItemViewType; TYPE_HEADER is used only at position 0, and
     * only while headerView is set.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    /**
     * Set through setHeaderView; a non-null value makes the header the first adapter position.
     */
    private View headerView;

    public List<LYHDocumentItem> documents;

    /**
     * Raw list holding the displayed entries; onBindViewHolder casts each element to
     * LYHDocumentItem, so it must contain only those.
     */
    public ArrayList items;
    public Context             context;
    LayoutInflater inflater;

    public ArticleListAdapter(ArrayList items, Context context)
    {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addAll()
    {

    }

    public void add(String object)
    {
        insert(object, items.size());
    }

    public void insert(String object, int index)
    {

    }

    /**
     * Removes the list entry at index and reports the matching adapter position; with a header,
     * list index 2 is adapter position 3.
     */
    public void remove(int index)
    {
        items.remove(index);
        notifyItemRemoved(headerView == null ? index : index + 1);
    }

    public void clear()
    {
        // The size is read before clearing because the removal notice needs the count of entries
        // that were shown; the range starts at 1 when a header keeps position 0.
        final int size = items.size();
        items.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    @Override public int getItemViewType(int position)
    {
        if (headerView != null && position == 0)
        {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    // add 1 to total for the header (if present)
    @Override public int getItemCount()
    {
        return headerView == null ? items.size() : items.size() + 1;
    }

    /**
     * Ids are the positions themselves, so an entry's id changes when entries before it are
     * removed.
     */
    @Override public long getItemId(int position)
    {
        return position;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The list index is the bound position minus the header.
        int realPosition = headerView == null ? position : position - 1;

        // Header holders get no binding; they show whatever headerView already contains.
        if (getItemViewType(position) == TYPE_ITEM)
        {
            ((ArticleViewHolder) holder).bindData((LYHDocumentItem) items.get(realPosition), realPosition);
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == TYPE_HEADER && headerView != null)
        {
            // The header view is wrapped in an anonymous subclass because RecyclerView.ViewHolder
            // is abstract.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_column, parent, false);
        return new ArticleViewHolder(itemView);
    }

    /**
     * Get actual position of holder.
     * If passed in holder parameter is header returns -1 as its position,
     * otherwise effective position.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder)
    {
        // Layout position, not adapter position, is used, so the result follows the last laid-out
        // order; with a header, list entry n sits at layout position n + 1.
        final int position = holder.getLayoutPosition();
        return headerView != null ? position - 1 : position;
    }

    /**
     * Returns the header view or null if none.
     */
    public View getHeaderView()
    {
        return headerView;
    }

    /**
     * Sets the header view at top and notifies an item inserted at index 0.
     */
    public void setHeaderView(View view)
    {
        headerView = view;
        notifyItemInserted(0);
    }

    /**
     * One row that shows either the normal article layout or the more layout, switching their
     * visibility on each bind.
     */
    protected class ArticleViewHolder
            extends RecyclerView.ViewHolder
    {
        private View      rootView;
        private ImageView pictureView;
        private TextView  tagView;
        private TextView  timeView;
        private TextView  titleView;
        private View      normalView;
        private View      moreView;
        /**
         * Left margin of the normal layout as inflated, kept so rows other than the first can
         * restore it after the holder is reused.
         */
        private int       normalLeftMargin;

        public ArticleViewHolder(View itemView)
        {
            super(itemView);
            this.rootView = itemView;
            this.pictureView = (ImageView) itemView.findViewById(R.id.im_desc);
            this.tagView = (TextView) itemView.findViewById(R.id.tv_tag);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.normalView = itemView.findViewById(butterknife.R.id.normal);
            this.moreView = itemView.findViewById(R.id.more);
            // Read once here, before bindData can change it, so it holds the layout's own value.
            this.normalLeftMargin = ((ViewGroup.MarginLayoutParams) normalView.getLayoutParams()).leftMargin;
        }

        private void bindData(final LYHDocumentItem item, int index)
        {
            // Only the first list entry gets a 32dp left margin, and the cast below requires
            // normalView to sit in a FrameLayout; the else branch resets reused holders that once
            // showed index 0, which would otherwise keep the wider margin.
            if (index == 0)
            {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) normalView.getLayoutParams();
                layoutParams.leftMargin = DisplayUtils.dip2px(context, 32.0F);
                normalView.setLayoutParams(layoutParams);
            }
            else
            {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) normalView.getLayoutParams();
                layoutParams.leftMargin = normalLeftMargin;
                normalView.setLayoutParams(layoutParams);
            }
            // A null docId marks the trailing entry: the row switches to the more view, which
            // opens AllCaseActivity, and no article fields are bound.
            if (item.docId == null)
            {
                moreView.setVisibility(View.VISIBLE);
                normalView.setVisibility(View.GONE);
                moreView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(context, AllCaseActivity.class);
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return;
            }
            // Visibility is set both ways because a reused holder may have shown the more view
            // last.
            moreView.setVisibility(View.GONE);
            normalView.setVisibility(View.VISIBLE);

            this.titleView.setText("" + item.title);

            // backgroundImg is used when non-empty; otherwise picUrl is loaded, both at 150 by
            // 150.
            if (StringUtils.isEmpty(item.backgroundImg))
            {
                GlideImageUtils.loadPicUrl(context,
                                           item.picUrl,
                                           150,
                                           150,
                                           pictureView);
            }
            else
            {
                GlideImageUtils.loadPicUrl(context,
                                           item.backgroundImg,
                                           150,
                                           150,
                                           pictureView);
            }
            // Only the first label is shown; labels must be non-null, and an empty list hides the
            // tag view.
            String tag = (item.labels.size() > 0) ? (item.labels.get(0).name) : (null);
            if (tag != null)
            {
                tagView.setText("" + tag);
                tagView.setVisibility(View.VISIBLE);
            }
            else
            {
                tagView.setText("" + (tag == null ? ("") : (tag)));
                tagView.setVisibility(View.GONE);
            }
            tagView.setText("" + (tag == null ? ("") : (tag)));
            // releaseTime is in seconds and is scaled to milliseconds, so 1000 becomes 1,000,000.
            String time = DateUtils.getTime(item.releaseTime * 1000l, DateUtils.DEFAULT_PATTERN);
            timeView.setText("" + time);
            rootView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v)
                {
                    Intent intent = new Intent(context, NewsActivity.class);
                    // docId is non-null here because null ids returned earlier, so intValue does
                    // not throw; both extras are passed as strings.
                    intent.putExtra("docId", "" + item.docId.intValue());
                    intent.putExtra("documentDetailUrl", "" + item.documentDetailUrl);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
