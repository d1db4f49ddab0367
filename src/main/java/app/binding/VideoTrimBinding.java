/*
 * Binds a LinearLayout layout whose single tracked child is a VideoTrimmerView. inflate builds
 * R.layout.activity_video_trim and passes it to bind. bind finds the trimmer by id under the root
 * and throws NullPointerException naming R.id.trimmer_view if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.VideoEdit.VideoTrimmerView;

import net.milazo.app.R;

public final class VideoTrimBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final VideoTrimmerView trimmerView;

    private VideoTrimBinding(@NonNull LinearLayout root, @NonNull VideoTrimmerView trimmerView) {
        this.root = root;
        this.trimmerView = trimmerView;
    }

    @NonNull
    public static VideoTrimBinding bind(@NonNull View rootView) {
        // The cast to VideoTrimmerView means a different view type under trimmer_view fails with
        // ClassCastException rather than the missing-view message.
        VideoTrimmerView trimmerView = (VideoTrimmerView) ViewBindings.findChildViewById(rootView, R.id.trimmer_view);
        if (trimmerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.trimmer_view));
        }
        // Casting the root here requires the layout's top element to be a LinearLayout.
        return new VideoTrimBinding((LinearLayout) rootView, trimmerView);
    }

    @NonNull
    public static VideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_trim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
