/*
 * Maps a teePoints element, held by Hole, onto a list of TeePoint objects, one per teePoint child.
 * Each TeePoint then reads its own officialyard and elevationdifference entries through their
 * converters.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * <p>
 * ティーポイントsクラス
 * </p>
 */
@XStreamAlias("teePoints")
public class TeePoints {

    /** ティーポイントリスト */
    @XStreamImplicit(itemFieldName = "teePoint")
    private List<TeePoint> teePointList;

    /**
     * getterメソッド
     * 
     * @return teePointList ティーポイントリスト
     */
    public List<TeePoint> getTeePointList() {
        // Returns the stored list itself, not a copy.
        return teePointList;
    }

    /**
     * setterメソッド
     * 
     * @param teePointList ティーポイントリスト
     */
    public void setTeePointList(List<TeePoint> teePointList) {
        // Keeps the caller's list by reference.
        this.teePointList = teePointList;
    }

}
