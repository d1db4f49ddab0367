/*
 * Shows tags in a three-column grid inside a bottom sheet that opens expanded at two thirds of the
 * display height. newInstance stores the tag list and the preselected position as fragment
 * arguments, and onCreateView hands them to the adapter. A tapped tag goes to the listener found
 * in onAttach, after which the sheet is hidden; the close icon hides it as well. Both hide paths
 * use the BottomSheetBehavior stored in onStart, so they rely on onStart having found the sheet.
 * The lifecycle overrides at the end forward each event to the analytics tracking helper after
 * calling super.
 */
package com.talriren.flowtag;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talriren.labelselection.R;

import java.util.ArrayList;

public class TagSelectionBottomDialog extends BottomSheetDialogFragment {
    private TagSelectListener listener;
    private static final String KEY_SELECTED_LABELS = "selected_labels";
    private static final String KEY_CURRENT_POSITION = "current_position";
    private BottomSheetBehavior<FrameLayout> behavior;
    private int topOffset = 60;

    /**
     * putParcelableArrayList requires Tag to be Parcelable, so the list survives as a fragment
     * argument.
     */
    public static TagSelectionBottomDialog newInstance(ArrayList<Tag> tags, int currentPosition) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_SELECTED_LABELS, tags);
        args.putInt(KEY_CURRENT_POSITION, currentPosition);
        TagSelectionBottomDialog fragment = new TagSelectionBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment is checked second, so when both the host and the parent fragment
        // implement the listener, the parent wins.
        if (context instanceof TagSelectListener) listener = (TagSelectListener) context;
        if (getParentFragment() instanceof TagSelectListener)
            listener = (TagSelectListener) getParentFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no context, the default dialog is returned and the transparent sheet style is not
        // applied.
        if (getContext() == null) return super.onCreateDialog(savedInstanceState);
        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flow_tag_layout, container, false);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        TextView titleTextView = view.findViewById(R.id.tv_title);
        titleTextView.setText(buildTitleText());

        RecyclerView recyclerView = view.findViewById(R.id.flow);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration());

        TagAdapter adapter = new TagAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnTagSelectListener(this::dispatchTagSelected);

        if (getArguments() != null) {
            // getInt falls back to 0 when the position key is absent; with no arguments at all,
            // the adapter stays empty.
            adapter.setTags(getArguments().getParcelableArrayList(KEY_SELECTED_LABELS), getArguments().getInt(KEY_CURRENT_POSITION, 0));
        }
        return view;
    }

    private CharSequence buildTitleText() {
        SpannableString title = new SpannableString("全部疾病 点击进入频道");
        // Index 5 skips the first four characters and the space, so only the second phrase is
        // recoloured and resized.
        title.setSpan(new ForegroundColorSpan(Color.parseColor("#454556")), 5, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes 12 a dp size rather than pixels.
        title.setSpan(new AbsoluteSizeSpan(12, true), 5, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // design_bottom_sheet is the container the material BottomSheetDialog places the content
        // in; its height and behavior are set again on every start.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The height is written into the sheet's existing layout params object.
            lp.height = computeSheetHeight();
            // Stored here so that the close and select handlers can later hide the sheet through
            // it.
            behavior = BottomSheetBehavior.from(bottomSheet);
            // Expanded so the sheet opens straight at its computed height rather than at a
            // collapsed peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Divides before multiplying, so a 2340 px display gives 780 * 2 = 1560, and a 1000 px display
     * gives 333 * 2 = 666. With no context it returns 1920; with no window service it returns -1,
     * which as a layout height means MATCH_PARENT.
     */
    private int computeSheetHeight() {
        int dHeight = 1920;
        if (getContext() != null) {
            WindowManager systemService = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (systemService == null) return -1;
            Point point = new Point();
            // getRealSize reports the full display size, including areas taken by system bars.
            systemService.getDefaultDisplay().getRealSize(point);
            dHeight = point.y / 3 * 2;
        }
        return dHeight;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Hiding the sheet goes through the behavior that onStart stored, not through dismiss.
        getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void dispatchTagSelected(Tag tag, int position) {
        // Without a listener, the sheet stays open and the tap has no effect.
        if (listener != null) {
            listener.onClick(tag, position);
            // Hiding follows the callback, so the listener runs while the sheet is still shown.
            getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
