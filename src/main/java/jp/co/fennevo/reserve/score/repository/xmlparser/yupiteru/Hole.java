package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

/**
 * <p>
 * ホールクラス
 * </p>
 */
@XStreamAlias("hole")
public class Hole {

    /** ホールno */
    @XStreamAlias("holeno")
    @XStreamAsAttribute
    private String holeno;

    /** エリア */
    @XStreamAlias("h_area")
    private Harea harea;

    /** 規定打数 */
    @XStreamAlias("par")
    private String par;

    /** グリーン番号 */
    @XStreamAlias("greenNum")
    private String greenNum;

    /** 難度 */
    @XStreamAlias("hdcp")
    private String hdcp;

    /** 解説用文章 */
    @XStreamOmitField
    private String informationtext;

    /** 最終更新日 */
    @XStreamAlias("lastupdate")
    private String lastupdate;

    /** 構造物 */
    @XStreamAlias("objects")
    private Objects objects;

    /** オートポイント */
    @XStreamAlias("autoPoints")
    private AutoPoints autoPoints;

    /** ティーポイントリスト */
    @XStreamAlias("teePoints")
    private TeePoints teePoints;

    /**
     * getterメソッド
     * 
     * @return holeno ホールno
     */
    public String getHoleno() {
        // holeno comes from an attribute of hole. It is text, so any numeric comparison needs
        // parsing first.
        return holeno;
    }

    /**
     * setterメソッド
     * 
     * @param holeno ホールno
     */
    public void setHoleno(String holeno) {
        this.holeno = holeno;
    }

    /**
     * getterメソッド
     * 
     * @return harea エリア
     */
    public Harea getHarea() {
        // This is null when the hole has no h_area element.
        return harea;
    }

    /**
     * setterメソッド
     * 
     * @param harea エリア
     */
    public void setHarea(Harea harea) {
        this.harea = harea;
    }

    /**
     * getterメソッド
     * 
     * @return par 規定打数
     */
    public String getPar() {
        // par, greenNum and hdcp are all raw text, and each is null when its element is missing.
        return par;
    }

    /**
     * setterメソッド
     * 
     * @param par 規定打数
     */
    public void setPar(String par) {
        this.par = par;
    }

    /**
     * getterメソッド
     * 
     * @return greenNum グリーン番号
     */
    public String getGreenNum() {
        return greenNum;
    }

    /**
     * setterメソッド
     * 
     * @param greenNum グリーン番号
     */
    public void setGreenNum(String greenNum) {
        this.greenNum = greenNum;
    }

    /**
     * getterメソッド
     * 
     * @return teePoints ティーポイントリスト
     */
    public TeePoints getTeePoints() {
        // This is null when the teePoints element is absent.
        return teePoints;
    }

    /**
     * setterメソッド
     * 
     * @param teePoints ティーポイントリスト
     */
    public void setTeePoints(TeePoints teePoints) {
        this.teePoints = teePoints;
    }

    /**
     * getterメソッド
     * 
     * @return hdcp 難度
     */
    public String getHdcp() {
        return hdcp;
    }

    /**
     * setterメソッド
     * 
     * @param hdcp 難度
     */
    public void setHdcp(String hdcp) {
        this.hdcp = hdcp;
    }

    /**
     * getterメソッド
     * 
     * @return informationtext 解説用文章
     */
    public String getInformationtext() {
        // @XStreamOmitField excludes informationtext from the XML. After parsing it is null until
        // the setter below fills it.
        return informationtext;
    }

    /**
     * setterメソッド
     * 
     * @param informationtext 解説用文章
     */
    public void setInformationtext(String informationtext) {
        // This setter is the only way to give the field a value, since XStream neither reads nor
        // writes it.
        this.informationtext = informationtext;
    }

    /**
     * getterメソッド
     * 
     * @return objects 構造物
     */
    public Objects getObjects() {
        // This is null when the objects element is absent.
        return objects;
    }

    /**
     * setterメソッド
     * 
     * @param objects 構造物
     */
    public void setObjects(Objects objects) {
        this.objects = objects;
    }

    /**
     * getterメソッド
     * 
     * @return autoPoints オートポイントs
     */
    public AutoPoints getAutoPoints() {
        // This is null when autoPoints is absent. If the element is present but has no items, its
        // inner list is null too.
        return autoPoints;
    }

    /**
     * setterメソッド
     * 
     * @param autoPoints オートポイントs
     */
    public void setAutoPoints(AutoPoints autoPoints) {
        this.autoPoints = autoPoints;
    }

    /**
     * getterメソッド
     * 
     * @return lastupdate 最終更新日
     */
    public String getLastupdate() {
        return lastupdate;
    }

    /**
     * setterメソッド
     * 
     * @param lastupdate 最終更新日
     */
    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

}
