/*
 * Tests the two parsers in ParseUtils that return null instead of throwing: parseColor for colour
 * strings and getJsonString for JSON fields.
 */
package io.daltavan.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ParseUtilsTest {

    @Test
    public void parseColorGivesNullForNullAndBadInputAndLogsTheBad() {
        assertEquals(Integer.valueOf(Color.RED), ParseUtils.parseColor("#FF0000"));
        assertNull(ParseUtils.parseColor(null));
        assertNull(ParseUtils.parseColor("nope"));
        assertNull(ParseUtils.parseColor(""));
        // Only the two unparseable strings, "nope" and the empty one, are logged; a null input
        // returns null with no log entry.
        assertEquals(2, ShadowLog.getLogsForTag("io.daltavan.android.library.Utils").size());
    }

    @Test
    public void getJsonStringGivesNullForJsonNullMissingNameAndNullObject() throws Exception {
        JSONObject json = new JSONObject("{\"name\":\"value\",\"empty\":null}");
        assertEquals("value", ParseUtils.getJsonString(json, "name"));
        // A JSON null value gives null, not the text "null".
        assertNull(ParseUtils.getJsonString(json, "empty"));
        assertNull(ParseUtils.getJsonString(json, "missing"));
        assertNull(ParseUtils.getJsonString(null, "name"));
    }
}
