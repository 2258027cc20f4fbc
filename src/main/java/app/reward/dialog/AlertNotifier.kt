/*
 * Builds and posts a heads-up notification with a custom layout and a vibration, but only when
 * DialogUtils.getAccountKey() matches one of nine decoded keys. The single entry point,
 * showNotification, first logs analytics events, including whether notifications are enabled. It
 * then chooses a RemoteViews layout by the same key, attaches a click PendingIntent, makes sure
 * the high-importance channel exists, posts under id ONE and vibrates the device. setAmountText
 * fills the two amount layouts from RemoteConfigManager limits. No state is kept between calls
 * apart from the channel strings, which are decoded once when the object is first used.
 */
package app.reward.dialog

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.tracking.EventTracker as AnalyticsLogger
import app.reward.dialog.AdPrefs
import app.remoteconfig.RemoteConfigManager
import app.text.ObfuscatedStrings
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R

object AlertNotifier {

    /**
     * The same id is used both to create the channel and to build the notification, so on API 26
     * and up the notification is posted to the channel this method has just created.
     */
    @JvmField
    val CHANNEL_ID: String = ObfuscatedStrings.decode(
        "U0xLX1dTRhI7WlpDWl9QBlNHWw1X\n",
        "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
    )

    @JvmField
    val CHANNEL_NAME: String = ObfuscatedStrings.decode(
        "1YGi07OX3OH+06qS\n",
        "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
    )

    /**
     * Serves as the notification id passed to notify and as the first style value; because the id
     * never changes, a new call replaces the previous notification rather than stacking beside it.
     */
    const val ONE = 1

