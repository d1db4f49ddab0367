/*
 * Shows a grid of icon-and-title entries and routes each tap by the title text currently
 * displayed. Some titles open a web page through AppNavigator.jumpWebDestPage with a numeric page
 * id. Others depend on the fragment's dealCertify result. The contract and source-data entries
 * first fetch the user's status with requestEdcStatus. That method posts a request and calls an
 * EdcStatusCallback with the status code and contract flag only when the response acknowledges
 * success; otherwise it shows at most a centred error toast. For statuses 0 and 3,
 * showCertifyDialog asks the user to go to the certification page.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.DoctorTabPicItemBean;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.models.LYHErrorDataType;
import com.zalralio.h_doctor.models.LYHErrorFieldType;
import com.zalralio.h_doctor.models.LYHGetUserEdcInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserEdcInfoResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHResponseStatusType;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.fragment.WorkTabFragment;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URLEncoder;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

@Deprecated
public class DoctorTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<DoctorTabPicItemBean> items;
    private WorkTabFragment fragment;

    /**
     * This toast text is shown whenever a status lookup returns 2.
     */
    private String pendingMessage = "您的科研资格认证正在审核中，请耐心等待";

    public DoctorTabAdapter(Context context, List<DoctorTabPicItemBean> items, WorkTabFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * The cast is valid because onCreateViewHolder only creates TabItemViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TabItemViewHolder) holder).bindData(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.griditem_work_doctor_patientmanage, parent, false);
        return new TabItemViewHolder(convertView);
    }

    public class TabItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public TextView titleView;

        public TabItemViewHolder(View convertView) {
            super(convertView);
            // The holder is registered as its own click listener once, at creation. onClick reads
            // the title at tap time, so it always follows whichever item is bound.
            convertView.setOnClickListener(this);
            iconView = convertView.findViewById(R.id.iv_top);
            titleView = convertView.findViewById(R.id.tv_title);
        }

        public void bindData(DoctorTabPicItemBean data) {
            // The icon is loaded from a drawable resource id rather than a URL.
            GlideImageUtils.loadPicResNoScale(context, data.picResId, iconView);
            titleView.setText(data.title);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Routing depends on the displayed text matching these literals exactly. A title that
            // matches none of them only records the click at the end.
            if (TextUtils.equals(titleView.getText(), "我的会诊")) {
                // The return value of dealCertify is ignored here, whereas the service-settings
                // branch uses it to decide whether to navigate.
                fragment.dealCertify(false);
                BuryUtils.aliBury(AnalyticsEvents.workDoctorMyConsultClick);
            } else if (TextUtils.equals(titleView.getText(), "找专家")) {
                // The page id is resolved to a URL asynchronously. The callback then opens that
                // URL in NoBottomBarWebActivity under the "url" extra. The same pattern repeats
                // for the next two titles.
                AppNavigator.jumpWebDestPage(context, 70, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                });
                BuryUtils.aliBury(AnalyticsEvents.workDoctorFindExpertClick);

            } else if (TextUtils.equals(titleView.getText(), "找团队")) {
                AppNavigator.jumpWebDestPage(context, 81, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                });
                BuryUtils.aliBury(AnalyticsEvents.workDoctorFindTeamClick);

            } else if (TextUtils.equals(titleView.getText(), "找医联体")) {
                AppNavigator.jumpWebDestPage(context, 71, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                });
                BuryUtils.aliBury(AnalyticsEvents.workDoctorFindAllianceClick);

            } else if (TextUtils.equals(titleView.getText(), "服务设置")) {
                // Navigation happens only when dealCertify(false) returns true.
                if (fragment.dealCertify(false)) {
                    AppNavigator.jumpWebDestPage(context, 92, null);
                }
            } else if (TextUtils.equals(titleView.getText(), "科研资格认证")) {
                // Status 0 opens page 105. Every other status, including 2 and 3, opens page 109.
                requestEdcStatus(new EdcStatusCallback() {
                    @Override
                    public void getEdcStatus(int status, int hasPermission) {
                        if (status == 0) {
                            // 未认证 去认证页面
                            AppNavigator.jumpWebDestPage(context, 105, null);
                        } else {
                            // 认证后 进详情页
                            AppNavigator.jumpWebDestPage(context, 109, null);
                        }
                    }
                });
            } else if (TextUtils.equals(titleView.getText(), "下载合同")) {
                requestEdcStatus(new EdcStatusCallback() {
                    @Override
                    public void getEdcStatus(int status, int hasPermission) {
                        // Statuses 0 and 3 show the dialog with type 2, status 1 opens page 106
                        // and status 2 shows the pending toast. Any other value does nothing.
                        if (status == 0 || status == 3) {
                            showCertifyDialog(status, 2);
                        } else if (status == 1) {
                            // 已认证
                            AppNavigator.jumpWebDestPage(context, 106, null);
                        } else if (status == 2) {
                            // 待认证
                            ToastUtils2.show(context, pendingMessage);
                        }
                    }
                });
            } else if (TextUtils.equals(titleView.getText(), "上传合同")) {
                requestEdcStatus(new EdcStatusCallback() {
                    @Override
                    public void getEdcStatus(int status, int hasPermission) {
                        if (status == 0 || status == 3) {
                            showCertifyDialog(status, 3);
                        } else if (status == 1) {
                            // 已认证
                            AppNavigator.jumpWebDestPage(context, 107, null);
                        } else if (status == 2) {
                            // 待认证
                            ToastUtils2.show(context, pendingMessage);
                        }
                    }
                });
            } else if (TextUtils.equals(titleView.getText(), "上传源数据")) {
                requestEdcStatus(new EdcStatusCallback() {
                    @Override
                    public void getEdcStatus(int status, int hasPermission) {
                        if (status == 0 || status == 3) {
                            // The status mapping matches the contract branches, except that status
                            // 1 also checks hasPermission. For example, status 1 with
                            // hasPermission 0 shows the no-permission toast instead of opening
                            // page 103.
                            showCertifyDialog(status, 4);
                        } else if (status == 1) {
                            // 已认证
                            if (hasPermission == 0) {
                                ToastUtils2.show(context, "暂无上传权限");
                            } else {
                                AppNavigator.jumpWebDestPage(context, 103, null);
                            }
                        } else if (status == 2) {
                            // 待认证
                            ToastUtils2.show(context, pendingMessage);
                        }
                    }
                });
            } else if (TextUtils.equals(titleView.getText(), "CRF录入")) {
                // The resolved URL is encoded with URLEncoder and passed as the url parameter of
                // an in-app browser link, which AppNavigator.handleUrl then opens.
                AppNavigator.jumpWebDestPage(context, 110, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        AppNavigator.handleUrl("app://native.medapp.example/browser?url="
                                + URLEncoder.encode(url), context);
                    }
                });
            }
            // This runs for every branch, right after any asynchronous status request or URL
            // lookup has been started, without waiting for it to finish.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * The callback runs asynchronously, and only when the HTTP code is 0, the parsed response, its
     * status and its ack are all non-null, and ack is 0. In every other case the caller's branch
     * never runs.
     */
    private void requestEdcStatus(EdcStatusCallback callback) {
        LYHRequest request = new LYHGetUserEdcInfoRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject jsonObject) {
                if (code == 0) {
                    // The raw result string is parsed with fastjson, not the supplied JSONObject.
                    LYHGetUserEdcInfoResponse response = JSON.parseObject(result, LYHGetUserEdcInfoResponse.class);
                    if (response != null && response.responseStatus != null && response.responseStatus.ack != null) {
                        // On success, response.code is passed as status and response.hasContract
                        // as hasPermission.
                        if (response.responseStatus.ack.intValue() == 0) {
                            // 查询成功
                            callback.getEdcStatus(response.code, response.hasContract);
                        } else if (response.responseStatus.ack.intValue() != 0) {
                            // A toast appears only if errorcode is non-null and non-zero and the
                            // first error has a first field with a non-empty fieldName. That
                            // fieldName text is what the user sees. Any other failure is silent.
                            if (response.responseStatus.errorcode != null
                                    && response.responseStatus.errorcode.intValue() != 0) {
                                if (response.responseStatus.errors != null
                                        && response.responseStatus.errors.size() > 0
                                        && response.responseStatus.errors.get(0) != null) {
                                    if (response.responseStatus.errors.get(0).errorFields != null
                                            && response.responseStatus.errors.get(0).errorFields.size() > 0
                                            && response.responseStatus.errors.get(0).errorFields.get(0) != null
                                            && !StringUtils.isEmpty(response.responseStatus.errors
                                            .get(0).errorFields.get(0).fieldName)) {
                                        Toast toast = Toast.makeText(context,
                                                response.responseStatus.errors.get(0)
                                                        .errorFields.get(0).fieldName,
                                                Toast.LENGTH_SHORT);
                                        // The toast is centred on screen rather than shown in its
                                        // default position.
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The title is chosen from status: 0 and 3 get their own text, and any other status returns
     * without showing a dialog. The type value only decides whether the confirm button navigates.
     */
    private void showCertifyDialog(int status, int type) {
        String title = "";
        if (status == 0) {
            title = "请先进行科研资格认证";
        } else if (status == 3) {
            title = "您的科研资格认证未通过，请重新认证";
        } else {
            return;
        }

        // The dialog cannot be cancelled, so the user has to press confirm or cancel.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Types 2, 3 and 4 all lead to certification page 105, and the shown
                        // callers pass only these values.
                        if (type == 2
                                || type == 3
                                || type == 4) {
                            AppNavigator.jumpWebDestPage(context, 105, null);
                        }
                        // The dialog is dismissed before the button press is tracked. The cancel
                        // button below does the same.
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create();
        dialog.show();
    }

    /**
     * status receives the response's code and hasPermission receives its hasContract field.
     */
    public interface EdcStatusCallback {
        void getEdcStatus(int status, int hasPermission);
    }
}
