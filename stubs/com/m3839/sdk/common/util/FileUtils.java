// Stand-in for the 4399 (HYKB) login SDK's FileUtils (com.m3839.sdk, not served here): reads a whole file.
package com.m3839.sdk.common.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class FileUtils {
    private FileUtils() {
    }

    public static byte[] getBytesByFile(String path) throws IOException {
        return Files.readAllBytes(Paths.get(path));
    }
}
