package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * <p>
 * 次のコースidリストクラス
 * </p>
 */
@XStreamAlias("nextCids")
public class NextCids {

    /** 次のコースidリストクラス */
    @XStreamConverter(value = CidConverter.class)
    @XStreamImplicit(itemFieldName = "cid")
    private List<Cid> cidList;

    /**
     * getterメソッド
     *
     * @return cidList
     */
    public List<Cid> getCidList() {
        // Bare, repeated cid children in document order; null when none are present.
        return cidList;
    }

    /**
     * setterメソッド
     *
     * @param cidList
     */
    public void setCidList(List<Cid> cidList) {
        this.cidList = cidList;
    }

}
