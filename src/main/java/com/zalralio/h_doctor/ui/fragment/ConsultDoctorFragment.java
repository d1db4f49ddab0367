/*
 * Shows a web page in the inherited webView inside a swipe-to-refresh layout, with header icons
 * that open other screens and a CALL_PHONE permission flow that ends in a direct call. loadView
 * builds the view and wires the listeners but loads no page. The URL is fetched and loaded from
 * onHiddenChanged the first time the fragment is shown, so the page appears only through show and
 * hide. Both the embedded page and the phone-contact page get their URLs asynchronously from
 * FunctionUtil.jumpWebDestPage callbacks. The permission path runs checkCallPermission, then
 * onRequestPermissionsResult, and after a detour to system settings, onActivityResult, which
 * checks again.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.Constant.SearchResultTypeConstant;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.ui.NewsSearchActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.RemoteConsultDoctorActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LessHorizonInterceptSwipeLayout;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.ToastUtils2;
public class ConsultDoctorFragment extends BaseWebNoLazyFragment {
    private ImageView telIcon, myConsultIcon;
    /**
     * Set the first time the fragment becomes visible; later show and hide cycles then neither
     * reload the URL nor attach another scroll listener.
     */
    private boolean urlLoaded;
    private LessHorizonInterceptSwipeLayout refreshLayout;

    public ConsultDoctorFragment() {
        // Required empty public constructor
    }

    @Override
    public View loadView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_consult_doctor, container, false);

        telIcon = (ImageView) view.findViewById(R.id.iv_tel);
        telIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL comes back through the callback rather than as a return value, so the
                // activity is started inside getUrl, with the URL and a fixed tip text as extras.
                FunctionUtil.jumpWebDestPage(getActivity(), 72, new FunctionUtil.GetWebUrl() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(getActivity(), NoBottomBarWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("noBottomBarRightTopTip", "电话联系");
                        getActivity().startActivity(intent);
                    }
                });
            }
        });
        refreshLayout = (LessHorizonInterceptSwipeLayout) view.findViewById(R.id.swipe_refresh_layout);
        loadingView = view.findViewById(R.id.loadingview);
        progressBar = (NumberProgressBar) view.findViewById(R.id.progressbar);

        myConsultIcon = (ImageView) view.findViewById(R.id.iv_my_consult);
        myConsultIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RemoteConsultDoctorActivity opens only from the success callback, that is, when
                // FunctionUtil's certification check lets the user go on; otherwise nothing in
                // this listener runs.
                FunctionUtil.judgeIsCertifyedToNextStep(getActivity(), new FunctionUtil.CanDoNext() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(getActivity(), RemoteConsultDoctorActivity.class);
                        getActivity().startActivity(intent);
                    }
                });
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If the web view does not exist yet, the pull does nothing but stop; the spinner
                // is cleared right after the reload is requested, not when the page finishes.
                if (webView != null) {
                    webView.reload();
                }
                refreshLayout.setRefreshing(false);
            }
        });

        view.findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewsSearchActivity.class);
                intent.putExtra(SearchResultTypeConstant.destPageList, SearchResultTypeConstant.getDestPage(131072));
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Load the page the first time the fragment becomes visible
        if (!urlLoaded && !hidden) {
            // Example: the first show (hidden false, urlLoaded false) starts the load; hiding and
            // showing again finds urlLoaded true and does nothing.
            urlLoaded = true;
            setupScrollListener();
        }
    }

    /**
     * Besides wiring scroll handling, this also starts the URL load, so webView must already exist
     * here.
     */
    private void setupScrollListener() {
        getUrl();
        // View.setOnScrollChangeListener exists only from API 23; on older devices pull-to-refresh
        // is switched off for good, so a drag inside the page never triggers a reload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Refresh is allowed only at the very top: scrollY 0 enables it and scrollY
                    // 120 disables it, so a downward drag mid-page scrolls the content instead.
                    if (webView.getScrollY() == 0) {
                        refreshLayout.setEnabled(true);
                    } else {
                        refreshLayout.setEnabled(false);
                    }
                }
            });
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * Requests the URL for a fixed destination code and loads it when the callback delivers it;
     * webView must not be null by the time the callback runs.
     */
    public void getUrl() {
        FunctionUtil.jumpWebDestPage(getActivity(), 53, new FunctionUtil.GetWebUrl() {
            @Override
            public void getUrl(String url) {
                webView.loadUrl(url);
            }
        });
    }

    /**
     * Request code of the app-details settings screen; onActivityResult matches it to check the
     * permission again.
     */
    private static final int REQUEST_SETTINGS = 2;
    /**
     * Code sent with the CALL_PHONE check and matched in onRequestPermissionsResult; results with
     * other codes go to the superclass.
     */
    private final int permissionRequestCode = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 只要有一个权限被拒绝，就会执行"权限缺失提示"的逻辑
        if (requestCode == permissionRequestCode) {
            if (PermissionUtils2.verifyPermissions(grantResults)) {
                callDoctor();
            } else if (!PermissionUtils2.shouldShowPermissions(getActivity(), permissions)) {
                new AlertDialog.Builder(getActivity()).setMessage("去设置界面开启拨打电话权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package URI opens this app's own details page, and
                                // startActivityForResult with REQUEST_SETTINGS brings control back
                                // to onActivityResult.
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, REQUEST_SETTINGS);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            } else {
                ToastUtils2.show(getActivity(), "请重新操作，并给予拨打电话权限!");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings yields no permission result, so checkCallPermission runs again
        // and its success callback places the call.
        switch (requestCode) {
            case REQUEST_SETTINGS:
                checkCallPermission();
                break;
        }
    }

    private void checkCallPermission() {
        // Passes this fragment and permissionRequestCode, the code onRequestPermissionsResult
        // matches, and calls callDoctor from the success callback.
        PermissionUtils2.checkPermission(getActivity(), ConsultDoctorFragment.this, new String[]{Manifest.permission.CALL_PHONE}, permissionRequestCode,
                new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void success() {
                        callDoctor();
                    }
                });
    }

    /**
     * ACTION_CALL needs CALL_PHONE. This runs only after a grant reported by PermissionUtils2. Any
     * exception from starting the call is reported to the user with a toast.
     */
    @SuppressLint("MissingPermission")
    private void callDoctor() {
        try{
            // ACTION_CALL dials straight away, without the confirmation step that ACTION_DIAL
            // would show in the dialer.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "00000000000");
            intent.setData(data);
            startActivity(intent);
        }catch (Exception e){
            ToastUtils2.show(getActivity(), "无法拨打电话");
        }
    }
}
