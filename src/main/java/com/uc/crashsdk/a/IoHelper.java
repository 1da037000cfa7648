/*
 * Turns I/O failures into return values: a read gives null and a write gives false, each after
 * logError prints the exception's stack trace. Callers test the result instead of catching.
 * closeQuietly logs a failed close the same way and accepts null.
 */
package com.uc.crashsdk.a;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The file helpers of FileUtil.
 */
public final class IoHelper {
    /**
     * Whether the path is missing or empty.
     */
    public static boolean isEmpty(String path) {
        return path == null || path.isEmpty();
    }

    /**
     * The file's bytes, or null when it can't be read.
     */
    public static byte[] readBytes(File file) {
        try {
            // Reads the whole file into one array, so memory use grows with the file's size.
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            logError(e);
            return null;
        }
    }

    /**
     * Writes the bytes to the file; false when that fails.
     */
    public static boolean writeBytes(File file, byte[] data) {
        // try-with-resources closes the stream whether the write succeeds or fails. The stream
        // opens without append, so an existing file's content is replaced.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            logError(e);
            return false;
        }
    }

    public static void logError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Closes quietly; null is allowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                logError(e);
            }
        }
    }
}
