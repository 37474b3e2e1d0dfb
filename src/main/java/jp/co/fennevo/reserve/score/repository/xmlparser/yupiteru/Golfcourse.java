package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * <p>
 * ゴルフ場クラス
 * </p>
 */
@XStreamAlias("golfcourse")
public class Golfcourse {

    /** ゴルフ場Gcid */
    @XStreamAlias("gcid")
    @XStreamAsAttribute
    private String gcid;

    /** ゴルフ場カテゴリーコード */
    @XStreamAlias("category")
    private String category;

    /** ゴルフ場名 */
    @XStreamAlias("gcname")
    private String gcname;

    /** ゴルフ場名カナ */
    @XStreamAlias("gcname_kana")
    private String gcnameKana;

    /** ゴルフ場名英語 */
    @XStreamAlias("gcname_english")
    private String gcnameEnglish;

    /** ゴルフ場名略称 */
    @XStreamAlias("gcname_informal")
    private String gcnameInformal;

    /** ゴルフ場名略称カナ */
    @XStreamAlias("gcname_informal_kana")
    private String gcnameInformalKana;

    /** ゴルフ場名ソートキー */
    @XStreamAlias("gcname_sort")
    private String gcnameSort;

    /**
     * Country code, read from the countrycode element as raw text.
     */
    @XStreamAlias("countrycode")
    private String countrycode;

    /**
     * Telephone number, kept as raw text. No format is enforced here.
     */
    @XStreamAlias("tel")
    private String tel;

    /**
     * Postal code, kept as text, so any leading zeros are preserved.
     */
    @XStreamAlias("zip")
    private String zip;

    /**
     * Prefecture ID, kept as text. XML names are case-sensitive, so the element must be spelled
     * prefID exactly.
     */
    @XStreamAlias("prefID")
    private String prefID;

    /**
     * Prefecture name, read from the prefname element.
     */
    @XStreamAlias("prefname")
    private String prefname;

    /** タイムゾーン */
    @XStreamAlias("timezone")
    private String timezone;

    /** 住所 */
    @XStreamAlias("address")
    private String address;

    /** 最終更新日 */
    @XStreamAlias("lastupdate")
    private String lastupdate;

    /** GCエリア */
    @XStreamAlias(value = "gc_area")
    private GcArea gcArea;

    /** コースリスト */
    @XStreamAlias(value = "courses")
    private Courses courses;

    /**
     * getterメソッド
     * 
     * @return gcid ゴルフ場id
     */
    public String getGcid() {
        // gcid is read from an attribute of golfcourse, not from a child element.
        return gcid;
    }

    /**
     * setterメソッド
     * 
     * @param gcid ゴルフ場id
     */
    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    /**
     * getterメソッド
     * 
     * @return category カテゴリーコード
     */
    public String getCategory() {
        // The category code is left as unparsed text.
        return category;
    }

    /**
     * setterメソッド
     * 
     * @param category カテゴリーコード
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * getterメソッド
     * 
     * @return gcname ゴルフ場名
     */
    public String getGcname() {
        return gcname;
    }

    /**
     * setterメソッド
     * 
     * @param gcname ゴルフ場名
     */
    public void setGcname(String gcname) {
        this.gcname = gcname;
    }

    /**
     * getterメソッド
     * 
     * @return gcnameKana ゴルフ場名カナ
     */
    public String getGcnameKana() {
        return gcnameKana;
    }

    /**
     * setterメソッド
     * 
     * @param gcnameKana ゴルフ場名カナ
     */
    public void setGcnameKana(String gcnameKana) {
        this.gcnameKana = gcnameKana;
    }

    /**
     * getterメソッド
     * 
     * @return gcnameEnglish ゴルフ場名英語
     */
    public String getGcnameEnglish() {
        return gcnameEnglish;
    }

    /**
     * setterメソッド
     * 
     * @param gcnameEnglish ゴルフ場名英語
     */
    public void setGcnameEnglish(String gcnameEnglish) {
        this.gcnameEnglish = gcnameEnglish;
    }

