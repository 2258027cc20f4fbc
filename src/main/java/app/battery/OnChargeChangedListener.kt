package app.battery

import android.content.Intent

interface OnChargeChangedListener {
    fun onChargeChanged(intent: Intent)
}
