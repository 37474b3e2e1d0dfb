/*
 * Maps an autoPoints element, held by Hole, onto a list of AutoPoint objects, with each autoPoint
 * child becoming one list entry and no wrapper element between them.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * <p>
 * オートポイントsクラス
 * </p>
 */
@XStreamAlias("autoPoints")
public class AutoPoints {

    /** オートポイントリスト */
    @XStreamImplicit(itemFieldName = "autoPoint")
    private List<AutoPoint> autoPointList;

    /**
     * getterメソッド
     * 
     * @return autoPointList オートポイントリスト
     */
    public List<AutoPoint> getAutoPointList() {
        // Returns the stored list itself, not a copy, so edits through it change this object.
        return autoPointList;
    }

    /**
     * setterメソッド
     * 
     * @param autoPointList オートポイントリスト
     */
    public void setAutoPointList(List<AutoPoint> autoPointList) {
        // Keeps the caller's list by reference.
        this.autoPointList = autoPointList;
    }

}