    /**
     * getterメソッド
     * 
     * @return gcnameInformal ゴルフ場名略称
     */
    public String getGcnameInformal() {
        return gcnameInformal;
    }

    /**
     * setterメソッド
     * 
     * @param gcnameInformal ゴルフ場名略称
     */
    public void setGcnameInformal(String gcnameInformal) {
        this.gcnameInformal = gcnameInformal;
    }

    /**
     * getterメソッド
     * 
     * @return gcnameInformalKana ゴルフ場略称名カナ
     */
    public String getGcnameInformalKana() {
        return gcnameInformalKana;
    }

    /**
     * setterメソッド
     * 
     * @param gcnameInformalKana ゴルフ場略称名カナ
     */
    public void setGcnameInformalKana(String gcnameInformalKana) {
        this.gcnameInformalKana = gcnameInformalKana;
    }

    /**
     * getterメソッド
     * 
     * @return gcnameSort ゴルフ場ソート名
     */
    public String getGcnameSort() {
        return gcnameSort;
    }

    /**
     * setterメソッド
     * 
     * @param gcnameSort ゴルフ場名ソート
     */
    public void setGcnameSort(String gcnameSort) {
        this.gcnameSort = gcnameSort;
    }

    /**
     * getterメソッド
     * 
     * @return countrycode 国コード
     */
    public String getCountrycode() {
        return countrycode;
    }

    /**
     * setterメソッド
     * 
     * @param countrycode 国コード
     */
    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    /**
     * getterメソッド
     * 
     * @return tel ゴルフ場電話番号
     */
    public String getTel() {
        return tel;
    }

    /**
     * setterメソッド
     * 
     * @param tel ゴルフ場電話番号
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * getterメソッド
     * 
     * @return zip 郵便番号
     */
    public String getZip() {
        return zip;
    }

    /**
     * setterメソッド
     * 
     * @param zip 郵便番号
     */
    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * getterメソッド
     * 
     * @return prefID 都道府県id
     */
    public String getPrefID() {
        return prefID;
    }

    /**
     * setterメソッド
     * 
     * @param prefID 都道府県id
     */
    public void setPrefID(String prefID) {
        this.prefID = prefID;
    }

    /**
     * getterメソッド
     * 
     * @return prefname 都道府県名
     */
    public String getPrefname() {
        return prefname;
    }

    /**
     * setterメソッド
     * 
     * @param prefname 都道府県名
     */
    public void setPrefname(String prefname) {
        this.prefname = prefname;
    }

    /**
     * getterメソッド
     * 
     * @return timezone タイムゾーン
     */
    public String getTimezone() {
        // The time zone is raw text and is not converted to a Java time zone here.
        return timezone;
    }

    /**
     * setterメソッド
     * 
     * @param timezone タイムゾーン
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * getterメソッド
     * 
     * @return address 住所
     */
    public String getAddress() {
        return address;
    }

    /**
     * setterメソッド
     * 
     * @param address 住所
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * getterメソッド
     * 
     * @return lastupdate 最終更新日
     */
    public String getLastupdate() {
        // The last update stays a String. Callers must parse it in whatever format the XML uses.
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

    /**
     * getterメソッド
     * 
     * @return gcArea GCエリア
     */
    public GcArea getGcArea() {
        // This is null when the gc_area element is absent.
        return gcArea;
    }

    /**
     * setterメソッド
     * 
     * @param gcArea GCエリア
     */
    public void setGcArea(GcArea gcArea) {
        this.gcArea = gcArea;
    }

    /**
     * getterメソッド
     * 
     * @return courses コースリスト
     */
    public Courses getCourses() {
        // This is null when the courses element is absent, because XStream creates no empty
        // holder.
        return courses;
    }

    /**
     * setterメソッド
     * 
     * @param courses コースリスト
     */
    public void setCourses(Courses courses) {
        this.courses = courses;
    }

}
