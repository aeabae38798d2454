/*
 * Stacks the logo image above the version tag in a top-arranged column, both centered
 * horizontally, with the app name string as the image's content description.
 */
package app.dice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.screen.background.VersionTag
import theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources

/** 游戏 Logo：展示 Logo 图片，并在其下方居中显示版本号标签。*/
@Composable
fun GameLogo() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding is applied before size, so the horizontal padding sits outside the fixed
        // width-by-height box; FillHeight scales the image to the box's height, so a wide image
        // can be cropped at the sides.
        Image(
            painter = painterResource(AppResources.drawable.logo),
            contentDescription = stringResource(AppResources.string.app_name),
            modifier =
                Modifier.padding(horizontal = Dimens.logoHorizontalPadding())
                    .size(width = Dimens.logoWidth(), height = Dimens.logoHeight()),
            contentScale = ContentScale.FillHeight,
        )
        VersionTag(Modifier.align(Alignment.CenterHorizontally))
    }
}
