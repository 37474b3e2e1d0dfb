package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class ColorTemplate {

    /**
     * Converts a given hex-color-string to rgb.
     */
    public static int rgb(String hex) {
        // Parsed as a long so eight-digit strings with an alpha byte don't overflow an int parse;
        // any alpha is dropped, so "#80FF0000" gives opaque red.
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }

    /**
     * color int value for void color
     */
    public static final int COLOR_NONE = 0x00112233;

    /**
     * Converts an array of raw colors (NOT res-id colors) to a color array list.
     */
    public static List<Integer> createColors(int[] colors) {

        List<Integer> result = new ArrayList<>();

        for (int i : colors) {
            result.add(i);
        }

        return result;
    }
}
