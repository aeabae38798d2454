package app.guide

/** The guide anchors that screens register with [guideTarget] and the guide steps point at. */
enum class GuideTarget {
    AllySkillSlot,
    BattleEmptySlot,
    BottomAllies,
    BottomMenu,
    CountryProperties,
    CreateInitAllyCards,
    CreateInitHeroCards,
    CreateInitSkillCards,
    CreateStartGame,
    CurrentElements,
    EventChoiceCard1,
    EventChoiceCard2,
    EventChoiceCard3,
    EventChoiceCards,
    EventInfoIcon,
    EventYearLabel,
    GameAllyFirstPortrait,
    HomeStartGame,
    OneClickBattle,
    StartBattle,
}
