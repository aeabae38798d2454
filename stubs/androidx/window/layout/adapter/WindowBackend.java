// Stand-in for androidx.window's WindowBackend (androidx.window:window, an AAR not served here): the
// source of window layout information; no member of it is called.
package androidx.window.layout.adapter;

public interface WindowBackend {
}
