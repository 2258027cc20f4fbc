package logging

import android.os.Environment
import app.text.StringDecoder
import Tracking.Logger

object LogConfig {
	private lateinit var instance: PrintableLogTree

	fun configure(builder: Builder) {
		instance = PrintableLogTree(builder.printable, builder.writeable)
		Logger.AdLogger.plant(instance)
	}

	fun setPrintable(printable: Boolean) {
		// Ignored until configure() has planted the tree.
		if (::instance.isInitialized) {
			instance.printable = printable
		}
	}

	fun setWriteable(writeable: Boolean) {
		if (::instance.isInitialized) {
			instance.writeable = writeable
		}
	}

	class Builder {
		var printable: Boolean = false
		var writeable: Boolean = false
		var logPath: String = Environment.getDataDirectory().absolutePath + StringDecoder.decode("", "")
		var dataPath: String = Environment.getDataDirectory().absolutePath + StringDecoder.decode("", "")
		var tag: String = ""
		var prefix: String = ""
	}
}
