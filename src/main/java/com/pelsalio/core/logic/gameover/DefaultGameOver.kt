/*
 * Holds the end flags as plain fields; no method here clears a flag once it is set.
 */
package com.pelsalio.core.logic.gameover

import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.identifier.noneRoleIdentifier

/**
 * 默认结束判定：记录胜利标识的玩家、结束与终止两个标记。
 */
class DefaultGameOver : GameJudge {
    /**
     * terminate() leaves gameOver false; BattleController stops its loop on either flag.
     */
    private var terminated = false
    private var gameOver = false
    private var winFlag = false
    private var winFlagPlayer: RoleIdentifier = noneRoleIdentifier

    override fun terminated() = terminated

    override fun terminate() {
        terminated = true
    }

    override fun getWinFlag() = winFlag

    override fun setGameOver() {
        gameOver = true
    }

    override fun isGameOver() = gameOver

    override fun getWinFlagPlayer() = winFlagPlayer

    /**
     * A second call replaces the player, so the last flagged player decides.
     */
    override fun addWinFlag(player: RoleIdentifier) {
        winFlag = true
        winFlagPlayer = player
    }
}
