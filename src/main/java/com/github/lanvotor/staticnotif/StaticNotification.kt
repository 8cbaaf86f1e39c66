package com.github.lanvotor.staticnotif

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.github.lanvotor.NotifDrawables
import com.github.lanvotor.helper.AdConfig
import com.github.lanvotor.utils.AdUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.utils.AppInfo
import com.utils.NotifLayoutIds
import com.utils.NotifViewIds
import com.utils.PermissionUtil
import app.ads.core.Logger

/**
 * This class provides a builder pattern interface for creating and displaying
 * static notifications.
 *
 * It supports customizable content, layouts, and dynamic configurations.
 */
abstract class StaticNotification {

    /**
     * The Builder class is used to construct a static notification with various configurations.
     *
     * @param context The context used for building the notification.
     */
    class Builder(private val context: Context) {

        /**
         * Cancels an existing notification with the specified [STATIC_NOTIFICATION_ID].
         *
         * @param context The context used for cancelling the notification.
         */
        @SuppressLint("MissingPermission")
        private fun cancelNotification(context: Context) = with(NotificationManagerCompat.from(context)) {
            cancel(STATIC_NOTIFICATION_ID)
        }

        /**
         * Constructs and returns a [RemoteViews] object used to display a custom layout for the notification.
         *
         * @return A [RemoteViews] object representing the custom layout.
         */
        private fun buildRemoteViews(): RemoteViews {
            // The custom layout is always returned, even when no list or image is set, so an empty
            // list gives a layout with only the optional custom image.
            val customNotificationLayout = RemoteViews(context.packageName, NotifLayoutIds.customNotification)

            customImage?.let { customNotificationLayout.setImageViewResource(NotifViewIds.customImage, it) }

            if (notifList.isNotEmpty()) {
                // Only 3 to 6 entries fit the six fixed rows; any other non-empty size throws
                // here, after the notification channel is created but before anything is posted.
                require(notifList.size >= 3 && notifList.size <= 6) { "mNotifList list size is either smaller than 3 or greater than 6" }

                backgroundRes?.let { customNotificationLayout.setInt(NotifViewIds.background, "setBackgroundResource", it) }

                val imageIds = listOf(
                    NotifViewIds.image1,
                    NotifViewIds.image2,
                    NotifViewIds.image3,
                    NotifViewIds.image4,
                    NotifViewIds.image5,
                    NotifViewIds.image6
                )

                val titleIds = listOf(
                    NotifViewIds.title1,
                    NotifViewIds.title2,
                    NotifViewIds.title3,
                    NotifViewIds.title4,
                    NotifViewIds.title5,
                    NotifViewIds.title6
                )

                val rowIds = listOf(
                    NotifViewIds.row1,
                    NotifViewIds.row2,
                    NotifViewIds.row3,
                    NotifViewIds.row4,
                    NotifViewIds.row5,
                    NotifViewIds.row6
                )

                // Rows beyond the list size are hidden, so for 4 items rows 5 and 6 are gone and
                // rows 1 to 4 are shown.
                rowIds.forEachIndexed { index, rowId ->
                    customNotificationLayout.setViewVisibility(
                        rowId, if (notifList.size > index) View.VISIBLE else View.GONE
                    )
                }

                // Index i picks the same slot in imageIds, titleIds and rowIds, which is safe
                // because the size check caps i at 5.
                notifList.forEachIndexed { i, item ->
                    customNotificationLayout.setImageViewResource(imageIds[i], item.image)
                    customNotificationLayout.setTextViewText(titleIds[i], item.title)

                    textColor?.let { customNotificationLayout.setTextColor(titleIds[i], context.getColor(it)) }

                    // Each row gets its own launch intent carrying that item's btnId; if the
                    // package has no launch intent, the row simply has no click action.
                    context.packageManager.getLaunchIntentForPackage(context.packageName).also { intent ->
                        intent?.putExtra(STATIC_EVENT_NAME, STATIC_EVENT_NAME)
                        intent?.putExtra(STATIC_NOTIF_BTN_ID, item.btnId)
                        AppInfo.markCustomIntent(intent)
                        // Clearing the task makes a tap restart the app's launch activity instead
                        // of resuming whatever was on top.
                        intent?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }?.let { intent ->
                        PendingIntent.getActivity(
                            context, i + 25636, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }?.also { pendingIntent ->
                        customNotificationLayout.setOnClickPendingIntent(rowIds[i], pendingIntent)
                    }
                }
            }
            return customNotificationLayout
        }

        /**
         * Builds and displays the static notification based on the provided configurations.
         */
        fun show() {
            // If ads are not enabled, cancel the notification.
            if (!AdConfig.getInstance(context).isAdsEnabled) {
                // With ads disabled, any posted notification is removed and nothing else runs,
                // including channel creation.
                cancelNotification(context)
                return
            }

            // Create the notification channel.
            val name: CharSequence = "static_channel_name"
            val description = "static_channel_description"
            val importance = NotificationManager.IMPORTANCE_HIGH

            // The channel is muted both here and on the builder, because a channel's sound cannot
            // be changed after it is first created. Channels exist from Android 8 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationChannel("static_channel_id", name, importance).apply {
                setDescription(description)
                setSound(null, null)
            }.let { notificationChannel ->
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }

            // The body tap carries the event name but no btnId, which lets a handler tell it apart
            // from a row tap.
            val resultIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.also {
                it.putExtra(STATIC_EVENT_NAME, STATIC_EVENT_NAME)
                AppInfo.markCustomIntent(it)
            }

            val resultPendingIntent: PendingIntent? = resultIntent?.let { intent ->
                PendingIntent.getActivity(
                    context, STATIC_PENDING_INTENT_ID, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            // Check if the notification should be shown based on user preferences.
            val sharedPrefs = context.getSharedPreferences(context.packageName + STATIC_PREF_NAME, Context.MODE_PRIVATE)
            // Reads the same key that updateNotifStatus writes; with no stored value,
            // defaultEnabled decides.
            val isNotifEnabled = sharedPrefs.getBoolean(context.packageName + STATIC_PREF_KEY_NAME, defaultEnabled)
            if (!isNotifEnabled) return

            // Build the notification using NotificationCompat.Builder.
            val builder = NotificationCompat.Builder(context, "static_channel_id")
                .setSmallIcon(smallIcon!!)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(null)
                .setSilent(true)
                .setOngoing(true)
                .also { mBuilder ->
                    resultPendingIntent?.let { pendingIntent ->
                        mBuilder.setContentIntent(pendingIntent)
                    }
                }.also { mBuilder ->
                    if (largeIcon != null) {
                        // A large icon selects the standard title and text layout; otherwise the
                        // custom RemoteViews layout is used.
                        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIcon!!))
                            .setContentTitle(title)
                            .setContentText(message)
                    } else {
                        mBuilder.setCustomContentView(buildRemoteViews())
                    }
                }

            // The built notification is also kept in the shared companion field, so callers can
            // reach the last posted one.
            notification = builder.build()
            notification?.let {
                // The fixed id means each call replaces the previous static notification instead
                // of adding a new one.
                NotificationManagerCompat.from(context).notify(STATIC_NOTIFICATION_ID, it)
            }
        }

