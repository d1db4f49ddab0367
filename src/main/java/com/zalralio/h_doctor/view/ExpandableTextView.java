/*
 * Collapsible text block: a vertical LinearLayout whose inflated children are a TextView and a
 * toggle ImageButton, showing at most maxLines lines until tapped. setText flags a re-measure.
 * onMeasure then measures the full text and, only when it exceeds maxLines, records the full and
 * collapsed heights and shows the button. A click flips collapsed, stores it in an optional
 * SparseBooleanArray keyed by list position, and runs ExpandAnimation, which resizes this view
 * while touches are intercepted. The listener hears the new expanded state when the animation
 * ends.
 */
package com.zalralio.h_doctor.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.AppResources;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final String LOG_TAG = ExpandableTextView.class.getSimpleName();

    /**
     * 默认收起时的最大行数
     */
    private static final int DEFAULT_MAX_LINES = 10;
    /**
     * 动画执行时间
     */
    private static final int DEFAULT_ANIM_DURATION = 200;
    /**
     * 默认透明度
     */
    private static final float DEFAULT_ALPHA = 0.7f;

    protected TextView textView;

    protected ImageButton toggleButton;

    /**
     * Set only by setText, so onMeasure does the two-pass measurement once per new text and
     * measures normally otherwise.
     */
    private boolean measureNeeded;

    /**
     * 是否在收起的状态
     */

    private boolean collapsed = true;

    private Drawable openIcon;

    private Drawable closeIcon;

    /**
     * 展开图标和文字的下边距离
     */
    private int offsetHeight;

    /**
     * Measured height of the whole view while collapsed, button included; the collapse animation
     * shrinks back to it.
     */
    private int collapsedHeight;

    /**
     * 全部文字高度
     */
    private int fullTextHeight;

    private int animDuration;

    private float textAlpha;

    /**
     * 是否正在执行动画
     */

    private boolean animating;

    /**
     * 收起时的最大行数
     */
    private int maxLines;

    private OnExpandStateChangeListener listener;

    private SparseBooleanArray expandStates;

    /**
     * List position under which the collapsed flag is stored in expandStates; only set by the
     * three-argument setText.
     */
    private int position;

    /**
     * 构造方法
     * @param context
     */
    public ExpandableTextView(Context context) {
        this(context,null);
    }


    /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * 构造方法
     * @param context
     * @param attrs
     * @param defStyleAttr 引用属性样式
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // Styleable indices read here: 0 text alpha, 1 animation duration, 2 open icon, 3 close
        // icon, 4 max lines. Missing icon attributes fall back to the ic_close and ic_open
        // drawables.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppResources.StyleableAttrs.ExpandableTextView);
        maxLines = typedArray.getInt(4, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(1, DEFAULT_ANIM_DURATION);
        textAlpha = typedArray.getFloat(0, DEFAULT_ALPHA);

        closeIcon = typedArray.getDrawable(3);
        openIcon = typedArray.getDrawable(2);
        if (closeIcon == null) {
            closeIcon = ExpandableTextView.this.getDrawableCompat(getContext(), R.drawable.ic_close);
        }

        if (openIcon == null) {
            openIcon = ExpandableTextView.this.getDrawableCompat(getContext(),R.drawable.ic_open);
        }
        typedArray.recycle();

        // Goes through the overridden setOrientation below, which accepts VERTICAL.
        setOrientation(VERTICAL);
        setVisibility(VISIBLE);
    }


    /**
     * 获取view控件
     */
    private void bindViews() {
        // Needs the children expandable_text and expand_collapse. This runs from onFinishInflate,
        // so textView and toggleButton stay null until inflation finishes, and setText needs them.
        textView = findViewById(R.id.expandable_text);
        // Tapping the text toggles just like tapping the button.
        textView.setOnClickListener(this);  //指定textView

        toggleButton = findViewById(R.id.expand_collapse);
        toggleButton.setVisibility(VISIBLE);
        toggleButton.setImageDrawable(collapsed ? closeIcon : openIcon);
        toggleButton.setOnClickListener(this);
    }

    @Nullable
    public CharSequence getText() {
        // Before the children are bound there is no TextView, so an empty string is returned.
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    /**
     * 这里可以获取到textView的高度和按钮的高度
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //If no change, measure and return
       if (!measureNeeded || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // First pass: the button is hidden and there is no line limit, so the line count covers
        // the whole text. If that fits within maxLines the method returns with the button still
        // GONE, which also makes onClick ignore taps.
        measureNeeded = false;

        //测量时隐去移动按钮
        toggleButton.setVisibility(View.GONE);
        //设置最大行数
        textView.setMaxLines(Integer.MAX_VALUE);
        //进行测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if ( textView.getLineCount() <= maxLines) {
            return;
        }

        // Taken before any line limit is applied, so it is the height of all lines; the expand
        // animation uses it.
        this.fullTextHeight = getTextHeight(textView);

        //如果是收起的状态，设置新的最大行数
        if (collapsed) {
            textView.setMaxLines(maxLines);
        }

        //设置为可见
        toggleButton.setVisibility(VISIBLE);

        //重新计算
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // offsetHeight, the space below the text taken by the button, is read in a posted Runnable
        // because getHeight values are only final once layout completes.
        if (collapsed) {
            //移动按钮距离文字的距离
            textView.post(new Runnable() {
                @Override
                public void run() {
                    offsetHeight = getHeight() - textView.getHeight();
                }
            });
            //收起的高度 包含了按钮高度
            collapsedHeight = getMeasuredHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //在动画执行过程中拦截所有的点击事件
        return animating;
    }


    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.listener = listener;
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When the text fits, the button stays hidden and a click only records tracking without
        // toggling.
        if (toggleButton.getVisibility() != VISIBLE) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        //取反
        collapsed = !collapsed;
        //设置转换状态的图标
        toggleButton.setImageDrawable(collapsed ? closeIcon : openIcon);

        if (expandStates != null) {
            // Stores collapsed rather than expanded, so a position missing from the array reads as
            // collapsed through the default true in the three-argument setText.
            expandStates.put(position, collapsed);
        }

        //动画状态
        animating = true;

        Animation animation;
        if (collapsed) {
            //如果是收起状态，按钮就会向上

            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Expanding adds the hidden part of the text to the current height. For a 300px view
            // with a 200px text area and 500px of full text, the target is 300 + 500 - 200 = 600.
            animation = new ExpandAnimation(this,getHeight(), getHeight() + fullTextHeight - textView.getHeight());
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setViewAlpha(textView, textAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                //动画结束后，标志动画结束，回调展开收齐状态
                animating = false;
                if (listener != null) {
                    // Passes the expanded state, the inverse of collapsed.
                    listener.onExpandStateChanged(textView, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        // Cancels any running animation before the new one starts from the current height.
        clearAnimation();
        startAnimation(animation);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**

     *
     * @param text 需要设置的文字
     */
    public void setText(@Nullable CharSequence text) {
        this.measureNeeded = true;
        textView.setText(text);
        //如果没有文字则隐藏
        this.setVisibility(TextUtils.isEmpty(text) ? GONE : View.VISIBLE);
    }

    /**
     * 提供全部文字和展开标识
     * @param text
     * @param stateArray
     * @param position
     */
    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray stateArray, int position) {
        // Used for recycled list rows. The row's state is restored from stateArray, defaulting to
        // collapsed, and the icon is updated. The height is reset to WRAP_CONTENT because earlier
        // animations write a fixed pixel height into the layout params.
        expandStates = stateArray;
        this.position = position;
        boolean state = stateArray.get(position,true);
        clearAnimation();
        collapsed = state;
        //根据state设置文字的展开图标，每次Bind ViewHolder都需要设置一遍
        toggleButton.setImageDrawable(collapsed ? closeIcon : openIcon);
        //设置文字
        setText(text);

        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    private static int getTextHeight(@NonNull TextView textView) {
        // getLineTop at index lineCount gives the bottom of the last line; the compound paddings
        // are added to it. This needs a text layout, which exists right after the super.onMeasure
        // pass that calls it.
        return textView.getLayout().getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int drawableId) {
        final Resources resources = context.getResources();
        //如果lolioop及以上的版本
        if (supportsResourceTheme()){
            return  resources.getDrawable(drawableId, context.getTheme());
        }else {
            return resources.getDrawable(drawableId);
        }
    }


    private static boolean supportsResourceTheme() {
        return true;
    }

    /**
     * 检查透明度是否可执行
     * @return
     */
    private static boolean supportsAlpha() {
        return true;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(View view, float alpha) {
        //如果是11以上的版本
        if (supportsAlpha()) {
            view.setAlpha(alpha);
        } else {
            final Animation anim = new AlphaAnimation(alpha,alpha);
            anim.setDuration( 0);
            anim.setFillAfter(true);
            view.startAnimation(anim);
        }
    }

    /**
     * Animates this view's layout height from startHeight to endHeight over animDuration. It also
     * caps the TextView's max height and fades the text from textAlpha up to 1.
     */
    class ExpandAnimation extends Animation {
        private final View target;

        private final int startHeight;

        private final int endHeight;

        public ExpandAnimation(View target, int startHeight, int endHeight) {
            super();
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;

            setDuration(animDuration);

        }
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation on the interpolated time: going from 300 to 600, time 0.5 gives
            // 450.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);

            // Subtracting offsetHeight keeps the button's space below the text on every frame.
            textView.setMaxHeight(newHeight - offsetHeight);
            // No fade when textAlpha is already 1. Otherwise alpha runs from textAlpha to 1, e.g.
            // 0.7 at the start and 0.85 halfway.
            if (Float.compare(textAlpha, 1f) != 0 ) {
                setViewAlpha(textView, textAlpha + interpolatedTime * ( (1f - textAlpha)) );
            }
            // Writing the height into the layout params makes each frame a real layout change, so
            // the final size remains after onAnimationEnd clears the animation.
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

    }

    /**
     * Called from onAnimationEnd with the inner TextView and whether the view is now expanded.
     */
    public interface OnExpandStateChangeListener {
        /**
         * ExpandableTextView 的展开状态变化的回调
         *
         * @param textView ExpandableTextView 的内部 textView
         * @param isExpanded ExpandableTextView 是否已展开
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
