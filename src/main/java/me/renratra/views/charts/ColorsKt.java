package me.renratra.views.charts;

import androidx.compose.ui.graphics.Color;

public final class ColorsKt {
    public static final int toLegacyInt_8_81llA(long color) {
        // Each channel arrives as a float in 0..1 and is scaled to 0..255, rounding half up, so
        // 0.5 becomes 128.
        return android.graphics.Color.argb((int)(Color.getAlpha_impl(color) * 255.0F + 0.5F), (int)(Color.getRed_impl(color) * 255.0F + 0.5F), (int)(Color.getGreen_impl(color) * 255.0F + 0.5F), (int)(Color.getBlue_impl(color) * 255.0F + 0.5F));
    }
}
