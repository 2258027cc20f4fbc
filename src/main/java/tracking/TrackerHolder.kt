// Stand-in for the maker's closed action tracker: only the members this app calls. It sends nothing.
package tracking

import android.app.Application
import app.ads.manager.TrackConfig

class TrackerHolder {
    fun initialize(application: Application, trackConfig: TrackConfig?) {}

    fun report(action: String, type: String, takeTime: Long, customParams: Map<String, Any>?, needReportPrevious: Boolean) {}

    fun setPreviousActionsMaxSize(previousActionsMaxSize: Int) {}

    companion object {
        /**
         * Default lazy is synchronized, so one TrackerHolder is made on the first read of value
         * and shared; instance returns the Lazy itself, so callers read .value.
         */
        private val holder = lazy { TrackerHolder() }

        @JvmStatic
        fun instance(): Lazy<TrackerHolder> = holder
    }
}
