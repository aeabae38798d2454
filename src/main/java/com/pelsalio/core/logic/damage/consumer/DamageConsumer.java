/*
 * Takes a computed damage result and, as a Kotlin suspending call, yields the damage result after
 * it has been consumed.
 */
package com.pelsalio.core.logic.damage.consumer;

import com.pelsalio.core.logic.battle.BattleField;
import com.pelsalio.core.model.damage.DamageResult;
import com.pelsalio.core.model.role.Role;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DamageConsumer {
    /**
     * Note the role order here: self comes before host.
     */
    @Nullable Object consumeDamage(@NotNull BattleField battleField, @NotNull DamageResult damage, @NotNull Role selfRole, @NotNull Role hostRole, @NotNull Continuation<? super DamageResult> $completion);
}
