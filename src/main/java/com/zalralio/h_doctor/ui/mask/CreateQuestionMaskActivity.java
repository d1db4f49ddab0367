/*
 * Shows a guide overlay that fades in three images one after another and closes on a tap. The
 * button image fades in over 2 seconds, then the question image over 1 second, then the got-it
 * image over 1 second, about 4 seconds in all. Tapping the background container, the question
 * image or the got-it image finishes the activity. The first back press is swallowed, so back
 * alone does not dismiss it. Clicks and menu selections are reported to Sensors Data after they
 * are handled.
 */
package com.zalralio.h_doctor.ui.mask;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.zalralio.h_doctor.ui.base.PluginBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class CreateQuestionMaskActivity extends PluginBaseActivity implements View.OnClickListener {


    private View container;

    public void initView() {
        setContentView(R.layout.activity_create_question_mask);

        setupViews();
    }

    private ImageView createButton;
    private ImageView createQuestion;
    private ImageView gotIt;

    private void setupViews() {
        this.createButton = findViewById(R.id.im_create_button);
        this.createQuestion = findViewById(R.id.im_create_question);
        this.gotIt = findViewById(R.id.im_got_it);
        this.container = findViewById(R.id.container);

        this.container.setOnClickListener(this);

        // All three images start invisible. Without this, the later two would show fully opaque
        // during the 2 or 3 seconds before their own fade begins.
        createButton.setAlpha(0F);
        createQuestion.setAlpha(0F);
        gotIt.setAlpha(0F);

        ObjectAnimator animator = ObjectAnimator.ofFloat(this.createButton,
                "alpha", 0.F, 0.5f, 0.7f, 1.f);
        animator.setDuration(2000);
        animator.start();

        ObjectAnimator animatorQuestion = ObjectAnimator.ofFloat(this.createQuestion,
                "alpha", 0.F, 0.5f, 0.7f, 1.f);
        animatorQuestion.setDuration(1000);

        ObjectAnimator gotItAnimator = ObjectAnimator.ofFloat(this.gotIt,
                "alpha", 0.F, 0.5f, 0.7f, 1.f);
        gotItAnimator.setDuration(1000);

        AnimatorSet set = new AnimatorSet();
        // The question fade starts when the button fade ends, at 2000 ms, and the got-it fade
        // starts when the question fade ends, at 3000 ms.
        set.play(animatorQuestion).before(gotItAnimator).after(animator);
        set.start();

        gotIt.setOnClickListener(this);
        createQuestion.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the initial back press is consumed; repeats from a held key go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.container:
                finish();
                break;
            case R.id.im_create_question:
                finish();
                break;
            case R.id.im_got_it:
                finish();
                break;

            default:
                break;
        }
        // Tracking runs after the switch for every clicked view, including those that called
        // finish, because finish only schedules the close.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelectedRet = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelectedRet;
    }
}
