package speed;

import com.pelsalio.chuanqirensheng.AppResources;
import com.pelsalio.chuanqirensheng.application.GameApp;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SpeedPresets {
    /**
     * Labels are resolved once when the class loads, so GameApp must already be initialised, and a
     * later language change is not reflected. Entry 0 is pause, the only one with the last flag
     * true. The second value falls as the labelled speed rises: x2 is 0.5, x10 is 0.1, x3 uses
     * 0.35.
     */
    @NotNull
    public static final List<MelmeZoRepository> speedOptions = CollectionsKt.listOf(
            new MelmeZoRepository(0, 1.0f, GameApp.Companion.getInstance().getWrapString(AppResources.string.pause), "battle_icon_pause", true),
            new MelmeZoRepository(1, 1.0f, GameApp.Companion.getInstance().getWrapString(AppResources.string.normal_speed), "battle_icon_continue", false),
            new MelmeZoRepository(2, 0.5f, GameApp.Companion.getInstance().getWrapString(AppResources.string.double_speed), "battle_icon_x2", false),
            new MelmeZoRepository(3,   0.35f, GameApp.Companion.getInstance().getWrapString(AppResources.string.triple_speed), "battle_icon_x3", false),
            new MelmeZoRepository(4, 0.2f, GameApp.Companion.getInstance().getWrapString(AppResources.string.x5_speed), "battle_icon_x5", false),
            new MelmeZoRepository(5, 0.1f, GameApp.Companion.getInstance().getWrapString(AppResources.string.x10_speed), "battle_icon_x10", false)
    );

    @NotNull
    public static final List<MelmeZoRepository> getSpeedOptions() {
        return speedOptions;
    }
}
