package logging

import Tracking.Logger

class PrintableLogTree(
	var printable: Boolean,
	var writeable: Boolean,
) : Logger.LogTree() {
	public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
		if (printable) {
			super.log(priority, tag, message, t)
		}
	}
	fun logSilently(priority: Int, tag: String?, message: String?, t: Throwable?) {

	}
}
