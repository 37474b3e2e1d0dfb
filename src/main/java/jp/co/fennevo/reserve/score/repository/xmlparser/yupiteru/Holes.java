package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * <p>
 * ホールリストクラス
 * </p>
 */
@XStreamAlias("holes")
public class Holes {

    /** ホールリストクラス */
    @XStreamImplicit(itemFieldName = "hole")
    private List<Hole> holeList;

    /**
     * getterメソッド
     *
     * @return holeList
     */
    public List<Hole> getHoleList() {
        // Bare, repeated hole children in document order; null when none are present.
        return holeList;
    }

    /**
     * setterメソッド
     *
     * @param holeList
     */
    public void setHoleList(List<Hole> holeList) {
        this.holeList = holeList;
    }

}
