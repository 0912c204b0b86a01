/*
 * Draws a progress ring: the constructor sets up two stroke paints, the setters change state and
 * call invalidate, and onDraw repaints from that state.
 */
package com.melsalia.gooseandroid.ui.invite_a_friend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melsalia.gooseandroid.R;

/**
 * A grey ring with an arc drawn over it clockwise from the top, covering the given fraction of the
 * ring (0 to 1) in the given colour.
 */
public class ProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    float progress;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ten density-independent pixels; at density 2 the stroke is 20 px wide.
        float strokeWidth = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.LTGRAY);
        // Copies the track's style and width, so it must follow their setup; only cap and colour
        // differ afterwards.
        progressPaint.set(trackPaint);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.inviteAFriendBlue));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int colorResource) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), colorResource));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke is inset so the line stays inside the view: width 200 with a 20 px
        // stroke gives a ring from 10 to 190.
        float inset = trackPaint.getStrokeWidth() / 2;
        ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(ringBounds, trackPaint);
        if (progress > 0) {
            // Starts at the top and sweeps clockwise; progress 0.25 draws 90 degrees, ending at
            // the right.
            canvas.drawArc(ringBounds, -90, 360 * progress, false, progressPaint);
        }
    }
}
