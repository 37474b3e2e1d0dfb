/*
 * Formats shot values as HTML text, pads a list of ScoreBankAnalysis entries into a fixed-length
 * list with the real entries centered, and parses a JSON array into ScoreUpDetail objects. The
 * three static methods are independent of each other and of the singleton returned by getInstance,
 * which is created eagerly and holds no instance state. Number formatting is delegated to
 * Utilities, and its markup reaches callers only after passing through getTextHtml.
 */
package jp.co.fennevo.reserve.score.presentation.service.analysis;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalysisUtils {

    /**
     * Created when the class loads, so getInstance needs no null check or locking.
     */
    private static AnalysisUtils sInstance = new AnalysisUtils();

    public static AnalysisUtils getInstance() {
        return sInstance;
    }

    public static CharSequence getTextWithType(Context context, float shot, int typeCalculator, float sgShot) {
        // A negative shot or NaN shows a big double dash instead of a number. NaN is detected by
        // comparing string forms, because NaN == NaN is false, while both values print as "NaN".
        if (shot < 0 || String.valueOf(shot).equalsIgnoreCase(String.valueOf(Float.NaN))) {
            return Utilities.getTextHtml("<big>--</big>");
        }
        // Otherwise Utilities builds the markup from the shot, calculator type and sgShot, and
        // getTextHtml converts it to the returned CharSequence.
        return Utilities.getTextHtml(Utilities.getInstance().getHtmlFromStr(shot, context, typeCalculator, sgShot));
    }

    /**
     * Add more fake empty data for display if total real data < 10 item
     * @param mList original data
     * @return full data for display like design
     */
    public static ArrayList<ScoreBankAnalysis> processWithBarEntry(ArrayList<ScoreBankAnalysis> mList) {
        ArrayList<ScoreBankAnalysis> mTemp = new ArrayList<>();
        // The base length is 10 slots, and an odd input size adds an eleventh slot so the odd run
        // sits symmetrically. For example, 3 items give 11 slots, with items at 4, 5 and 6 and
        // four empty slots on each side.
        int max_item = 10;

        if (mList.size() % 2 != 0) {
            max_item = max_item + 1;
        }
        // Every slot starts as a default-constructed ScoreBankAnalysis, which serves as the empty
        // filler around the real entries.
        for (int i = 0; i < max_item; i++) {
            mTemp.add(new ScoreBankAnalysis());
        }

        Log.e("BOA", "SIZE: " + mTemp.size());
        // Each case copies the input in order into a contiguous, centered run of slots. A size of
        // 0 or above 10 matches no case, so the result is all filler and the input items are not
        // included.
        switch (mList.size()) {
            case 1:
                mTemp.set(5, mList.get(0));
                break;

            case 2:
                mTemp.set(4, mList.get(0));
                mTemp.set(5, mList.get(1));
                break;

            case 3:
                mTemp.set(4, mList.get(0));
                mTemp.set(5, mList.get(1));
                mTemp.set(6, mList.get(2));
                break;

            case 4:
                mTemp.set(3, mList.get(0));
                mTemp.set(4, mList.get(1));
                mTemp.set(5, mList.get(2));
                mTemp.set(6, mList.get(3));
                break;

            case 5:
                mTemp.set(3, mList.get(0));
                mTemp.set(4, mList.get(1));
                mTemp.set(5, mList.get(2));
                mTemp.set(6, mList.get(3));
                mTemp.set(7, mList.get(4));
                break;

            case 6:
                mTemp.set(2, mList.get(0));
                mTemp.set(3, mList.get(1));
                mTemp.set(4, mList.get(2));
                mTemp.set(5, mList.get(3));
                mTemp.set(6, mList.get(4));
                mTemp.set(7, mList.get(5));
                break;

            case 7:
                mTemp.set(2, mList.get(0));
                mTemp.set(3, mList.get(1));
                mTemp.set(4, mList.get(2));
                mTemp.set(5, mList.get(3));
                mTemp.set(6, mList.get(4));
                mTemp.set(7, mList.get(5));
                mTemp.set(8, mList.get(6));
                break;

            case 8:
                mTemp.set(1, mList.get(0));
                mTemp.set(2, mList.get(1));
                mTemp.set(3, mList.get(2));
                mTemp.set(4, mList.get(3));
                mTemp.set(5, mList.get(4));
                mTemp.set(6, mList.get(5));
                mTemp.set(7, mList.get(6));
                mTemp.set(8, mList.get(7));
                break;

            case 9:
                mTemp.set(1, mList.get(0));
                mTemp.set(2, mList.get(1));
                mTemp.set(3, mList.get(2));
                mTemp.set(4, mList.get(3));
                mTemp.set(5, mList.get(4));
                mTemp.set(6, mList.get(5));
                mTemp.set(7, mList.get(6));
                mTemp.set(8, mList.get(7));
                mTemp.set(9, mList.get(8));
                break;

            // Ten items fill all ten slots exactly, leaving no padding.
            case 10:
                mTemp.set(0, mList.get(0));
                mTemp.set(1, mList.get(1));
                mTemp.set(2, mList.get(2));
                mTemp.set(3, mList.get(3));
                mTemp.set(4, mList.get(4));
                mTemp.set(5, mList.get(5));
                mTemp.set(6, mList.get(6));
                mTemp.set(7, mList.get(7));
                mTemp.set(8, mList.get(8));
                mTemp.set(9, mList.get(9));
                break;
        }
        return mTemp;
    }

    /**
     * Returns null for null text, an empty array, or a size larger than the array; otherwise it
     * builds exactly size entries from the first elements, so a size of 0 yields an empty list.
     * Malformed JSON, a non-object element or a missing key throws JSONException.
     */
    public static ArrayList<ScoreUpDetail> parseDetail(String text, int size) throws JSONException {
        if (text == null) return null;
        JSONArray jsonArray = new JSONArray(text);
        if (jsonArray.length() == 0 || size > jsonArray.length()) return null;
        ArrayList<ScoreUpDetail> arrayList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            ScoreUpDetail item = new ScoreUpDetail();
            // The keys CornerName, Title, UrlSp and Image fill corner, title, spurl and image
            // respectively.
            item.corner = obj.getString("CornerName");
            item.title = obj.getString("Title");
            item.spurl = obj.getString("UrlSp");
            item.image = obj.getString("Image");
            arrayList.add(item);
        }
        return arrayList;
    }
}
