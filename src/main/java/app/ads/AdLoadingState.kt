/*
 * Holds a shared Compose flag that RewardAdController sets while a reward request is in progress,
 * so overlapping requests can be refused.
 */
package app.ads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

const val RELIVE_KEY = "relive"

/** 广告加载状态 */
val loadingState: MutableState<Boolean> = mutableStateOf(false)
