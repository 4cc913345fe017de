/*
 * Cancelable spinner dialog that rotates an image with the rotate animation at constant speed
 * while shown and stops it on dismiss.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.fenranix.shaobings.flow_control.R;

class SpinnerDialogAlt extends LoadingDialog {
	private final Context animContext;
	private ImageView spinner;
	
	SpinnerDialogAlt(Context context, int message, int theme, Context animContext) {
		super(context, message, theme);
		this.animContext = animContext;
	}

	@Override
	public void initView() {
		spinner = (ImageView) findViewById(R.id.dialog_spinner);
		// The animation is loaded with the separate animContext, and the LinearInterpolator set
		// next replaces whatever interpolator the resource declares, so the rotation speed stays
		// even.
		Animation animation = AnimationUtils.loadAnimation(animContext, R.anim.rotate);
		animation.setInterpolator(new LinearInterpolator());
		spinner.startAnimation(animation);
		setCancelable(true);
	}

	@Override
	public void onDismiss() {
		spinner.clearAnimation();
	}
}
