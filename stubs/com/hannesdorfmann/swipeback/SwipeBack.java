/*
 * Stand-in for the SwipeBack library (com.hannesdorfmann.swipeback), which no package registry
 * serves. Written for this app from its callers, with only the members that they call.
 */
package com.hannesdorfmann.swipeback;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Becomes the activity's content: the screen's own content in front, the swipe-back view behind
 * it. A drag that starts at the left edge slides the content with the finger. Released past half
 * the width, it goes back as the Back key does; released short of that, it slides back. Other
 * touches reach the content as before.
 */
public class SwipeBack extends FrameLayout {

    /** How near the left edge, in dp, a drag must start to swipe back. */
    private static final int EDGE_DP = 24;

    private final Activity activity;
    private final FrameLayout behind;
    private final FrameLayout content;
    private final float edge;
    private final int touchSlop;
    private float downX;
    private boolean fromEdge;

    private SwipeBack(Activity activity) {
        super(activity);
        this.activity = activity;
        edge = EDGE_DP * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();

        behind = new FrameLayout(activity);
        addView(behind);
        content = new FrameLayout(activity);
        // Opaque, so the swipe-back view shows only where the content has slid away.
        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        content.setBackgroundColor(background.data);
        addView(content);
    }

    public static SwipeBack attach(Activity activity, Position position) {
        SwipeBack swipeBack = new SwipeBack(activity);
        activity.setContentView(swipeBack);
        return swipeBack;
    }

    public SwipeBack setContentView(int layoutResId) {
        content.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutResId, content, true);
        return this;
    }

    public SwipeBack setContentView(View view) {
        content.removeAllViews();
        content.addView(view);
        return this;
    }

    public SwipeBack setSwipeBackView(int layoutResId) {
        behind.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutResId, behind, true);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                fromEdge = downX <= edge;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Taken from the content only once it is a drag to the right from the edge.
                return fromEdge && event.getX() - downX > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch at the edge that no view of the content took.
                return fromEdge;
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(Math.max(0, event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
                if (content.getTranslationX() > getWidth() / 2f) {
                    activity.onBackPressed();
                    if (activity.isFinishing()) {
                        return true;
                    }
                }
                content.animate().translationX(0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationX(0);
                return true;
            default:
                return false;
        }
    }
}
