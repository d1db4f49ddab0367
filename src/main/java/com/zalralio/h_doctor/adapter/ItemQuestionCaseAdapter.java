/*
 * Binds question and case items (LYHQaItem) into RecyclerView rows inflated from
 * item_question_case. Each row shows the author portrait and name, the title, chief-complaint
 * text, follow and answer counts, a pinned or recommended status icon, and the first case picture.
 * listType, set through setType, hides the head layout when it is 1 and changes how a missing
 * author name is filled. Every bind attaches two click listeners. A portrait tap opens login or a
 * doctor profile, depending on AppConfig.versionCode. A row tap records a tracking item through
 * FunctionUtil.addItem and opens CaseDetailActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHPatientRecordSubItem;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.NetworkTypeUtils;
import com.zalralio.h_doctor.view.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class ItemQuestionCaseAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<LYHQaItem> items;
    private Context context;

    /**
     * Row mode read by Holder.bind. A value of 1 hides headLayout and, under versionCode 1, fills
     * an authorless name from the logged-in user's stored data. Any other value shows headLayout
     * and uses the anonymous label.
     */
    private int listType;

    /**
     * Only affects rows bound after the call; rows already on screen keep their layout until they
     * are rebound, for example by notifyDataSetChanged.
     */
    public void setType(int type) {
        this.listType = type;
    }

    /**
     * Keeps the caller's list itself, so the row count and bound items follow changes the caller
     * makes to it once the adapter is notified.
     */
    public ItemQuestionCaseAdapter(Context context, List<LYHQaItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public ItemQuestionCaseAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_case, parent, false);
        return new ItemQuestionCaseAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions map one to one onto items. The cast holds because onCreateViewHolder only
        // creates Holder instances.
        LYHQaItem qaItem = items.get(position);
        ((ItemQuestionCaseAdapter.Holder) holder).bind(qaItem);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches a row's child views once per inflated row. Listeners are reassigned on every bind so
     * that they capture the item currently shown.
     */
    protected class Holder extends RecyclerView.ViewHolder {
        private View root;
        private ImageView portrait;//头像
        private TextView name;//姓名
        private FrameLayout picsLayout;
        private ImageView caseImage;//病例图片
        private TextView picNum;//图片总数
        private ImageView statusIcon;//是否是推荐问题图标
        private TextView title;
        private TextView content;
        private TextView interestedNum;//关注人数
        private TextView answerNum;//已有n回答
        private TextView recommend;
        private LinearLayout headLayout;

        public Holder(View view) {
            super(view);
            root = view;
            portrait = (ImageView) view.findViewById(R.id.im_portrait);
            name = (TextView) view.findViewById(R.id.tv_name);

            picsLayout = (FrameLayout) view.findViewById(R.id.fl_pics);
            caseImage = (ImageView) view.findViewById(R.id.im_case);
            picNum = (TextView) view.findViewById(R.id.tv_pic_num);

            statusIcon = (ImageView) view.findViewById(R.id.im_status);

            title = (TextView) view.findViewById(R.id.tv_title);
            content = (TextView) view.findViewById(R.id.tv_content);
            interestedNum = (TextView) view.findViewById(R.id.tv_interested_num);
            answerNum = (TextView) view.findViewById(R.id.tv_answer_num);
            recommend = (TextView) view.findViewById(R.id.tv_recommend);
            headLayout = (LinearLayout) view.findViewById(R.id.ll_head);
        }

        private void bind(final LYHQaItem qaItem) {
            // Both branches set visibility because holders are recycled; setting only one would
            // leave a previous row's state in place.
            if (listType == 1) {
                headLayout.setVisibility(View.GONE);
            } else {
                headLayout.setVisibility(View.VISIBLE);
            }
            // Every link of the author chain is checked. A missing link falls back to the bundled
            // doctor drawable, and the round transform with radius 30 applies only to loaded
            // portraits.
            if (qaItem.questionInfo != null && qaItem.questionInfo.basicInfo != null
                    && qaItem.questionInfo.basicInfo.author != null && qaItem.questionInfo.basicInfo.author.userBasicInfo != null
                    && qaItem.questionInfo.basicInfo.author.userBasicInfo.headPortraitUrlPre != null) {
                Glide.with(context).load(qaItem.questionInfo.basicInfo.author.userBasicInfo.headPortraitUrlPre)
                        .placeholder(R.drawable.ic_doctor)
                        .transform(new GlideRoundTransform(context, 30))
                        .into(portrait);
            } else {
                // Loading the drawable explicitly also replaces any portrait a recycled row was
                // still showing.
                Glide.with(context).load(R.drawable.ic_doctor).into(portrait);
            }
            if (qaItem.questionInfo != null && qaItem.questionInfo.basicInfo != null
                    && qaItem.questionInfo.basicInfo.author != null && qaItem.questionInfo.basicInfo.author.userBasicInfo != null
                    && qaItem.questionInfo.basicInfo.author.userBasicInfo.name != null) {
                name.setText(qaItem.questionInfo.basicInfo.author.userBasicInfo.name + "");
            } else {
                // Example: with listType 1, versionCode 1 and no author name, the name comes from
                // MyPreference.getUserData().basic.name. Any other combination shows the anonymous
                // label.
                if (1 == listType && 1 == AppConfig.versionCode) {
                    String docName = MyPreference.getUserData().basic.name;
                    name.setText(docName + "");
                } else {
                    name.setText("匿名");
                }
            }
            answerNum.setText(qaItem.questionInfo.answerCount.intValue() + " 回答");
            title.setText(qaItem.questionInfo.basicInfo.questionTitle + "");
            // Cleared first so a recycled row does not keep earlier text when no record has type
            // 1. If several records have type 1, the last one in the list wins.
            content.setText("");
            if (qaItem.questionInfo.basicInfo.patientRecords != null
                    && qaItem.questionInfo.basicInfo.patientRecords.size() > 0) {
                for (LYHPatientRecordSubItem item : qaItem.questionInfo.basicInfo.patientRecords) {
                    if (item.type == 1) {
                        content.setText("主诉 病史:" + item.content);
                    }
                }
            }
            interestedNum.setText(qaItem.questionInfo.followCount + " 关注");
            // isTop 1 shows the recommend label and takes precedence over questionType. Otherwise
            // questionType 1 gets the selected-question icon and anything else gets
            // glide_drawable.
            if (qaItem.questionInfo.basicInfo.isTop == 1) {//置顶
                recommend.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.glide_drawable).into(statusIcon);
            } else {
                recommend.setVisibility(View.GONE);
                if (qaItem != null && qaItem.questionInfo != null
                        && qaItem.questionInfo.basicInfo.questionType == 1) {//推荐
                    Glide.with(context).load(R.drawable.ic_selected_question).into(statusIcon);
                } else {//普通
                    Glide.with(context).load(R.drawable.glide_drawable).into(statusIcon);
                }
            }
            //检查病历第一张图
            String url = "";
            // The picture block is shown whenever picCount is above 0; url stays empty when the
            // first record has no pictures.
            if (qaItem.questionInfo.basicInfo != null && qaItem.questionInfo.basicInfo.picCount != null
                    && qaItem.questionInfo.basicInfo.picCount > 0) {
                if (qaItem.questionInfo.basicInfo.patientRecords != null &&
                        qaItem.questionInfo.basicInfo.patientRecords.size() > 0 &&
                        qaItem.questionInfo.basicInfo.patientRecords.get(0) != null &&
                        qaItem.questionInfo.basicInfo.patientRecords.get(0).pics != null &&
                        qaItem.questionInfo.basicInfo.patientRecords.get(0).pics.size() > 0) {
                    // A network named "wifi" loads the first picture's full url, and any other
                    // network loads its preUrl. For example, on mobile data with picCount 3,
                    // pics.get(0).preUrl is loaded and the label reads 3P.
                    if (NetworkTypeUtils.getNetworkTypeName(context).equals("wifi")) {
                        url = qaItem.questionInfo.basicInfo.patientRecords.get(0).pics.get(0).url;
                    } else {
                        url = qaItem.questionInfo.basicInfo.patientRecords.get(0).pics.get(0).preUrl;
                    }
                }
                picsLayout.setVisibility(View.VISIBLE);
                // Loads through the application context, so Glide ties this request to the
                // application lifecycle rather than to the activity's.
                Glide.with(context.getApplicationContext()).load(url).fitCenter().into(caseImage);
                picNum.setText(qaItem.questionInfo.basicInfo.picCount + "P");
            } else {
                // picNum is cleared along with hiding the block so that a recycled row shows no
                // stale count.
                picsLayout.setVisibility(View.GONE);
                picNum.setText("");
            }
            portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When versionCode is not 1, a portrait tap only opens LoginActivity.
                    // Otherwise the author's userId, if present, opens PersonalInfoActivity.
                    if (1 != AppConfig.versionCode) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        LYHQuestionInfo questionInfo = qaItem.questionInfo;
                        if (questionInfo != null && questionInfo.basicInfo != null
                                && questionInfo.basicInfo.author != null
                                && questionInfo.basicInfo.author.userBasicInfo != null
                                && questionInfo.basicInfo.author.userBasicInfo.userId != null) {
                            int doctorId = questionInfo.basicInfo.author.userBasicInfo.userId;
                            LogUtils.d("doctorId", "" + doctorId);

                            // Compares the id as a string with the stored userId. On a match the
                            // stored string is parsed back to an int, which equals doctorId, so
                            // both branches pass the same number.
                            if (("" + doctorId).equals(PreferenceStore.getString("userId"))) {
                                Intent intent = new Intent(context, PersonalInfoActivity.class);
                                intent.putExtra("doctorId", Integer.parseInt(PreferenceStore.getString("userId")));
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, PersonalInfoActivity.class);
                                intent.putExtra("doctorId", doctorId);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            });
            // A row tap sends the question id, the answer count and the detail url to
            // CaseDetailActivity, all as strings, and logs a tracking entry before starting the
            // activity.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CaseDetailActivity.class);
                    intent.putExtra("id", qaItem.questionInfo.basicInfo.questionId + "");
                    intent.putExtra("count", qaItem.questionInfo.answerCount.intValue() + "");
                    intent.putExtra("url", qaItem.inAppQaDetailUrl + "");

                    // Tracking entry with actionType 3, contentType 1, target "qaCaseList" and the
                    // question id as its single parameter, stamped with the current time.
                    LYHSetBuriedItem item = new LYHSetBuriedItem();
                    item.actionType = 3;
                    item.currentTime = System.currentTimeMillis();
                    item.targetObject = "qaCaseList";
                    List<String> params = new ArrayList<String>();
                    params.add(qaItem.questionInfo.basicInfo.questionId + "");
                    item.params = params;
                    item.contentType = 1;
                    FunctionUtil.addItem(item);

                    LogUtils.d("inAppQaDetailUrl", qaItem.inAppQaDetailUrl + "");
                    context.startActivity(intent);
                }
            });
        }
    }
}
