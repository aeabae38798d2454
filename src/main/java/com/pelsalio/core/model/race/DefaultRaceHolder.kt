/*
 * Keeps one mutable current Race in memory; setRace replaces it, and getImageId returns that
 * race's pic.
 */
package com.pelsalio.core.model.race

class DefaultRaceHolder:RaceHolder {
    /**
     * Starts as Race() built with no arguments, so getRace and getImageId work before any setRace
     * call.
     */
    private var currentRace: Race = Race()

    override fun getImageId(): String {
        return getRace().pic
    }

    override fun getRace(): Race {
        return currentRace
    }

    override fun setRace(race: Race) {
        currentRace = race
    }
}
