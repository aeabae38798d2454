/*
 * Keeps four stat snapshots for one role (initial, origin, default and current), and each change
 * replaces a snapshot with a new Property instead of editing it. Changes go through Property's
 * plus and minus operators: changeAllProperty moves default, current and origin together, and the
 * hp variants scale current hp along with default hp. The recover methods rebuild default and
 * current from origin.
 */
package com.pelsalio.core.logic.property

import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.property.Property
import kotlin.math.roundToInt

class DefaultPropertyHolder : PropertyHolder {

    private var initial = EMPTY_PROPERTY
    private var origin = EMPTY_PROPERTY
    private var defaults = EMPTY_PROPERTY
    private var current = EMPTY_PROPERTY

    // Origin, default and current keep their own copies.
    override fun getInitProperty() = initial
    override fun setInitProperty(property: Property) { initial = property }
    override fun getOriginProperty() = origin
    override fun setOriginProperty(property: Property) { origin = property.copy() }
    override fun getDefaultProperty() = defaults
    override fun setDefaultProperty(property: Property) { defaults = property.copy() }
    override fun getCurrentProperty() = current
    override fun setCurrentProperty(property: Property) { current = property.copy() }

    /**
     * A role counts as dead once current hp reaches zero or goes below it, and default hp plays no
     * part in this.
     */
    override fun isDeath(): Boolean = currentProperty.hp <= 0

    override fun setAllProperty(property: Property) {
        originProperty = property
        defaultProperty = property
        currentProperty = property
    }

    override fun setCurrentHp(hp: Int) {
        currentProperty = currentProperty.copy(hp = hp)
    }

    override fun setCurrentAttack(attack: Int) {
        currentProperty = currentProperty.copy(attack = attack)
    }

    /**
     * Only index 0 of defenses is replaced and the other entries are kept; if the defenses list is
     * empty, the set throws IndexOutOfBoundsException.
     */
    override fun setCurrentDefense(defense: Int) {
        val newDefense = currentProperty.defenses.toMutableList()
        newDefense[0] = defense
        currentProperty = currentProperty.copy(defenses = newDefense.toList())
    }

    override fun setDefaultHp(hp: Int) {
        defaultProperty = defaultProperty.copy(hp = hp)
    }

    override fun setDefaultAttack(attack: Int) {
        defaultProperty = defaultProperty.copy(attack = attack)
    }

    override fun setDefaultDefense(defense: Int) {
        val newDefense = defaultProperty.defenses.toMutableList()
        newDefense[0] = defense
        defaultProperty = defaultProperty.copy(defenses = newDefense.toList())
    }

    override fun changeAllProperty(diff: Property) {
        defaultProperty = defaultProperty + diff

        currentProperty = currentProperty + diff

        originProperty = originProperty + diff
        ensureCurrentPropertyNotNegative()
    }

    override fun changeCurrentProperty(diff: Property) {
        currentProperty = currentProperty + diff
        ensureCurrentPropertyNotNegative()
    }

    /**
     * The current-to-default hp ratio is read before default hp changes, so current hp grows in
     * proportion: current 50, default 100 and hp 20 give a ratio of 0.5, a default of 120 and a
     * current of 50 + 10 = 60. A default of 0 is divided as 1.
     */
    override fun changeDefaultHp(hp: Int) {
        val hpPercent =
            currentProperty.hp.toDouble() / (if (defaultProperty.hp == 0) 1 else defaultProperty.hp)
        defaultProperty += Property(hp = hp)

        currentProperty = currentProperty.plus(Property(hp = (hp * hpPercent).roundToInt()))
    }


    override fun recoverCurrentProperty(diff: Property) {
        currentProperty = currentProperty - diff
    }

    /**
     * The ratio is again read before default hp changes: current 60, default 120 and hp 20 give
     * 0.5, a default of 100 and a current of 50. A default of 0 gives a ratio of 0, which leaves
     * current hp unchanged.
     */
    override fun recoverDefaultHp(hp: Int) {
        val hpPercent =
            if (defaultProperty.hp == 0) 0.0 else currentProperty.hp.toDouble() / defaultProperty.hp
        defaultProperty -= Property(hp = hp)

        currentProperty -= Property(hp = (hp * hpPercent).roundToInt())
    }

    /**
     * Current hp is read before current is replaced, so the role keeps its present hp while every
     * other stat returns to origin.
     */
    override fun recoverToDefaultExceptHp() {
        defaultProperty = originProperty.copy()


        val currentHp = currentProperty.hp
        currentProperty = originProperty.copy(hp = currentHp)

    }

    override fun recoverToDefault() {
        defaultProperty = originProperty.copy()

        currentProperty = originProperty.copy()
    }

    override fun recoverOriginProperty(diff: Property) {
        defaultProperty -= diff

        currentProperty -= diff

        originProperty -= diff
    }

    private fun ensureCurrentPropertyNotNegative() {

    }
}
