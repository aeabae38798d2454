/*
 * Models a bitmap load as in progress, done with the image, or failed.
 */
package app.result

import android.graphics.Bitmap

sealed class Result {
    object Loading : Result()
    data class Success(val data: Bitmap) : Result()
    data class Error(val exception: Exception) : Result()
}
