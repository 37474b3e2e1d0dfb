package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * <p>
 * ヤードクラス
 * </p>
 */
@XStreamAlias("officialyard")
public class Officialyard {

    /** 座標 */
    @XStreamAlias("lr")
    @XStreamAsAttribute
    private String lr;

    /** ヤード距離 */
    private String value;

    /**
     * コンストラクタ
     * 
     * @param lr 座標
     * @param value ヤード距離
     */
    public Officialyard(String lr, String value) {
        // OfficialyardConverter creates parsed instances through this constructor. lr arrives as
        // null when the attribute is missing.
        super();
        this.lr = lr;
        this.value = value;
    }

    /**
     * getterメソッド
     * 
     * @return lr 座標
     */
    public String getLr() {
        // lr comes from an attribute, and the yardage is the element text.
        return lr;
    }

    /**
     * setterメソッド
     * 
     * @param lr 座標
     */
    public void setLr(String lr) {
        this.lr = lr;
    }

    /**
     * getterメソッド
     * 
     * @return value ヤード距離
     */
    public String getValue() {
        // The yardage stays text, so callers must parse it into a number.
        return value;
    }

    /**
     * setterメソッド
     * 
     * @param value ヤード距離
     */
    public void setValue(String value) {
        this.value = value;
    }

}
