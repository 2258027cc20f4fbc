package app.remoteconfig

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * מודל נתונים בסיסי עם גישה למשאבים של המערכת
 * @param application
 */
public open class ResourceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Returns resource string by id.
     * @param resId - Int
     */
    public fun getResString(resId: Int): String {
        return getApplication<Application>().getString(resId)
    }
}
