/*
 * Binds conference event records to one of two row layouts, chosen by each event's eventType, and
 * lets the user follow or unfollow an event from its star icon. A click flips isFocusOn in the
 * shared items list, redraws the rows and posts a request through LYHSignupRequest. The
 * asynchronous answer then shows a toast, posts a SilenceLoginEvent or calls revertFocus, which
 * finds the event again by eventId. Both holders and the click path read the first entry of each
 * event's schedules, so every bound event needs at least one schedule.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHSignupRequest;
import com.zalralio.h_doctor.models.LYHSignupResponse;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.CheckableLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ConferenceItemAdapter extends RecyclerView.Adapter{
    private LayoutInflater inflater;
    /**
     * Starts empty for the one-argument constructor. The two-argument constructor replaces it with
     * the caller's list, so the clear and addAll calls in the click handlers then act on that same
     * list object.
     */
    private List<LYHEventInfo> items=new ArrayList<>();
    private Context context;


    /**
     * Leaves items as the empty list created with the field.
     */
    public ConferenceItemAdapter(Context context) {
        this.context=context;
        inflater= LayoutInflater.from(context);
    }

    public ConferenceItemAdapter(List<LYHEventInfo> items,Context context) {
        this.items = items;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder =null;
        switch (viewType) {
            case 0:
                View view0=inflater.inflate(R.layout.item_news_conference,null);
                viewHolder=new NewsConferenceViewHolder(view0);
                break;
            case 1:
                View view1=inflater.inflate(R.layout.item_conference,null);
                viewHolder=new ViewHolder(view1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // A listener is set again on every bind and replaces the old one on the recycled star
        // view. It captures position as it was at bind time, and since each click ends in
        // notifyDataSetChanged, the rows are rebound with fresh positions.
        switch (getItemViewType(position)) {
            case 0:
                ((NewsConferenceViewHolder) holder).bindView(getItem(position));
                ((NewsConferenceViewHolder) holder).starImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The follow state changes only when AppConfig.versionCode is 1; any other
                        // value opens LoginActivity instead.
                        if (AppConfig.versionCode==1){
                            ArrayList<LYHEventInfo> mList=new ArrayList<>();
                            // A signed-up event whose first schedule has etStatus 2 ignores the
                            // click: no request is sent, the icon does not change and no login
                            // screen opens.
                            if (getItem(position).isSignUp==1&&getItem(position).schedules.get(0).etStatus==2){
                                return;
                            }
                            // When the event is already followed the request uses actionType 5,
                            // otherwise it uses 4. The icon and isFocusOn change right away,
                            // before the server answers. onError and a non-zero ack other than
                            // errorcode 12 restore them.
                            if (getItem(position).isFocusOn==1){
                                Glide.with(context).load(R.drawable.ic_unfoucs).into(((NewsConferenceViewHolder) holder).starImage);
                                LYHSignupRequest(getItem(position).eventId,5);
                                // The loop copies every item reference into mList in order and
                                // changes only the one at position; items is then cleared and
                                // refilled from mList. With three items and position 1, items ends
                                // as the same three objects with item 1's isFocusOn set to 0.
                                for(int i=0;i<items.size();i++){
                                    LYHEventInfo item=items.get(i);
                                    if (i==position){
                                        item.isFocusOn=0;
                                    }
                                    mList.add(item);
                                }
                                items.clear();
                                items.addAll(mList);
                                // The tracking label gets the row position appended, so a click on
                                // row 2 passes a label ending in 2.
                                FunctionUtil.setBuriedData(context,1,1,"学术会议点击关注"+position,4,"LYHMeetingEdit");
                                // Rebinds every row so the stars and the labels are redrawn from
                                // the updated flags.
                                notifyDataSetChanged();
                            }else {
                                LYHSignupRequest(getItem(position).eventId,4);
                                Glide.with(context).load(R.drawable.ic_focus).into(((NewsConferenceViewHolder) holder).starImage);
                                // Same copy-and-refill as the branch above, but the item at
                                // position gets isFocusOn 1.
                                for(int i=0;i<items.size();i++){
                                    LYHEventInfo item=items.get(i);
                                    if (i==position){
                                        item.isFocusOn=1;
                                    }
                                    mList.add(item);
                                }
                                FunctionUtil.setBuriedData(context,1,2,"学术会议点击取消关注"+position,4,"LYHMeetingEdit");
                                items.clear();
                                items.addAll(mList);
                                notifyDataSetChanged();
                            }
                        }else{
                            Intent startLogin=new Intent(context, LoginActivity.class);
                            context.startActivity(startLogin);
                        }
                    }
                });
                break;

            case 1:
                ((ViewHolder) holder).bindData(getItem(position));
                ((ViewHolder) holder).starImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors the listener for view type 0 step for step, only casting the
                        // holder to ViewHolder.
                        if (AppConfig.versionCode==1){
                            ArrayList<LYHEventInfo> mList=new ArrayList<>();
                            if (getItem(position).isSignUp==1&&getItem(position).schedules.get(0).etStatus==2){
                                return;
                            }
                            if (getItem(position).isFocusOn==1){
                                Glide.with(context).load(R.drawable.ic_unfoucs).into(((ViewHolder) holder).starImage);
                                LYHSignupRequest(getItem(position).eventId,5);
                                for(int i=0;i<items.size();i++){
                                    LYHEventInfo item=items.get(i);
                                    if (i==position){
                                        item.isFocusOn=0;
                                    }
                                    mList.add(item);
                                }
                                items.clear();
                                items.addAll(mList);
                                FunctionUtil.setBuriedData(context,1,1,"学术会议点击关注"+position,4,"LYHMeetingEdit");
                                notifyDataSetChanged();
                            }else {
                                LYHSignupRequest(getItem(position).eventId,4);
                                Glide.with(context).load(R.drawable.ic_focus).into(((ViewHolder) holder).starImage);
                                for(int i=0;i<items.size();i++){
                                    LYHEventInfo item=items.get(i);
                                    if (i==position){
                                        item.isFocusOn=1;
                                    }
                                    mList.add(item);
                                }
                                FunctionUtil.setBuriedData(context,1,2,"学术会议点击取消关注"+position,4,"LYHMeetingEdit");
                                items.clear();
                                items.addAll(mList);
                                notifyDataSetChanged();
                            }
                        }else{
                            Intent startLogin=new Intent(context, LoginActivity.class);
                            context.startActivity(startLogin);
                        }
                    }
                });
                break;
        }
    }

    /**
     * eventType 1 maps to the news layout (0), and eventTypes 2 and 3 map to the conference layout
     * (1). Any other eventType falls through to the base adapter, which returns 0, so an event
     * with eventType 7 is drawn as a news row.
     */
    public int getItemViewType(int position) {

        switch (items.get(position).eventType) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 1;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * As with List.get, a position outside items throws IndexOutOfBoundsException.
     */
    public LYHEventInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an event that moves from row 2 to row 5 changes its id
        // from 2 to 5.
        return position;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
    /**
     * Builds a request carrying the common head from FunctionUtil.getRequestHead, the event id and
     * the action type (4 or 5 from the click handlers), logs its JSON, then posts the same JSON to
     * AppConfig.requestUrl plus the request's own path. The callbacks use id and type to undo the
     * change the click made in advance.
     */
    public void LYHSignupRequest(int id,int type){
        LYHSignupRequest request=new LYHSignupRequest();
        request.head=FunctionUtil.getRequestHead(context);
        request.eventId=id;
        request.actionType=type;

        LogUtils.d("LYHSignupRequest",JSON.toJSONString(request));

        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A toast is shown and the state changed by the click is restored.
                        Toast.makeText(context.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                        revertFocus(id,type);
                    }


                    @Override
                    public void onResponse(String response, int i) {
                        LYHSignupResponse signupResponse = JSON.parseObject(response, LYHSignupResponse.class);
                        // With ack 0 a toast is shown, but only for type 4 or 5. With ack 1 and
                        // errorcode 12 a SilenceLoginEvent is posted, and every other status
                        // restores the previous follow state.
                        if (signupResponse.responseStatus.ack == 0) {
                            if (type==4){
                                Toast.makeText(context.getApplicationContext(), "关注成功", Toast.LENGTH_SHORT).show();
                            }else if(type==5){
                                Toast.makeText(context.getApplicationContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
                            }


                        }else if (signupResponse.responseStatus.ack == 1 && signupResponse.responseStatus.errorcode == 12) {
                            // The follow state is not reverted on this branch, so the change made
                            // at click time stays in items.
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }else {
                            revertFocus(id,type);
                        }
                    }
                });
    }


    /**
     * Matches by eventId rather than by position, so it still finds the event after the list was
     * rebuilt, and it resets every item sharing that id. Type 4 sets isFocusOn back to 0; 5, or
     * any other type, sets it to 1. The star follows on the rebind started by
     * notifyDataSetChanged.
     */
    private void revertFocus(int id,int type){
        for (LYHEventInfo item:items){
            if (item.eventId==id){
                item.isFocusOn= type==4?0:1;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the views of item_conference, used for eventType 2 and 3; only starImage is reached
     * from outside, by the adapter's click listener.
     */
    protected class ViewHolder extends  RecyclerView.ViewHolder {
        private  CheckableLinearLayout container;

        private ImageView imageView;
        private TextView  titleView;

        private LinearLayout timeLayout;
        private TextView dateView;
        private TextView timeView;
        private TextView locationView;

        private LinearLayout applyLayout;
        private TextView kindView;
        private TextView applyView;
        private TextView starNumView;
        private TextView signNumView;
        private ImageView starImage;


        private FrameLayout frameLayout;
        private RelativeLayout rootLayout;
        private LinearLayout actionLayout;
        private TextView hintView;
        private TextView noteView;
        private TextView countView;

        public ViewHolder(View view) {
            super(view);
            container=(CheckableLinearLayout)view.findViewById(R.id.container);

            imageView=(ImageView)view.findViewById(R.id.imageview);
            titleView=(TextView)view.findViewById(R.id.item_title);

            timeLayout=(LinearLayout)view.findViewById(R.id.ll_time);
            dateView=(TextView)view.findViewById(R.id.tv_date);
            timeView=(TextView)view.findViewById(R.id.tv_time);
            locationView=(TextView)view.findViewById(R.id.tv_location);

            applyLayout=(LinearLayout)view.findViewById(R.id.ll_apply);
            kindView=(TextView)view.findViewById(R.id.tv_kind);
            applyView=(TextView)view.findViewById(R.id.tv_apply);
            starNumView=(TextView)view.findViewById(R.id.tv_star_num);
            signNumView=(TextView)view.findViewById(R.id.tv_sign_num);
            starImage=(ImageView)view.findViewById(R.id.im_star);

        }
        /**
         * Fills the row from one event. schedules.get(0) feeds both date ranges and the star rule,
         * so an event with an empty schedules list throws IndexOutOfBoundsException here.
         */
        public void bindData(LYHEventInfo item){
            // A non-null picurl is loaded at 90 by 120 dp, with default_error shown if loading
            // fails; a null picurl loads default_error directly at the same size.
            if (item.picurl!=null){
                Glide.with(context.getApplicationContext()).load(item.picurl).override(DisplayUtils.dpToPx(90),DisplayUtils.dpToPx(120)).error(R.drawable.default_error).into(imageView);
            }else{
                Glide.with(context.getApplicationContext()).load(R.drawable.default_error).override(DisplayUtils.dpToPx(90),DisplayUtils.dpToPx(120)).into(imageView);
            }

            titleView.setText(""+item.title);
            // Start and end times are turned into strings and formatted by
            // StringUtils.timeStamp2Date as yyyy.MM.dd, joined by a full-width tilde after two
            // leading spaces.
            timeView.setText("  "+ StringUtils.timeStamp2Date(""+item.schedules.get(0).startTime,"yyyy.MM.dd")+"～"+ StringUtils.timeStamp2Date(""+item.schedules.get(0).endTime,"yyyy.MM.dd"));
            // An empty address sets empty text, so a recycled view does not keep the previous
            // row's address.
            if (StringUtils.isEmpty(item.address)){
                locationView.setText("");
            }else {
                locationView.setText(""+item.address);
            }
            String kind="";
            if (item.isFocusOn==1){
                kind="已关注  ";
            }else {
                kind="未关注  ";
            }
            // A signed-up event shows 已报名 in text_red. Otherwise the colour is reset to
            // text_color_normal, which a recycled view needs, and the first schedule's date range
            // is shown.
            if (item.isSignUp==1){
                kind+="已报名";
                applyView.setText("已报名");
                applyView.setTextColor(context.getResources().getColor(R.color.text_red));
            }else {
                applyView.setTextColor(context.getResources().getColor(R.color.text_color_normal));
                applyView.setText("报名时间:  "+StringUtils.timeStamp2Date(""+item.schedules.get(0).startTime,"yyyy.MM.dd")+"～"+ StringUtils.timeStamp2Date(""+item.schedules.get(0).endTime,"yyyy.MM.dd"));
            }
            signNumView.setText(""+item.signUPAmount);
            starNumView.setText(""+item.focusOnAmount);
            // A followed event gets ic_unfoucs; if it is also signed up and its first schedule's
            // etStatus is not 3, a second load of glide_drawable into the same view takes its
            // place. An unfollowed event gets ic_focus whatever its sign-up state.
            if (item.isFocusOn==1){
                //已关注
                Glide.with(context).load(R.drawable.ic_unfoucs).into(starImage);
                if (item.isSignUp==1&&item.schedules.get(0).etStatus!=3){
                    Glide.with(context).load(R.drawable.glide_drawable).into(starImage);
                }
            }else{
                Glide.with(context).load(R.drawable.ic_focus).into(starImage);
            }
        }
    }

    /**
     * Holds the views of item_news_conference, used for eventType 1 and any unmapped type; its
     * starImage is the other target of the adapter's follow listener.
     */
    protected class NewsConferenceViewHolder extends RecyclerView.ViewHolder{
        private CheckableLinearLayout container;
        private ImageView imageView;
        private TextView  titleView;
        private LinearLayout timeLayout;
        private TextView dateView;
        private TextView timeView;
        private TextView locationView;
        private TextView sourceView;
        private LinearLayout starLayout;
        private TextView statusView;
        private ImageView starImage;
        public NewsConferenceViewHolder(View view) {
            super(view);
            container=(CheckableLinearLayout)view.findViewById(R.id.container);
            imageView=(ImageView)view.findViewById(R.id.imageview);
            titleView=(TextView)view.findViewById(R.id.item_title);
            timeLayout=(LinearLayout)view.findViewById(R.id.ll_time);
            dateView=(TextView)view.findViewById(R.id.tv_date);
            timeView=(TextView)view.findViewById(R.id.tv_time);
            sourceView=(TextView)view.findViewById(R.id.collect_from);
            locationView=(TextView) view.findViewById(R.id.tv_location);
            starLayout=(LinearLayout)view.findViewById(R.id.ll_star);
            statusView=(TextView)view.findViewById(R.id.tv_status);
            starImage=(ImageView)view.findViewById(R.id.im_star);
        }
        /**
         * Uses the same image, address and star rules as ViewHolder.bindData, but dates are
         * formatted as yyyy-MM-dd, statusView shows the follow count and the star loads go through
         * the application context.
         */
        public void bindView(LYHEventInfo news){

            if (news.picurl!=null){
                Glide.with(context.getApplicationContext()).load(news.picurl).override(DisplayUtils.dpToPx(90),DisplayUtils.dpToPx(120)).error(R.drawable.default_error).into(imageView);
            }else{
                Glide.with(context.getApplicationContext()).load(R.drawable.default_error).override(DisplayUtils.dpToPx(90),DisplayUtils.dpToPx(120)).into(imageView);
            }

            titleView.setText(""+news.title);



            timeView.setText("  "+StringUtils.timeStamp2Date(""+news.schedules.get(0).startTime,"yyyy-MM-dd")+"～"+ StringUtils.timeStamp2Date(""+news.schedules.get(0).endTime,"yyyy-MM-dd"));

            if (StringUtils.isEmpty(news.address)){
                locationView.setText("");
            }else {
                locationView.setText(""+news.address);
            }
            // The follow count is shown as a bare number, for example 12 when focusOnAmount is 12.
            statusView.setText(""+news.focusOnAmount);

            if (news.isFocusOn==1){
                //已关注
                Glide.with(context.getApplicationContext()).load(R.drawable.ic_unfoucs).into(starImage);
                if (news.isSignUp==1&&news.schedules.get(0).etStatus!=3){
                    Glide.with(context.getApplicationContext()).load(R.drawable.glide_drawable).into(starImage);
                }
            }else{
                Glide.with(context.getApplicationContext()).load(R.drawable.ic_focus).into(starImage);
            }
        }
    }
}