    // Shows a heads-up notification with vibration, only for the supported account keys
    fun showNotification(context: Context) {
        // Each comparison calls getAccountKey again and decodes its literal afresh; any key
        // outside this list makes the method return without logging, posting or vibrating.
        if (DialogUtils.getAccountKey() == ObfuscatedStrings.decode("X1ZOX1pTahUNREZoUQ==\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ||
            DialogUtils.getAccountKey() == ObfuscatedStrings.decode("X1ZOX1pTahUNREZoUA==\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ||
            DialogUtils.getAccountKey() == ObfuscatedStrings.decode("QlpZWGZU\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ||
            DialogUtils.getAccountKey() == ObfuscatedStrings.decode("XFxZRUxEUD4F\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ||
            DialogUtils.getAccountKey() == ObfuscatedStrings.decode("XFxZRUxEUD4G\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ||
            DialogUtils.getAccountKey() == ObfuscatedStrings.decode("XFhfWFBQXAQWa1Q=\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ||
            DialogUtils.getAccountKey() == ObfuscatedStrings.decode("XFhfWFBQXAQWa1c=\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ||
            DialogUtils.getAccountKey() == ObfuscatedStrings.decode("Rl9nWUlCagM=\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ||
            DialogUtils.getAccountKey() == ObfuscatedStrings.decode("U1VXWV1pRRMBR0ZCQVw=\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")) {

            // Logged before the permission check, so every matching call is counted whether or not
            // the notification can appear.
            AnalyticsLogger.trackEvent(
                ObfuscatedStrings.decode(
                    "QlxWUmZYWhcNV1BoV1xNBFtdbQxWRg9TXVJYFVpeXw==\n",
                    "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                )
            )

            // The decoded service name is cast straight to NotificationManager; a service of
            // another type would throw ClassCastException here.
            val notificationManager = context.getSystemService(
                ObfuscatedStrings.decode("X1ZMX19fVgAQXVpZ\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
            ) as NotificationManager

            // Reports whether the user allows notifications
            if (notificationManager.areNotificationsEnabled()) {
                AnalyticsLogger.trackEvent(
                    ObfuscatedStrings.decode(
                        "QlxWUmZYWhcNV1BoV1xNBFtdbQpYQTlFUUNUCEBCWA5f\n",
                        "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                    )
                )
            } else {
                AnalyticsLogger.trackEvent(
                    ObfuscatedStrings.decode(
                        "QlxWUmZYWhcNV1BoV1xNBFtdbQxWbRZQRlxQEkBYXg8=\n",
                        "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                    )
                )
            }

            // Picks the notification layout for the account key
            val packageName = context.packageName
            // The branches cover the same keys as the gate above, in a different order; a null
            // result attaches no custom layout and no click target, because
            // setOnClickPendingIntent is reached only through a safe call.
            val remoteViews = when (DialogUtils.getAccountKey()) {
                ObfuscatedStrings.decode("XFhfWFBQXAQWa1Q=\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"),
                ObfuscatedStrings.decode("XFhfWFBQXAQWa1c=\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ->
                    RemoteViews(packageName, R.layout.notification_shared)
                ObfuscatedStrings.decode("QlpZWGZU\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ->
                    RemoteViews(packageName, R.layout.notification_basic)
                ObfuscatedStrings.decode("XFxZRUxEUD4F\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"),
                ObfuscatedStrings.decode("XFxZRUxEUD4G\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") -> {
                    // These keys choose the layout by the stored style
                    when (AdPrefs.getStyle()) {
                        // Example: style 2 picks notification_style_two, while style 0 or 4 falls
                        // to else and yields null.
                        ONE -> RemoteViews(packageName, R.layout.notification_style_one)
                        2 -> RemoteViews(packageName, R.layout.notification_style_two)
                        3 -> RemoteViews(packageName, R.layout.notification_style_three)
                        else -> null
                    }
                }
                ObfuscatedStrings.decode("Rl9nWUlCagM=\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ->
                    RemoteViews(packageName, R.layout.notification_alternate)
                ObfuscatedStrings.decode("U1VXWV1pRRMBR0ZCQVw=\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ->
                    RemoteViews(packageName, R.layout.notification_variant)
                // Both amount layouts receive their tv_amount text through setAmountText before
                // the PendingIntent is attached.
                ObfuscatedStrings.decode("X1ZOX1pTahUNREZoUQ==\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ->
                    RemoteViews(packageName, R.layout.notification_amount).also { setAmountText(it) }
                ObfuscatedStrings.decode("X1ZOX1pTahUNREZoUA==\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n") ->
                    RemoteViews(packageName, R.layout.notification_amount_alternate).also { setAmountText(it) }
                else -> null
            }

            // The intent carries only an action, built from the package name plus a decoded
            // suffix, so it resolves through an intent filter that declares that action.
            val intent = Intent(
                context.packageName + ObfuscatedStrings.decode(
                    "H1hbQlBZW08odWB5cHF8Nw==\n",
                    "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                )
            )
            // The extra value is a decoded prefix joined with the current account key, which lets
            // the receiving screen tell which key produced the tap.
            intent.putExtra(
                ObfuscatedStrings.decode("VVBLQktfVxQQXVpZ\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"),
                ObfuscatedStrings.decode(
                    "X1ZOX1pTagUBQFReXWZXCkZaVAtaUxJcW19m\n",
                    "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
                ) + DialogUtils.getAccountKey()
            )

            // On API 31 and up the PendingIntent is immutable; below that, FLAG_UPDATE_CURRENT
            // lets a matching existing PendingIntent take the new extras.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

            // The request code is elapsedRealtime cast to Int, so successive calls usually produce
            // distinct PendingIntents instead of matching an earlier one.
            remoteViews?.setOnClickPendingIntent(
                R.id.notification_root,
                PendingIntent.getActivity(
                    context,
                    SystemClock.elapsedRealtime().toInt(),
                    intent,
                    flags
                )
            )

            // Creating a channel whose id already exists does not add a second channel, so this
            // block can run on every show.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
                channel.enableVibration(true)
                // Timings are in milliseconds: a wait of 0, 500 on, 500 off and 500 on, which
                // gives two half-second pulses.
                channel.vibrationPattern = longArrayOf(0, 500, 500, 500)
                notificationManager.createNotificationChannel(channel)
            }

            // PRIORITY_MAX and setVibrate take effect on devices older than API 26, where channels
            // do not exist; setTimeoutAfter(5000) removes the notification after five seconds, and
            // setAutoCancel dismisses it on tap.
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContent(remoteViews)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVibrate(longArrayOf(0, 500, 500, 500))
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setTimeoutAfter(5000)
                .setAutoCancel(true)

            (context.getSystemService(
                ObfuscatedStrings.decode("X1ZMX19fVgAQXVpZ\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
            ) as NotificationManager)
                .notify(ONE, builder.build())

            // The device also vibrates directly, in addition to the notification's own vibration;
            // repeat index -1 plays the pattern once.
            val vibrator = context.getSystemService(
                ObfuscatedStrings.decode("R1BaRFhCWhM=\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
            ) as Vibrator
            // createWaveform needs API 26; older devices use the long-array overload with the same
            // pattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createWaveform(longArrayOf(0, 500, 500, 500), -1)
                )
            } else {
                vibrator.vibrate(longArrayOf(0, 500, 500, 500), -1)
            }
        }
    }

    // Shows the configured amount divided by its divisor, in yuan
    fun setAmountText(notificationLayout: RemoteViews) {
        // Converting the amount to Float makes this a floating-point division that keeps
        // fractions, and getLimits is read twice. Example: amount 150 with divisor 100 gives 1.5,
        // shown as "1.5元".
        notificationLayout.setTextViewText(
            R.id.tv_amount,
            "${RemoteConfigManager.getLimits().amount.toFloat() /
                    RemoteConfigManager.getLimits().divisor}元"
        )
    }
}
