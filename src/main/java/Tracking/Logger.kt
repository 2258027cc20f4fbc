/*
 * Funnels all logging into AdLogger.dispatch, which hands priority, tag, message and throwable to
 * each planted LogTree in the order the trees were planted. The Logger companion's calls and
 * AdLogger's untagged calls pass a null tag; TagLogger passes its own fixed tag. The many
 * same-shaped methods differ only in their name and in the priority they choose.
 */
package Tracking

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's logger (Timber-like): every call hands (priority, tag, message) to the trees planted
 * with [AdLogger.plant]; with no tree planted nothing is written.
 */
class Logger private constructor() {

	fun getAdLogger(tag: String?): TagLogger = AdLogger.tag(tag)

	companion object {
		@JvmStatic
		val instance: Logger = Logger()

		val adLogger: AdLogger get() = AdLogger
		val writer: AdLogger get() = AdLogger
		val logWriter: AdLogger get() = AdLogger

		@JvmStatic
		fun log(message: String?) = AdLogger.log(message)

		@JvmStatic
		fun d(message: String?) = AdLogger.d(message)

		@JvmStatic
		fun write(message: String?) = AdLogger.log(message)

		fun tag(tag: String?): TagLogger = AdLogger.tag(tag)
		fun forTag(tag: String?): TagLogger = AdLogger.tag(tag)
		fun getTagLogger(tag: String?): TagLogger = AdLogger.tag(tag)
		fun toSecureTag(tag: String?): TagLogger = AdLogger.tag(tag)
	}

	object AdLogger {
		/**
		 * Copy-on-write lets dispatch iterate over a snapshot while another thread plants, so a
		 * tree planted mid-dispatch only hears later messages; planting the same tree twice makes
		 * it log every message twice.
		 */
		private val trees = CopyOnWriteArrayList<LogTree>()

		fun plant(tree: LogTree) {
			trees.add(tree)
		}

		fun log(message: String?) = dispatch(Log.DEBUG, null, message, null)
		fun d(message: String?) = dispatch(Log.DEBUG, null, message, null)
		fun logd(message: String?) = dispatch(Log.DEBUG, null, message, null)
		fun i(message: String?) = dispatch(Log.INFO, null, message, null)
		fun logInfo(message: String?) = dispatch(Log.INFO, null, message, null)
		fun w(message: String?) = dispatch(Log.WARN, null, message, null)
		fun logWarning(message: String?) = dispatch(Log.WARN, null, message, null)
		fun logError(message: String?) = dispatch(Log.ERROR, null, message, null)
		fun logError(tag: String?, message: String?, t: Throwable?) = dispatch(Log.ERROR, tag, message, t)

		fun tag(tag: String?): TagLogger = TagLogger(tag)
		fun forTag(tag: String?): TagLogger = TagLogger(tag)
		fun withTag(tag: String?): TagLogger = TagLogger(tag)
		fun getLogger(tag: String?): TagLogger = TagLogger(tag)
		fun logger(tag: String?): TagLogger = TagLogger(tag)

		internal fun dispatch(priority: Int, tag: String?, message: String?, t: Throwable?) {
			for (tree in trees) {
				// Calling toString on a null message yields the text "null", so trees always
				// receive a non-null String.
				tree.log(priority, tag, message.toString(), t)
			}
		}
	}

	/** Writes to android.util.Log; subclasses decide whether and where. */
	abstract class LogTree {
		open fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
			// With a throwable, the message and its stack trace go out in one println, separated
			// by a newline.
			Log.println(priority, tag, if (t == null) message else message + '\n' + Log.getStackTraceString(t))
		}
	}

	/** Logs under one tag. */
	class TagLogger(private val tag: String?) {
		fun log(message: String?) = AdLogger.dispatch(Log.DEBUG, tag, message, null)
		fun d(message: String?) = AdLogger.dispatch(Log.DEBUG, tag, message, null)
		fun debug(message: String?, vararg args: Any?) =
			AdLogger.dispatch(Log.DEBUG, tag, if (args.isEmpty()) message else message?.format(*args), null)
		fun write(message: String?) = AdLogger.dispatch(Log.DEBUG, tag, message, null)
		fun i(message: String?) = AdLogger.dispatch(Log.INFO, tag, message, null)
		fun info(message: String?) = AdLogger.dispatch(Log.INFO, tag, message, null)
		fun warn(message: String?) = AdLogger.dispatch(Log.WARN, tag, message, null)
		fun e(message: String?) = AdLogger.dispatch(Log.ERROR, tag, message, null)
		fun error(message: String?) = AdLogger.dispatch(Log.ERROR, tag, message, null)
		/**
		 * Passes an empty message, so the base LogTree writes a newline followed by the stack
		 * trace.
		 */
		fun error(t: Throwable?) = AdLogger.dispatch(Log.ERROR, tag, "", t)
	}
}
