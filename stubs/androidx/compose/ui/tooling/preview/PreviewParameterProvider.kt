// Stand-in for androidx.compose.ui:ui-tooling-preview's PreviewParameterProvider (its desktop
// artifact is not served): the values a preview is shown with.
package androidx.compose.ui.tooling.preview

interface PreviewParameterProvider<T> {
    val values: Sequence<T>
}
