package stage

/** What a stage id says about the battle being fought. */
object BattleRules {
    /** Tower battles run on StageFour. */
    fun isTowerStage(stageId: Int) = stageId == StageFour().stageId
}
