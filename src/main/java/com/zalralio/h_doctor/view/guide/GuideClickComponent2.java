package com.zalralio.h_doctor.view.guide;

import net.milazo.app.R;

/**
 * The sign-in tip under the target, with a button that tells the ClickListener (which ends the
 * guide).
 */
public class GuideClickComponent2 extends GuideClickComponent {
    @Override
    protected int layoutId() {
        return R.layout.view_signin_guide;
    }
}
