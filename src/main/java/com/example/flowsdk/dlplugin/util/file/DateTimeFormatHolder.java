/*
 * Gives each thread its own lazily created SimpleDateFormat for date plus 24-hour time, because
 * one instance is not safe to share.
 */
package com.example.flowsdk.dlplugin.util.file;

import java.text.SimpleDateFormat;

class DateTimeFormatHolder extends ThreadLocal {

	protected SimpleDateFormat createDateTimeFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	@Override
	protected Object initialValue() {
		return createDateTimeFormat();
	}

}
