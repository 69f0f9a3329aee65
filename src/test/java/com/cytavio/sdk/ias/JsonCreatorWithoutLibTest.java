/*
 * Round-trips a two-level class through JsonCreatorWithoutLib and parses the text back with
 * org.json, checking hidden fields, escapes, null, nested lists and objects, and skipped statics.
 */
package com.cytavio.sdk.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytavio.sdk.ias.utils.JsonCreatorWithoutLib;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The JSON text that all three exports are written with.
 */
public class JsonCreatorWithoutLibTest {

    static class Header {
        static int ignoredStatic = 7;
        int count = 1;
        /**
         * Holds a quote, a backslash, a newline and a tab, so both escape branches of appendString
         * are used.
         */
        private String note = "say \"hi\"\\\n\tbye";
    }

    static class Item {
        float value;

        Item(float value) {
            this.value = value;
        }
    }

    static class Export extends Header {
        /**
         * Hides Header.count, so the text must show count once, with this value 2.
         */
        int count = 2;
        boolean flag = true;
        Object missing = null;
        List<Item> items = Arrays.asList(new Item(1.5f), new Item(-0.25f));
        Item nested = new Item(3f);
    }

    @Test
    public void writesNestedListsEscapesNullAndAHiddenFieldOnce() throws Exception {
        String text = new JsonCreatorWithoutLib().toJSONString(new Export(), true);
        JSONObject json = new JSONObject(text);

        // The six keys expected are count, note, flag, missing, items and nested.
        assertEquals(2, json.getInt("count"));
        // Splitting with limit -1 keeps trailing pieces, so n occurrences of the key give n + 1
        // pieces.
        assertEquals(1, text.split("\"count\"", -1).length - 1);
        assertEquals("say \"hi\"\\\n\tbye", json.getString("note"));
        assertTrue(json.getBoolean("flag"));
        assertTrue(json.isNull("missing"));
        JSONArray items = json.getJSONArray("items");
        assertEquals(2, items.length());
        // Values such as -0.25 and 1.5 are exact in binary, so a zero delta holds through float,
        // text and double.
        assertEquals(-0.25, items.getJSONObject(1).getDouble("value"), 0);
        assertEquals(3.0, json.getJSONObject("nested").getDouble("value"), 0);
        // Static fields are left out.
        assertEquals(6, json.length());
    }
}
