package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * <p>
 * ゴルフ場リストクラス
 * </p>
 */
@XStreamAlias("golfcourses")
public class Golfcourses {

    /** ゴルフ場クラス */
    @XStreamAlias("golfcourse")
    private Golfcourse golfcourse;

    /**
     * getterメソッド
     * 
     * @return golfcourse ゴルフ場
     */
    public Golfcourse getGolfcourse() {
        // A single golfcourse child maps to this field. It holds one object, not a list.
        return golfcourse;
    }

    /**
     * setterメソッド
     * 
     * @param golfcourse ゴルフ場
     */
    public void setGolfcourse(Golfcourse golfcourse) {
        this.golfcourse = golfcourse;
    }

}
