/*
 * Holds shared composable label lambdas, each rendering one fixed text in the h4 typography style
 * inside a BoxScope.
 */
package app.debug

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * As an object, each lambda is created once and every caller gets the same instance.
 */
internal object DebugScreenSingletons {

    val draw500Lambda: @Composable BoxScope.() -> Unit = {
        Text("活动500抽测试", style = MaterialTheme.typography.h4)
    }
    val draw5wLambda: @Composable BoxScope.() -> Unit = {
        Text("活动5w抽测试", style = MaterialTheme.typography.h4)
    }
    val draw5000Lambda: @Composable BoxScope.() -> Unit = {
        Text("活动5000抽测试", style = MaterialTheme.typography.h4)
    }
    val deleteSaveLambda: @Composable BoxScope.() -> Unit = {
        Text("删除云存档", style = MaterialTheme.typography.h4)
    }
}
