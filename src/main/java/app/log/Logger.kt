/*
 * Forwards every log level to Orhanobut's static Logger, with the short names i, d, e, log and
 * array calling the full ones.
 */
package app.log

import com.orhanobut.logger.Logger as Orhanobut

/**
 * The app's one logger, over Orhanobut Logger: whatever adapters HttpApplication added (logcat,
 * the log files) receive each line. A line is written under this class's lock, which whoever
 * adds adapters holds too (Orhanobut's adapter list is not safe to change while it is read).
 */
object Logger {
    /**
     * message.toString() turns a null message into the text "null" instead of passing null on.
     */
    @JvmStatic @Synchronized fun info(message: String?) = Orhanobut.i(message.toString())

    @JvmStatic fun i(message: String?) = info(message)

    @JvmStatic fun log(message: String?) = info(message)

    /**
     * Extra args are appended as a bracketed list, so debug("x", 1, 2) logs "x [1, 2]"; with no
     * args only the message goes out.
     */
    @JvmStatic @Synchronized fun debug(message: Any?, vararg args: Any?) = Orhanobut.d(if (args.isEmpty()) message else "$message ${args.contentToString()}")

    @JvmStatic fun d(message: Any?) = debug(message)

    @JvmStatic @Synchronized fun error(message: String?) = Orhanobut.e(message.toString())

    @JvmStatic fun e(message: String?) = error(message)

    @JvmStatic @Synchronized fun w(message: String?) = Orhanobut.w(message.toString())

    @JvmStatic @Synchronized fun logWithTag(tag: String, message: String?) = Orhanobut.t(tag).i(message.toString())

    @JvmStatic fun array(items: Array<String>) = debug(items.contentToString())
}
