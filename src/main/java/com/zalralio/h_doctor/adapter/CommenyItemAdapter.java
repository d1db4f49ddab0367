/*
 * List adapter for the comments on one document. getView reuses or builds a holder, then bindItem
 * uses each item's groupPostion to choose the section label and its type to choose between a full
 * and a compact layout, loads the avatar and the like icon, and wires the clicks. A like tap
 * updates the item at once by setting bmStatus to 4 and adding 1 to upCount. It also stores the
 * earlier status in pendingLikes under the commentId and sends the request through getUserIdeaHead
 * and postUserIdea. The reply callback removes that entry and uses restoreLike to undo the like
 * when the request fails or the server answers with ack 1. The list is shared by reference with
 * whoever passed it in.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHCommentItem;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHUserIdeaRequest;
import com.zalralio.h_doctor.models.LYHUserIdeaResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.view.FeedContextMenu;
import com.zalralio.h_doctor.view.GlideRoundTransform;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommenyItemAdapter extends BaseAdapter implements FeedContextMenu.StarMenuItemClickListener {
    private LayoutInflater inflater;
    private Context context;
    private List<LYHCommentItem> comments = new ArrayList<>();
    private FeedContextMenu.FeedMenuItemClickListener contextMenuListener;
    private static boolean hotFlag;
    private static boolean normalFlag;
    /**
     * The flag is static, so all instances share it; each constructor resets it to false, and
     * binding a groupPostion 0 item sets it to true.
     */
    private static boolean headerShown = false;
    private OnActionItemClickListener actionClickListener;
    private OnExpertHeaderClicked expertHeaderListener;
    /**
     * Maps a commentId to its bmStatus from before the tap. An entry lives from the tap until the
     * server replies, and a second tap cannot add another entry because the item is already at 4.
     */
    private Map<Object, Integer> pendingLikes = new HashMap<>();

    /**
     * This constructor leaves both listeners null and starts with an empty list of its own.
     */
    public CommenyItemAdapter(Context context){
        this.context = context;
        this.headerShown = false;
        inflater = LayoutInflater.from(context);
    }
    /**
     * The list is kept by reference, not copied. The listener must implement
     * OnExpertHeaderClicked, and the context must implement
     * FeedContextMenu.FeedMenuItemClickListener; otherwise construction throws
     * ClassCastException.
     */
    public CommenyItemAdapter(List<LYHCommentItem> objects,Context activity,Object listener){
        this.comments = objects;
        this.context = activity;
        this.headerShown = false;
        inflater = LayoutInflater.from(context);
        this.expertHeaderListener = (OnExpertHeaderClicked)listener;
        this.contextMenuListener = (FeedContextMenu.FeedMenuItemClickListener) activity;
    }
    @Override
    public void onStar(int feedItem) {

    }
    public boolean isNormalShown() {
        return normalShown;
    }

    public void setNormalShown(boolean normalShown) {
        this.normalShown = normalShown;
    }

    private boolean normalShown ;
    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public LYHCommentItem getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.commeny_item, null);
            holder = new ViewHolder();
            // Views are looked up once per inflated row and kept in the tag for reuse.
            holder.b = (RelativeLayout) convertView.findViewById(R.id.fl_top);
            holder.c = (FrameLayout) convertView.findViewById(R.id.fl_expert_header);
            holder.d = (ImageView) convertView.findViewById(R.id.im_icon);
            holder.e = (TextView) convertView.findViewById(R.id.tv_name);
            holder.f = (TextView) convertView.findViewById(R.id.tv_time);
            holder.g = (ImageView) convertView.findViewById(R.id.im_action);
            holder.h = (TextView) convertView.findViewById(R.id.tv_like_num);
            holder.i = (ImageView) convertView.findViewById(R.id.im_like);
            holder.j = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.k = (FrameLayout) convertView.findViewById(R.id.fl_bottom);
            holder.l = (TextView) convertView.findViewById(R.id.tv_bottom_name);
            holder.m = (TextView) convertView.findViewById(R.id.tv_bottom_comment);
            holder.n = (TextView) convertView.findViewById(R.id.vs_hot);
            holder.o = (TextView) convertView.findViewById(R.id.vs_normal);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // The listener is set again on every bind, and it reads comments.get(position) at click
        // time, so it uses the list's current item at that index.
        holder.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,PersonalInfoActivity.class);
                // The comment's userID is sent to PersonalInfoActivity as "doctorId".
                intent.putExtra("doctorId",comments.get(position).userID);
                context.startActivity(intent);

            }
        });
        bindItem(getItem(position),holder,position);
        return convertView;
    }
    private void bindItem(final LYHCommentItem item, final ViewHolder holder, final int position) {
        // groupPostion picks which label shows: 1 shows vs_hot, 2 shows vs_normal, and 0 or any
        // other value hides both labels and the expert header. Only 0 also sets headerShown.
        if(item.groupPostion == 0){
            headerShown = true;
            holder.c.setVisibility(View.GONE);
            holder.n.setVisibility(View.GONE);
            holder.o.setVisibility(View.GONE);
            // A click calls expertHeaderListener.getMoreExperts; this listener is only set when
            // the row is bound to a groupPostion 0 item.
            holder.c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expertHeaderListener.getMoreExperts();
                }
            });
        }else if(item.groupPostion == 1){
            holder.c.setVisibility(View.GONE);
            holder.n.setVisibility(View.VISIBLE);
            holder.o.setVisibility(View.GONE);
        }else if(item.groupPostion == 2){
            holder.o.setVisibility(View.VISIBLE);
            holder.c.setVisibility(View.GONE);
            holder.n.setVisibility(View.GONE);
        }else{
            holder.c.setVisibility(View.GONE);
            holder.n.setVisibility(View.GONE);
            holder.o.setVisibility(View.GONE);
        }
        // Type 0 uses the full top layout with name, content, like count and time; any other type
        // hides it and shows the compact row as "name：content".
        if(item.type == 0){
            holder.b.setVisibility(View.VISIBLE);
            holder.e.setText(""+item.name);
            holder.j.setText(""+item.content);
            holder.h.setText(""+item.upCount);
            // commentTime is in seconds and is converted to milliseconds; for example, 120 becomes
            // 120000.
            holder.f.setText(""+ DateUtil.translateDateType3(item.commentTime*1000L));
            holder.k.setVisibility(View.GONE);
            // groupId sets the name colour and the fallback avatar: 0 uses yellow and the expert
            // icon, 1 and 2 use blue and the hot icon. Any other value leaves the colour and
            // avatar this recycled view already had.
            switch (item.groupId){
                case 0:
                    holder.e.setTextColor(context.getResources().getColor(R.color.yellow));
                    // The local icon shows at once while Glide loads the portrait, and the same
                    // icon is used if loading fails.
                    holder.d.setImageResource(R.drawable.comment_icon_expert);
                    Glide.with(context)
                            .load(comments.get(position).portraitUrlPre)
                            .transform(new GlideRoundTransform(context,40))
                            .error(R.drawable.comment_icon_expert)
                            .into(holder.d);
                    break;
                case  1:
                    holder.e.setTextColor(context.getResources().getColor(R.color.cube_holo_blue_bright));
                    holder.d.setImageResource(R.drawable.comment_icon_hot);
                    Glide.with(context)
                            .load(comments.get(position).portraitUrlPre)
                            .transform(new GlideRoundTransform(context,40))
                            .error(R.drawable.comment_icon_hot)
                            .into(holder.d);
                    break;
                case 2:
                    holder.e.setTextColor(context.getResources().getColor(R.color.cube_holo_blue_bright));
                    holder.d.setImageResource(R.drawable.comment_icon_hot);
                    Glide.with(context)
                            .load(comments.get(position).portraitUrlPre)
                            .transform(new GlideRoundTransform(context,40))
                            .error(R.drawable.comment_icon_hot)
                            .into(holder.d);
                    break;
                default:

                    break;

            }

        }else{
            holder.b.setVisibility(View.GONE);
            holder.k.setVisibility(View.VISIBLE);
            holder.m.setText(""+item.content);
            holder.l.setText(item.name+"：");
        }
            // A bmStatus of 4 is the liked state in this adapter; every other value shows the
            // unliked icon.
            if(item.bmStatus==4){
                Glide.with(context).load(R.drawable.ic_like_bg).into(holder.i);
            }else{
                Glide.with(context).load(R.drawable.ic_unlik_bg).into(holder.i);
            }

        holder.g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionClickListener !=null){
                    actionClickListener.onActionClick(v,position);
                }
                // This call runs on every click, whether or not an action listener is set.
                FunctionUtil.setBuriedData(context,1,14,"评论详情点击操作",16,"CommentDetailActivity");
            }
        });
        holder.i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FunctionUtil.setBuriedData(context,4,17,"评论详情谁赞了谁",17,"CommentDetailActivity");
                ArrayList<LYHCommentItem> newCommentList = new ArrayList<LYHCommentItem>();
                // Only items not already at 4 can be liked; tapping a liked item does nothing
                // beyond the FunctionUtil call above.
                if (item.bmStatus != 4) {
                    // The old status is saved before the item changes, so restoreLike has a value
                    // to put back.
                    pendingLikes.put(item.commentId, item.bmStatus);
                    Glide.with(context).load(R.drawable.ic_like_bg).into(holder.i);
                    // Every item is copied, and only the tapped one changes; for example, upCount
                    // 5 becomes 6. The same list object is then cleared and refilled, so a caller
                    // sharing it sees the update.
                    for (int i = 0; i < comments.size(); i++) {
                        LYHCommentItem comment = comments.get(i);
                        if (i == position) {
                            comment.bmStatus = 4;
                            comment.upCount = comment.upCount + 1;
                        }
                        newCommentList.add(comment);
                    }
                    comments.clear();
                    comments.addAll(newCommentList);
                    notifyDataSetChanged();
                    // The like is sent as actionType 1 with reportId 0, after the icon and the
                    // list have already changed.
                    getUserIdeaHead(comments.get(position).commentId, 1, 0);
                }
            }
        });

    }
    public void setActionItemClickListener(OnActionItemClickListener onFeedItemClickListener) {
        this.actionClickListener = onFeedItemClickListener;
    }

    public interface OnActionItemClickListener {
        public void onActionClick(View view, int position);
    }
    public interface OnExpertHeaderClicked {
        public void getMoreExperts();
    }
    class CommentSectionHolder {
        TextView titleText;
        FrameLayout container;
    }
    /**
     * The docId comes from the first comment, so the list must not be empty; every comment is
     * assumed to belong to that document.
     */
    public void getUserIdeaHead(int commentID,int actionType,int reportID) {
        LYHRequestHead RequestHead = FunctionUtil.getHead(context);
        LYHUserIdeaRequest userIdeaRequest = new LYHUserIdeaRequest();
        userIdeaRequest.head = RequestHead;
        userIdeaRequest.actionType = actionType;
        userIdeaRequest.commentId = commentID;
        userIdeaRequest.reportId = reportID;
        userIdeaRequest.docId = comments.get(0).docId;
        postUserIdea(userIdeaRequest);
    }
    /**
     * A null oldStatus means there is no pending entry for this comment, so nothing is undone.
     * Otherwise, matching items still at 4 get their old status back and lose one like; for
     * example, 6 becomes 5.
     */
    private void restoreLike(LYHUserIdeaRequest request, Integer oldStatus) {
        if (oldStatus == null) {
            return;
        }
        for (LYHCommentItem comment : comments) {
            if (request.commentId.equals(comment.commentId) && comment.bmStatus == 4) {
                comment.bmStatus = oldStatus;
                comment.upCount = comment.upCount - 1;
            }
        }
        notifyDataSetChanged();
    }
    private void postUserIdea(final LYHUserIdeaRequest userIdeaRequest) {
        JSON.toJSONString(userIdeaRequest);
        HttpsRequestUtils.postJson(context, userIdeaRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String error_msg, JSONObject responseObject) {
                // The entry is removed on every reply, whatever the outcome, so pendingLikes holds
                // only requests still waiting.
                Integer oldStatus = pendingLikes.remove(userIdeaRequest.commentId);
                // Status 0 means the request completed. Inside it, ack 1 with errorcode 12 posts
                // SilenceLoginEvent and then undoes the like, and any other ack 1 shows the
                // server's message and undoes it; any other ack, or a null result, keeps the like.
                // A non-zero status always undoes it.
                if (statusCode == 0) {
                    GsonParser<LYHUserIdeaResponse> parser = new GsonParser<>(LYHUserIdeaResponse.class);
                    LYHUserIdeaResponse result = parser.parse(responseObject.toString());
                    if (null != result&&result.responseStatus.ack == 1&&result.responseStatus.errorcode==12) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                        restoreLike(userIdeaRequest, oldStatus);
                    }else if (null != result&&result.responseStatus.ack == 1) {
                        Toast.makeText(context.getApplicationContext(), ""+ result.responseStatus.errormessage,Toast.LENGTH_SHORT).show();
                        restoreLike(userIdeaRequest, oldStatus);
                    }
                } else {
                    restoreLike(userIdeaRequest, oldStatus);
                }
            }
        });
    }
    /**
     * Holds the views one row found by id, so a recycled row reuses them instead of looking them
     * up again.
     */
    protected class ViewHolder{
        private RelativeLayout b;
        private FrameLayout c;
        private ImageView d;
        private TextView e;
        private TextView f;
        private ImageView g;
        private TextView h;
        private ImageView i;
        private TextView j;
        private FrameLayout k;
        private TextView l ;
        private TextView m;
        private TextView n;
        private TextView o;
    }

}
