/*
 * Bottom-anchored comment box shown as a DialogFragment, made of a text field, a publish button
 * that is enabled only while the field holds text, and a tappable nickname row whose check image
 * toggles nickChecked. The views are public so the host can read the text and wire up the publish
 * button. setOnViewLoadListener tells the host when that is possible, because the callback fires
 * in onActivityCreated, after onCreateView has filled those fields. The remaining lifecycle
 * overrides only call the superclass and then forward the event to the analytics fragment tracker.
 */
package com.zalralio.h_doctor.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class CommentDialog extends DialogFragment {
    public EditText commentEdit;
    public TextView publishButton;
    public LinearLayout nickSection;
    private ImageView nickCheck;
    /**
     * Boxed flag starting at false; flipped by taps on nickSection and left for the host to read.
     */
    public Boolean nickChecked = false;
    private View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the public view fields are already set when the listener
        // runs; a listener set after this point is never called.
        if (viewLoadListener != null) {
            viewLoadListener.onViewLoaded();
        }

    }

    private ViewLoadedListener viewLoadListener;

    public void setOnViewLoadListener(ViewLoadedListener l) {
        viewLoadListener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar and applies the edit-dialog style before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_edit);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pop_circlecomment, container);
        commentEdit = rootView.findViewById(R.id.et_comment);
        publishButton = rootView.findViewById(R.id.btn_publish);
        nickSection = rootView.findViewById(R.id.ll_nicksec);
        nickCheck = rootView.findViewById(R.id.iv_nick_check);
        nickSection.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nickChecked = !nickChecked;
                // The image follows the flag: red circle while checked, gray ring while not.
                nickCheck.setImageResource(nickChecked ? R.drawable.iv_check_redcircle : R.drawable.iv_check_grayring);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled exactly when the text is non-empty; deleting the last character gives
                // length 0 and disables it. Before the first edit, the button keeps whatever state
                // the layout gives it.
                publishButton.setEnabled(!(s.length() <= 0));
            }
        });
        // Gravity is set now, but the width is widened to match the parent only in the show
        // callback.
        final Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
            }
        });
        return rootView;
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

    public interface ViewLoadedListener {
        void onViewLoaded();
    }
}
