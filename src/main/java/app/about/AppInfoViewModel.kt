package app.about

import android.app.Application
import app.remoteconfig.ResourceViewModel

/** The app's own details: its name and version. */
class AppInfoViewModel(application: Application) : ResourceViewModel(application) {

    /**
     * Both values are read once, at construction, and kept for the ViewModel's life.
     */
    val appName: String = application.applicationInfo.loadLabel(application.packageManager).toString()

    /**
     * A null versionName shows as an empty string.
     */
    val versionName: String = application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
}
