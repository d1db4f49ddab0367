/*
 * Backs a RecyclerView of live-class documents, with an optional header view placed before them.
 * When headerView is set it takes adapter position 0, so every count, view type and change notice
 * shifts list indexes by one, and getRealPosition undoes that shift. VideoHolder binds each
 * document row. It shows either the document card or, for an entry with a null docId, a see-more
 * tile sized to the first card's measured height. Clicking a card queues a tracking item through
 * FunctionUtil and opens a live page; clicking the tile opens the full class list.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.ListItemRelateUtil;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 健康直播界面的列表适配器
 * */
public class KeyClassAdapter extends RecyclerView.Adapter {
    /**
     * These view type ids come from getItemViewType; only TYPE_HEADER gets its own holder in
     * onCreateViewHolder.
     */
    public static final int TYPE_DOC = 0;
    public static final int TYPE_HEADER = 1;
    /**
     * Height given to the see-more tile. It starts as 243dp in pixels and is replaced by the first
     * card's measured height once row 0 has been laid out, so a tile bound before that uses the
     * default.
     */
    private int itemHeight = DisplayUtils.dpToPx(243);
    private int imageRadius= NormalConstant.KeyFragmentList_ItemImgRadius;
    public Context mContext;
    /**
     * Raw list whose entries are cast to LYHDocumentItem in onBindViewHolder, where any other
     * element type throws ClassCastException; an entry with a null docId is treated as the
     * see-more tile.
     */
    public ArrayList list;//直播类表
    public List<LYHDocumentItem> documents; //直播数据
    LayoutInflater inflater;
    private View headerView;
    private boolean showHeader;//是否有头功能

