package app.locationsearch

import app.permission.setGone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 网络监测广播接收器
 */
class NetworkReceiver(private val dialog: LocationSearchDialog) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (NetworkUtils.isNetworkAvailable(dialog)) {
            dialog.unregisterReceiver(this)
            if (!dialog.isResumed) return
            dialog.pendingStart = false
            dialog.binding.loadingView.setGone()
            dialog.info?.start()
        }
    }
}
