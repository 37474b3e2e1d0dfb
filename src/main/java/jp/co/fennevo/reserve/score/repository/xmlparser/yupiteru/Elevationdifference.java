package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * <p>
 * 標高差クラス
 * </p>
 */
@XStreamAlias("elevationdifference")
public class Elevationdifference {

    /** 座標 */
    @XStreamAlias("lr")
    @XStreamAsAttribute
    private String lr;

    /** 距離 */
    private String value;

    /**
     * コンストラクタ
     * 
     * @param lr 座標
     * @param value 距離
     */
    public Elevationdifference(String lr, String value) {
        // ElevationdifferenceConverter creates parsed instances through this constructor. lr
        // arrives as null when the attribute is missing.
        super();
        this.lr = lr;
        this.value = value;
    }

    /**
     * getterメソッド
     * 
     * @return lr 標高差座標
     */
    public String getLr() {
        // lr is carried as an XML attribute, and the value is the element text.
        return lr;
    }

    /**
     * setterメソッド
     * 
     * @param lr 標高差座標
     */
    public void setLr(String lr) {
        this.lr = lr;
    }

    /**
     * getterメソッド
     * 
     * @return value 標高差距離
     */
    public String getValue() {
        return value;
    }

    /**
     * setterメソッド
     * 
     * @param value 標高差距離
     */
    public void setValue(String value) {
        this.value = value;
    }

}
