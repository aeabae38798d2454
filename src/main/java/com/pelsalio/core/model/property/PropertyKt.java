package com.pelsalio.core.model.property;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PropertyKt {
    /**
     * Eleven zeros, the same length as emptyIntList.
     */
    private static final List<Double> emptyDoubleList = CollectionsKt.listOf(
            0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0
    );

    private static final List<Integer> emptyIntList = CollectionsKt.listOf(
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    );

    /**
     * Six zeros, shorter than the other two lists.
     */
    private static final List<Integer> emptyControlList = CollectionsKt.listOf(
            0, 0, 0, 0, 0, 0
    );

    @NotNull
    public static final List<Double> getEmptyDoubleList() {
        return emptyDoubleList;
    }

    @NotNull
    public static final List<Integer> getEmptyIntList() {
        return emptyIntList;
    }

    @NotNull
    public static final List<Integer> getEmptyControlList() {
        return emptyControlList;
    }

    // every field keeps the constructor's default value
    private static final Property EMPTY_PROPERTY = new Property();

    /**
     * Returns one shared instance on every call.
     */
    @NotNull
    public static final Property getEMPTY_PROPERTY() {
        return EMPTY_PROPERTY;
    }
}
