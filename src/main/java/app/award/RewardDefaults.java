package app.award;

import com.pelsalio.core.model.sell.Award;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class RewardDefaults {
    /**
     * Shared immutable empty list; adding to it throws, so callers must copy before changing it.
     */
    @NotNull
    public static final List<Award> emptyAwards = CollectionsKt.emptyList();

    @NotNull
    public static final List<Award> getEmptyAwards() {
        return emptyAwards;
    }
}
