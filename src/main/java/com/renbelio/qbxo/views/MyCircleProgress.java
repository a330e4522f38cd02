/*
 * Draws a circular progress ring: a full track circle and then, on top, a clockwise arc whose
 * sweep is current's share of max. Each setter stores its value and invalidates, so the next
 * onDraw uses it.
 */
package com.renbelio.qbxo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring in color_wb with an arc over it in color_nb that covers current / max of the circle,
 * starting at the top.
 */
public class MyCircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int current = 0;
    private int color_wb = Color.parseColor("#E6E6E6");
    private int color_nb = Color.parseColor("#2DBE60");

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 8 dp converted to pixels, so 16 px on a density-2 screen.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke inside the view: a 16 px stroke gives an 8
        // px inset.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(color_wb);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(color_nb);
        // Starts at -90, the top; current 25 of max 100 sweeps 90 degrees, to the right side.
        canvas.drawArc(oval, -90, 360f * current / max, false, paint);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public void setColor_wb(int color_wb) {
        this.color_wb = color_wb;
        invalidate();
    }

    public void setColor_nb(int color_nb) {
        this.color_nb = color_nb;
        invalidate();
    }
}
