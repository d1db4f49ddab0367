package com.zalralio.h_doctor.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.util.StringUtils;

import net.milazo.app.R;

/**
 * The floating advertisement laid over a screen: its picture and a close button. A tap on the
 * picture hands the advertisement's link to the listener, the close button reports a dismissal;
 * either removes the layer. With no advertisement given, the stored floating one is shown.
 */
public class FloatView {

    public interface FloatViewListener {
        void onSplashImageClick(String url);

        void onFloatViewDismiss(boolean isClose);
    }

    public static void showFloatView(Activity activity, int type, LYHAdvertisement advertisement,
                                     FloatViewListener listener) {
        LYHAdvertisement ad = advertisement != null ? advertisement : PreferenceStore.getFloat();
        if (activity == null || activity.isFinishing() || ad == null || StringUtils.isEmpty(ad.picurl)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View layer = LayoutInflater.from(activity).inflate(R.layout.activity_floating, content, false);
        ImageView floatImage = layer.findViewById(R.id.im_float);
        Glide.with(activity).load(ad.picurl).into(floatImage);
        floatImage.setOnClickListener(v -> {
            content.removeView(layer);
            if (listener != null) {
                listener.onSplashImageClick(ad.actionurl);
            }
        });
        layer.findViewById(R.id.im_cancel).setOnClickListener(v -> {
            content.removeView(layer);
            if (listener != null) {
                listener.onFloatViewDismiss(true);
            }
        });
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
