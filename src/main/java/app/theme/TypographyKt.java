/*
 * Produces the app's Material typography from a font family and a scale factor, choosing one of
 * two fixed size tables depending on whether LanguageManager reports Traditional Chinese. Each of
 * the eight styles is built the same way. DensityUtil.toSp turns a whole-number size into a
 * TextUnit, the unit is checked for arithmetic, and its value is divided by fontScale and repacked
 * with the same unit type. The result becomes a font size or line height, and the styles fill h1
 * to h6 plus body1 and body2 of the returned Typography. Nothing is cached, so each call re-reads
 * the language and allocates new styles.
 */
package app.theme;

import androidx.compose.material.Typography;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import app.language.LanguageManager;
import app.navigation.DensityUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypographyKt {
    /**
     * Builds a bold, white typography; every font size and line height is divided by {@code fontScale}.
     * Traditional Chinese gets taller line heights than the other languages.
     */
    @NotNull
    public static final Typography createTypography(@Nullable FontFamily fontFamily, float fontScale) {
        // The language is read once per call, and the returned Typography keeps whichever table
        // was chosen, so a language switch only shows after createTypography is called again. This
        // branch differs from the default one in every line height (for example 38 against 36 for
        // h1) and also in the h5 and h6 font sizes (13 and 12 against 12 and 11).
        if (LanguageManager.INSTANCE.isTraditionalChinese()) {
            FontWeight.Companion fontWeights = FontWeight.Companion;
            FontWeight bold = fontWeights.getBold();
            // DensityUtil.toSp returns a packed TextUnit; its raw unit type and float value are
            // unpacked below instead of being used directly, so that the scale can be applied to
            // the value alone.
            long sp = DensityUtil.toSp(26);
            // Rejects a TextUnit whose type is unspecified, because dividing such a unit has no
            // meaning; it throws before the Typography is built, so one unusable size from toSp
            // fails the whole call.
            TextUnitKt.checkArithmetic__R2X_6o(sp);
            // Dividing by fontScale shrinks text when the scale is above 1 and enlarges it below
            // 1; with fontScale 2, the value from toSp(26) is halved while its unit type is kept.
            // A fontScale of 0 gives an infinite value under float division, or NaN if the value
            // itself is 0.
            long fontSize = TextUnitKt.pack(TextUnit.getRawType_impl(sp), TextUnit.getValue_impl(sp) / fontScale);
            Color.Companion colors = Color.Companion;
            long white = colors.getWhite_0d7_KjU();
            long sp2 = DensityUtil.toSp(38);
            TextUnitKt.checkArithmetic__R2X_6o(sp2);
            // Line heights get the same division as font sizes, so the ratio between them (38 to
            // 26 here) stays fixed for any fontScale.
            long lineHeight = TextUnitKt.pack(TextUnit.getRawType_impl(sp2), TextUnit.getValue_impl(sp2) / fontScale);
            // Only colour, size, weight, family and line height are passed; the other arguments
            // are null or zero. fontFamily may itself be null, in which case the style names no
            // family.
            TextStyle textStyle = new TextStyle(white, fontSize, bold, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646104, null);
            FontWeight bold2 = fontWeights.getBold();
            long sp3 = DensityUtil.toSp(20);
            TextUnitKt.checkArithmetic__R2X_6o(sp3);
            long fontSize2 = TextUnitKt.pack(TextUnit.getRawType_impl(sp3), TextUnit.getValue_impl(sp3) / fontScale);
            long white2 = colors.getWhite_0d7_KjU();
            long sp4 = DensityUtil.toSp(23);
            TextUnitKt.checkArithmetic__R2X_6o(sp4);
            long lineHeight2 = TextUnitKt.pack(TextUnit.getRawType_impl(sp4), TextUnit.getValue_impl(sp4) / fontScale);
            // Each style fetches its own bold weight and white colour, yet all eight end up bold
            // and white; changing one style's colour or weight means editing that style's own
            // block.
            TextStyle textStyle2 = new TextStyle(white2, fontSize2, bold2, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight2, null, null, null, 0, 0, null, 16646104, null);
            FontWeight bold3 = fontWeights.getBold();
            long sp5 = DensityUtil.toSp(16);
            TextUnitKt.checkArithmetic__R2X_6o(sp5);
            long fontSize3 = TextUnitKt.pack(TextUnit.getRawType_impl(sp5), TextUnit.getValue_impl(sp5) / fontScale);
            long white3 = colors.getWhite_0d7_KjU();
            long sp6 = DensityUtil.toSp(18);
            TextUnitKt.checkArithmetic__R2X_6o(sp6);
            long lineHeight3 = TextUnitKt.pack(TextUnit.getRawType_impl(sp6), TextUnit.getValue_impl(sp6) / fontScale);
            TextStyle textStyle3 = new TextStyle(white3, fontSize3, bold3, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight3, null, null, null, 0, 0, null, 16646104, null);
            FontWeight bold4 = fontWeights.getBold();
            long sp7 = DensityUtil.toSp(14);
            TextUnitKt.checkArithmetic__R2X_6o(sp7);
            long fontSize4 = TextUnitKt.pack(TextUnit.getRawType_impl(sp7), TextUnit.getValue_impl(sp7) / fontScale);
            long white4 = colors.getWhite_0d7_KjU();
            long sp8 = DensityUtil.toSp(16);
            TextUnitKt.checkArithmetic__R2X_6o(sp8);
            long lineHeight4 = TextUnitKt.pack(TextUnit.getRawType_impl(sp8), TextUnit.getValue_impl(sp8) / fontScale);
            TextStyle textStyle4 = new TextStyle(white4, fontSize4, bold4, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight4, null, null, null, 0, 0, null, 16646104, null);
            FontWeight bold5 = fontWeights.getBold();
            long sp9 = DensityUtil.toSp(13);
            TextUnitKt.checkArithmetic__R2X_6o(sp9);
            long fontSize5 = TextUnitKt.pack(TextUnit.getRawType_impl(sp9), TextUnit.getValue_impl(sp9) / fontScale);
            long white5 = colors.getWhite_0d7_KjU();
            long sp10 = DensityUtil.toSp(14);
            TextUnitKt.checkArithmetic__R2X_6o(sp10);
            long lineHeight5 = TextUnitKt.pack(TextUnit.getRawType_impl(sp10), TextUnit.getValue_impl(sp10) / fontScale);
            // The h5 size here is 13, one more than the 12 used by the default branch; h6 below is
            // likewise 12 against 11.
            TextStyle textStyle5 = new TextStyle(white5, fontSize5, bold5, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight5, null, null, null, 0, 0, null, 16646104, null);
            FontWeight bold6 = fontWeights.getBold();
            long sp11 = DensityUtil.toSp(12);
            TextUnitKt.checkArithmetic__R2X_6o(sp11);
            long fontSize6 = TextUnitKt.pack(TextUnit.getRawType_impl(sp11), TextUnit.getValue_impl(sp11) / fontScale);
            long white6 = colors.getWhite_0d7_KjU();
            long sp12 = DensityUtil.toSp(13);
            TextUnitKt.checkArithmetic__R2X_6o(sp12);
            long lineHeight6 = TextUnitKt.pack(TextUnit.getRawType_impl(sp12), TextUnit.getValue_impl(sp12) / fontScale);
            TextStyle textStyle6 = new TextStyle(white6, fontSize6, bold6, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight6, null, null, null, 0, 0, null, 16646104, null);
            FontWeight bold7 = fontWeights.getBold();
            long sp13 = DensityUtil.toSp(10);
            TextUnitKt.checkArithmetic__R2X_6o(sp13);
            long fontSize7 = TextUnitKt.pack(TextUnit.getRawType_impl(sp13), TextUnit.getValue_impl(sp13) / fontScale);
            long white7 = colors.getWhite_0d7_KjU();
            long sp14 = DensityUtil.toSp(11);
            TextUnitKt.checkArithmetic__R2X_6o(sp14);
            long lineHeight7 = TextUnitKt.pack(TextUnit.getRawType_impl(sp14), TextUnit.getValue_impl(sp14) / fontScale);
            // This style and the next are passed after the two null slots in the Typography call,
            // which places them in body1 and body2 rather than in the heading slots.
            TextStyle textStyle7 = new TextStyle(white7, fontSize7, bold7, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight7, null, null, null, 0, 0, null, 16646104, null);
            FontWeight bold8 = fontWeights.getBold();
            long sp15 = DensityUtil.toSp(6);
            TextUnitKt.checkArithmetic__R2X_6o(sp15);
            long fontSize8 = TextUnitKt.pack(TextUnit.getRawType_impl(sp15), TextUnit.getValue_impl(sp15) / fontScale);
            long white8 = colors.getWhite_0d7_KjU();
            long sp16 = DensityUtil.toSp(7);
            TextUnitKt.checkArithmetic__R2X_6o(sp16);
            long lineHeight8 = TextUnitKt.pack(TextUnit.getRawType_impl(sp16), TextUnit.getValue_impl(sp16) / fontScale);
            // Smallest style, with size 6 and line height 7; at fontScale 1.5 the toSp(6) value
            // falls to two thirds of itself.
            TextStyle textStyle8 = new TextStyle(white8, fontSize8, bold8, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight8, null, null, null, 0, 0, null, 16646104, null);
            // Arguments go by position: the leading null is the default font family, then h1 to
            // h6, two nulls for subtitle1 and subtitle2, then body1 and body2, then nulls for
            // button, caption and overline. Reordering the styles moves them between these slots.
            return new Typography(null, textStyle, textStyle2, textStyle3, textStyle4, textStyle5, textStyle6, null, null, textStyle7, textStyle8, null, null, null, 14721, null);
        }
        // Default table for every other language, reached only when the Traditional Chinese check
        // is false.
        FontWeight.Companion fontWeights = FontWeight.Companion;
        FontWeight bold = fontWeights.getBold();
        long sp = DensityUtil.toSp(26);
        TextUnitKt.checkArithmetic__R2X_6o(sp);
        long fontSize = TextUnitKt.pack(TextUnit.getRawType_impl(sp), TextUnit.getValue_impl(sp) / fontScale);
        Color.Companion colors = Color.Companion;
        long white = colors.getWhite_0d7_KjU();
        long sp2 = DensityUtil.toSp(36);
        TextUnitKt.checkArithmetic__R2X_6o(sp2);
        // In this branch only h1 (26 over 36) and h2 (20 over 22) get a line height taller than
        // the font size; from h3 down, each line height equals its font size, for example 16 over
        // 16.
        long lineHeight = TextUnitKt.pack(TextUnit.getRawType_impl(sp2), TextUnit.getValue_impl(sp2) / fontScale);
        TextStyle textStyle8 = new TextStyle(white, fontSize, bold, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646104, null);
        FontWeight bold2 = fontWeights.getBold();
        long sp3 = DensityUtil.toSp(20);
        TextUnitKt.checkArithmetic__R2X_6o(sp3);
        long fontSize2 = TextUnitKt.pack(TextUnit.getRawType_impl(sp3), TextUnit.getValue_impl(sp3) / fontScale);
        long white2 = colors.getWhite_0d7_KjU();
        long sp4 = DensityUtil.toSp(22);
        TextUnitKt.checkArithmetic__R2X_6o(sp4);
        long lineHeight2 = TextUnitKt.pack(TextUnit.getRawType_impl(sp4), TextUnit.getValue_impl(sp4) / fontScale);
        TextStyle textStyle9 = new TextStyle(white2, fontSize2, bold2, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight2, null, null, null, 0, 0, null, 16646104, null);
        FontWeight bold3 = fontWeights.getBold();
        long sp5 = DensityUtil.toSp(16);
        TextUnitKt.checkArithmetic__R2X_6o(sp5);
        long fontSize3 = TextUnitKt.pack(TextUnit.getRawType_impl(sp5), TextUnit.getValue_impl(sp5) / fontScale);
        long white3 = colors.getWhite_0d7_KjU();
        long sp6 = DensityUtil.toSp(16);
        TextUnitKt.checkArithmetic__R2X_6o(sp6);
        long lineHeight3 = TextUnitKt.pack(TextUnit.getRawType_impl(sp6), TextUnit.getValue_impl(sp6) / fontScale);
        TextStyle textStyle10 = new TextStyle(white3, fontSize3, bold3, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight3, null, null, null, 0, 0, null, 16646104, null);
        FontWeight bold4 = fontWeights.getBold();
        long sp7 = DensityUtil.toSp(14);
        TextUnitKt.checkArithmetic__R2X_6o(sp7);
        long fontSize4 = TextUnitKt.pack(TextUnit.getRawType_impl(sp7), TextUnit.getValue_impl(sp7) / fontScale);
        long white4 = colors.getWhite_0d7_KjU();
        long sp8 = DensityUtil.toSp(14);
        TextUnitKt.checkArithmetic__R2X_6o(sp8);
        long lineHeight4 = TextUnitKt.pack(TextUnit.getRawType_impl(sp8), TextUnit.getValue_impl(sp8) / fontScale);
        TextStyle textStyle11 = new TextStyle(white4, fontSize4, bold4, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight4, null, null, null, 0, 0, null, 16646104, null);
        FontWeight bold5 = fontWeights.getBold();
        long sp9 = DensityUtil.toSp(12);
        TextUnitKt.checkArithmetic__R2X_6o(sp9);
        long fontSize5 = TextUnitKt.pack(TextUnit.getRawType_impl(sp9), TextUnit.getValue_impl(sp9) / fontScale);
        long white5 = colors.getWhite_0d7_KjU();
        long sp10 = DensityUtil.toSp(12);
        TextUnitKt.checkArithmetic__R2X_6o(sp10);
        long lineHeight5 = TextUnitKt.pack(TextUnit.getRawType_impl(sp10), TextUnit.getValue_impl(sp10) / fontScale);
        TextStyle textStyle12 = new TextStyle(white5, fontSize5, bold5, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight5, null, null, null, 0, 0, null, 16646104, null);
        FontWeight bold6 = fontWeights.getBold();
        long sp11 = DensityUtil.toSp(11);
        TextUnitKt.checkArithmetic__R2X_6o(sp11);
        long fontSize6 = TextUnitKt.pack(TextUnit.getRawType_impl(sp11), TextUnit.getValue_impl(sp11) / fontScale);
        long white6 = colors.getWhite_0d7_KjU();
        long sp12 = DensityUtil.toSp(11);
        TextUnitKt.checkArithmetic__R2X_6o(sp12);
        long lineHeight6 = TextUnitKt.pack(TextUnit.getRawType_impl(sp12), TextUnit.getValue_impl(sp12) / fontScale);
        TextStyle textStyle13 = new TextStyle(white6, fontSize6, bold6, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight6, null, null, null, 0, 0, null, 16646104, null);
        FontWeight bold7 = fontWeights.getBold();
        long sp13 = DensityUtil.toSp(10);
        TextUnitKt.checkArithmetic__R2X_6o(sp13);
        long fontSize7 = TextUnitKt.pack(TextUnit.getRawType_impl(sp13), TextUnit.getValue_impl(sp13) / fontScale);
        long white7 = colors.getWhite_0d7_KjU();
        long sp14 = DensityUtil.toSp(10);
        TextUnitKt.checkArithmetic__R2X_6o(sp14);
        long lineHeight7 = TextUnitKt.pack(TextUnit.getRawType_impl(sp14), TextUnit.getValue_impl(sp14) / fontScale);
        TextStyle textStyle14 = new TextStyle(white7, fontSize7, bold7, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight7, null, null, null, 0, 0, null, 16646104, null);
        FontWeight bold8 = fontWeights.getBold();
        long sp15 = DensityUtil.toSp(6);
        TextUnitKt.checkArithmetic__R2X_6o(sp15);
        long fontSize8 = TextUnitKt.pack(TextUnit.getRawType_impl(sp15), TextUnit.getValue_impl(sp15) / fontScale);
        long white8 = colors.getWhite_0d7_KjU();
        long sp16 = DensityUtil.toSp(6);
        TextUnitKt.checkArithmetic__R2X_6o(sp16);
        long lineHeight8 = TextUnitKt.pack(TextUnit.getRawType_impl(sp16), TextUnit.getValue_impl(sp16) / fontScale);
        // The body2 style is built inline inside the call from the size-6 values prepared just
        // above. The slot order matches the Traditional Chinese branch, so both tables fill the
        // same heading and body slots.
        return new Typography(null, textStyle8, textStyle9, textStyle10, textStyle11, textStyle12, textStyle13, null, null, textStyle14, new TextStyle(white8, fontSize8, bold8, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight8, null, null, null, 0, 0, null, 16646104, null), null, null, null, 14721, null);
    }
}
