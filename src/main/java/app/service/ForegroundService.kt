/*
 * Runs as a started service that cannot be bound. In onCreate it goes to the foreground with an
 * ongoing, low-importance notification, and a tap on it opens the app's launch activity.
 */
package app.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.app.mobile.ui.core.R

/**
 * The service MainActivity starts once the notification permission is granted: it keeps the app in the foreground with
 * an ongoing notification, which opens the app when tapped.
 */
class ForegroundService : Service() {

    /**
     * Returning null means no client can bind, so the service is only ever started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Creating a channel whose id already exists leaves that channel as it is, so each
        // onCreate may repeat this call.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.foreground_service_channel))
                .build()
        )
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 on, a PendingIntent must declare its mutability; before that,
            // FLAG_UPDATE_CURRENT alone is enough.
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(getString(R.string.foreground_service_title))
            .setOngoing(true)
            .setContentIntent(
                PendingIntent.getActivity(this, NOTIFICATION_ID, packageManager.getLaunchIntentForPackage(packageName), flags)
            )
            .build()
        // Called in onCreate so the notification is up before any start command runs; the id
        // passed must be non-zero.
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it, with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    companion object {
        const val CHANNEL_ID = "foreground_service"
        const val NOTIFICATION_ID = 111
    }
}
