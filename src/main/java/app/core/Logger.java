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
