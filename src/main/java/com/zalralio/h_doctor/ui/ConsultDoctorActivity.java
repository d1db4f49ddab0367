/*
 * Shows a web page whose URL comes from AppNavigator for destination 53, with pull-to-refresh
 * enabled only while the page is scrolled to the top. A tap on tv_whole_share opens another
 * resolved URL in a web activity without a bottom bar, and ll_search opens search. Calling the
 * service number needs CALL_PHONE. Once checkCallPermission is granted it dials. If the permission
 * is denied and no rationale should be shown, a dialog sends the user to this app's settings page.
 * Returning from there reaches onActivityResult, which runs the check again.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LessHorizonInterceptSwipeLayout;
import com.zalralio.h_doctor.util.PermissionUtils2;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

/**
 * 会诊中心tab页
 */
public class ConsultDoctorActivity extends SwipeWebActivity {
    /**
     * Request codes 2 and 1 must stay different, so settings results and permission results are
     * routed to the right handler.
     */
    private static final int REQUEST_SETTINGS = 2;
    /**
     * A final field with a constant initializer is a constant variable, which is why it can be
     * used as a case label in onRequestPermissionsResult.
     */
    private final int callPhoneRequestCode = 1;

    private LessHorizonInterceptSwipeLayout swipeRefreshLayout;
    private ImageView imageView;

    /**
     * On success the callback dials at once. The request code ties a denial result to the matching
     * case in onRequestPermissionsResult.
     */
    private void checkCallPermission() {
        PermissionUtils2.checkPermission(this, null, new String[]{Manifest.permission.CALL_PHONE}, callPhoneRequestCode, new PermissionUtils2.PermissionCallback() {
            @Override
            public void success() {
                callDoctor();
            }
        });
    }


    /**
     * ACTION_CALL dials without the user confirming, so CALL_PHONE must be granted first, which is
     * why callers go through the permission check. Any exception from startActivity is caught and
     * reported to the user with a toast.
     */
    @SuppressLint("MissingPermission")
    private void callDoctor() {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The tel: URI is built from the fixed service number constant.
            intent.setData(Uri.parse("tel:" + AppConstants.SERVICE_PHONE_NUMBER));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils2.show(this, "\u65e0\u6cd5\u62e8\u6253\u7535\u8bdd\uff1a" + AppConstants.SERVICE_PHONE_NUMBER);
        }

    }

    /**
     * The page load is started first, then the listener is installed that gates pull-to-refresh by
     * scroll position.
     */
    private void setupScrollListener() {
        getUrl();

        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int
                    oldScrollX, int oldScrollY) {
                // Refresh is enabled only at scroll offset 0. Anywhere lower, a downward drag
                // scrolls the page instead of triggering a reload.
                if (webView.getScrollY() == 0) {
                    // 允许下拉刷新
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    // 禁止下拉刷新
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * The resolved URL arrives through the callback, which loads it into the webView.
     */
    public void getUrl() {
        AppNavigator.jumpWebDestPage(this, 53, new AppNavigator.UrlCallback() {
            @Override
            public void getUrl(String url) {
                AppNavigator.doWebLoadUrl(webView, url);
            }
        });
    }
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.fragment_consult_doctor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings return is handled: the permission is checked again, so if the user
        // granted it in settings the call goes through.
        switch (requestCode) {
            case REQUEST_SETTINGS:
                checkCallPermission();
                break;
            default:
                break;

        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only tv_whole_share opens a page; every click, handled or not, is still reported to
        // analytics below.
        if (v.getId() == R.id.tv_whole_share) {
            AppNavigator.jumpWebDestPage(this, 72, new AppNavigator.UrlCallback() {
                @Override
                public void getUrl(String url) {
                    Intent intent = new Intent(ConsultDoctorActivity.this, NoBottomBarWebActivity.class);
                    intent.putExtra("url", url);
                    // This extra gives the target activity its label for the top-right tip.
                    intent.putExtra("noBottomBarRightTopTip", "\u7535\u8bdd\u8054\u7cfb");
                    startActivity(intent);
                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goBackButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        if (shareView != null) {
            shareView.setText("");
            actionView.setWidth(DisplayUtils.dpToPx(35));
            actionView.setHeight(DisplayUtils.dpToPx(35));
            shareView.setBackgroundResource(R.drawable.iv_huizhen_contact);
        }

        swipeRefreshLayout = (LessHorizonInterceptSwipeLayout) findViewById(R.id.swipe_refresh_layout);
        // These inherited fields are assigned from this layout, so the base class works with this
        // screen's loading view and progress bar.
        loadingView = findViewById(R.id.loadingview);
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
        // A pull reloads the page and clears the spinner at once, without waiting for the reload
        // to finish.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (webView != null) {
                    webView.reload();
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(ConsultDoctorActivity.this, NewsSearchActivity.class);
                // The search screen gets a different destination code from the one the conference
                // screens use.
                intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(131072));
                startActivity(intent);
                BuryUtils.aliBury(AnalyticsEvents.searchConsultCenterEntryClick);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setupScrollListener();
    }

    /**
     * A request-code-1 result has three outcomes: granted dials; denied with shouldShowPermissions
     * false shows a dialog leading to settings; otherwise a toast asks the user to retry. Any
     * other code is passed to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case callPhoneRequestCode:
                if (PermissionUtils2.verifyPermissions(grantResults)) {
                    callDoctor();
                } else if (!PermissionUtils2.shouldShowPermissions(this, permissions)) {
                    new AlertDialog.Builder(this)
                            .setMessage("\u53bb\u8bbe\u7f6e\u754c\u9762\u5f00\u542f\u62e8\u6253\u7535\u8bdd\u6743\u9650")
                            .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The package URI opens this app's own details page, and the
                                    // result comes back as REQUEST_SETTINGS.
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivityForResult(intent, REQUEST_SETTINGS);
                                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                                }
                            })
                            .setNegativeButton("\u53d6\u6d88", null)
                            .show();
                } else {
                    ToastUtils2.show(this, "\u8bf7\u91cd\u65b0\u64cd\u4f5c\uff0c\u5e76\u7ed9\u4e88\u62e8\u6253\u7535\u8bdd\u6743\u9650!");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
