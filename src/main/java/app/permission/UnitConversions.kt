package app.permission

import android.content.Context

// The function form spToPx(value, context) of the Float.spToPx extension in ViewExtensionsKt.kt
fun spToPx(value: Float, context: Context): Float = value.spToPx(context)
