/*
 * Parses JSON text from a gear feed into lists of GearNews and GearSale records, and reads an
 * update timestamp from a JSON object. Both list parsers expect an outer array whose first element
 * is itself an array of wrapper objects. Each wrapper holds its fields under a "GearNew" or
 * "GearSale" key, so input shaped like [[{"GearSale":{...}},{"GearSale":{...}}]] yields two
 * records. The methods are static and share only the key constants.
 */
package jp.co.fennevo.reserve.score.model.gear;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.entity.dto.GearNews;
import jp.co.fennevo.reserve.score.entity.dto.GearSale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseGearParse {
    private static final String CATEGORY = "category";
    private static final String GEAR_SALE = "GearSale";
    private static final String GEAR_NEW = "GearNew";
    private static final String ID = "id";
    private static final String IMAGE_URL = "imageUrl";
    private static final String ISNEW = "isNew";
    private static final String LINK_URL = "linkUrl";
    private static final String TITLE = "title";
    private static final String UPDATED = "updated";

    /**
     * 新着ギア情報を取得
     *
     * @param result the result
     * @return the list gear new
     */
    public static ArrayList<GearNews> getListGearNew(String result) {
        // Any JSONException, from malformed text, a missing key or an isNew that is not boolean,
        // discards the whole list and returns null rather than a partial list. An empty inner
        // array returns an empty list.
        ArrayList<GearNews> listGearNew = new ArrayList<GearNews>();
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(result);
            // Only the first element of the outer array is read; any further elements are ignored.
            jsonArray = jsonArray.getJSONArray(0);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonstring = jsonArray.getJSONObject(i);
                jsonstring = jsonstring.getJSONObject(GEAR_NEW);
                GearNews gearNews = new GearNews();
                gearNews.title = jsonstring.getString(TITLE);
                gearNews.imageUrl = jsonstring.getString(IMAGE_URL);
                gearNews.linkUrl = jsonstring.getString(LINK_URL);
                // The boolean isNew is stored as 1 or 0, and isRead is set to 1 for every parsed
                // item.
                if (!jsonstring.getBoolean(ISNEW)) {
                    gearNews.isNew = 0;
                } else {
                    gearNews.isNew = 1;
                }
                gearNews.updated = jsonstring.getString(UPDATED);
                gearNews.isRead = 1;
                listGearNew.add(gearNews);
            }
        } catch (JSONException e) {
            return null;
        }
        return listGearNew;
    }

    /**
     * バーゲンセール情報を取得
     *
     * @param result the result
     * @return the list gear sale
     */
    public static ArrayList<GearSale> getListGearSale(String result) {
        ArrayList<GearSale> listGearSale = new ArrayList<GearSale>();
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(result);
            jsonArray = jsonArray.getJSONArray(0);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonstring = jsonArray.getJSONObject(i);
                jsonstring = jsonstring.getJSONObject(GEAR_SALE);
                GearSale gearSale = new GearSale();
                gearSale.category = jsonstring.getString(CATEGORY);
                gearSale.title = jsonstring.getString(TITLE);
                gearSale.imageUrl = jsonstring.getString(IMAGE_URL);
                gearSale.linkUrl = jsonstring.getString(LINK_URL);
                if (!jsonstring.getBoolean(ISNEW)) {
                    gearSale.isNew = 0;
                } else {
                    gearSale.isNew = 1;
                }
                gearSale.isRead = 1;
                gearSale.updated = jsonstring.getString(UPDATED);
                // The id arrives as a string. A missing id, or a value that is not a decimal
                // integer such as "12a", leaves id null instead of dropping the item, because this
                // inner catch takes any Exception.
                try{
                    gearSale.id = Integer.parseInt(jsonstring.getString(ID));
                }catch (Exception e){
                    gearSale.id = null;
                }
                listGearSale.add(gearSale);
            }
        } catch (JSONException e) {
            return null;
        }
        return listGearSale;
    }


    /**
     * バーゲンセール情報変更時間取得
     *
     * @param result the result
     * @return the gear update
     */
    public static String getGearUpdate(String result) {
        // Null input returns null without parsing. Unlike the list parsers, this expects a single
        // JSON object rather than an array, and returns its "updated" string, or null after
        // printing the stack trace if parsing or the lookup fails.
        if (result != null) {
            JSONObject jsonArray;
            try {
                jsonArray = new JSONObject(result);
                return jsonArray.getString(UPDATED);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
