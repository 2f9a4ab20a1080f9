package io.agora.fpa.proxy;

/**
 * The reason of a connection failure or fallback, wrapping the native reason code.
 */
public class FailedReason {
    /**
     * The native reason code.
     */
    public final int value;

    private FailedReason(int value) {
        this.value = value;
    }

    /**
     * Each call creates a new instance, so compare value, not references.
     */
    public static FailedReason create(int value) {
        return new FailedReason(value);
    }
}
