/*
 * Builds and returns a new platform RenderNode with the given name, one new node on each call.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class n {
    public static RenderNode a(String name) {
        return new RenderNode(name);
    }
}
