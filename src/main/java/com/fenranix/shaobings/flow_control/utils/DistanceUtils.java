/*
 * Computes the great-circle distance with the haversine formula on a sphere of radius
 * EARTH_RADIUS.
 */
package com.fenranix.shaobings.flow_control.utils;

public class DistanceUtils {
	private static final double EARTH_RADIUS = 6378.137; // 千米

	// 两点间的球面距离（千米），经纬度以百万分之一度为单位
	public static double getDistance(int lng1, int lat1, int lng2, int lat2) {
		// Inputs are microdegrees, so dividing by 1E6 gives degrees. For example, 116397000
		// becomes 116.397.
		double radLat1 = Math.toRadians(lat1 / 1E6);
		double radLat2 = Math.toRadians(lat2 / 1E6);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng1 / 1E6) - Math.toRadians(lng2 / 1E6);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		return s * EARTH_RADIUS;
	}
}
