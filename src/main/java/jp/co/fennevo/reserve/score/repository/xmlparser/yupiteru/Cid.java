package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * <p>
 * Cidクラス（次のコースid）
 * </p>
 */
@XStreamAlias("cid")
public class Cid {

    /** 優先度 */
    @XStreamAlias("priority")
    @XStreamAsAttribute
    private String priority;

    /** コースid */
    private String value;

    /**
     * コンストラクタ
     *
     * @param priority 優先度
     * @param value    コースid
     */
    public Cid(String priority, String value) {
        // CidConverter creates parsed instances through this constructor. priority arrives as
        // null when the attribute is missing.
        super();
        this.priority = priority;
        this.value = value;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
