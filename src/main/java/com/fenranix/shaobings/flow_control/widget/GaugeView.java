/*
 * Draws a grey full ring and a blue arc from 12 o'clock, clockwise. The arc's sweep moves toward
 * mSweep by stepSpeed degrees per frame. Each draw that has not yet reached the target schedules
 * another, so the animation runs itself out.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * 首页流量表盘：圆环上画出已用流量所占的角度，从当前角度逐帧转到 mSweep。
 */
public class GaugeView extends View {
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final float strokeWidth;
	private float mSweep;
	private float current;
	private float stepSpeed = 2f;

	public GaugeView(Context context, float sweep, int strokeWidth) {
		super(context);
		this.mSweep = sweep;
		this.strokeWidth = strokeWidth;
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(strokeWidth);
		ringPaint.setColor(Color.rgb(0xdd, 0xdd, 0xdd));
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(strokeWidth);
		arcPaint.setColor(Color.rgb(0x2e, 0xa7, 0xe0));
	}

	/**
	 * Stores only the target and requests no redraw, so the change starts at the next draw.
	 */
	public void setmSweep(float sweep) {
		this.mSweep = sweep;
	}

	public void setStepSpeed(float stepSpeed) {
		this.stepSpeed = stepSpeed;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float half = strokeWidth / 2;
		// Insetting by half the stroke keeps the thick, path-centred stroke inside the view
		// bounds.
		oval.set(half, half, getWidth() - half, getHeight() - half);
		canvas.drawArc(oval, 0, 360, false, ringPaint);
		if (current != mSweep) {
			// Steps toward the target, snapping to it when within one step so it never overshoots.
			// For example, current 0, target 5 and speed 2 draw 2, then 4, then 5.
			current = Math.abs(mSweep - current) <= stepSpeed ? mSweep : current + Math.signum(mSweep - current) * stepSpeed;
			postInvalidate();
		}
		// A start angle of -90 is the top. A negative current would sweep counter-clockwise.
		canvas.drawArc(oval, -90, current, false, arcPaint);
	}
}
