/*
 * Shows chemo plan entries in a RecyclerView, each with a title, a one-line summary of its
 * non-zero grades and a collect icon. onCreateViewHolder stores the parent's context, and both
 * click handlers in the holder use it later for requests, toasts and intents. Tapping the icon
 * posts a collect or uncollect request. Only when errorCode is 0 does it flip the entry's
 * isCollected flag and the icon in place. Tapping the row fetches the client config, takes the
 * first item of type 57, appends the entry's catalogId to its vstr and opens that address in
 * FindWebActivity.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHAppletCollectRequest;
import com.zalralio.h_doctor.models.LYHChemoBookPlanInfo;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.newui.FindWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import net.milazo.app.R;

import org.json.JSONObject;

public class ChemoBookPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, so the in-place isCollected changes made by the collect handler last
     * across rebinds.
     */
    private List<LYHChemoBookPlanInfo> infos;
    /**
     * Null until the first onCreateViewHolder call, which sets it; request heads, toasts and
     * intents all read it from here.
     */
    private Context context;

    public ChemoBookPlanAdapter(List<LYHChemoBookPlanInfo> infos) {
        this.infos = infos;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null when the adapter is attached, or this throws.
        return infos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChemoBookViewHolder viewHolder = (ChemoBookViewHolder) holder;
        LYHChemoBookPlanInfo info = infos.get(position);
        // Appending "" turns a null title into the text "null" instead of passing null to setText.
        viewHolder.titleView.setText(info.title + "");

        String timeWithGrades = "";
        // Entries 0, 1 and 2 are read when present. Zero scores are left out. For
        // example, grades [0, 4, 3] gives "安全性 4 分 | 经济易受型 3 分".
        if (info.grades.size() > 0){
            // 有效性
            int grade_yxx = info.grades.get(0);
            if (grade_yxx != 0)
                timeWithGrades = "有效性 " + grade_yxx + " 分";
            // 安全性
            int grade_aqx = info.grades.size() > 1 ? info.grades.get(1) : 0;
            if (!TextUtils.isEmpty(timeWithGrades) && grade_aqx != 0)
                timeWithGrades += " | 安全性 " + grade_aqx + " 分";
            else if (TextUtils.isEmpty(timeWithGrades) && grade_aqx != 0)
                timeWithGrades += "安全性 " + grade_aqx + " 分";
            // 经济易受型
            int grade_jjyshx = info.grades.size() > 2 ? info.grades.get(2) : 0;
            if (!TextUtils.isEmpty(timeWithGrades) && grade_jjyshx != 0)
                timeWithGrades += " | 经济易受型 " + grade_jjyshx + " 分";
            else if (TextUtils.isEmpty(timeWithGrades) && grade_jjyshx != 0)
                timeWithGrades += "经济易受型 " + grade_jjyshx + " 分";
        }
        // An empty grades list, or all zero scores, leaves the text empty, and the view is then
        // hidden with GONE so it takes no space. The grades list itself must be non-null, because
        // size() is called on it.
        viewHolder.gradesView.setText(timeWithGrades);
        if (TextUtils.isEmpty(timeWithGrades))
            viewHolder.gradesView.setVisibility(View.GONE);
        else
            viewHolder.gradesView.setVisibility(View.VISIBLE);

        // Only the value 1 counts as collected; 0 or any other value shows the plain icon.
        if (info.isCollected == 1)
            viewHolder.collectView.setImageResource(R.drawable.ic_foot_clloct_clicked);
        else
            viewHolder.collectView.setImageResource(R.drawable.ic_foot_collect);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the holder's click handlers, which run long after binding.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rcyitem_tools_collect, parent, false);
        return new ChemoBookViewHolder(view);
    }

    public class ChemoBookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView titleView;
        public TextView gradesView;
        public ImageView collectView;

        public ChemoBookViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            titleView = (TextView) view.findViewById(butterknife.R.id.title);
            gradesView = (TextView) view.findViewById(R.id.gradesec);
            collectView = view.findViewById(R.id.iv_collect);
            collectView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    final LYHChemoBookPlanInfo info = infos.get(position);
                    LYHAppletCollectRequest aReq = new LYHAppletCollectRequest();
                    aReq.head = AppNavigator.getHead(context);
                    aReq.identityType = 1;
                    // actionType 2 removes the collect and 1 adds it, chosen from the flag at tap
                    // time. identityType and collectType are always 1 here.
                    aReq.actionType = (info.isCollected == 1) ? 2 : 1;
                    aReq.collectType = 1;
                    aReq.referenceId = info.id;

                    // The callback reads info.isCollected again when the response arrives and
                    // flips whatever it finds then. A non-zero errorCode changes nothing and shows
                    // no message.
                    HttpsRequestUtils.postJson(aReq, new OnHttpResultListener() {
                        @Override
                        public void onResult(int errorCode, String message, JSONObject jo) {
                            if (errorCode == 0) {
                                // info is the same object held in infos, so the flag written here
                                // is what onBindViewHolder reads on the next rebind.
                                if (info.isCollected == 1) {
                                    collectView.setImageResource(R.drawable.ic_foot_collect);
                                    info.isCollected = 0;
                                    Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                                } else {
                                    collectView.setImageResource(R.drawable.ic_foot_clloct_clicked);
                                    info.isCollected = 1;
                                    Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    // Runs as soon as the tap is handled, without waiting for the network
                    // response.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Captured now so the response handler opens the entry that was tapped, even if the
            // holder is rebound before the config arrives.
            final LYHChemoBookPlanInfo info = infos.get(position);

            // 请求配置接口，获取化疗手册配置
            LYHRequest configRequest = new LYHGetClientConfigRequest();
            configRequest.head = AppNavigator.getHead(context);
            // The config is requested again on every row tap; nothing is cached between taps.
            HttpsRequestUtils.postJson(configRequest, (errorCode, message, jo) -> openManualFromConfig(info, errorCode, message, jo));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        //打开化疗手册
        private void openManualFromConfig(LYHChemoBookPlanInfo info, int errorCode, String message, JSONObject jo) {
            // A failed request does nothing and shows no message.
            if (0 == errorCode) {
                // The body is parsed from the message string, not from jo.
                LYHGetClientConfigResponse configResponse = JSON.parseObject(message, LYHGetClientConfigResponse.class);
                // A non-zero ack or an empty item list means nothing opens.
                if (0 == configResponse.responseStatus.ack && configResponse.items.size() > 0) {
                    for (LYHClientConfigItem configItem : configResponse.items) {
                        if (57 == configItem.type) {
                            // The catalog id is appended straight onto the configured prefix. For
                            // example, vstr "base/" and catalogId 12 give "base/12".
                            String manualUrl = configItem.vstr + info.catalogId;
                            if (!TextUtils.isEmpty(manualUrl)) {
                                Intent intent = new Intent(context, FindWebActivity.class);
                                intent.putExtra("title", "化疗手册");
                                intent.putExtra("tool", "");
                                intent.putExtra("url", manualUrl + "");
                                context.startActivity(intent);
                            }
                            // Only the first type-57 item is used, even if it produced no URL.
                            break;
                        }
                    }
                }
            }
        }
    }
}
