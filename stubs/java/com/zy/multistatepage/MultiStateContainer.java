/*
 * Replacement for MultiStatePage's MultiStateContainer (not served): a FrameLayout around a content
 * view that shows one state at a time. show(SomeState.class, ...) makes that state's view (once per
 * state class), shows it in place of the content and tells the listener; the success state
 * (state.SuccessState) shows the content again. Own code written from the callers.
 */
package com.zy.multistatepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zy.multistatepage.state.SuccessState;

import java.util.HashMap;
import java.util.Map;

public class MultiStateContainer extends FrameLayout {

    private View contentView;
    private final Map<Class<?>, MultiState> states = new HashMap<>();
    private final Map<Class<?>, View> stateViews = new HashMap<>();
    private View shownStateView;
    private String currentState = "";

    public MultiStateContainer(Context context) {
        this(context, null);
    }

    public MultiStateContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    /** Wraps a content view that had no container in the layout. */
    void setContentView(View view) {
        contentView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The class name of the state shown last, "" before any. */
    public String getCurrentState() {
        return currentState;
    }

    public <T extends MultiState> void show(Class<T> clazz) {
        show(clazz, true, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends MultiState> void show(Class<T> clazz, boolean enableAnimator, OnNotifyListener<T> listener) {
        if (contentView == null && getChildCount() > 0 && shownStateView == null) {
            contentView = getChildAt(0);
        }
        T state = (T) states.get(clazz);
        if (state == null) {
            try {
                state = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("can't create state " + clazz.getName(), e);
            }
            states.put(clazz, state);
        }
        if (shownStateView != null) {
            removeView(shownStateView);
            shownStateView = null;
        }
        View shown;
        if (clazz == SuccessState.class) {
            shown = contentView;
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        } else {
            View view = stateViews.get(clazz);
            if (view == null) {
                view = state.onCreateMultiStateView(getContext(), LayoutInflater.from(getContext()), this);
                state.onMultiStateViewCreate(view);
                stateViews.put(clazz, view);
            }
            // invisible, not gone: the content still lays out (pagers create their pages, whose
            // loads end the loading state)
            if (contentView != null) {
                contentView.setVisibility(View.INVISIBLE);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shownStateView = view;
            shown = view;
        }
        if (enableAnimator && shown != null) {
            shown.setAlpha(0f);
            shown.animate().alpha(1f).setDuration(200).start();
        }
        currentState = clazz.getName();
        if (listener != null) {
            listener.onNotify(state);
        }
    }
}
