package jp.co.fennevo.reserve.score.entity.localfile;

import jp.co.fennevo.reserve.score.model.BallModel;

/**
 * ボールデータ一覧
 *
 */
public class Ball {

    // === Vars ===
    /** ボール名ID */
    public int ballId;
    /** ボール名 */
    public String ballName;
    /** 画像URL */
    public String imageUrl;
    /** リンクURL */
    public String link;
    /** メーカー名ID */
    private int makerId;
    /** メーカー名 */
    private String makerName;

    // === Public methods ===
    /**
     * メーカーID設定
     * @param makerId メーカーID
     */
    public void setMakerId(int makerId) {
        this.makerId = makerId;
    }

    /**
     * メーカー名設定
     * @param makerName メーカー名
     */
    public void setMakerName(String makerName) {
        this.makerName = makerName;
    }

    /**
     * ボールID 設定
     * @param ballId ボールID
     */
    public void setBallId(int ballId) {
        this.ballId = ballId;
    }

    /**
     * ボール名設定
     * @param ballName ボール名
     */
    public void setBallName(String ballName) {
        // Clearing first means a name that BallModel does not recognise leaves "" instead of
        // keeping the previous name.
        this.ballName = "";
        if (BallModel.isSettingByBallName(ballName)) {
            //設定済みのボール名の場合のみ保持する。
            this.ballName = ballName;
        }
    }

    /**
     * ボール画像URL設定
     * @param imageUrl ボール画像URL
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * ボールリンクURL設定
     * @param link ボールリンクURL
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * メーカーID取得
     * @return makerId メーカーID
     */
    public int getMakerId() {
        return makerId;
    }

    /**
     * メーカー名取得
     * @return makerName メーカー名
     */
    public String getMakerName() {
        return makerName;
    }

    /**
     * ボールID取得
     * @return ballId ボールID
     */
    public int getBallId() {
        String ballName = getBallName();
        // The ID depends on the stored name, not on ballId. A null, empty, "null" or "0" name
        // yields -1 even when ballId was set, while reading the public ballId field directly skips
        // this rule.
        if (ballName == null || ballName.length() == 0 || ballName.equals("null") || ballName.equals("0")) {
            //ボールが未設定の場合、IDを-1にする。
            return -1;
        }
        return ballId;
    }

    /**
     * ボール名取得
     * @return ballName ボール名
     */
    public String getBallName() {
        return ballName;
    }

    /**
     * 画像URL取得
     * @return imageUrl 画像URL
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * リンクURL取得
     * @return link リンクURL
     */
    public String getLink() {
        return link;
    }

    /**
     * ボール設定済みチェック
     *
     * @return ボールが設定済みかどうか
     */
    public boolean isSetting() {
        // This is decided by the name through getBallId(), so a ball with a valid ID but no
        // recognised name counts as not set.
        return (this.getBallId() != -1);
    }
}
