/*
 * Listens to the accelerometer and calls a ShakeListener when the change between samples is large.
 * The constructor registers at once. onShake is called with no null check, so setShakeListener
 * must run before motion arrives. unregisterSensor stops the updates.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

	private Context context;
	private SensorManager sensorManager;
	private Sensor sensor;

	private ShakeListener listener;

	public ShakeDetector(Context context) {
		this.context = context;
		registerSensor();
	}

	public void registerSensor() {
		sensorManager = (SensorManager) context.getSystemService(context.SENSOR_SERVICE);
		if (sensorManager != null) {
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void setShakeListener(ShakeListener listener) {
		this.listener = listener;
	}

	public void unregisterSensor() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long currentTime = System.currentTimeMillis();
		// 每次检测时间间隔70毫秒；
		long diffTime = (currentTime - lastTime);
		// lastTime moves only when a sample is accepted; it starts at 0, so the first sample
		// always passes.
		if (diffTime < 70L) { return; }
		lastTime = currentTime;
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;
		lastX = x;
		lastY = y;
		lastZ = z;
		// The length of the change vector is divided by the elapsed milliseconds and multiplied by
		// 10000; a change of 14 over 70 ms gives 14/70*10000 = 2000, just enough to fire.
		double accele = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000;
		if (accele >= 2000) {
			listener.onShake();
		}
	}

	private float lastX, lastY, lastZ;

	private long lastTime;

}
