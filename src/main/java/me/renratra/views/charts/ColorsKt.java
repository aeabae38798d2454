package me.renratra.views.charts;

public final class ColorsKt {
    public static final int toLegacyInt_8_81llA(long color) {
        // Each channel arrives as a float in 0..1 and is scaled to 0..255, rounding half up, so
        // 0.5 becomes 128.
        // A Compose Color's packed value has the layout of a platform colour long, so the platform
        // reads its channels.
        return android.graphics.Color.argb((int)(android.graphics.Color.alpha(color) * 255.0F + 0.5F), (int)(android.graphics.Color.red(color) * 255.0F + 0.5F), (int)(android.graphics.Color.green(color) * 255.0F + 0.5F), (int)(android.graphics.Color.blue(color) * 255.0F + 0.5F));
    }
}
