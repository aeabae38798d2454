/*
 * Exposes a replaceable race, plus an image id.
 */
package com.pelsalio.core.model.race;

import org.jetbrains.annotations.NotNull;

/**
 * 持有角色的种族，以及由种族决定的图片。
 */
public interface RaceHolder {
    @NotNull String getImageId();

    @NotNull Race getRace();

    void setRace(@NotNull Race race);
}
