package analytics;

import org.jetbrains.annotations.NotNull;

public final class ConfigKeys {
    /**
     * Keep these exact characters; any match against this key is by value.
     */
    @NotNull
    public static final String configKey = "k_)";
}
