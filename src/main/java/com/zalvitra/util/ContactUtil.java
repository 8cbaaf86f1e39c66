/*
 * Looks up a contact's display name for a phone number through the contacts PhoneLookup filter
 * URI. It returns the first row's name, or the number itself when there is no row, no name column,
 * an empty name, or any thrown error. It returns null only when the query returns no cursor.
 */
package com.zalvitra.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

public abstract class ContactUtil {
    public static String lookupContactName(Context context, String phone) {
        try {
            Cursor cursor = context
                .getContentResolver()
                .query(
                    Uri.withAppendedPath(
                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(phone)
                    ),
                    new String[]{
                        ContactsContract.Data.DISPLAY_NAME
                    },
                    null,
                    null,
                    null
                );
            String contactName = null;
            // A null cursor returns null at once, unlike the other failure cases, which fall back
            // to the phone number.
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                int nameColumn = cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME);
                // getColumnIndex returns -1 when the column is absent, which is skipped.
                if (nameColumn >= 0) {
                    contactName = cursor.getString(nameColumn);
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            if (!TextUtils.isEmpty(contactName)) {
                return contactName;
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
        return phone;
    }
}
