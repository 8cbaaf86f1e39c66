package notifdata;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

/**
 * What a parser needs from a notification beyond its extras: its post time, whether it is only a
 * group summary, and its large icon (the contact's picture) as a bitmap.
 */
public class NotificationData {
    public final long when;
    public final boolean groupSummary;
    public final Bitmap largeIcon;

    public NotificationData(long when, boolean groupSummary, Bitmap largeIcon) {
        this.when = when;
        this.groupSummary = groupSummary;
        this.largeIcon = largeIcon;
    }

    public static NotificationData read(Context context, Notification notification) {
        long when = notification.when != 0 ? notification.when : System.currentTimeMillis();
        boolean summary = (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0;
        return new NotificationData(when, summary, toBitmap(context, notification.getLargeIcon()));
    }

    private static Bitmap toBitmap(Context context, Icon icon) {
        Drawable drawable = icon == null ? null : icon.loadDrawable(context);
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
