/*
 * Gives the guide trigger codes 0 to 3 listed in the Javadoc. The private constructor leaves
 * INSTANCE as the only object.
 */
package com.pelsalio.core.config;

import org.jetbrains.annotations.NotNull;

/**
 * 引导触发逻辑
 * 0: 总是触发
 * 1: 处于事件选择中
 * 2: 当前所有事件均属于指定类型
 * 3: 战斗技能槽可用
 */
public final class GuideTriggerLogic {
    public static final int ALWAYS = 0;
    public static final int IN_EVENT_CHOICE = 1;
    public static final int ALL_CURRENT_EVENTS_IN_PLAY_TYPES = 2;
    public static final int BATTLE_SKILL_SLOT_AVAILABLE = 3;

    @NotNull
    public static final GuideTriggerLogic INSTANCE = new GuideTriggerLogic();

    private GuideTriggerLogic() {}
}
