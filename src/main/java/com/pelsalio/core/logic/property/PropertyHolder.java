/*
 * Declares the contract for an object that keeps four Property values, named init, origin, default
 * and current, each read and written through a non-null getter and setter pair. Beside these
 * whole-value setters it offers change and recover operations that take a Property or an int,
 * single-stat setters for hp, attack and defense, and a death check.
 */
package com.pelsalio.core.logic.property;

import com.pelsalio.core.model.property.Property;

import org.jetbrains.annotations.NotNull;

public interface PropertyHolder {
   @NotNull
   Property getInitProperty();
   @NotNull
   Property getOriginProperty();
   @NotNull
   Property getDefaultProperty();
   @NotNull
   Property getCurrentProperty();
   void setInitProperty(@NotNull Property property);
   void setOriginProperty(@NotNull Property property);
   void setDefaultProperty(@NotNull Property property);
   void setCurrentProperty(@NotNull Property property);

   void changeCurrentProperty(@NotNull Property target);
   void changeAllProperty(@NotNull Property target);
    void changeDefaultHp(int value);
    void recoverToDefault();
    void recoverToDefaultExceptHp();
    void recoverCurrentProperty(@NotNull Property originProperty);
    void recoverDefaultHp(int originMaxHp);
    void recoverOriginProperty(@NotNull Property originProperty);
    boolean isDeath();
    /**
     * Hp, attack and defense each have a current and a default setter, but only default hp also
     * has its own change and recover operations that take an int.
     */
    void setCurrentHp(int hpValue);
    void setDefaultHp(int hpValue);
    void setDefaultAttack(int attackValue);
    void setDefaultDefense(int defenseValue);
    void setCurrentAttack(int attackValue);
    void setCurrentDefense(int defenseValue);

    void setAllProperty(@NotNull Property property);
}
