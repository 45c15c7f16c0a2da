/*
 * Static helpers that read values from org.json objects without throwing. Failures become "" or 0.
 * convertMap relies on getString, so every map value is produced the same way.
 */
package app.util;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {


    static public String getString(JSONObject json, String key) {

        String rv = "";
        String rv2 = "";
        try {
            // A missing key or a null json throws and is caught, leaving "". A stored value whose
            // text is "null" is also turned into "" before it is passed to nvl.
            rv = json.getString(key);
        } catch (Exception e) {
        }

        try {
            if (!rv.equals("null"))
                rv2 = rv;
        } catch (Exception e) {
        }
        return ReminderUtils.nvl(rv2);
    }

    static public int getInt(JSONObject json, String key) {

        int rv = 0;
        try {
            // Any failure to read the key as an int yields 0.
            rv = json.getInt(key);

        } catch (Exception e) {
        }

        return rv;
    }

    static public JSONArray concatData(JSONArray mainData, JSONArray subData) {

        JSONArray concatArr = new JSONArray();

        try {
            // The result holds mainData's elements followed by subData's. If either array is null,
            // the items gathered before the exception are returned.
            for (int i = 0; i < mainData.length(); i++) {
                concatArr.put(mainData.get(i));
            }

            for (int j = 0; j < subData.length(); j++) {
                concatArr.put(subData.get(j));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return concatArr;
    }

    /**
     * A null object gives an empty map. Every value is read through getString, so missing or
     * "null" values are stored as "".
     */
    static public HashMap<String, String> convertMap(JSONObject obj) {
        HashMap<String, String> map = new HashMap<>();
        if (obj != null) {
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String val = JsonUtil.getString(obj, key);
                map.put(key, val);
            }
        }

        return map;
    }


}
