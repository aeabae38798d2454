package com.pelsalio.core.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * create may return null. setUnNew returns a non-null item, so calls can be chained.
 */
public interface GameItem {
    @Nullable GameItem create();

    @NotNull GameItem setUnNew();

    boolean getNew();

    @NotNull String getUuid();
}
