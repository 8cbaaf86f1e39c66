package common;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.util.Date;

/** Texts the hidden messenger's lists and chat header show. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** The time of day for today's dates, the date for earlier ones. */
    public static String formatTime(Context context, Date date) {
        if (DateUtils.isToday(date.getTime())) return DateFormat.getTimeFormat(context).format(date);
        return DateFormat.getDateFormat(context).format(date);
    }

    /** The first letters of the first two words, e.g. "Ada Lovelace" gives "AL". */
    public static String initials(String name) {
        StringBuilder initials = new StringBuilder();
        if (name == null) return "";
        for (String word : name.trim().split("\\s+")) {
            if (word.isEmpty() || initials.length() == 2) continue;
            initials.appendCodePoint(Character.toUpperCase(word.codePointAt(0)));
        }
        return initials.toString();
    }
}
