package app.permission

import android.view.View
import kotlinx.coroutines.flow.Flow

/** [windowFocusFlow] in the call form some callers use. */
fun View.windowFocusFlow(): Flow<Boolean> = windowFocusFlow
