package app.core;

public final class Logger {
    public static final Logger instance = new Logger();

    private Logger() {}

    /**
     * Bit value 2 in mask discards the message, and log then substitutes the dashed placeholder.
     */
    public static int logDefault(Logger logger, String tag, String message, int mask, Object marker) {
        if ((mask & 2) != 0) {
            message = null;
        }
        return logger.log(tag, message);
    }

    /**
     * The form Java callers compiled against the default-argument bridge use; same as logDefault.
     */
    public static int log(Logger logger, String tag, String message, int mask, Object marker) {
        return logDefault(logger, tag, message, mask, marker);
    }

    /**
     * Logs the tag with the dashed placeholder as its message.
     */
    public static int log(String tag) {
        return instance.log(tag, null);
    }

    public static int d(String tag) {
        return log(tag);
    }

    private final int logInternal(int level, String message, String tag) {
        return 0;
    }

    /**
     * Always returns 0, because logInternal does.
     */
    public final int log(String tag, String message) {
        if (message != null) {
            return instance.logInternal(3, message, tag);
        }
        return instance.logInternal(3, "---------", tag);
    }
}
