/*
 * Binds the activity_shoot_video layout, a RelativeLayout root with fifteen required children.
 * These are three image views, four linear layouts, a RelativeLayout panel, a FocusIndicator, a
 * SectionProgressBar, a SeekBar, a GLSurfaceView, a text view and two plain views. Both inflate
 * overloads build that layout and pass the root to bind, which resolves the children by ID one by
 * one in the order of the constructor's parameters. The first missing child stops the search and
 * is reported through a NullPointerException naming its resource; only a complete tree yields a
 * binding.
 */
package app.binding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.FocusIndicator;
import com.zalralio.h_doctor.view.SectionProgressBar;

import net.milazo.app.R;

public final class ShootVideoBinding implements ViewBinding {

    /**
     * Cast from the view given to bind only after all fifteen lookups pass, so a root that is not
     * a RelativeLayout surfaces as ClassCastException, not as a missing view.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull public final ImageView adjustBrightnessButton;

    @NonNull public final RelativeLayout brightnessPanel;

    @NonNull public final FocusIndicator focusIndicator;

    @NonNull public final ImageView ivCloseShoot;

    @NonNull public final ImageView ivShoot;

    @NonNull public final LinearLayout llReverseShoot;

    @NonNull public final LinearLayout llShotPic;

    @NonNull public final LinearLayout llShotVideo;

    @NonNull public final LinearLayout llShotsec;

    @NonNull public final SectionProgressBar recordProgressbar;

    @NonNull public final SeekBar seekbarBright;

    /**
     * Like every field here, final and set once in bind; the binding does not track views added or
     * replaced later.
     */
    @NonNull public final GLSurfaceView surfaceview;

    @NonNull public final TextView tvRecordtimeTip;

    /**
     * Declared as plain View, so any view class with R.id.view_tip_shotPic satisfies the lookup;
     * the same holds for viewTipShotVideo.
     */
    @NonNull public final View viewTipShotPic;

    @NonNull public final View viewTipShotVideo;

    /**
     * Private; instances come only from bind, which passes the children in the same order it looks
     * them up.
     */
    private ShootVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView adjustBrightnessButton, @NonNull RelativeLayout brightnessPanel,
            @NonNull FocusIndicator focusIndicator, @NonNull ImageView ivCloseShoot,
            @NonNull ImageView ivShoot, @NonNull LinearLayout llReverseShoot,
            @NonNull LinearLayout llShotPic, @NonNull LinearLayout llShotVideo,
            @NonNull LinearLayout llShotsec, @NonNull SectionProgressBar recordProgressbar,
            @NonNull SeekBar seekbarBright, @NonNull GLSurfaceView surfaceview,
            @NonNull TextView tvRecordtimeTip, @NonNull View viewTipShotPic,
            @NonNull View viewTipShotVideo) {
        this.rootView = rootView;
        this.adjustBrightnessButton = adjustBrightnessButton;
        this.brightnessPanel = brightnessPanel;
        this.focusIndicator = focusIndicator;
        this.ivCloseShoot = ivCloseShoot;
        this.ivShoot = ivShoot;
        this.llReverseShoot = llReverseShoot;
        this.llShotPic = llShotPic;
        this.llShotVideo = llShotVideo;
        this.llShotsec = llShotsec;
        this.recordProgressbar = recordProgressbar;
        this.seekbarBright = seekbarBright;
        this.surfaceview = surfaceview;
        this.tvRecordtimeTip = tvRecordtimeTip;
        this.viewTipShotPic = viewTipShotPic;
        this.viewTipShotVideo = viewTipShotVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShootVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, root layout attributes from the XML do not become layout params, and
        // the view stays unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShootVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so attaching is left to the
        // addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_shoot_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShootVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id before searching, so a break exits with id pointing at
        // the failed child and every later lookup is skipped.
        missingId: {
            id = R.id.adjust_brightness_button;
            // findChildViewById looks among the root's descendants, not at the root itself. It
            // yields null when the root is not a ViewGroup, in which case this first lookup
            // already breaks out.
            ImageView adjustBrightnessButton = ViewBindings.findChildViewById(rootView, id);
            if (adjustBrightnessButton == null) {
                break missingId;
            }

            id = R.id.brightness_panel;
            RelativeLayout brightnessPanel = ViewBindings.findChildViewById(rootView, id);
            if (brightnessPanel == null) {
                break missingId;
            }

            id = R.id.focus_indicator;
            FocusIndicator focusIndicator = ViewBindings.findChildViewById(rootView, id);
            if (focusIndicator == null) {
                break missingId;
            }

            id = R.id.iv_closeShoot;
            ImageView ivCloseShoot = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseShoot == null) {
                break missingId;
            }

            id = R.id.iv_Shoot;
            ImageView ivShoot = ViewBindings.findChildViewById(rootView, id);
            if (ivShoot == null) {
                break missingId;
            }

            id = R.id.ll_reverseShoot;
            LinearLayout llReverseShoot = ViewBindings.findChildViewById(rootView, id);
            if (llReverseShoot == null) {
                break missingId;
            }

            id = R.id.ll_shotPic;
            LinearLayout llShotPic = ViewBindings.findChildViewById(rootView, id);
            if (llShotPic == null) {
                break missingId;
            }

            id = R.id.ll_shotVideo;
            LinearLayout llShotVideo = ViewBindings.findChildViewById(rootView, id);
            if (llShotVideo == null) {
                break missingId;
            }

            id = R.id.ll_shotsec;
            LinearLayout llShotsec = ViewBindings.findChildViewById(rootView, id);
            if (llShotsec == null) {
                break missingId;
            }

            id = R.id.record_progressbar;
            // The assignment casts the found view to SectionProgressBar; a view of another class
            // under this ID throws ClassCastException here.
            SectionProgressBar recordProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (recordProgressbar == null) {
                break missingId;
            }

            id = R.id.seekbar_bright;
            SeekBar seekbarBright = ViewBindings.findChildViewById(rootView, id);
            if (seekbarBright == null) {
                break missingId;
            }

            id = R.id.surfaceview;
            GLSurfaceView surfaceview = ViewBindings.findChildViewById(rootView, id);
            if (surfaceview == null) {
                break missingId;
            }

            id = R.id.tv_recordtime_tip;
            TextView tvRecordtimeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordtimeTip == null) {
                break missingId;
            }

            id = R.id.view_tip_shotPic;
            View viewTipShotPic = ViewBindings.findChildViewById(rootView, id);
            if (viewTipShotPic == null) {
                break missingId;
            }

            id = R.id.view_tip_shotVideo;
            View viewTipShotVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewTipShotVideo == null) {
                break missingId;
            }

            return new ShootVideoBinding((RelativeLayout) rootView, adjustBrightnessButton,
                    brightnessPanel, focusIndicator, ivCloseShoot, ivShoot, llReverseShoot,
                    llShotPic, llShotVideo, llShotsec, recordProgressbar, seekbarBright, surfaceview,
                    tvRecordtimeTip, viewTipShotPic, viewTipShotVideo);
        }
        // For example, a layout that has every child except seekbar_bright stops after
        // record_progressbar with id equal to R.id.seekbar_bright. The message then ends with that
        // ID's resource name, and surfaceview and the later IDs are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
