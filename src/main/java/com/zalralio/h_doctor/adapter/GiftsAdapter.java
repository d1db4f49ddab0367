/*
 * Lists gifts that can be redeemed with points, optionally under a header view that takes position
 * 0 and shifts every gift down by one. getItemViewType, getItemCount, getRealPosition, remove and
 * clear all account for that one-slot offset, so calling setHeaderView changes how adapter
 * positions map to list indices. Each gift row shows a picture, name, point cost, remaining stock
 * and a tag image. A tap opens GiftDetailActivity with the gift and a status code from
 * getIntegratonType. That code compares the user's points, read from IntegralActivity, with the
 * gift's requirements and time window.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHGiftItem;
import com.zalralio.h_doctor.ui.GiftDetailActivity;
import com.zalralio.h_doctor.ui.IntegralActivity;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.ArrayList;

public class GiftsAdapter extends RecyclerView.Adapter{

    private static final String EXTRA_IMAGE_KEY = "com.antonioleiva.materializeyourapp.extraImage";
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private View headerView;

    public Context mContext;
    public ArrayList<LYHGiftItem> list;
    LayoutInflater inflater;

    /**
     * Keeps the list by reference, so remove and clear also change the caller's list.
     */
    public GiftsAdapter(ArrayList<LYHGiftItem> list,Context context){
        this.list = list;
        mContext = context;
        inflater= LayoutInflater.from(context);
    }
    public GiftsAdapter(ArrayList<LYHGiftItem> list){
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(headerView != null && viewType == TYPE_HEADER)
            return new GiftsViewHolder(headerView);
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift,viewGroup,false);
        return new GiftsViewHolder(v);
    }
    /**
     * notifyItemInserted(0) tells the RecyclerView that a row appeared at the top; the header then
     * takes position 0 and every gift moves down one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header when one is set; every other row inflates item_gift.
        if(headerView != null && position == 0)
            return TYPE_HEADER;
        return TYPE_NORMAL;
    }
    /**
     * Returns 0 when the gift is available, 1 when the user's points are below qualification, 2
     * when none are left, 3 when endTime has passed and 4 when startTime is still ahead. Later
     * checks overwrite earlier ones, so time beats stock and stock beats points. For example, with
     * 100 points, qualification 200, availableCount 0 and the clock inside the window, type goes
     * to 1, then to 2, and 2 is returned.
     */
    public int getIntegratonType(int position){
        int type = 0;
        int anInt = IntegralActivity.integratiuon;
        LYHGiftItem giftItem = list.get(position);
        int availablecount = giftItem.availableCount;
        if(anInt<giftItem.qualification)
            type = 1;
        if(giftItem.availableCount==0)
            type = 2;
        // startTime and endTime are in seconds and are scaled to milliseconds before comparing
        // with the clock; the L suffix keeps the product in long arithmetic.
        if(System.currentTimeMillis()-giftItem.endTime*1000L>0)
            type = 3;
        else if(System.currentTimeMillis()-giftItem.startTime*1000L<0)
            type = 4;
        return type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,final int position) {
        if(getItemViewType(position) == TYPE_HEADER)
            return;
        // Header rows have already returned, so realPosition here is a list index.
        int realPosition = getRealPosition(viewHolder);

        ((GiftsViewHolder)viewHolder).bindView(list.get(realPosition));
        ((GiftsViewHolder)viewHolder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is recomputed at click time from the holder's current layout position
                // rather than from the position captured at bind, so it follows rows that have
                // moved since.
                int pos = getRealPosition(viewHolder);
                Intent intent = new Intent(mContext,GiftDetailActivity.class);
                intent.putExtra("type",getIntegratonType(pos));
                intent.putExtra("title",""+list.get(pos).name);
                intent.putExtra("item",list.get(pos));
                mContext.startActivity(intent);

            }
        });
        ((GiftsViewHolder)viewHolder).rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the click listener still
                // receives the tap.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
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
        // The list index is shifted by one when a header exists, so the notification uses the
        // adapter position.
        notifyItemRemoved(headerView == null ? index : index + 1);

    }

    public void clear() {
        int size = list.size();
        list.clear();
        // size is read before clear because the list is empty afterwards; the removed range starts
        // after the header.
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void addAll(String[] items) {
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView==null ? position : position-1;
    }


    public class GiftsViewHolder extends RecyclerView.ViewHolder{

        private View rootView;
        private ImageView giftImage,statusImage;
        private TextView integrationText,leftText,nameText;

        public GiftsViewHolder(View v){
            super(v);

            rootView =v;
            giftImage = (ImageView) v.findViewById(R.id.im_gift);
            nameText = (TextView) v.findViewById(R.id.tv_gift_name);
            leftText = (TextView) v.findViewById(R.id.tv_gift_left);
            integrationText = (TextView) v.findViewById(R.id.tv_gift_integration);
            statusImage = (ImageView) v.findViewById(R.id.im_status);
        }

        public void bindView(LYHGiftItem bean) {

            Glide.with(mContext).load(bean.pic).into(giftImage);
            nameText.setText(""+bean.name);
            leftText.setText(""+bean.availableCount);
            integrationText.setText(bean.qualification+"积分");
            int preferNum = bean.availableCount;
            leftText.setText("");
            // Stock is shown only for counts from 1 to 500 inclusive; zero, negative or larger
            // counts leave the text empty, replacing both earlier setText calls.
            if(preferNum>0&&preferNum<=500)
                leftText.setText("礼品剩余"+preferNum+"个");
            else{
                leftText.setText("");
            }

            // giftType 0, 1 and 2 each load a tag drawable; other values load nothing into
            // statusImage.
            if(bean.giftType==1){
                Glide.with(mContext).load(R.drawable.ic_verified_only_tag).into(statusImage);
            }else if(bean.giftType==0){
                Glide.with(mContext).load(R.drawable.glide_drawable).into(statusImage);
            }else if(bean.giftType==2){
                Glide.with(mContext).load(R.drawable.ic_verified_discount_tag).into(statusImage);
            }

        }

    }

    public Uri getUri(String url) {

        if (StringUtils.isEmpty(url)) {
            return null;
        } else if (url.startsWith("lyhs")) {
            return Uri.parse("https" + url.substring(4));
        } else if (url.startsWith("lyh")) {
            return Uri.parse("http" + url.substring(3));
        } else {
            return Uri.parse(url);
        }
    }

}
