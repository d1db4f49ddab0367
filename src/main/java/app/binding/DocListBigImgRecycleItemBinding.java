/*
 * Holds typed references to a list item built from doc_list_big_img_recycle_item: an image with
 * two play-state icons, a bottom row, a title and several text labels. bind resolves nine children
 * one after another by ID and builds the holder only if all of them are present, so any field read
 * later is non-null. The inflate overloads create the item, optionally attach it to a parent, and
 * then delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class DocListBigImgRecycleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivPlayState;
    @NonNull
    public final ImageView ivPlayStateLabel;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final MediumTextView tvTitle;
    @NonNull
    public final TextView tvTop;

    private DocListBigImgRecycleItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivImg,
            @NonNull ImageView ivPlayState, @NonNull ImageView ivPlayStateLabel, @NonNull LinearLayout llBottom,
            @NonNull TextView tvCommentCount, @NonNull TextView tvLabel, @NonNull TextView tvTime,
            @NonNull MediumTextView tvTitle, @NonNull TextView tvTop) {
        this.root = root;
        this.ivImg = ivImg;
        this.ivPlayState = ivPlayState;
        this.ivPlayStateLabel = ivPlayStateLabel;
        this.llBottom = llBottom;
        this.tvCommentCount = tvCommentCount;
        this.tvLabel = tvLabel;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DocListBigImgRecycleItemBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so at the first null result it names the missing
        // view, and later IDs are never searched. Example: if iv_img, iv_play_state and
        // iv_play_state_label are found but ll_bottom is absent, id is R.id.ll_bottom when control
        // reaches the throw.
        int id = R.id.iv_img;
        ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
        if (ivImg != null) {
            id = R.id.iv_play_state;
            ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayState != null) {
                id = R.id.iv_play_state_label;
                ImageView ivPlayStateLabel = ViewBindings.findChildViewById(rootView, id);
                if (ivPlayStateLabel != null) {
                    id = R.id.ll_bottom;
                    LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
                    if (llBottom != null) {
                        id = R.id.tv_comment_count;
                        TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
                        if (tvCommentCount != null) {
                            id = R.id.tv_label;
                            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
                            if (tvLabel != null) {
                                id = R.id.tv_time;
                                TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                                if (tvTime != null) {
                                    id = R.id.tv_title;
                                    // The lookup result is assigned to MediumTextView. A view of
                                    // another class under tv_title raises ClassCastException here
                                    // instead of the missing-view error.
                                    MediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        id = R.id.tv_top;
                                        TextView tvTop = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTop != null) {
                                            // Every lookup succeeded. The root is cast to
                                            // ConstraintLayout, which fails if the layout root is
                                            // another type.
                                            return new DocListBigImgRecycleItemBinding(
                                                (ConstraintLayout) rootView,
                                                ivImg,
                                                ivPlayState,
                                                ivPlayStateLabel,
                                                llBottom,
                                                tvCommentCount,
                                                tvLabel,
                                                tvTime,
                                                tvTitle,
                                                tvTop
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the exception carries the resource name of id rather
        // than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DocListBigImgRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Form for callers with no parent: the item gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocListBigImgRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item itself. With true it would return
        // parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.doc_list_big_img_recycle_item, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
