/*
 * A title bar view that inflates a shared layout and offers setters for the title, the left and
 * right texts, the background, and the visibility of the back area, share icon and right image.
 * Only the two-argument constructor inflates the layout and looks up the child views, so an
 * instance made with the one-argument constructor keeps every view field null. Taps on the back
 * area finish the hosting activity. Taps on the share icon record a tracking event and are
 * forwarded to the TitleClickListener. Each click is then reported to the Sensors analytics
 * helper.
 */
package com.zalralio.h_doctor.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yalantis.ucrop.R;

public class TitleView extends LinearLayout implements View.OnClickListener{
    private TitleClickListener clickListener;//标题的点击事件
    private CircleImageView rightImage;
    private TextView titleText,leftText;
    private ImageView shareImage,backImage;
    private LinearLayout backgroundLayout;
    /**
     * This is set only by the two-argument constructor. The back branch of onClick casts it to
     * Activity, so the view must be inflated with an activity context.
     */
    private Context context;
    private LinearLayout backLayout;
    private TextView rightText;
    public TitleView(Context context) {
        super(context, null);

    }
    public CircleImageView getCircleImageView(){
        return rightImage;
    }
    public TextView getRight_text() {
        return rightText;
    }

    public void setRight_text(TextView right_text) {
        this.rightText = right_text;
    }

    /**
     * The listener receives the resource id of the tapped control, not the view itself.
     */
    public interface TitleClickListener{
        public void onClick(int id);
    }
    public ImageView getShareImageView(){//返回分享图片控件
        return shareImage;
    }
    /**
     * This also makes the share icon visible, so a single call both sets the image and shows it.
     */
    public void setShareImageView(int resId){
        shareImage.setVisibility(VISIBLE);
        shareImage.setImageResource(resId);
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // R.id.image comes from the imported R class, while the other ids come from
        // net.milazo.app.R, matching the ids the constructor uses to look up each view.
        if (id == R.id.image) {
            clickListener.onClick(R.id.image);
        } else if (id == net.milazo.app.R.id.image_share) {
            // The tracking event is recorded before the null check, so it is logged even when no
            // listener is set.
            AppNavigator.setBuriedData(context, 1, 1, "点击分享", 1, "share");
            if (clickListener != null) {
                clickListener.onClick(net.milazo.app.R.id.image_share);
            }
        } else if (id == net.milazo.app.R.id.lay_back) {
            ((Activity)context).finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
    public void setLeftTitle(String title){
        leftText.setText(title);
    }
    public void setRightTitle(String title){
        rightText.setText(title);
    }

    public void setTextColor1(int color){
        this.titleText.setTextColor(color);
    }

    public void setBackGroundColor(int resId){
        backgroundLayout.setBackgroundResource(resId);
    }

    public void showRightImage(boolean flag){
        if (flag) {
            rightImage.setVisibility(View.VISIBLE);
        }else{
            // GONE removes the right image from the layout. The other show methods use INVISIBLE,
            // which keeps the view's space.
            rightImage.setVisibility(View.GONE);
        }
    }
    public void showRightText(boolean flag){
        if (flag) {
            rightText.setVisibility(View.VISIBLE);
        }else{
            rightText.setVisibility(View.INVISIBLE);
        }
    }
    public void showBackImageView(boolean flag){
        if (flag) {
            backLayout.setVisibility(View.VISIBLE);
        }else{
            backLayout.setVisibility(View.INVISIBLE);
        }
    }
    public void showShareImage(boolean flag){
        if (flag) {
            shareImage.setVisibility(View.VISIBLE);
        }else{
            shareImage.setVisibility(View.INVISIBLE);
        }
    }
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with attachToRoot true makes this LinearLayout the parent, so the findViewById
        // calls below search the inflated children.
        LayoutInflater.from(context).inflate(net.milazo.app.R.layout.title, this, true);
        titleText = (TextView) findViewById(butterknife.R.id.title);
        backImage = (ImageView) findViewById(net.milazo.app.R.id.back);
        shareImage= (ImageView) findViewById(net.milazo.app.R.id.image_share);
        backgroundLayout = (LinearLayout) findViewById(net.milazo.app.R.id.ll_backgroud); //背景.
        rightImage = (CircleImageView) findViewById(R.id.image);
        rightText = (TextView) findViewById(net.milazo.app.R.id.title_right);
        leftText = (TextView) findViewById(net.milazo.app.R.id.title_left);
        backLayout = (LinearLayout) findViewById(net.milazo.app.R.id.lay_back);
        // Only the back area and the share icon are given this listener here.
        backLayout.setOnClickListener(this);
        shareImage.setOnClickListener(this);
    }

    public void setRightImageView(int resId){
        rightImage.setBackgroundResource(resId);
    }
}
