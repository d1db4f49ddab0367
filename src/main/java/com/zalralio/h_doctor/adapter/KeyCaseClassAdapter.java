/*
 * Shows a list of LYHDocumentItem entries, with an optional header view at adapter position 0 and
 * a trailing tile that leads to the full case list. While a header is set, every adapter position
 * is shifted by one; onBindViewHolder, getRealPosition, remove and clear all apply that offset. An
 * entry with a null docId is drawn as the "more" tile instead of a document, and its height is
 * copied from a measured document row. Binding list index 0 posts a measurement that stores that
 * height in moreHeight and refreshes the last row. Document clicks record a tracking item and open
 * NewsActivity, while the more tile opens AllCaseActivity.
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

import com.zalralio.h_doctor.Constant.NormalConstant;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.newui.AllCaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class KeyCaseClassAdapter extends RecyclerView.Adapter{
    /**
     * onBindViewHolder casts each element to LYHDocumentItem, so the list must hold only that
     * type.
     */
    public ArrayList list;
    public Context mContext;
    private View headerView;
    private boolean headerAdded;
    private int imageRadius = NormalConstant.KeyFragmentList_ItemImgRadius;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DOC = 0;
    /**
     * Starting height for the more tile, 112dp in pixels, used until a document row has been
     * measured.
     */
    private int moreHeight = DisplayUtils.dpToPx(112);

    public List<LYHDocumentItem> documents;
    LayoutInflater inflater;

    public KeyCaseClassAdapter(ArrayList list, Context context) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header reuses the single view passed to setHeaderView, wrapped in an anonymous
        // holder, so it is never inflated here.
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_key_case,parent,false);
        return new VideoHolder(view);
    }

    /**
     * Only an insertion at 0 is notified; from then on every document row sits one position lower.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Converts the adapter position to a list index, so adapter position 3 with a header is
        // list index 2. The header row itself binds nothing.
        final int pos = headerView == null ? position : position - 1;
        if (getItemViewType(position) == TYPE_DOC) {
            ((VideoHolder)holder).bind((LYHDocumentItem)list.get(pos),pos);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 documents with a header give 4 rows.
        return headerView == null ? list.size() : list.size()+1;
    }



    @Override
    public long getItemId(int position) {
        // Item ids equal adapter positions, so they change when rows shift.
        return position;
    }

    public void add(String object) {
        insert(object, list.size());
    }
    public void insert(String object, int index) {
    }

    /**
     * index is a list index; the removal notice adds the header slot when one is set.
     */
    public void remove(int index) {
        list.remove(index);
        notifyItemRemoved(headerView == null ? index : index + 1);
    }

    public void clear() {
        // The size is captured before clearing because the range notification needs the old count.
        // For example, 5 items without a header gives notifyItemRangeRemoved(0, 5).
        int itemCount = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, itemCount);
    }

    public void addAll() {
    }

    /**
     * Uses the layout position, so the result is the row's place on screen minus the header slot.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }
    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) return TYPE_HEADER;
        return TYPE_DOC;
    }
    protected class VideoHolder extends RecyclerView.ViewHolder{
        private View itemView;
        private ImageView image;
        private View moreLayout;
        private View normalLayout;
        private TextView tag;
        private TextView title;
        private TextView time;
        private TextView comment;


        public VideoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            image = (ImageView) itemView.findViewById(R.id.im_desc);
            tag = (TextView) itemView.findViewById(R.id.tv_tag);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            normalLayout = itemView.findViewById(R.id.normal);
            moreLayout = itemView.findViewById(R.id.more);
            comment = (TextView) itemView.findViewById(R.id.tv_comment);
        }

        private void bind(final LYHDocumentItem document, int position){
            // The post runs after layout, so normalLayout has a real height by then. The stored
            // height then rebinds the last row, whose adapter position is list.size()-1, or
            // list.size() with a header. This only happens for index 0 when the list has more than
            // one entry.
            if (position==0 && list.size()>1){
                normalLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        moreHeight = normalLayout.getHeight();
                        notifyItemChanged(headerView == null ? list.size()-1 : list.size());
                    }
                });

            }

            // With two or fewer entries both layouts are hidden and the row shows nothing. With
            // more entries, only the more layout shows, sized to moreHeight.
            if(document.docId==null){
                if(list.size()<=2){
                    moreLayout.setVisibility(View.GONE);
                    normalLayout.setVisibility(View.GONE);
                }else{
                    moreLayout.setVisibility(View.VISIBLE);
                    normalLayout.setVisibility(View.GONE);
                    // The cast means moreLayout's parent in item_key_case must be a FrameLayout.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moreLayout.getLayoutParams();
                    params.height = moreHeight;
                    moreLayout.setLayoutParams(params);
                    moreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpToDestPage();
                        }
                    });
                }

            }else{
                // Visibility is set in both branches so that a reused holder shows the layout for
                // its current entry.
                moreLayout.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);
                title.setText(""+document.title);
                // backgroundImg is preferred; picUrl is used only when backgroundImg is empty.
                if (StringUtils.isEmpty(document.backgroundImg)){
                    ImageUtils.loadRoundCornerCenterCropPic(mContext,document.picUrl,
                            imageRadius,image,R.drawable.glide_bg,"top");
                }else {
                    ImageUtils.loadRoundCornerCenterCropPic(mContext,document.backgroundImg,
                            imageRadius,image,R.drawable.glide_bg,"top");
                }
                tag.setVisibility(View.GONE);
                comment.setVisibility(View.GONE);
                // releaseTime is multiplied by 1000 before formatting, so 1500 becomes 1500000.
                String translateDate = TimeUtil.translateDate(Long.valueOf(document.releaseTime*1000L));
                time.setText(""+translateDate);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tracking item, with action type 3, the click time and the fixed
                        // target progressNoteBlock, is handed to FunctionUtil.addItem before
                        // NewsActivity opens.
                        LYHSetBuriedItem lyhSetBuriedItem=new LYHSetBuriedItem();
                        lyhSetBuriedItem.actionType=3;
                        lyhSetBuriedItem.currentTime=System.currentTimeMillis();
                        lyhSetBuriedItem.targetObject="progressNoteBlock";
                        // This local list shadows the adapter's list field and holds only the
                        // document id as a string.
                        List<String> list=new ArrayList<>();
                        list.add(document.docId.intValue()+"");
                        lyhSetBuriedItem.params=list;
                        FunctionUtil.addItem(lyhSetBuriedItem);
                        Intent intent=new Intent(mContext,NewsActivity.class);
                        intent.putExtra("docId",""+document.docId.intValue());
                        intent.putExtra("documentDetailUrl",""+document.documentDetailUrl);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }
    /**
     * Opens the full case list; the more tile's click listener calls this.
     */
    public void jumpToDestPage(){
        Intent intent = new Intent(mContext,AllCaseActivity.class);
        mContext.startActivity(intent);
    }
}
