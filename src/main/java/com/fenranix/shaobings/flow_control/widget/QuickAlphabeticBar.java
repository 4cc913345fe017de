/*
 * A vertical index bar of 27 entries, # then A to Z, drawn in equal rows over hight pixels. A
 * touch maps its y to a row. If alphaIndexer has a list position for that letter, the ListView
 * jumps there and the centred indicator gets the letter. setHight must be called before drawing,
 * and init, setListView and setHight before the first touch.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * 联系人列表右侧的字母条：按住某个字母时列表跳到该字母的第一项，屏幕中间提示该字母。
 */
public class QuickAlphabeticBar extends View {
	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Handler handler = new Handler();
	TextView indicatorView;
	private ListView listView;
	private HashMap<String, Integer> alphaIndexer = new HashMap<String, Integer>();
	private int hight;

	public QuickAlphabeticBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
	}

	// 在界面中间加上字母提示
	public void init(Activity activity) {
		indicatorView = new TextView(activity);
		indicatorView.setTextSize(40);
		indicatorView.setGravity(Gravity.CENTER);
		indicatorView.setVisibility(View.INVISIBLE);
		activity.addContentView(indicatorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	// 字母条的高度（布局完成后由界面给出）
	public void setHight(int hight) {
		this.hight = hight;
	}

	public void setAlphaIndexer(HashMap<String, Integer> alphaIndexer) {
		this.alphaIndexer = alphaIndexer;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each row is hight/27 tall, with text at 80% of that and the baseline 20% above the row's
		// bottom. For example, hight 540 gives rows of 20, text size 16 and a first baseline at
		// 16.
		float height = hight / (float) LETTERS.length;
		paint.setTextSize(height * 0.8f);
		for (int i = 0; i < LETTERS.length; i++) {
			float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
			canvas.drawText(LETTERS[i], x, height * (i + 1) - height * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// For example, hight 540 and y 95 give 95/540*27 = 4.75, so row 4, letter D. A y slightly
		// above the bar truncates to row 0, and rows past the end are dropped by the bounds check.
		int index = (int) (event.getY() / hight * LETTERS.length);
		// A letter with no entry in alphaIndexer is skipped, leaving the list where it is.
		if (index >= 0 && index < LETTERS.length && alphaIndexer.containsKey(LETTERS[index])) {
			listView.setSelection(alphaIndexer.get(LETTERS[index]));
			indicatorView.setText(LETTERS[index]);
			handler.post(new ShowIndicatorRunnable(this));
		}
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// The hide runnable is posted one second after the finger lifts or the gesture is
			// cancelled. The show runnable is posted on every matching touch.
			handler.postDelayed(new HideIndicatorRunnable(this), 1000);
		}
		// Returning true claims the whole gesture, so moves and the final up keep arriving.
		return true;
	}
}
