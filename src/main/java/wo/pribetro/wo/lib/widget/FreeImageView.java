/*
 * Draws a 2-pixel light grey vertical line through the horizontal center, over the image.
 */
package wo.pribetro.wo.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 列表左侧的竖线：0 贯穿，1 首项（从中间向下），2 末项（从上到中间）
 */
public class FreeImageView extends ImageView {

	private final Paint paint = new Paint();
	private int type;

	public FreeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xffcccccc);
		paint.setStrokeWidth(2);
	}

	public void setType(int type) {
		this.type = type;
		// invalidate makes onDraw run again with the new type.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x = getWidth() / 2f;
		// With a height of 100, type 1 draws from 50 to 100, type 2 from 0 to 50, and any other
		// type from 0 to 100.
		float top = type == 1 ? getHeight() / 2f : 0;
		float bottom = type == 2 ? getHeight() / 2f : getHeight();
		canvas.drawLine(x, top, x, bottom, paint);
	}
}
