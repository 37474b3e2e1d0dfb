/*
 * Builds a two-key JSON object; if both labels are equal, only the message remains, because the
 * second put overwrites the first.
 */
package app.crypto;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtil {
    public static JSONObject buildObject(String codeLabel, int code, String messageLabel, String message) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(codeLabel, code);
        obj.put(messageLabel, message);
        return obj;
    }
}
