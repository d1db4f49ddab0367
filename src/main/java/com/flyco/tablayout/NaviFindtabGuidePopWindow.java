/*
 * Popup window that builds its content from the pop_navi_huizhen_guide layout and supplies two
 * Animation overrides, which differ only in the boolean passed to b.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;

public class NaviFindtabGuidePopWindow extends BasePopupWindow {

    public NaviFindtabGuidePopWindow(Context context) {
        super(context);
    }

    @Override
    protected Animation e() {
        // Returns the result of b with false; g below is the same call with true.
        return b(false);
    }

    @Override
    protected Animation g() {
        return b(true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_navi_huizhen_guide);
    }
}
