package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * <p>
 * オートポイントクラス
 * </p>
 */
@XStreamAlias("autoPoint")
public class AutoPoint {

    /** 座標 */
    @XStreamAlias("coordinate")
    private String coordinate;

    /** 半径 */
    @XStreamAlias("radius")
    private String radius;

    /**
     * getterメソッド
     * 
     * @return coordinate 座標
     */
    public String getCoordinate() {
        // Raw text of the coordinate element, left unparsed. XStream assigns the field directly,
        // so it is null when the element is missing.
        return coordinate;
    }

    /**
     * setterメソッド
     * 
     * @param coordinate 座標
     */
    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * getterメソッド
     * 
     * @return radius 半径
     */
    public String getRadius() {
        // The radius is also kept as a String, so callers must parse it themselves.
        return radius;
    }

    /**
     * setterメソッド
     * 
     * @param radius 半径
     */
    public void setRadius(String radius) {
        this.radius = radius;
    }

}
