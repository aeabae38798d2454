package com.pelsalio.core.logic.skill;

public final class DefaultSkillTriggerKt {
    /**
     * Only active skills and normal attacks can be doubled; passive and trigger types return
     * false.
     */
    public static final boolean canDoubleSkill(int triggerType) {
        return triggerType == TriggerType.ACTIVE.getValue() || triggerType == TriggerType.NORMAL_ATTACK.getValue();
    }
}
