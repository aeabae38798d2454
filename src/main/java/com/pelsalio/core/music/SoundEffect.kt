/*
 * Sound names with no attached data, so anything that stores them depends on entry names or order.
 * Damage1 to Damage6 are numbered like the six damage types.
 */
package com.pelsalio.core.music

/**
 * 音效：播放端按名字映射到音效文件。
 */
enum class SoundEffect {
    Click, StartGame, SelectEvent, SelectEventSpecial, EventWin, EventFail, BuyGood, UpgradeTalent,
    TriggerSkill, EquipItem, EquipAnything, UpgradeItem, DuringDialog, GameOver, GainAward, UserMoney,
    LevelUp, LotteryRing, ExploreFinish, HealAlly, ReliveAlly,
    Damage1, Damage2, Damage3, Damage4, Damage5, Damage6, Heal, GetBuff, GetDebuff, Summon, RealDie,
    OthersDie, Dispel, AvoidDeath, Control, SkillWinOrDirectDeath, BattleWin, BattleFailed, Shield,
    TurnBegin,
}
