/*
 * Consumes a heal result as a suspending call and returns the resulting heal result through the
 * continuation.
 */
package com.pelsalio.core.logic.heal;

import com.pelsalio.core.logic.battle.BattleField;
import com.pelsalio.core.model.heal.HealResult;
import com.pelsalio.core.model.role.Role;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HealConsumer {
   /**
    * Unlike consumeDamage, the host role comes before the self role here.
    */
   @Nullable Object consumeHeal(@NotNull BattleField battleField, @NotNull HealResult heal, @NotNull Role hostRole, @NotNull Role selfRole, @NotNull Continuation<? super HealResult> $completion); // 消耗治疗
}
