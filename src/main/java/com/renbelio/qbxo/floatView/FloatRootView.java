/*
 * Drags itself with the finger and tells drags from taps: down records the start, each move shifts
 * the view by the finger's step and reports it, and up reports a click only when the finger ends
 * within the touch slop of its start.
 */
package com.renbelio.qbxo.floatView;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A view that follows the finger while dragged, reporting each move, and reports a tap that
 * did not move past the touch slop as a click.
 */
public class FloatRootView extends FrameLayout {

    private FloatClickListener clickListener;
    private FloatMoveListener moveListener;
    private float lastX, lastY, downX, downY;
    private final int touchSlop;

    public FloatRootView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setClickListener(FloatClickListener listener) {
        clickListener = listener;
    }

    public void setMoveListener(FloatMoveListener listener) {
        moveListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the step since the last event: last 100, now 130, so the view moves 30 px
                // right.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (moveListener != null) {
                    moveListener.onMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
                // With a slop of 16 px, ending 10 px from the start is a click and 20 px is not.
                if (clickListener != null && Math.abs(event.getRawX() - downX) < touchSlop
                        && Math.abs(event.getRawY() - downY) < touchSlop) {
                    clickListener.onClick(this);
                }
                break;
        }
        // Consuming down is what makes the move and up events arrive here.
        return true;
    }
}
