package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * <p>
 * オブジェクトリストクラス
 * </p>
 */
@XStreamAlias("objects")
public class Objects {

    /** オブジェクトリストクラス */
    @XStreamImplicit(itemFieldName = "object")
    private List<String> objectList;

    /**
     * getterメソッド
     *
     * @return objectList
     */
    public List<String> getObjectList() {
        // Bare, repeated object children in document order; null when none are present.
        return objectList;
    }

    /**
     * setterメソッド
     *
     * @param objectList
     */
    public void setObjectList(List<String> objectList) {
        this.objectList = objectList;
    }

}
