/*
 * Carries device details for a score upload as three private strings behind plain getters and
 * setters. None is defaulted or validated, so each stays null until set.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * スコア送信時に付ける端末情報。
 */
public abstract class AbstractScoreBankExt {
    /** 通常スコア(ScoreBank, PlayScoreUtils の種別0) */
    public static final int SCORE_BANK_TYPE = 0;

    private String ipAddress;
    private String userAgent;
    private String deviceType;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
