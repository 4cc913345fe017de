/*
 * Shows a win, loss or draw image for a finished PK round and animates it. The outcome comes from
 * the int extra _RESULT, and ResultAnimationListener handles the animation's events. Result code
 * 200 is set both on back press and in onStop, so the caller receives 200 however this screen is
 * left.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.fenranix.shaobings.flow_control.R;

public class FlowCornGamePkResultAnimationActivity extends Activity {
	private ImageView resultImage;

	private void initViews() {
		resultImage = (ImageView) findViewById(R.id.result_image);

	}

	@Override
	public void onBackPressed() {
		// The result is set before finish so that it is delivered to the calling activity.
		setResult(200);
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flow_corn_game_pk_animation);
		initViews();
		Animation operatingAnim = AnimationUtils.loadAnimation(this,
				R.anim.balompoy_animation1);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		Bundle b = getIntent().getExtras();
		// Without the _RESULT extra the win image is shown. An unmatched value such as 2 sets no
		// drawable, leaving whatever background the layout gives.
		if (b != null && b.containsKey("_RESULT")) {
			int result = b.getInt("_RESULT");

			if (1 == result) {
				resultImage.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.win));
			} else if (-1 == result) {
				resultImage.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.lost));
			} else if(result == 0){
				resultImage.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.flat));
			}
		} else {
			resultImage.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.win));
		}
		resultImage.startAnimation(operatingAnim);

		operatingAnim.setAnimationListener(new ResultAnimationListener(this));

		setFinishOnTouchOutside(false);// 使其外部为不可点击状态
	}

	@Override
	protected void onStop() {
		// onStop also runs when this screen is covered or closed some other way, so code 200 is
		// set on those paths too, not only on back press.
		setResult(200);
		super.onStop();
	}

}