    public KeyClassAdapter(ArrayList list, Context context) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header row uses headerView. Every other row, the see-more tile included, uses
        // item_key_class and switches between its normal and more views.
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_key_class, parent, false);
        return new VideoHolder(view);
    }

    /**
     * Stores the header and reports an insertion at position 0; the field is assigned first, so
     * getItemCount already counts the header when RecyclerView asks.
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
        // A header row has nothing to bind, because its content is headerView itself.
        int viewType = getItemViewType(position);
        // This uses the position argument and removes the header offset before indexing list.
        int realPos = headerView == null ? position : position - 1;
        if (viewType == TYPE_DOC) {
            VideoHolder videoHolder= (VideoHolder) holder;
            videoHolder.bindDocument((LYHDocumentItem) list.get(realPos),realPos);
        }
    }

    @Override
    public int getItemCount() {
        // With a header, three documents give a count of 4.
        return headerView == null ? list.size() : list.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it follows a row's place rather than its document and
        // changes when rows shift.
        return position;
    }

    public void add(String item) {
        insert(item, list.size());
    }

    public void insert(String item, int location) {
    }

    /**
     * Removes by list index and notifies at the matching adapter position; with a header, list
     * index 2 is reported as position 3.
     */
    public void remove(int location) {
        list.remove(location);
        notifyItemRemoved(headerView == null ? location : location + 1);
    }

    public void clear() {
        // The size is read before clearing because the removal notice needs the old count; the
        // range starts at 1 when a header keeps position 0.
        int oldSize = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, oldSize);
    }

    public void addAll() {
    }

    /**
     * Caches the views of item_key_class, whose root holds both the card (normal) and the see-more
     * tile (more). Each bind sets both visibilities because a recycled holder keeps whatever the
     * last bind set.
     */
    protected class VideoHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView imageView;//图片
        private TextView tagView;//标签
        private TextView timeView;//时间
        private TextView titleView;//标题
        private TextView statusView;//直播状况
        private TextView commentView;//讨论数
        private View normalView;//常规
        private View moreView;//查看更多
        private TextView signUpStatusView;

        public VideoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imageView = itemView.findViewById(R.id.im_desc);
            tagView=itemView.findViewById(R.id.tv_tag);
            timeView=itemView.findViewById(R.id.tv_time);
            titleView=itemView.findViewById(R.id.tv_title);
            signUpStatusView=itemView.findViewById(R.id.tv_sign_up_status);
            normalView=itemView.findViewById(R.id.normal);
            moreView=itemView.findViewById(R.id.more);
            statusView=itemView.findViewById(R.id.tv_status);
            commentView=itemView.findViewById(R.id.tv_comment);

        }

        /**
         * position is the list index, not the adapter position, so row 0 is the first document
         * even when a header is present.
         */
        private void bindDocument(final LYHDocumentItem document, final int position){
            //获取第一个view的高度(第一个带图片的view)
            if(position==0){
                // post runs after layout, when getHeight returns the measured height; read during
                // binding it can still be 0. The last row, unless it is row 0 itself, is then
                // rebound so a see-more tile there takes that height. This repeats every time row 0
                // is bound.
                normalView.post(new Runnable() {
                    @Override
                    public void run() {
                        itemHeight=normalView.getHeight();
                        if(list.size()-1!=position){
                            notifyItemChanged(list.size()-1);//更新查看更多的高
                        }
                    }
                });
            }
            // With two or fewer entries, such as one document plus the tile, neither view is shown
            // and the row stays blank. From three entries the tile is shown, and clicking it opens
            // ClassAllActivity.
            if(document.docId==null){
                //是查看更多列表时
                 if(list.size()<=2){
                     moreView.setVisibility(View.GONE);
                     normalView.setVisibility(View.GONE);
                 }else{
                     normalView.setVisibility(View.GONE);
                     moreView.setVisibility(View.VISIBLE);
                     // The cast assumes the more view sits inside a FrameLayout, and the new
                     // height only applies because the params are set back on the view.
                     FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moreView.getLayoutParams();
                     params.height = itemHeight;
                     moreView.setLayoutParams(params);
                     moreView.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                              jumpToDestPage();
                         }
                     });
                 }
            }else{
                moreView.setVisibility(View.GONE);//查看更多的view
                normalView.setVisibility(View.VISIBLE);
                // Status 1 and 2 show a labelled badge and 3 hides it; any other value leaves the
                // badge as this holder's previous bind left it.
                switch(document.videoStatus){
                    case 1:
                        //预告
                        statusView.setText("预告");
                        statusView.setBackgroundResource(R.drawable.bg_keylist_openclass_foreshow);
                        statusView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        //正在直播
                        statusView.setText("直播中");
                        statusView.setBackgroundResource(R.drawable.bg_keylist_openclass_live);
                        statusView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        //隐藏掉已结束的
                        statusView.setVisibility(View.GONE);
                        break;

                }

                titleView.setText(document.title+"");
                // backgroundImg is used when present, with picUrl only as a fallback; both load
                // with rounded corners, cropped from the top.
                if(StringUtils.isEmpty(document.backgroundImg)){
                    ImageUtils.loadRoundCornerCenterCropPic(mContext, document.picUrl,imageRadius, imageView, R.drawable.glide_bg,"top");
                }else{
                    ImageUtils.loadRoundCornerCenterCropPic(mContext, document.backgroundImg,imageRadius, imageView, R.drawable.glide_bg,"top");
                }
                String label= ListItemRelateUtil.getKeyFragItemLabel(document);
                if(!TextUtils.isEmpty(label)){
                    tagView.setText(label);
                    tagView.setVisibility(View.VISIBLE);
                }else{
                    tagView.setVisibility(View.GONE);
                }

                // A zero count hides the comment label instead of showing a zero.
                if(document.commentAmount!=0){
                    commentView.setText(document.commentAmount+"评论");
                    commentView.setVisibility(View.VISIBLE);
                }else{
                    commentView.setVisibility(View.GONE);
                }
                // startTime is in seconds, and multiplying by the long 1000L gives milliseconds in
                // long arithmetic. For example, 3,000,000 s becomes 3,000,000,000 ms, past the int
                // maximum of 2,147,483,647, without overflow.
                String startTime= TimeUtil.translateDateType1(document.startTime *1000L);
                timeView.setText(""+startTime);
                // isSignUP is unboxed here, so a null value throws NullPointerException; only 1
                // shows the signed-up mark.
                if(document.isSignUP.intValue()==1){
                    signUpStatusView.setVisibility(View.VISIBLE);
                }else{
                    signUpStatusView.setVisibility(View.GONE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击某一个进行埋点
                        LYHSetBuriedItem mBuriedItem=new LYHSetBuriedItem();
                        // The tracking entry records action type 3 on the openClassBlock target,
                        // with the document id as its one parameter, and is queued before the page
                        // opens.
                        mBuriedItem.actionType=3;
                        mBuriedItem.currentTime=System.currentTimeMillis();
                        mBuriedItem.targetObject= "openClassBlock";
                        List<String> params = new ArrayList<>();
                        params.add(document.docId+"");
                        mBuriedItem.params=params;
                        FunctionUtil.addItem(mBuriedItem);

                        Intent intent;
                        // Without a detail URL the native LiveActivity opens; otherwise
                        // LiveDetailActivity loads that URL. The extras after the branch, docId,
                        // status and readCount, go to both.
                        if(StringUtils.isEmpty(document.documentDetailUrl)){
                            intent = new Intent(mContext,LiveActivity.class);
                            intent.putExtra("docId",document.docId+"");
                        }else{
                            intent=new Intent(mContext, LiveDetailActivity.class);
                            intent.putExtra("documentDetailUrl",document.documentDetailUrl+"");
                            intent.putExtra("title","直播");
                        }
                        intent.putExtra("docId",document.docId+"");
                        intent.putExtra("status",document.videoStatus+"");
                        // The read count passed on is one above the stored amount, so 41 becomes
                        // "42"; every extra is sent as a string.
                        intent.putExtra("readCount",(1+document.readAmount)+"");
                        mContext.startActivity(intent);
                    }
                });

            }

        }

    }


    /**
     * Uses the holder's layout position, which can differ from the bound position while adapter
     * updates are pending; a header row maps to -1.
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


    /**
     * Opens the full class list from the adapter's own context rather than from the clicked view.
     */
    public void jumpToDestPage(){
        Intent intent=new Intent(mContext, ClassAllActivity.class);
        mContext.startActivity(intent);
    }


}
