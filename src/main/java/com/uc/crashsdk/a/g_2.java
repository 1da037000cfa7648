package com.uc.crashsdk.a;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The file helpers of b_2.
 */
public final class g_2 {
    /**
     * Whether the path is missing or empty.
     */
    public static boolean a(String path) {
        return path == null || path.isEmpty();
    }

    /**
     * The file's bytes, or null when it can't be read.
     */
    public static byte[] e(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            a(e);
            return null;
        }
    }

    /**
     * Writes the bytes to the file; false when that fails.
     */
    public static boolean a(File file, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            a(e);
            return false;
        }
    }

    public static void a(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Closes quietly; null is allowed.
     */
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                a(e);
            }
        }
    }
}
