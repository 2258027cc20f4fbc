// Stand-in for VasDolly's channel reader (com.tencent.vasdolly:reader), which Maven Central does not serve: only the
// members this app calls. It reads the v1 form (the channel in the APK's zip comment); the v2 form (an entry in the
// APK signing block) is not read here.
package com.tencent.vasdolly.reader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class ChannelReader {
    /** The v1 comment ends with the channel, its length (2 bytes, little-endian) and this magic. */
    private static final byte[] V1_MAGIC = "ltlovezh".getBytes(StandardCharsets.UTF_8);
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private ChannelReader() {
    }

    /** The channel of the APK's signing block; this stand-in reads none. */
    public static String getChannelByV2(File apkFile) {
        return null;
    }

    /** The channel of the APK's zip comment, or null. */
    public static String getChannelByV1(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            byte[] comment = readComment(file);
            if (comment == null || comment.length < V1_MAGIC.length + 2) {
                return null;
            }
            int magicStart = comment.length - V1_MAGIC.length;
            for (int i = 0; i < V1_MAGIC.length; i++) {
                if (comment[magicStart + i] != V1_MAGIC[i]) {
                    return null;
                }
            }
            int length = (comment[magicStart - 2] & 0xff) | ((comment[magicStart - 1] & 0xff) << 8);
            int start = magicStart - 2 - length;
            if (length <= 0 || start < 0) {
                return null;
            }
            return new String(comment, start, length, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    // The comment of the end-of-central-directory record, searched from the end of the file.
    private static byte[] readComment(RandomAccessFile file) throws IOException {
        long size = file.length();
        long maxCommentLength = Math.min(0xffff, size - EOCD_SIZE);
        for (long commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            long eocd = size - EOCD_SIZE - commentLength;
            file.seek(eocd);
            if (Integer.reverseBytes(file.readInt()) != EOCD_SIGNATURE) {
                continue;
            }
            file.seek(eocd + EOCD_SIZE - 2);
            int declared = Short.reverseBytes(file.readShort()) & 0xffff;
            if (declared != commentLength) {
                continue;
            }
            byte[] comment = new byte[declared];
            file.readFully(comment);
            return comment;
        }
        return null;
    }
}
