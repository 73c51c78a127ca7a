/*
 * Parsers that return null for missing or bad input: color strings and JSON string fields.
 */
package io.daltavan.android.util;

import android.graphics.Color;
import android.util.Log;

import org.json.JSONObject;

public class ParseUtils {

    /**
     * Returns null for null or unparseable input instead of throwing.
     */
    public static Integer parseColor(String colorString) {
        if (colorString == null) return null;

        try {
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            Log.e("io.daltavan.android.library.Utils", "Bad color string:" + colorString, e);
            return null;
        }
    }

    public static String getJsonString(JSONObject json, String name) {
        if (json == null || name == null || json.isNull(name)) {
            return null;
        }

        // A non-string value comes back in its string form; for example, the number 5 becomes "5".
        return json.optString(name, null);

    }
}
