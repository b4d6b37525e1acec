/*
 * Routes messages to the Android log under one fixed tag, where error messages are always written
 * and debug messages only when a shared static flag allows.
 */
package fp.ebento.turbolinks;

import android.util.Log;

class TurbolinksLog {
	private static final String DEFAULT_TAG = "TurbolinksLog";
	/**
	 * Starts false, so debug output is dropped until setDebugLoggingEnabled(true) is called; the
	 * flag is process-wide.
	 */
	private static boolean debugLoggingEnabled = false;

	static void setDebugLoggingEnabled(boolean enabled) {
		debugLoggingEnabled = enabled;
	}

	static void d(String msg) {
		log(Log.DEBUG, DEFAULT_TAG, msg);
	}

	static void e(String msg) {
		log(Log.ERROR, DEFAULT_TAG, msg);
	}

	private static void log(int level, String tag, String msg) {
		// Levels other than DEBUG and ERROR match no case and are silently dropped.
		switch (level) {
			case Log.DEBUG:
				if (debugLoggingEnabled) Log.d(tag, msg);
				break;
			case Log.ERROR:
				Log.e(tag, msg);
				break;
		}
	}
}
