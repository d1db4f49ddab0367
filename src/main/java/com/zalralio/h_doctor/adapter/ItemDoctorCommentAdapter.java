/*
 * Lists a doctor's comments on articles, one LYHCommentInfo per row inflated from
 * item_doctor_comment. The first entry of info.items is the comment itself, and a second entry,
 * when present, is the comment it answers. Binding loads the author portrait and the article
 * picture with Glide, falling back to the ic_doctor drawable, and fills in name, hospital, like
 * count and article title. A portrait tap opens PersonalInfoActivity for that author, an article
 * tap opens NewsActivity for its docId, and a star tap sets bmStatus to 4 and redraws. The holder
 * is an inner class, so it shares the adapter's context.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentItem;
import com.zalralio.h_doctor.models.LYHGetRongYunTokenResponse;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.CircleImageView;

import java.util.List;

public class ItemDoctorCommentAdapter extends RecyclerView.Adapter {


    protected class ViewHolder extends RecyclerView.ViewHolder{
        private CircleImageView portraitView;

        private TextView approveView;

        private TextView nameView;

        private TextView hospitalView;

        private ImageView starView;

        private TextView likeNumView;

        private TextView contentView;


        private FrameLayout articleLayout;

        private ImageView newsImageView;

        private TextView titleView;



        public ViewHolder(View itemView) {
            super(itemView);
            portraitView=(CircleImageView)itemView.findViewById(R.id.im_portrait);
            approveView=(TextView)itemView.findViewById(R.id.tv_approve);
            nameView=(TextView)itemView.findViewById(R.id.tv_name);
            hospitalView=(TextView)itemView.findViewById(R.id.tv_hosipital);
            starView=(ImageView)itemView.findViewById(R.id.im_star);
            likeNumView=(TextView)itemView.findViewById(R.id.tv_like_num);
            contentView=(TextView)itemView.findViewById(R.id.tv_content);
            newsImageView=(ImageView)itemView.findViewById(R.id.im_news);
            titleView=(TextView)itemView.findViewById(R.id.tv_title);
            articleLayout=(FrameLayout)itemView.findViewById(R.id.fl_article);
        }

        /**
         * Requires info.items to hold at least one entry; get(0) throws on an empty list.
         */
        private void bind(final LYHCommentInfo info){
            final LYHCommentItem item=info.items.get(0);
            // An empty portrait URL loads the bundled drawable directly; otherwise that drawable
            // serves only as the placeholder while the URL loads.
            if(StringUtils.isEmpty(item.portraitUrlPre)){
                Glide.with(context).load(R.drawable.ic_doctor).into(portraitView);
            }else {
                Glide.with(context).load(item.portraitUrlPre).placeholder(R.drawable.ic_doctor).into(portraitView);
            }
            // documentInfo is checked for null first, so a comment without an article still gets
            // the default picture instead of throwing.
            if (item.documentInfo == null || StringUtils.isEmpty(item.documentInfo.picUrl)){
                Glide.with(context).load(R.drawable.ic_doctor).into(newsImageView);
            }else {
                Glide.with(context).load(item.documentInfo.picUrl).placeholder(R.drawable.ic_doctor).into(newsImageView);
            }

            portraitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d("LYHCommentInfo", JSON.toJSON(info));
                    int userId = 0;
                    // Any missing link in the chain down to the author's userID makes the tap do
                    // nothing.
                    if (info == null || info.items == null || info.items.get(0) == null
                                                    || info.items.get(0).userID == null) {
                        return;
                    }
                    userId = info.items.get(0).userID;
                    // myId stays 0 when the stored user id does not parse as a number, so with
                    // such a stored id a tap on an author whose userID is 0 takes the self branch.
                    int myId = 0;
                    LYHGetRongYunTokenResponse response = MyPreference.getUserInfo();
                    try {
                        myId = Integer.parseInt (response.userId);
                    } catch (NumberFormatException e) {
                        //此异常不处理。
                    }
                    Intent intent = null;
                    // Both branches open the same screen and differ only in where doctorId comes
                    // from: the stored userId preference for oneself, the comment's userID for
                    // anyone else.
                    if (myId == userId) {    //判断点击别人的是否是自己
                        intent = new Intent(context, PersonalInfoActivity.class);
                        intent.putExtra("doctorId", Integer.parseInt(PreferenceStore.getString("userId")));
                    } else {       //点击的人不是自己
                        intent = new Intent(context, PersonalInfoActivity.class);
                        intent.putExtra("doctorId", userId);
                    }
                    context.startActivity(intent);
                }
            });
            nameView.setText(""+item.name);
            // An empty or missing company name shows as blank, but item.company itself must be
            // non-null.
            hospitalView.setText(""+(StringUtils.isEmpty(item.company.companyName)?"":item.company.companyName));
            // Level 2 shows the approval badge. Other levels set it to GONE, so a recycled row
            // does not keep a badge from an earlier item.
            if(item.level==2){
                approveView.setVisibility(View.VISIBLE);
            }else {
                approveView.setVisibility(View.GONE);
            }
            contentView.setText(""+(item.content==null?"":item.content));

            if (info.items.size() > 1) {  //您评论的和被回复的内容
                // Each piece is escaped with TextUtils.htmlEncode, so angle brackets or ampersands
                // in user text show literally, and String.valueOf turns a null name or content
                // into the word null. The comment is followed by //@name：reply in a second color.
                String htmlData = "<html>" +
                        "<head></head>" +
                        "<body>" +
                        "<span>" +
                        "<font color=\"#666666\">"
                        + TextUtils.htmlEncode(String.valueOf(info.items.get(0).content))
                        + "<span>"
                        + "<font color=\"#999999\">" + "//@" + TextUtils.htmlEncode(String.valueOf(info.items.get(1).name)) + "：" + TextUtils.htmlEncode(String.valueOf(info.items.get(1).content)) + "</span>"
                        + "</span>"
                        + "</body>"+ "</html>";
                // Html.fromHtml turns the font tags into styled text, replacing the plain content
                // set earlier in this bind.
                contentView.setText(Html.fromHtml(htmlData));
            } else {   //您的评论没有回复
                // With a single entry the text is plain, and null content shows as blank.
                contentView.setText(""+(info.items.get(0).content==null?"":info.items.get(0).content));
            }


            // The title is cleared when there is no article, so a recycled row does not show an
            // old title.
            if(item.documentInfo!=null){
                titleView.setText(""+(item.documentInfo.title==null?"":item.documentInfo.title));
            }else {
                titleView.setText("");
            }
            articleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records a click event through FunctionUtil before leaving for the article
                    // screen.
                    FunctionUtil.setBuriedData(context, 1, 1,
                            "医生评论页点击item", 1, "DoctorCommentsActivity");
                    Intent detailsIntent = new Intent(context, NewsActivity.class);
                    // docId must be non-null; it is passed as a string extra.
                    detailsIntent.putExtra("docId", "" + item.docId.intValue());
                    context.startActivity(detailsIntent);
                }
            });
            // upCount is unboxed, so it must be non-null.
            likeNumView.setText(""+item.upCount.intValue());

            starView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first tap changes bmStatus and redraws; once it is 4, further taps
                    // do nothing.
                    if(item.bmStatus!=4){
                        item.bmStatus=4;
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }

    /**
     * Shared with the inner ViewHolder for Glide loads and for starting activities.
     */
    private Context context;

    private LayoutInflater inflater;

    private List<LYHCommentInfo>comments;

    public ItemDoctorCommentAdapter(Context context,List<LYHCommentInfo>comments){
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.comments=comments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the inflater built from the constructor's context rather than the
        // parent's.
        View itemView=inflater.inflate(R.layout.item_doctor_comment,parent,false);
        ViewHolder holder=new ViewHolder(itemView);
        return holder;
    }

    /**
     * The cast holds because every holder here comes from onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bind(comments.get(position));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
