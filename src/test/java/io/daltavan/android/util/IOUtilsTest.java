/*
 * Tests IOUtils: copy must move every byte from input to output and leave closing to the caller,
 * and closeQuietly must close its argument, accept null, and log an IOException from close instead
 * of throwing it.
 */
package io.daltavan.android.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class IOUtilsTest {

    @Test
    public void copyCopiesPastTheBufferAndClosesNeitherStream() throws IOException {
        final boolean[] closed = {false};
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            // Each byte is the low eight bits of its index, e.g. index 300 gives 44, so the
            // content is not one repeated value.
            data[i] = (byte) i;
        }
        ByteArrayInputStream in = new ByteArrayInputStream(data) {
            @Override
            public void close() {
                // Both streams set the same flag, so closing either one fails the last assertion.
                closed[0] = true;
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };

        IOUtils.copy(in, out);
        assertArrayEquals(data, out.toByteArray());
        assertFalse(closed[0]);
    }

    @Test
    public void closeQuietlyClosesIgnoresNullAndLogsFailures() {
        final boolean[] closed = {false};
        IOUtils.closeQuietly(() -> closed[0] = true);
        assertTrue(closed[0]);

        IOUtils.closeQuietly(null);
        IOUtils.closeQuietly(() -> {
            throw new IOException("boom");
        });
        // The logged message is the exception's toString: class name, a colon, then the message.
        assertEquals("java.io.IOException: boom",
                ShadowLog.getLogsForTag("io.daltavan.android.library.IOUtils").get(0).msg);
    }
}
