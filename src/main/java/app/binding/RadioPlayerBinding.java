/*
 * Binds the activity_radioplayer layout, whose root is a BackgourndAnimationRelativeLayout, to its
 * controls: ivLast, ivNext and ivPlayOrPause icons, a seek bar, three text labels, a LinearLayout,
 * a RelativeLayout, and a nested DiscViewBinding built from the discview child. bind resolves the
 * children in field order and delegates the discview subtree to DiscViewBinding.bind. It returns a
 * holder whose root and rlRoot are the same object; any absent child aborts with an exception
 * naming its id.
 */
package app.binding;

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

import com.zalralio.h_doctor.view.BackgourndAnimationRelativeLayout;

import net.milazo.app.R;

public final class RadioPlayerBinding implements ViewBinding {
    @NonNull
    private final BackgourndAnimationRelativeLayout rootView;

    /**
     * Holds a DiscViewBinding built from the discview child rather than the View itself, so
     * callers go through that binding for that subtree.
     */
    @NonNull
    public final DiscViewBinding discview;

    @NonNull
    public final ImageView ivLast;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlayOrPause;

    @NonNull
    public final LinearLayout llPlayOption;

    @NonNull
    public final SeekBar musicSeekBar;

    @NonNull
    public final RelativeLayout rlMusicTime;

    /**
     * Same object as rootView, exposed publicly under the root's own class.
     */
    @NonNull
    public final BackgourndAnimationRelativeLayout rlRoot;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvPlayState;

    @NonNull
    public final TextView tvTotalTime;

    private RadioPlayerBinding(@NonNull BackgourndAnimationRelativeLayout rootView,
            @NonNull DiscViewBinding discview, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
            @NonNull ImageView ivPlayOrPause, @NonNull LinearLayout llPlayOption,
            @NonNull SeekBar musicSeekBar, @NonNull RelativeLayout rlMusicTime,
            @NonNull BackgourndAnimationRelativeLayout rlRoot, @NonNull TextView tvCurrentTime,
            @NonNull TextView tvPlayState, @NonNull TextView tvTotalTime) {
        this.rootView = rootView;
        this.discview = discview;
        this.ivLast = ivLast;
        this.ivNext = ivNext;
        this.ivPlayOrPause = ivPlayOrPause;
        this.llPlayOption = llPlayOption;
        this.musicSeekBar = musicSeekBar;
        this.rlMusicTime = rlMusicTime;
        this.rlRoot = rlRoot;
        this.tvCurrentTime = tvCurrentTime;
        this.tvPlayState = tvPlayState;
        this.tvTotalTime = tvTotalTime;
    }

    @Override
    @NonNull
    public BackgourndAnimationRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly. Either
     * way the root reaches bind only after inflation.
     */
    @NonNull
    public static RadioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_radioplayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioPlayerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.discview;
            // Looked up as a plain View because only its presence is checked here; binding its
            // contents is left to DiscViewBinding.bind.
            View discview = ViewBindings.findChildViewById(rootView, id);
            if (discview == null) {
                break missingId;
            }
            // Runs before the remaining lookups and outside the break path. An exception thrown
            // inside DiscViewBinding.bind propagates from there rather than through this method's
            // missingId message, and the later ids are never checked.
            DiscViewBinding binding_discview = DiscViewBinding.bind(discview);

            id = R.id.ivLast;
            ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivPlayOrPause;
            ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayOrPause == null) {
                break missingId;
            }

            id = R.id.llPlayOption;
            LinearLayout llPlayOption = ViewBindings.findChildViewById(rootView, id);
            if (llPlayOption == null) {
                break missingId;
            }

            id = R.id.musicSeekBar;
            SeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (musicSeekBar == null) {
                break missingId;
            }

            id = R.id.rlMusicTime;
            RelativeLayout rlMusicTime = ViewBindings.findChildViewById(rootView, id);
            if (rlMusicTime == null) {
                break missingId;
            }

            // No lookup here: the root itself is reused, so id keeps R.id.rlMusicTime until
            // tvCurrentTime is assigned. The cast throws ClassCastException if the root is of
            // another type.
            BackgourndAnimationRelativeLayout rlRoot = (BackgourndAnimationRelativeLayout) rootView;

            id = R.id.tvCurrentTime;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            // Worked case: if every earlier view is found but tv_play_state is absent, the break
            // carries id equal to R.id.tv_play_state, and tvTotalTime is never searched.
            id = R.id.tv_play_state;
            TextView tvPlayState = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayState == null) {
                break missingId;
            }

            id = R.id.tvTotalTime;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // The root is passed twice in effect, as the private root and as rlRoot.
            return new RadioPlayerBinding((BackgourndAnimationRelativeLayout) rootView,
                    binding_discview, ivLast, ivNext, ivPlayOrPause, llPlayOption, musicSeekBar,
                    rlMusicTime, rlRoot, tvCurrentTime, tvPlayState, tvTotalTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
