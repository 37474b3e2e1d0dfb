package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * <p>
 * ティーポイントクラス
 * </p>
 */
@XStreamAlias("teePoint")
public class TeePoint {

    /** ティーポイントno */
    @XStreamAlias("no")
    @XStreamAsAttribute
    private String no;

    /** ティー名 */
    @XStreamAlias("teename")
    private String teename;

    /** 座標 */
    @XStreamAlias("coordinate")
    private String coordinate;

    /** 半径 */
    @XStreamAlias("radius")
    private String radius;

    /** 公式発表ヤードリスト */
    @XStreamConverter(value = OfficialyardConverter.class)
    @XStreamImplicit(itemFieldName = "officialyard")
    private List<Officialyard> officialyardList;

    /** 標高差リスト */
    @XStreamConverter(value = ElevationdifferenceConverter.class)
    @XStreamImplicit(itemFieldName = "elevationdifference")
    private List<Elevationdifference> elevationdifferenceList;

    /**
     * getterメソッド
     * 
     * @return no ティーポイントno
     */
    public String getNo() {
        // no is read from an attribute of teePoint.
        return no;
    }

    /**
     * setterメソッド
     * 
     * @param no ティーポイントno
     */
    public void setNo(String no) {
        this.no = no;
    }

    /**
     * getterメソッド
     * 
     * @return teename ティー名
     */
    public String getTeename() {
        return teename;
    }

    /**
     * setterメソッド
     * 
     * @param teename ティー名
     */
    public void setTeename(String teename) {
        this.teename = teename;
    }

    /**
     * getterメソッド
     * 
     * @return coordinate 座標
     */
    public String getCoordinate() {
        // Coordinate and radius are single raw strings, and each is null when its element is
        // missing.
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

    /**
     * getterメソッド
     * 
     * @return officialyardList 公式発表ヤードリスト
     */
    public List<Officialyard> getOfficialyardList() {
        // The list is filled from bare, repeated officialyard children, in document order. It is
        // null, not empty, when there are none.
        return officialyardList;
    }

    /**
     * setterメソッド
     * 
     * @param officialyardList 公式発表ヤードリスト
     */
    public void setOfficialyardList(List<Officialyard> officialyardList) {
        // Replacing the list changes what is written on serialization. Entries are written in list
        // order.
        this.officialyardList = officialyardList;
    }

    /**
     * getterメソッド
     * 
     * @return elevationdifferenceList 標高差リスト
     */
    public List<Elevationdifference> getElevationdifferenceList() {
        // The same rules apply as for the yard list: elevationdifference items appear without a
        // wrapper, and the list stays null when none are present.
        return elevationdifferenceList;
    }

    /**
     * setterメソッド
     * 
     * @param elevationdifferenceList 標高差リスト
     */
    public void setElevationdifferenceList(List<Elevationdifference> elevationdifferenceList) {
        this.elevationdifferenceList = elevationdifferenceList;
    }

}
