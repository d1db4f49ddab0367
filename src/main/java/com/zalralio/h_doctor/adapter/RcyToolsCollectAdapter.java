/*
 * Lists plans, each with a title, a score line built from up to three grades, and a collect icon.
 * Tapping the icon posts a collect or uncollect request through HttpsRequestUtils and flips the
 * plan's isCollected flag on success. Tapping the row fetches client configuration, builds a
 * detail URL from the config entry of type 57 plus the plan's catalogId, and opens
 * FindWebActivity. Both handlers look up the plan in planList at the holder's adapter position,
 * and both use the context taken in onCreateViewHolder.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHAppletCollectRequest;
import com.zalralio.h_doctor.models.LYHChemoBookPlanInfo;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.newui.FindWebActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class RcyToolsCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Overwritten on every onCreateViewHolder. The click handlers use it for the request head, for
     * toasts and to start the activity.
     */
    private Context context;
    private List<LYHChemoBookPlanInfo> planList;

    /**
     * Held by reference, so toggling isCollected in the click handler writes into these same plan
     * objects.
     */
    public RcyToolsCollectAdapter(List<LYHChemoBookPlanInfo> planList) {
        this.planList = planList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.rcyitem_tools_collect, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        LYHChemoBookPlanInfo plan = planList.get(position);

        viewHolder.tvTitle.setText(plan.title + "");

        String score = "";

        // A non-empty grades list must hold at least three entries, because indexes 1 and 2 are
        // read unconditionally.
        if (plan.grades.size() > 0) {
            int graa1 = plan.grades.get(0);
            if (graa1 != 0) {
                // Zero grades are skipped, and " | " is added only when an earlier part is already
                // present. Grades [0, 4, 5] give "安全性 4 分 | 经济易受型 5 分"; grades [0, 0, 0] leave the
                // text empty, and the view is hidden below.
                score = "有效性 " + graa1 + " 分";
            }
            int graa2 = plan.grades.get(1);
            if (!TextUtils.isEmpty(score) && graa2 != 0) {
                score += " | " + "安全性 " + graa2 + " 分";
            } else if (TextUtils.isEmpty(score) && graa2 != 0) {
                score += "安全性 " + graa2 + " 分";
            }
            int graa3 = plan.grades.get(2);
            if (!TextUtils.isEmpty(score) && graa3 != 0) {
                score += " | " + "经济易受型 " + graa3 + " 分";
            } else if (TextUtils.isEmpty(score) && graa3 != 0) {
                score += "经济易受型 " + graa3 + " 分";
            }
        }
        viewHolder.tvGrade.setText(score);
        // GONE rather than INVISIBLE, so a plan without scores takes no space in the row.
        if (TextUtils.isEmpty(score)) {
            viewHolder.tvGrade.setVisibility(View.GONE);
        } else {
            viewHolder.tvGrade.setVisibility(View.VISIBLE);
        }


        // Only the value 1 counts as collected; any other value shows the plain icon.
        if (plan.isCollected == 1) {
            viewHolder.ivCollect.setImageResource(R.drawable.ic_foot_clloct_clicked);
        } else {
            viewHolder.ivCollect.setImageResource(R.drawable.ic_foot_collect);
        }
    }


    @Override
    public int getItemCount() {

        return planList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvTitle;
        public TextView tvGrade;
        public ImageView ivCollect;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tvTitle = (TextView) itemView.findViewById(R.id.title);
            tvGrade = (TextView) itemView.findViewById(R.id.gradesec);
            ivCollect = (ImageView) itemView.findViewById(R.id.iv_collect);
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    int pos = getAdapterPosition();
                    // The plan is captured as final, so the async callback toggles the object
                    // tapped even if this holder is rebound to another row meanwhile.
                    final LYHChemoBookPlanInfo plan = planList.get(pos);

                    //收藏或取消收藏
                    LYHAppletCollectRequest request = new LYHAppletCollectRequest();
                    request.head = FunctionUtil.getHead(context);
                    request.identityType = 1;
                    // The action reverses the state at tap time: an uncollected plan sends 1, a
                    // collected one sends 2.
                    request.actionType = plan.isCollected == 1 ? 2 : 1;       //操作类型（1、收藏；2、取消收藏）
                    request.collectType = 1;
                    request.referenceId = plan.id;           // 关联id
                    HttpsRequestUtils.postJson(context, request, new OnHttpResultListener() {
                        @Override
                        public void onResult(int requestCode, String response, JSONObject object) {
                            // Only requestCode 0 changes anything; any other result leaves the
                            // flag and the icon as they were and shows no message.
                            if (requestCode == 0) {
                                // The plan field is updated in place without notifying the
                                // adapter. The icon is updated only while this holder still
                                // shows the plan. The next bind then reads the new
                                // isCollected value.
                                if (plan.isCollected == 1) {
                                    plan.isCollected = 0;
                                    Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                                } else {
                                    plan.isCollected = 1;
                                    Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                                }
                                int current = getAdapterPosition();
                                if (current != RecyclerView.NO_POSITION
                                        && current < planList.size()
                                        && planList.get(current) == plan) {
                                    ivCollect.setImageResource(plan.isCollected == 1
                                            ? R.drawable.ic_foot_clloct_clicked
                                            : R.drawable.ic_foot_collect);
                                }
                            }
                        }
                    });
                }
            });


        }

        @Override
        public void onClick(View v) {

            //跳转到化疗方案详情

            int pos = getAdapterPosition();
            // The plan taken here supplies catalogId once the config request returns.
            final LYHChemoBookPlanInfo plan = planList.get(pos);

            LYHGetClientConfigRequest request = new LYHGetClientConfigRequest();
            request.head = FunctionUtil.getHead(context);
            OkHttpUtils
                    .postString()
                    .mediaType(MediaType.parse("application/json"))
                    .url(AppConfig.requestUrl + request.path)
                    .content(JSON.toJSONString(request))
                    .build()
                    .execute(new StringCallback() {
                        // Network errors are ignored, so a failed request simply opens nothing.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LYHGetClientConfigResponse appIndexResponse = JSON
                                    .parseObject(response, LYHGetClientConfigResponse.class);
                            // The page opens only when the response parses, ack is 0 and items is
                            // non-empty.
                            if (appIndexResponse != null
                                    && appIndexResponse.responseStatus.ack == 0
                                    && appIndexResponse.items.size() > 0) {
                                String webPlanDetailUrl = "";
                                for (LYHClientConfigItem lyhClientConfigItem : appIndexResponse.items) {
                                    // The URL is that entry's vstr with the plan's catalogId
                                    // appended: a vstr of "X" and a catalogId of 12 give "X12".
                                    if (lyhClientConfigItem.type == 57) {
                                        //拼接目录id
                                        webPlanDetailUrl = lyhClientConfigItem.vstr + plan.catalogId;

                                        if (!TextUtils.isEmpty(webPlanDetailUrl)) {
                                            Intent intent =
                                                    new Intent(context, FindWebActivity.class);
                                            // The web page gets a fixed title, an empty tool extra
                                            // and the built URL.
                                            intent.putExtra("title", "化疗手册");
                                            intent.putExtra("tool", "");
                                            intent.putExtra("url", "" + webPlanDetailUrl);
                                            context.startActivity(intent);
                                        }
                                        // Stops at the first type-57 entry, so later entries of
                                        // that type never open a second page.
                                        return;
                                    }
                                }
                            }

                        }
                    });


        }
    }

}
