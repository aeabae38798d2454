/*
 * Maps an integer quality level to drawable ids and a localised name. Each method uses a nested
 * conditional that tests 1, then 2, and sends every other value to a final default. So level 2
 * gives item_quality_2 and the purple name, while 0, 3 or 7 all give the orange name and the
 * orange frame.
 */
package app.skill;

import com.pelsalio.chuanqirensheng.AppResources;
import com.pelsalio.chuanqirensheng.application.GameApp;

import org.jetbrains.annotations.NotNull;

public final class QualityResources {
    public static final int qualityBadgeFor(int i) {
        return i != 1 ? i != 2 ? AppResources.drawable.item_quality_3 : AppResources.drawable.item_quality_2 : AppResources.drawable.item_quality_1;
    }

    public static final int qualityIconFor(int i) {
        // Only this mapping also tests 3, so 0 or 4 yield item_quality_0 instead of
        // item_quality_3.
        return i != 1 ? i != 2 ? i != 3 ? AppResources.drawable.item_quality_0 : AppResources.drawable.item_quality_3 : AppResources.drawable.item_quality_2 : AppResources.drawable.item_quality_1;
    }

    @NotNull
    public static final String qualityNameFor(int i) {
        return i != 1 ? i != 2 ? GameApp.Companion.getInstance().getWrapString(AppResources.string.orange_quality) : GameApp.Companion.getInstance().getWrapString(AppResources.string.purple_quality) : GameApp.Companion.getInstance().getWrapString(AppResources.string.blue_quality);
    }

    public static final int cardFrameFor(int i) {
        return i != 1 ? i != 2 ? AppResources.drawable.card_frame_orange : AppResources.drawable.card_frame_blue : AppResources.drawable.card_frame_green;
    }
}
