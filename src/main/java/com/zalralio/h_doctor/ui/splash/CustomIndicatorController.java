/*
 * Shows one dot per slide in a layout inflated from a resource. The selected dot uses a white
 * drawable and the rest use a grey one, and each dot can also be tinted. newInstance must run
 * first, because it stores the context and container that initialize needs to build the dots.
 * selectPosition repaints every dot, and the color setters call it again at currentPosition so a
 * new color shows at once.
 */
package com.zalralio.h_doctor.ui.splash;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalralio.h_doctor.R;
import com.github.paolorotolo.appintro.IndicatorController;

import java.util.ArrayList;
import java.util.List;

public class CustomIndicatorController implements IndicatorController {

    /**
     * Marks "no tint": a color equal to 1 leaves the dot drawable as loaded, so passing 1 to a
     * setter turns tinting off.
     */
    public static final int DEFAULT_COLOR = 1;

    int selectedColor = DEFAULT_COLOR;
    int unselectedColor = DEFAULT_COLOR;
    int currentPosition;

    private LinearLayout container;
    private List<ImageView> dotViews;
    private Context context;
    private int slideCount;
    private static final int defaultIndex = 0;


    /**
     * The context and container saved here are used by initialize and selectPosition, so this call
     * must come before them.
     */
    @Override
    public View newInstance(@NonNull Context context) {
        this.context = context;
        container = (LinearLayout) View.inflate(context, R.layout.default_indicator, null);
        return container;
    }

    @Override
    public void initialize(int slideCount) {
        dotViews = new ArrayList<>();
        this.slideCount = slideCount;


        // -1 is not DEFAULT_COLOR, so from here both states are tinted with -1, the ARGB int
        // 0xFFFFFFFF, until a setter replaces them.
        selectedColor=-1;
        unselectedColor=-1;

        for (int i = 0; i < slideCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.indicator_dot_grey));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            container.addView(imageView, params);
            dotViews.add(imageView);
        }
        selectPosition(defaultIndex);
    }

    @Override
    public void selectPosition(int index) {
        this.currentPosition = index;
        for (int i = 0; i < slideCount; i++) {

            int drawableId = (i == index) ? (R.drawable.indicator_dot_white) : (R.drawable.indicator_dot_grey);
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);

            if (selectedColor != DEFAULT_COLOR && i == index) {
                drawable.mutate().setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
            }
            if (unselectedColor != DEFAULT_COLOR && i != index) {
                drawable.mutate().setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
            }
            dotViews.get(i).setImageDrawable(drawable);
        }
    }

    @Override
    public void setSelectedIndicatorColor(int selectedIndicatorColor) {
        this.selectedColor = selectedIndicatorColor;
        selectPosition(currentPosition);
    }

    @Override
    public void setUnselectedIndicatorColor(int unselectedIndicatorColor) {
        this.unselectedColor = unselectedIndicatorColor;
        selectPosition(currentPosition);
    }

}
