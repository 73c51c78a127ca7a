/*
 * Stream helpers: closing without throwing, and copying one stream into another.
 */
package io.daltavan.android.util;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored, and an IOException from close is logged, not thrown.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("io.daltavan.android.library.IOUtils", e.toString());
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns no bytes; neither stream is flushed or closed.
     */
    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int cnt;
        while ((cnt = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, cnt);
        }
    }
}
