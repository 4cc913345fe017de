/*
 * Reads every phone-number row from the contacts provider into ContactBean objects, in localized
 * sort_key order.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.fenranix.shaobings.flow_control.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

public class ContactUtil {

	// 读取手机联系人（姓名、号码、排序键），按排序键排列
	public static List<ContactBean> getContacts(Context context) {
		List<ContactBean> contacts = new ArrayList<ContactBean>();
		// The projection order fixes the column indexes read below: 0 is the name, 1 the number
		// and 2 sort_key. A contact with two numbers yields two beans.
		Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER, "sort_key" }, null, null, "sort_key COLLATE LOCALIZED asc");
		// The query can return null. The caller then gets an empty list, never null.
		if (cursor == null) {
			return contacts;
		}
		try {
			while (cursor.moveToNext()) {
				ContactBean bean = new ContactBean();
				bean.setDisplayName(cursor.getString(0));
				bean.setPhoneNum(cursor.getString(1));
				bean.setSortKey(cursor.getString(2));
				contacts.add(bean);
			}
		} finally {
			// Closed in finally, so the cursor is released even if a read throws.
			cursor.close();
		}
		return contacts;
	}
}
