/*
 * Gives each thread its own lazily created date-only SimpleDateFormat, because one instance is not
 * safe to share across threads.
 */
package com.example.flowsdk.dlplugin.util.file;

import java.text.SimpleDateFormat;

class DateFormatHolder extends ThreadLocal {

	protected SimpleDateFormat createDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd");
	}

	@Override
	protected Object initialValue() {
		return createDateFormat();
	}

}
