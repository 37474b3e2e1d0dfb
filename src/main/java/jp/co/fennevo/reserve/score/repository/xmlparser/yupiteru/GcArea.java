/*
 * Maps a gc_area element, held by Golfcourse, onto a list of strings, one per coordinate child,
 * each kept as raw text.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * <p>
 * GcAreaクラス
 * </p>
 */
@XStreamAlias("gc_area")
public class GcArea {

    /** 座標リスト */
    @XStreamImplicit(itemFieldName = "coordinate")
    List<String> coordinateList;

    /**
     * getterメソッド
     * 
     * @return coordinateList 座標リスト
     */
    public List<String> getCoordinateList() {
        // Returns the stored list itself, not a copy.
        return coordinateList;
    }

    /**
     * setterメソッド
     * 
     * @param coordinateList 座標リスト
     */
    public void setCoordinateList(List<String> coordinateList) {
        // Keeps the caller's list by reference.
        this.coordinateList = coordinateList;
    }

}