        /**
         * Applies the specified title, message, large icon, and small icon to the notification.
         *
         * @param title The title of the notification.
         * @param message The message content of the notification.
         * @param largeIcon The drawable resource for the large icon.
         * @param smallIcon The drawable resource for the small icon.
         * @return The updated [Builder] instance.
         */
        fun setContent(
            title: String, message: String, @DrawableRes largeIcon: Int, @DrawableRes smallIcon: Int
        ) = apply {
            // Configuration is stored in companion fields, not on this Builder, so it outlives the
            // instance and is shared by every Builder.
            StaticNotification.title = title
            StaticNotification.message = message
            StaticNotification.largeIcon = largeIcon
            StaticNotification.smallIcon = smallIcon
        }

        /**
         * Applies a custom layout configuration with a list of items, background resource, and text color.
         *
         * @param smallIcon The drawable resource for the small icon.
         * @param notifList The list of items to display in the custom layout.
         * @param backgroundId The drawable resource for the background.
         * @param textColor The color of the text in the layout.
         * @return The updated [Builder] instance.
         */
        fun configureList(
            @DrawableRes smallIcon: Int, notifList: List<StaticNotifModel>, @DrawableRes backgroundId: Int? = null, @ColorRes textColor: Int? = null
        ) = apply {
            StaticNotification.smallIcon = smallIcon
            StaticNotification.notifList = notifList
            // When no background is given, the default drawable is used, so backgroundRes is never
            // null after this call.
            StaticNotification.backgroundRes = backgroundId ?: NotifDrawables.defaultBackground
            StaticNotification.textColor = textColor
        }

        /**
         * Applies a custom icon resource for the small icon of the notification.
         *
         * @param smallIcon The drawable resource for the small icon.
         * @param customImage An optional custom image resource for additional customization.
         * @return The updated [Builder] instance.
         */
        fun setCustomIcon(@DrawableRes smallIcon: Int, @DrawableRes customImage: Int?) = apply {
            // Leaves the title, message and large icon from earlier calls untouched, so a
            // largeIcon set before still wins in updateNotifStatus.
            StaticNotification.smallIcon = smallIcon
            StaticNotification.customImage = customImage
        }
    }

