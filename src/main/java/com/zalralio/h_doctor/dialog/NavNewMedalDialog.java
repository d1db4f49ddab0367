/*
 * Shows a list of LYHMedalInfo items as a centered, swipeable pager. The name, condition and date
 * lines track the selected page, and a confirm button leads to a web page. setData must run before
 * the first show, because onCreate builds the adapter from the list and reads its first element,
 * so an empty or null list fails there. The window is the screen width minus 20 dp, and the pager
 * is a square half that width.
 */
package com.zalralio.h_doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalralio.h_doctor.adapter.MedalPagerAdapter;
import com.zalralio.h_doctor.models.LYHMedalInfo;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.vp.ScalePageTransformer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class NavNewMedalDialog extends Dialog {

    private ImageView closeButton;
    private TextView  confirmButton;

    /**
     * Copied from the pager's existing layout params so their other settings are kept while width,
     * height and gravity are overridden.
     */
    private LinearLayout.LayoutParams pagerParams;
    private ViewPager medalPager;
    private MedalPagerAdapter medalAdapter;
    private List<LYHMedalInfo>  medals;
    private TextView nameView;
    private TextView condView;
    private TextView timeView;

    public NavNewMedalDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Empty. All setup happens in onCreate, where the views exist.
     */
    private void init() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_navi_mynewmedal);

        int screenWidth= DisplayUtils.getScreenWidth(getContext());
        // For example, a 1080 px screen at 3x density subtracts 60 px, giving a 1020 px dialog and
        // a 510 px square pager.
        int dialogWidth =screenWidth-DisplayUtils.dpToPx(20);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        medalPager =  findViewById(R.id.medal_vp);
        pagerParams = new LinearLayout.LayoutParams(medalPager.getLayoutParams());
        pagerParams.height = pagerParams.width = dialogWidth/2;
        pagerParams.gravity = Gravity.CENTER;
        medalPager.setLayoutParams(pagerParams);

        nameView   = findViewById(R.id.tv_name);
        condView   = findViewById(R.id.tv_cond);
        timeView = findViewById(R.id.tv_time);

        confirmButton = findViewById(R.id.tv_comfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Passes 98 to AppNavigator and opens the web activity in the callback with "/0"
                // appended to the URL. The dialog is dismissed right after the call, without
                // waiting for the callback.
                AppNavigator.jumpWebDestPage(getContext(), 98, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String destUrl) {
                        Intent intent = new Intent(getContext(), NoBottomBarWebActivity.class);
                        intent.putExtra("url",destUrl+"/"+"0");
                        intent.putExtra("noBottomBarRightTopTip" ,"分享");
                        getContext().startActivity(intent);
                    }
                });
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // onCreate normally runs once per dialog, so the adapter is built here. The else branch
        // only refreshes an adapter that already exists.
        if(medalAdapter ==null){
            medalAdapter = new MedalPagerAdapter(getContext(),this.medals,dialogWidth);
            medalPager.setAdapter(medalAdapter);
            // Sets a 20 px gap between pages and keeps three offscreen pages on each side. The
            // transformer is created with factor 0.65.
            medalPager.setPageMargin(20);
            medalPager.setOffscreenPageLimit(3);
            ScalePageTransformer mPageTransformer = new ScalePageTransformer(0.65f);

            medalPager.setPageTransformer(false, mPageTransformer);
            medalPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
                @Override
                public void onPageSelected(int position) {
                    // Reads the same list the adapter was given, so the position indexes straight
                    // into it.
                    nameView.setText(medals.get(position).name);
                    condView.setText("获取条件："+medals.get(position).condDesc);
                    // createTime is multiplied by 1000L in long arithmetic, so a value such as
                    // 1700000000 becomes 1700000000000 without int overflow.
                    timeView.setText(DateUtil.getYYMMDD2(medals.get(position).createTime*1000L)+"获得");
                }
                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Fills in page 0 directly, because ViewPager does not call onPageSelected for the
            // initial page.
            nameView.setText(medals.get(0).name);
            condView.setText("获取条件："+medals.get(0).condDesc);
            timeView.setText(DateUtil.getYYMMDD2(medals.get(0).createTime*1000L)+"获得");
        }else{
            medalAdapter.getItemPosition(null);
            medalAdapter.notifyDataSetChanged();
        }


    }


    /**
     * Stores the list reference without copying it. It must be set before the first show, since
     * onCreate reads it.
     */
    public void setData(List<LYHMedalInfo> medalInfos) {
        this.medals = medalInfos;
    }
}
