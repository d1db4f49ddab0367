/*
 * Shows a list of LYHCommentDetailItem rows in a RecyclerView, each with a name, title, hospital
 * and rounded avatar, optionally preceded by a single header view. When a header is set it takes
 * adapter position 0 and every data row moves down by one, so getItemCount, getItemViewType,
 * getRealPosition, remove and clear all add or subtract that offset. Tapping a row opens
 * PersonalInfoActivity for the row's doctorId, or for the stored userId when the two are equal.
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
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHCommentDetailItem;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.view.GlideRoundTransform;

import java.util.ArrayList;

public class LikeDetailAdapter extends RecyclerView.Adapter {
    /**
     * Backing data, indexed without the header; adapter positions are these indexes plus one while
     * a header is set.
     */
    public ArrayList<LYHCommentDetailItem> list;

    public LikeDetailAdapter(ArrayList<LYHCommentDetailItem> mList) {
        this.list = mList;
    }

    /**
     * Set only by the two-argument constructor; ViewHolder.bindData needs it for Glide loads and
     * for starting activities from row clicks.
     */
    public Context mContext;

    public LikeDetailAdapter(ArrayList<LYHCommentDetailItem> mList, Context mContext) {
        this.list = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Set only by the two-argument constructor; onCreateViewHolder inflates rows from the parent's
     * context instead.
     */
    LayoutInflater inflater;
    private View headerView;

    public final static int TYPE_HEADER = 0;
    public final static int TYPE_NORMAL = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type is only ever reported when headerView is non-null, so the one header
        // view instance is wrapped here and never inflated.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_like_detail, parent, false);
            return new ViewHolder(view);
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header is announced as a new item at position 0, which shifts every existing row
        // down by one.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is the header and all others are data; without one, every
        // position is data.
        return headerView == null ? TYPE_NORMAL : (position == 0 ? TYPE_HEADER : TYPE_NORMAL);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rViewHolder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else {
            // Converts the holder's layout position to a list index by removing the header offset.
            final int realPosition = getRealPosition(rViewHolder);
            LYHCommentDetailItem mLYHCommentDetailItem = list.get(realPosition);
            ((ViewHolder) rViewHolder).bindData(mLYHCommentDetailItem);
            ((ViewHolder) rViewHolder).rootView.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves the touch unconsumed, so the click listener set in
                    // bindData still receives the tap.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // For example, 5 items and a header give 6 adapter positions.
        return headerView == null ? list.size() : list.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void add(String paramT) {
        insert(paramT, this.list.size());
    }

    public void insert(String paramT, int paramInt) {
    }

    public void remove(int paramInt) {
        this.list.remove(paramInt);
        // The removed list index is shifted by one for the notification while a header occupies
        // position 0.
        notifyItemRemoved(headerView == null ? paramInt : paramInt + 1);
    }

    public void clear() {
        int size = this.list.size();
        this.list.clear();
        // The removed range starts after the header, if any, and spans the old item count.
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void addAll(String[] paramArrayOfT) {
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // For example, with a header, the row at layout position 3 reads list index 2.
        return headerView == null ? position : position - 1;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView positionView;
        private TextView hospitalView;
        private ImageView iconView;
        private View rootView;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            iconView = (ImageView) view.findViewById(R.id.im_icon);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            positionView = (TextView) view.findViewById(R.id.tv_position);
            hospitalView = (TextView) view.findViewById(R.id.tv_hospital_dept);
        }

        public void bindData(final LYHCommentDetailItem item) {
            nameView.setText(item.name + "");
            positionView.setText(item.deptTitle == null ? "" : item.deptTitle);
            hospitalView.setText(item.companyName == null ? "" : item.companyName);


            // Null URLs or URLs of 10 characters or fewer show the bundled icon; an 11-character
            // URL is loaded, with the same icon on error.
            if (item.photoUrl == null || item.photoUrl.length() <= 10) {
                Glide.with(mContext).load(R.drawable.ic_doctor).transform(new GlideRoundTransform(mContext, 38)).into(iconView);
            } else {
                iconView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.photoUrl).error(R.drawable.ic_doctor).transform(new GlideRoundTransform(mContext, 38)).into(iconView);
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored userId is parsed from preferences; if it is not a number, userId
                    // stays 0 and the row's doctorId is used.
                    int doctorId = item.doctorId.intValue();
                    int userId = 0;
                    MyPreference.getUserInfo();
                    try {
                        userId = Integer.parseInt(PreferenceStore.getString("userId"));
                    } catch (NumberFormatException e) {
                    }
                    Intent intent;
                    // When the row is the current user, the stored id is sent, which equals
                    // doctorId at this point.
                    if (userId == doctorId) {
                        intent = new Intent(mContext, PersonalInfoActivity.class);
                        intent.putExtra("doctorId", Integer.parseInt(PreferenceStore.getString("userId")));
                    } else {
                        intent = new Intent(mContext, PersonalInfoActivity.class);
                        intent.putExtra("doctorId", doctorId);
                    }
                    mContext.startActivity(intent);
                }
            });
        }
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        View headerView;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            this.headerView = headerView;
        }
    }
}
