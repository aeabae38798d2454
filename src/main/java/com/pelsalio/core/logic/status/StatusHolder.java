/*
 * Declares three boolean flags, actioned, death-checked and over, each with a getter and setter.
 */
package com.pelsalio.core.logic.status;

public interface StatusHolder {

    boolean isActioned();

    boolean isDeathChecked();

    boolean isOver();

    void setActioned(boolean actioned);

    void setDeathChecked(boolean deathChecked);

    void setOver(boolean over);

}
