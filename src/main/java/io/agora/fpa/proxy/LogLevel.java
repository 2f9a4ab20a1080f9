package io.agora.fpa.proxy;

/**
 * The LogLevel enum.
 */
public enum LogLevel {
    /**
     * No log.
     */
    LOG_NO_LOG(0),
    /**
     * Information level.
     */
    LOG_INFO(1),
    /**
     * Warning level.
     */
    LOG_WARNING(2),
    /**
     * Error level.
     */
    LOG_ERROR(4),
    /**
     * Fatal level.
     */
    LOG_FATAL(8);

    /**
     * This is the raw level that getLevel returns. Values double from 1 to 8, and 0 means no log.
     */
    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    /**
     * Get log level
     * @return the level value
     */
    public int getLevel() {
        return this.value;
    }
}
