package app.reward2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import app.text.StringDecoder
import com.app.mobile.ui.core.R

class WalletWidgetProvider : AppWidgetProvider() {
    companion object {
        fun buildRemoteViews(appWidgetId: Int, context: Context?): RemoteViews {
            val pendingIntent = PendingIntent.getActivity(context, 0, Intent(StringBuilder().append(context?.packageName).append(StringDecoder.decode("", "")).toString()), PendingIntent.FLAG_IMMUTABLE)
            val remoteViews = RemoteViews(context?.packageName, R.layout.Fl100llF3ll)
            remoteViews.setOnClickPendingIntent(R.id.Is293sssI9s, pendingIntent)
            remoteViews.setInt(R.id.F9ccc540ccF, StringDecoder.decode("", ""), 0)
            return remoteViews
        }

        fun updateAllWidgets(context: Context?) {
            val manager = AppWidgetManager.getInstance(context)
            val cn = ComponentName(context!!, WalletWidgetProvider::class.java)
            val appWidgetIds = manager.getAppWidgetIds(cn)
            appWidgetIds?.let {
                appWidgetIds.forEach { widgetId ->
                    manager.updateAppWidget(cn, buildRemoteViews(widgetId, context))
                }
            }
        }
    }

    val TAG = StringDecoder.decode("", "")

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Log.i(TAG, StringDecoder.decode("", ""))
        appWidgetIds?.forEach { appWidgetId ->
            appWidgetManager?.updateAppWidget(appWidgetId, buildRemoteViews(appWidgetId, context))
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Log.i(TAG, StringBuilder().append(appWidgetId).append(StringDecoder.decode("", "")).toString())
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        appWidgetIds.forEach { appWidgetId ->
            Log.i(TAG, StringBuilder().append(appWidgetId).append(StringDecoder.decode("", "")).toString())
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Log.i(TAG, StringDecoder.decode("", ""))
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Log.i(TAG, StringDecoder.decode("", ""))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i(TAG, StringDecoder.decode("", ""))
        val updateAction = StringDecoder.decode("", "")
        if (updateAction == intent?.action) {
            val extras = intent?.extras
            Log.i(TAG, StringBuilder().append(StringDecoder.decode("", "")).append(extras?.size()).toString())
            updateAllWidgets(context)
        }
        super.onReceive(context, intent)
    }
}
