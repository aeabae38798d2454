package app.lorvidor

import com.pelsalio.core.model.sell.Award
import kotlinx.coroutines.CoroutineScope

class DrawBatchLambda(private val count: Int, private val threshold: Int) : suspend (CoroutineScope) -> Triple<Award, Int, Int> {
    override suspend fun invoke(scope: CoroutineScope): Triple<Award, Int, Int> {
        var total = MelmeZo.totalDraws
        var pity = MelmeZo.pity
        var award = Award()
        // Pity rises before the check, so threshold 10 from pity 9 guarantees the next draw.
        repeat(count) { idx ->
            pity++
            // once the pity counter reaches the threshold the draw is guaranteed
            val reward = if (pity >= threshold) MelmeZo.drawFixedAward(idx + 1) else MelmeZo.drawRank(idx + 1)
            award = award + reward
            total++
            MelmeZo.hasOrangeAward(reward).let { guaranteed ->
                if (guaranteed) pity = 0
            }
        }
        // Counters are only returned here, never written back to MelmeZo.
        return Triple(award, total, pity)
    }
}
