/*
 * Mutable holder for one hole's par and yardage, both public ints that default to zero.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.score;

public class HoleItem {
    /**
    * ホールのパー
    */
    public int holePar;
    /**
    * ホールヤード
    */
    public int holeYard;
    }
