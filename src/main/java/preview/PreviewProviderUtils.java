/*
 * Static helpers taking a Compose PreviewParameterProvider. The value lookup returns null for
 * every index, counting walks the whole values sequence, and previewValueAt and countPreviews only
 * forward to those two.
 */
package preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.Nullable;

public final class PreviewProviderUtils {
    @Nullable
    public static String previewValue(PreviewParameterProvider $this, int index) {
        return null;
    }

    public static int countValues(PreviewParameterProvider $this) {
        return SequencesKt.count($this.getValues());
    }

    public static String previewValueAt(PreviewParameterProvider $this, int index) {
        return previewValue($this, index);
    }

    public static int countPreviews(PreviewParameterProvider $this) {
        return countValues($this);
    }
}
