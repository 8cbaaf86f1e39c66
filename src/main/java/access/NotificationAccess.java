package access;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the user has given this app notification-listener access (in the system settings). */
public final class NotificationAccess {
    private NotificationAccess() {
    }

    public static boolean isEnabled(Context context) {
        return context != null && NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.getPackageName());
    }
}
