package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * <p>
 * コースクラス
 * </p>
 */
@XStreamAlias("course")
public class Course {

    /** コースid */
    @XStreamAlias("cid")
    @XStreamAsAttribute
    private String cid;

    /** ゴルフ場名 */
    @XStreamAlias("cname")
    private String cname;

    /** ゴルフ場名カナ */
    @XStreamAlias("cname_kana")
    private String cnameKana;

    /** ゴルフ場名英語 */
    @XStreamAlias("cname_english")
    private String cnameEnglish;

    /** ゴルフ場名略称 */
    @XStreamAlias("cname_informal")
    private String cnameInformal;

    /** ゴルフ場名略称カナ */
    @XStreamAlias("cname_informal_kana")
    private String cnameInformalKana;

    /**
     * コースオフセット<br>
     * ＜例＞　6 ＝ 7ホール目がこの「コース」の第1ホール
     */
    @XStreamAlias("holeOffset")
    private String holeOffset;

    /** 次のコース */
    @XStreamAlias("nextCids")
    private NextCids nextCids;

    /** ホールリスト */
    @XStreamAlias("holes")
    private Holes holes;

    /**
     * getterメソッド
     * 
     * @return cid コースid
     */
    public String getCid() {
        // cid is read from an attribute of the course element, not from a child element.
        return cid;
    }

    /**
     * setterメソッド
     * 
     * @param cid コースid
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * getterメソッド
     * 
     * @return cname ゴルフ場名
     */
    public String getCname() {
        // The name fields hold raw element text. Each stays null when its element is missing.
        return cname;
    }

    /**
     * setterメソッド
     * 
     * @param cname ゴルフ場名
     */
    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * getterメソッド
     * 
     * @return cnameKana ゴルフ場名カナ
     */
    public String getCnameKana() {
        return cnameKana;
    }

    /**
     * setterメソッド
     * 
     * @param cnameKana ゴルフ場名カナ
     */
    public void setCnameKana(String cnameKana) {
        this.cnameKana = cnameKana;
    }

    /**
     * getterメソッド
     * 
     * @return cnameEnglish ゴルフ場名英語
     */
    public String getCnameEnglish() {
        return cnameEnglish;
    }

    /**
     * setterメソッド
     * 
     * @param cnameEnglish ゴルフ場名英語
     */
    public void setCnameEnglish(String cnameEnglish) {
        this.cnameEnglish = cnameEnglish;
    }

    /**
     * getterメソッド
     * 
     * @return cnameInformal ゴルフ場名略称
     */
    public String getCnameInformal() {
        return cnameInformal;
    }

    /**
     * setterメソッド
     * 
     * @param cnameInformal ゴルフ場名略称
     */
    public void setCnameInformal(String cnameInformal) {
        this.cnameInformal = cnameInformal;
    }

    /**
     * getterメソッド
     * 
     * @return cnameInformalKana ゴルフ場略称名カナ
     */
    public String getCnameInformalKana() {
        return cnameInformalKana;
    }

    /**
     * setterメソッド
     * 
     * @param cnameInformalKana ゴルフ場略称名カナ
     */
    public void setCnameInformalKana(String cnameInformalKana) {
        this.cnameInformalKana = cnameInformalKana;
    }

    /**
     * getterメソッド
     * 
     * @return holeOffset コースオフセット
     */
    public String getHoleOffset() {
        // The offset counts the holes that come before this course. With offset 6, this course's
        // hole 1 is hole 7 overall and its hole 3 is hole 9. It is kept as text, so callers must
        // parse it.
        return holeOffset;
    }

    /**
     * setterメソッド
     * 
     * @param holeOffset コースオフセット
     */
    public void setHoleOffset(String holeOffset) {
        this.holeOffset = holeOffset;
    }

    /**
     * getterメソッド
     * 
     * @return nextCids 次のコース
     */
    public NextCids getNextCids() {
        // This is null when the course has no nextCids element.
        return nextCids;
    }

    /**
     * setterメソッド
     * 
     * @param nextCids 次のコース
     */
    public void setNextCids(NextCids nextCids) {
        this.nextCids = nextCids;
    }

    /**
     * getterメソッド
     * 
     * @return holes ホールリスト
     */
    public Holes getHoles() {
        // This is null when the holes element is absent, because XStream creates no empty holder.
        return holes;
    }

    /**
     * setterメソッド
     * 
     * @param holes ホールリスト
     */
    public void setHoles(Holes holes) {
        this.holes = holes;
    }

}
