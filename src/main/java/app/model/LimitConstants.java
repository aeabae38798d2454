package app.model;

public final class LimitConstants {
    /**
     * Compile-time constant, so callers inline 999; changing it needs those callers rebuilt.
     */
    public static final int limitValue = 999;
}
