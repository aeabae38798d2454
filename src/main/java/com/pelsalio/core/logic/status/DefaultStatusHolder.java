/*
 * Implements StatusHolder with three plain boolean fields that are read and written directly,
 * without checks or side effects.
 */
package com.pelsalio.core.logic.status;

public final class DefaultStatusHolder implements StatusHolder {
    /**
     * All three flags start false as Java field defaults, so a new holder is not actioned, not
     * death-checked and not over.
     */
    private boolean _actioned;

    private boolean _deathChecked;

    private boolean _over;

    @Override
    public boolean isActioned() {
        return this._actioned;
    }

    @Override
    public boolean isDeathChecked() {
        return this._deathChecked;
    }

    @Override
    public boolean isOver() {
        return this._over;
    }

    @Override
    public void setActioned(boolean actioned) {
        this._actioned = actioned;
    }

    @Override
    public void setDeathChecked(boolean deathChecked) {
        this._deathChecked = deathChecked;
    }

    @Override
    public void setOver(boolean over) {
        this._over = over;
    }
}
