/*
 * Keeps a fixed list of six short code strings that is built once when the class loads. getCodes
 * returns that same list object on every call.
 */
package app.lucky;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class CodeCatalog {
    @NotNull public static final List<String> codes = CollectionsKt.listOf(new String[]{"cxd1k", "cxd2k", "cxd3k", "cxd4k", "cxd5k", "cxd6k"});

    @NotNull
    public static final List<String> getCodes() {
        return codes;
    }
}
