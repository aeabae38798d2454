package app.navigation

/** The story's end score: what share of players a life of [age] years outlasted. */
object ScoreCalculator {
    /**
     * [ranks] are rising ages, each the age one more equal share of players reached. The score is
     * the percent of those ages that [age] reaches: with ten ranks, reaching four gives 40.
     */
    fun calculate(age: Int, ranks: List<Int>): Int {
        if (ranks.isEmpty()) return 0
        return ranks.count { age >= it } * 100 / ranks.size
    }
}
