package app.remoteconfig

import android.app.Application
import android.content.Context
import app.image.ImageLoader

interface SdkModule {

    fun init(application: Application)

    fun createClient(context: Context): ImageLoader

    fun release(application: Application)
}
