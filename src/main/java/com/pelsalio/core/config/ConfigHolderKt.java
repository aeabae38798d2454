/*
 * Names the plain-text configuration files as public String constants, one per table, such as
 * races, skills, buffs, tasks, towers and trading-card data. Every value is a bare file name
 * ending in .txt, with no directory part.
 */
package com.pelsalio.core.config;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static constants. Because the class is final it cannot be subclassed, and its members
 * are read through the class name.
 */
public final class ConfigHolderKt {

    /**
     * The mini battle pass has its own file, separate from warpass.txt and warpass2.txt.
     */
    @NotNull
    public static final String MINI_BATTLE_PASS_FILE_NAME = "minibattlepass.txt";
    @NotNull
    public static final String COMMON_FILE_NAME = "common.txt";
    @NotNull
    public static final String RACE_FILE_NAME = "race.txt";
    @NotNull
    public static final String GIFT_FILE_NAME = "gift.txt";
    @NotNull
    public static final String SCROLL_FILE_NAME = "scroll.txt";
    @NotNull
    public static final String HERO_FILE_NAME = "hero.txt";
    @NotNull
    public static final String SKILL_FILE_NAME = "skill.txt";
    @NotNull
    public static final String SELL_FILE_NAME = "sell.txt";
    @NotNull
    public static final String ALLY_FILE_NAME = "ally.txt";
    @NotNull
    public static final String EVENT_FILE_NAME = "event.txt";
    @NotNull
    public static final String DIALOG_FILE_NAME = "dialog.txt";
    @NotNull
    public static final String BUFF_FILE_NAME = "buff.txt";
    /**
     * combinedbuff.txt is a separate file from buff.txt, matching ConfigHolder's separate
     * getCombinedBuffPool and getBuffPool getters.
     */
    @NotNull
    public static final String COMBINEDBUFF_FILE_NAME = "combinedbuff.txt";
    @NotNull
    public static final String POOL_FILE_NAME = "pool.txt";
    @NotNull
    public static final String TALENT_FILE_NAME = "talent.txt";
    @NotNull
    public static final String GUIDE_FILE_NAME = "guide.txt";
    @NotNull
    public static final String POPULATION_LEVEL_FILE_NAME = "population_level.txt";
    @NotNull
    public static final String REPUTATION_LEVEL_FILE_NAME = "reputation_level.txt";
    @NotNull
    public static final String WAR_PASS2_FILE_NAME = "warpass2.txt";
    @NotNull
    public static final String WAR_PASS_FILE_NAME = "warpass.txt";

    @NotNull
    public static final String DAY_REWARD_FILE_NAME = "dayreward.txt";
    @NotNull
    public static final String VIP_FILE_NAME = "vip.txt";
    @NotNull
    public static final String TURNTABLE_FILE_NAME = "turntable.txt";
    @NotNull
    public static final String SIGN_FILE_NAME = "sign.txt";
    @NotNull
    public static final String BADGE_FILE_NAME = "badge.txt";
    @NotNull
    public static final String LUCKY_FILE_NAME = "lucky.txt";

    @NotNull
    public static final String PVP_FILE_NAME = "pvp.txt";

    /**
     * Five skill variants (halo, adventure, talent, hero and special) each get their own file name
     * next to skill.txt.
     */
    @NotNull
    public static final String HALO_SKILL_FILE_NAME = "halo_skill.txt";

    @NotNull
    public static final String ADVENTURE_SKILL_FILE_NAME = "adventure_skill.txt";

    @NotNull
    public static final String TALENT_SKILL_FILE_NAME = "talent_skill.txt";

    @NotNull
    public static final String HERO_SKILL_FILE_NAME = "hero_skill.txt";

    @NotNull
    public static final String SPECIAL_SKILL_FILE_NAME = "special_skill.txt";

    @NotNull
    public static final String TASK_FILE_NAME = "task.txt";
    @NotNull
    public static final String UNLOCK_FILE_NAME = "unlock.txt";
    @NotNull
    public static final String DRAW_FILE_NAME = "draw.txt";

    /**
     * drawType.txt is the only name here with an upper-case letter. On a case-sensitive file
     * system, the file must be spelled with exactly that casing.
     */
    @NotNull
    public static final String DRAW_TYPE_FILE_NAME = "drawType.txt";
    @NotNull
    public static final String TOWER_FILE_NAME = "tower.txt";
    @NotNull
    public static final String TCG_CARD_TYPE_FILE_NAME = "tcg_card_type.txt";
    @NotNull
    public static final String TCG_CARD_FILE_NAME = "tcg_card.txt";
    @NotNull
    public static final String TCG_AWARD_FILE_NAME = "tcg_award.txt";
    @NotNull
    public static final String STORY_FILE_NAME = "story.txt";
}
