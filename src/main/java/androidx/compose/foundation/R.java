package androidx.compose.foundation;

public final class R {
    private R() {}

    public static final class string {
        public static int autofill = 2131886188;
        public static int tooltip_description = 2131887454;
        public static int tooltip_label = 2131887455;
        private string() {}
    }
}
