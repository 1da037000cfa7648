/*
 * Gzips a file to a sibling path, and reads and writes text stored XOR-masked with an 8-entry key
 * plus two check bytes. writeText turns the text into bytes, passes them through encode and
 * replaces the file. readText reads the whole file, unmasks and checks it through decode, and
 * strips one trailing newline. Both text paths use TEXT_KEY, so the two must share a key for a
 * round trip. Caught failures are logged through IoHelper and reported as null, false or the
 * unchanged path.
 */
package com.uc.crashsdk.a;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 描述: 文件读写相关工具类 <br>
 */

public final class FileUtil {

    // 8字节异或密钥（占位值）
    private static final int[] TEXT_KEY = new int[]{
            0, 0, 0, 0, 0, 0, 0, 0
    };

    // 8字节异或密钥（占位值）
    private static final int[] b = new int[]{
            0, 0, 0, 0, 0, 0, 0, 0
    };

    // 8字节异或密钥（占位值）
    private static final int[] c = new int[]{
            0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Gzips the file into the name built from path and addedSuffix, and returns that name on
     * success. Otherwise it returns path: when compressData is false, when IoHelper.isEmpty(path) is true, or
     * when the file is missing, empty or over 3 MB (3145728 = 3 × 1024 × 1024).
     */
    public static String compressFile(String path, String addedSuffix, boolean compressData) {
        if (!compressData) {
            return path;
        }
        if (IoHelper.isEmpty(path)) {
            return path;
        }
        File f = new File(path);
        // The whole file is read into memory below, so this size cap bounds the input buffer.
        if (f.exists() && f.length() <= 3145728L) {
            byte[] data = IoHelper.readBytes(f);
            // A read that gives null or no bytes falls through to return path, the same as a
            // missing file.
            if (data != null && data.length > 0) {
                boolean isSuccess = true;
                String compressSuffix = null;
                byte[] out = null;
                // Always true here, since the false case returned at the top.
                if (compressData) {
                    ByteArrayOutputStream os = null;
                    GZIPOutputStream writer = null;
                    try {
                        // The gzip stream writes into an in-memory buffer, so nothing reaches disk
                        // until the compressed bytes are complete.
                        os = new ByteArrayOutputStream();
                        writer = new GZIPOutputStream(os);
                        writer.write(data);
                        os.flush();
                    } catch (Throwable e) {
                        IoHelper.logError(e);
                        isSuccess = false;
                    } finally {
                        IoHelper.closeQuietly(os);
                        IoHelper.closeQuietly(writer);
                    }
                    try {
                        // toByteArray runs only after the finally block, so bytes the gzip stream
                        // emits when writer is closed there are included in out.
                        out = os.toByteArray();
                    } catch (Throwable e) {
                        IoHelper.logError(e);
                        isSuccess = false;
                    }
                    // Only a non-empty result fixes the target name. Example: path /x/log.txt with
                    // addedSuffix .gz gives /x/log.txt.gz.
                    if (isSuccess) {
                        if (out == null || out.length <= 0) {
                            isSuccess = false;
                        } else {
                            compressSuffix = path + addedSuffix;
                        }
                    }
                }
                if (!isSuccess) {
                    return path;
                }
                String temppath = null;
                boolean move = false;
                // When the target equals the file's name, the data goes to a ".tmp" sibling first
                // and replaces the source only after a successful write, so the source is not
                // truncated before the gzip bytes are written.
                if (compressSuffix.equals(f.getName())) {
                    temppath = compressSuffix + ".tmp";
                    move = true;
                } else {
                    // In the usual case, such as /x/log.txt against the name log.txt, the target
                    // differs, so the gzip goes straight to /x/log.txt.gz and the source file is
                    // kept.
                    temppath = compressSuffix;
                }
                File tf = new File(temppath);
                boolean ret = IoHelper.writeBytes(tf, out);
                if (ret && move) {
                    f.delete();
                    tf.renameTo(f);
                }
                // If the write fails, path is returned as if no compression had been tried.
                if (ret) {
                    return compressSuffix;
                }
            }
        }
        return path;
    }

    /**
     * <p>读取文本文件</p>
     *
     * @param path 文件路径。
     * @return 成功读取到的文件内容，保证不是Null；失败则返回Null。
     */
    public static String readText(String path) {
        // A missing file gives null at once, with no decode attempted.
        File f = new File(path);
        if (!f.exists()) {
            return null;
        }
        FileInputStream is = null;
        byte[] str = null;
        try {
            is = new FileInputStream(f);
            // The buffer is sized from File.length, so the whole file, check bytes included, is
            // handed to decode.
            byte[] data = new byte[(int) f.length()];
            is.read(data);
            IoHelper.closeQuietly(is);
            is = null;
            // decode gives null when the check bytes do not match the unmasked content. Example:
            // writeText(path, "") stores only the 2 check bytes, so decode yields an empty array
            // and readText returns null, not an empty string.
            str = decode(data, TEXT_KEY);
            if (str != null && str.length > 0) {
                String ret = null;
                // Only one trailing newline is removed. Bytes are decoded with the platform
                // default charset, which matches the writer below.
                if (str[str.length - 1] == (byte) '\n') {
                    ret = new String(str, 0, str.length - 1);
                } else {
                    ret = new String(str);
                }
                return ret;
            }
        } catch (Exception e) {
            IoHelper.logError(e);
        } finally {
            // is was set to null right after the first close, so this close only matters when read
            // threw.
            IoHelper.closeQuietly(is);
        }
        return null;
    }

    /**
     * <p>写文件</p>
     *
     * @param path 文件路径。
     * @param text 需要写入文件中的内容。
     * @return true表示写成功，false表示失败。
     */
    public static boolean writeText(String path, String text) {
        FileOutputStream os = null;
        try {
            File f = new File(path);
            // The old file is deleted before the stream opens, so if opening then fails, the old
            // content is already gone and false is returned.
            if (f.exists()) {
                f.delete();
            }
            os = new FileOutputStream(f);
        } catch (Throwable e) {
            IoHelper.logError(e);
        }
        // Any failure while deleting or opening leaves os null, and false is returned without
        // writing.
        if (os == null) {
            return false;
        }
        boolean ret = false;
        // Bytes use the platform default charset, the same one readText uses to rebuild the
        // String.
        byte[] data = text.getBytes();
        data = encode(data, TEXT_KEY);
        // encode gives null here for a key that is missing or not of length 8, or for a failed
        // allocation; the file has already been opened, so an empty file is left behind.
        if (data == null) {
            IoHelper.closeQuietly(os);
            return false;
        }
        try {
            os.write(data);
            ret = true;
        } catch (Throwable e) {
            IoHelper.logError(e);
        } finally {
            IoHelper.closeQuietly(os);
        }
        return ret;
    }

    /**
     * Output is data XORed with the key repeating every 8 bytes, followed by 2 check bytes: key[0]
     * and key[1], each XORed with the XOR of all plain bytes. Example: data {0x01, 0x02} gives
     * mask 0x03 and a 4-byte result. Returns null for null input or a key whose length is not 8.
     */
    private static byte[] encode(byte[] data, int[] key) {
        if (data != null && key != null) {
            // The fixed length 8 matches the i % 8 index below.
            if (key.length != 8) {
                return null;
            } else {
                int dataLen = data.length;
                byte[] result = null;
                try {
                    // The two extra slots hold the check bytes after the masked data.
                    result = new byte[dataLen + 2];
                } catch (Exception e) {
                    IoHelper.logError(e);
                    return null;
                }
                byte mask = 0;

                for (int i = 0; i < dataLen; ++i) {
                    byte b = data[i];
                    // The key repeats: index 8 uses key[0] again and index 9 uses key[1].
                    int k = key[i % 8];
                    // Only the low 8 bits of each key int survive the byte cast.
                    result[i] = (byte) (b ^ k);
                    // mask is the XOR of the plain bytes, not the masked ones, so decode can
                    // rebuild it only after unmasking.
                    mask = (byte) (mask ^ b);
                }

                result[dataLen] = (byte) (key[0] ^ mask);
                result[dataLen + 1] = (byte) (key[1] ^ mask);
                return result;
            }
        } else {
            return null;
        }
    }

    /**
     * Inverse of encode. It needs at least the 2 check bytes, decodes all bytes before them, and
     * recomputes the mask from the decoded bytes. Returns null when either check byte differs. A
     * 2-byte input that passes the check yields an empty array.
     */
    private static byte[] decode(byte[] data, int[] key) {
        // Fewer than 2 bytes cannot hold the check bytes and give null. data must not be null,
        // because its length is read first.
        if (data.length >= 2) {
            if (key != null && key.length == 8) {
                // All but the last 2 bytes are payload. Example: a 4-byte input decodes 2 bytes
                // and checks them against bytes 2 and 3.
                int dataLen = data.length - 2;
                byte[] newData = null;
                try {
                    newData = new byte[dataLen];
                } catch (Exception e) {
                    IoHelper.logError(e);
                    return null;
                }
                byte mask = 0;

                for (int i = 0; i < dataLen; ++i) {
                    byte b = data[i];
                    int k = key[i % 8];
                    newData[i] = (byte) (b ^ k);
                    // The mask is built from the unmasked bytes, mirroring encode, which XORs the
                    // plain data.
                    mask = (byte) (mask ^ newData[i]);
                }

                // Both check bytes must match. A change to a single payload byte alters the mask,
                // so both comparisons fail.
                if (data[dataLen] == (byte) ((key[0] ^ mask) & 0xff)
                        && data[dataLen + 1] == (byte) ((key[1] ^ mask) & 0xff)) {
                    return newData;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

}