    /**
     * Interface for handling click events on static notifications.
     */
    fun interface OnStaticNotifClickListener {

        /**
         * Called when the static notification is clicked.
         */
        fun onClick()
    }

    /**
     * Holds process-wide state; all of it resets when the process dies, so the content must be
     * configured again before it can be shown.
     */
    companion object {
        var notification: Notification? = null

        /**
         * Shared by Builder.show and both cancel paths, so all three act on the same notification.
         */
        private const val STATIC_NOTIFICATION_ID = 543
        private const val STATIC_PENDING_INTENT_ID = 83091
        private const val STATIC_EVENT_NAME = "static_event_name"
        private const val STATIC_NOTIF_BTN_ID = "static_notif_btn_id"
        private const val STATIC_PREF_NAME = "static_pref_name"
        private const val STATIC_PREF_KEY_NAME = "static_pref_key_name"

        private var title: String? = null
        private var message: String? = null
        private var largeIcon: Int? = null
        private var smallIcon: Int? = null
        private var customImage: Int? = null
        var notifList: List<StaticNotifModel> = emptyList()

        private var backgroundRes: Int? = null
        private var textColor: Int? = null
        /**
         * Until the user chooses otherwise, the notification counts as enabled.
         */
        private var defaultEnabled: Boolean = true  // Default preference value

        /**
         * Checks if the app is debuggable.
         */
        private fun isDebuggable(activity: Activity): Boolean {
            // True only for builds with the debuggable flag set in the application info.
            return (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }

        /**
         * Updates the notification status based on the provided preference.
         *
         * @param activity The activity where the notification status is updated.
         * @param enableNotifications A flag indicating whether notifications are enabled.
         */
        private fun updateNotifStatus(activity: Activity, enableNotifications: Boolean) {
            val sharedPrefs = activity.getSharedPreferences(activity.packageName + STATIC_PREF_NAME, Context.MODE_PRIVATE)
            val editor = sharedPrefs.edit()
            // The choice is written first and read back right after, so the read returns the value
            // just written.
            editor?.putBoolean(activity.packageName + STATIC_PREF_KEY_NAME, enableNotifications)?.apply()

            // The notification is enabled based on the preference value or default value.
            val isNotifEnabled = sharedPrefs.getBoolean(activity.packageName + STATIC_PREF_KEY_NAME, defaultEnabled)

            if (isNotifEnabled) {
                when {
                    // The order matters: a large icon takes precedence over a custom image, which
                    // takes precedence over the list. If largeIcon is set without title and
                    // message, the non-null assertion throws.
                    largeIcon != null -> {
                        Builder(activity)
                            .setContent(title!!, message!!, largeIcon!!, smallIcon!!)
                            .show()
                    }

                    customImage != null -> {
                        Builder(activity)
                            .setCustomIcon(smallIcon!!, customImage!!)
                            .show()
                    }

                    else -> {
                        Builder(activity)
                            .configureList(smallIcon!!, notifList, backgroundRes, textColor)
                            .show()
                    }
                }
            } else {
                // When disabled, the posted notification is removed but the stored content is
                // kept.
                NotificationManagerCompat.from(activity).cancel(STATIC_NOTIFICATION_ID)
            }
        }

        /**
         * Checks if the provided tag matches the value configured under `static_notif_show_case`.
         *
         * @param context The context for accessing ad configurations.
         * @param tag The tag to compare with the configured value.
         * @return True if the tag matches, false otherwise.
         */
        fun isTagMatching(context: Context?, tag: String): Boolean {
            if (!AdUtils.canShowAds(context)) return false
            // A missing or empty config value is treated as "main", so only the tag "main" matches
            // by default.
            val configTag = AdConfig.getInstance(context!!)
                .getString("static_notif_show_case").ifEmpty { "main" }
            return tag == configTag
        }

        /**
         * Changes the notification status based on the new preference.
         * Requests notification permission if necessary.
         *
         * @param activity The activity where the status is updated.
         * @param enableNotifications A flag indicating whether notifications should be enabled.
         * @param finished An optional callback to execute after completing the notification status change.
         */
        fun changeNotifStatus(activity: Activity, enableNotifications: Boolean, finished: (() -> Unit)? = null) {
            // Check if the static notification has any valid content
            if (!hasNotifContent()) {
                // The callback runs on every path, so callers can rely on it being invoked.
                finished?.invoke()
                return
            }

            // Update notification status or request permission
            if (enableNotifications) {
                // The stored preference follows the permission result, so a denied request records
                // the notification as disabled.
                PermissionUtil.requestPostNotifications(activity) { isGranted ->
                    updateNotifStatus(activity, isGranted)
                    finished?.invoke()
                }
            } else {
                updateNotifStatus(activity, false)
                finished?.invoke()
            }
        }

        /**
         * Asks for the notification permission when needed (see [checkNotifPermission]), then posts
         * the notification configured through the [Builder] if it is enabled, and runs [onShown].
         */
        fun show(activity: Activity, onShown: () -> Unit) = checkNotifPermission(activity) {
            if (hasNotifContent() && isNotifEnabled(activity)) updateNotifStatus(activity, true)
            onShown()
        }

        /**
         * Checks if the notification permission is granted, if not it will show a permission request dialog.
         * The permission is asked at most two times.
         *
         * @param activity The activity where the permission request should be shown.
         * @param runnable An optional Runnable to execute after permission handling is complete.
         */
        fun checkNotifPermission(activity: Activity, runnable: Runnable?) {
            // The toast and early return happen only in debuggable builds below Android 13;
            // release builds on those versions continue to the permission check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && isDebuggable(activity)) {
                Toast.makeText(activity, "You don't need to grant notification permission", Toast.LENGTH_SHORT).show()
                runnable?.run()
                Logger.info("device version is under android 13")
                return
            }

            // Check if notification permission is already granted
            if (PermissionUtil.hasNotificationPermission(activity)) {
                runnable?.run()
                Logger.info("notification permission already granted")
                return
            }

            val sharedPrefs = activity.getSharedPreferences(activity.packageName + STATIC_PREF_NAME, Context.MODE_PRIVATE)
            var askedCount = sharedPrefs.getInt("permission_asked", 0)

            // With no content and no callback, execution continues and may still ask for
            // permission.
            if (!hasNotifContent() && runnable != null) {
                runnable.run()
                return
            }

            // After two asks, the prompt is never shown again; the count is kept per package in
            // preferences and never reset.
            if (askedCount >= 2) {
                runnable?.run()
                Logger.info("Notification permission will not be asked more than 2 times")
                return
            }

            // Count this request
            askedCount++
            sharedPrefs.edit().putInt("permission_asked", askedCount).apply()

            // isNotifEnabled combines the stored preference with the current permission, so a
            // denied request records false without overwriting a user's earlier opt-out with true.
            PermissionUtil.requestPostNotifications(activity) { isGranted ->
                // Update the notification status based on whether the permission is granted
                updateNotifStatus(activity, isNotifEnabled(activity))

                // Analytics
                val status = if (isGranted) "enabled" else "disabled"
                Firebase.analytics.logEvent("static_notif_permission_${status}", null)

                // Execute the finished callback
                runnable?.run()
            }
        }

        /**
         * Checks if the notifications are currently enabled based on the stored preference or default value.
         *
         * @param activity The activity to retrieve the preference value from.
         * @return True if notifications are enabled, false otherwise.
         */
        fun isNotifEnabled(activity: Activity): Boolean {
            val sharedPrefs = activity.getSharedPreferences(activity.packageName + STATIC_PREF_NAME, Context.MODE_PRIVATE)
            // Both the stored preference and the system permission must be true.
            return sharedPrefs.getBoolean(activity.packageName + STATIC_PREF_KEY_NAME, defaultEnabled) && PermissionUtil.hasNotificationPermission(activity)
        }

        /**
         * Checks if there is any static notification content available to show.
         *
         * @return True if there is notification content, false otherwise.
         */
        fun hasNotifContent(): Boolean {
            val hasTitle = title != null
            val hasSmallIcon = smallIcon != null
            val hasMessage = message != null
            val hasList = notifList.isNotEmpty()
            Logger.notice("notification has title : $hasTitle / message : $hasMessage / smallIcon : $hasSmallIcon")
            // A small icon alone counts as content, which holds after any setter call, so this is
            // true once the Builder has been used.
            return (hasTitle && hasMessage) || hasSmallIcon || hasList
        }

        /**
         * Handles a notification click event and triggers the provided listener.
         *
         * @param activity The activity where the click event is handled.
         * @param onStaticNotifClickListener The listener to be called when a notification is clicked.
         */
        fun handleNotifClick(activity: Activity, onStaticNotifClickListener: OnStaticNotifClickListener) {
            // Any launch intent carrying the event extra counts as a click, whether from the body
            // or from a row, so row taps also fire the listener.
            if (activity.intent.getStringExtra(STATIC_EVENT_NAME) != null) {
                onStaticNotifClickListener.onClick()
            }
        }
    }
}
