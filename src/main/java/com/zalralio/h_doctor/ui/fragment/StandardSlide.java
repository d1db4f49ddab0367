/*
 * Builds an intro slide fragment from its arguments. The three newInstance factories pack a layout
 * id, plus an optional drawable id or a height, into a Bundle. onCreate reads each key back into a
 * field, and onCreateView inflates the layout. For any layout other than intro_custom_layout0,
 * onCreateView also shows the drawable in the view with id im_show. The other lifecycle overrides
 * call the base class first and then report the event to the Sensors Analytics fragment tracker.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class StandardSlide extends Fragment {

    /**
     * These Bundle keys are written by the factories and read back in onCreate, so both sides must
     * use the same key or the field silently stays at 0.
     */
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";
    private static final String ARG_DRAWABLE_RES_ID = "drawableResId";
    private static final String ARG_HEIGHT = "height";

    /**
     * Each of these three fields stays 0 unless its key was put into the arguments, for example
     * drawableResId after newInstance(layoutResId).
     */
    private int layoutResId;
    private int drawableResId;
    private int height;
    /**
     * Assigned only in onCreateView, and only for layouts other than intro_custom_layout0, so it
     * stays null for that layout.
     */
    private ImageView imageView;

    /**
     * @param layoutResId   ResId for layout of the slide
     * @param imageDrawable height of the slide as a decimal string; ignored if it is not a number
     * @return an instance of StandardSlide
     */
    public static StandardSlide newInstance(int layoutResId, String imageDrawable) {

        StandardSlide standardSlide = new StandardSlide();

        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);

        try {
            // For example, "480" stores 480. A non-numeric string such as "abc", or null, makes
            // parseInt throw NumberFormatException, so the height key is never put and onCreate
            // leaves height at 0.
            args.putInt(ARG_HEIGHT, Integer.parseInt(imageDrawable));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Setting the arguments before the fragment is returned lets them survive recreation,
        // because onCreate rebuilds the fields from this Bundle each time.
        standardSlide.setArguments(args);
        return standardSlide;
    }

    /**
     * @param layoutResId ResId for layout of the slide
     * @return an instance of StandardSlide
     */
    public static StandardSlide newInstance(int layoutResId) {
        StandardSlide standardSlide = new StandardSlide();

        Bundle args = new Bundle();
        // No drawable key is put, so drawableResId remains 0 when onCreateView passes it to
        // setImageResource.
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        standardSlide.setArguments(args);
        return standardSlide;
    }


    /**
     * @param layoutResId   ResId for layout of the slide
     * @param imageDrawable ImageResId that is contained by the slide
     * @return an instance of StandardSlide
     */
    public static StandardSlide newInstance(int layoutResId, int imageDrawable) {

        StandardSlide standardSlide = new StandardSlide();

        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        args.putInt(ARG_DRAWABLE_RES_ID, imageDrawable);
        standardSlide.setArguments(args);
        return standardSlide;
    }

    /**
     * @return LayoutResID of the slide.
     */
    public int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each containsKey check keeps the field at its default when the factory that was used did
        // not put that key.
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID)) {
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
        }

        if (getArguments() != null && getArguments().containsKey(ARG_DRAWABLE_RES_ID)) {
            drawableResId = getArguments().getInt(ARG_DRAWABLE_RES_ID);
        }

        if (getArguments() != null && getArguments().containsKey(ARG_HEIGHT)) {
            height = getArguments().getInt(ARG_HEIGHT);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutResId, container, false);
        // Every layout other than intro_custom_layout0 must contain an ImageView with id im_show;
        // without it, findViewById returns null and the following setImageResource call fails.
        if (layoutResId != R.layout.intro_custom_layout0) {
            imageView = (ImageView) view.findViewById(R.id.im_show);
            imageView.setImageResource(drawableResId);
        }

        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each tracked lifecycle override calls super first and then forwards the same arguments
        // to FragmentTrackHelper.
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
