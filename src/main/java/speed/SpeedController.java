package speed;

import com.pelsalio.core.model.speed.GameSpeed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 游戏速度控制接口
 */
public interface SpeedController extends GameSpeed {
    void setSpeed(int speedLevel);

    /**
     * 获取所有可用的速度选项
     */
    @NotNull List<MelmeZoRepository> getSpeedOptions();

    /**
     * 获取当前选中的速度选项
     */
    @NotNull MelmeZoRepository getCurrentSpeed();

    /**
     * Pause is queried apart from getCurrentSpeed, which must never return null.
     */
    boolean isPaused();

    void togglePause();
}
