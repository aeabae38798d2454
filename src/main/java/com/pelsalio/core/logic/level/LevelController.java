/*
 * Manages a role's level and experience, converts to and from GameLevelData, and is serialized
 * through LevelSerializer.
 */
package com.pelsalio.core.logic.level;

import com.pelsalio.core.json.LevelSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * 角色等级
 */
@Serializable(with = LevelSerializer.class)
public interface LevelController {

   /**
    * Static field that plays the role of a Kotlin companion object, so callers reach serializer()
    * through it.
    */
   @NotNull
   Companion Companion = new Companion();
   void setLevel(int level);
   int getLevel();
   long nextLevelExp();
   long currentLevelExp();
   long currentExp();
   void setExp(long exp);
   int gainExp(long exp, boolean force);
   void nextLevel();
   boolean isMaxLevel();
   @NotNull GameLevelData toDataClass();
   void fromDataClass(@NotNull GameLevelData data);

   final class Companion {

      @NotNull
      public final KSerializer<LevelController> serializer() {
         // Hands back the shared LevelSerializer instance.
         return LevelSerializer.INSTANCE;
      }

      private Companion() {
      }
   }
}
