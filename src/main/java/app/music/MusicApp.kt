package app.music

import android.app.Application
import app.remoteconfig.ResourceViewModel

class MusicApp(application: Application): ResourceViewModel(application) {
}
