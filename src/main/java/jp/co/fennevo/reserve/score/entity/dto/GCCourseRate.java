/*
 * Holds the JGA and GDO course rates and a rate status as strings behind plain accessors. Nothing
 * is converted to a number here, and unset values stay null.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * コース2つの組合せのコースレート(値は保存されたままの文字列)。
 */
public class GCCourseRate {
    private String rateJGA;
    private String rateGDO;
    private String rateStatus;

    public String getRateJGA() {
        return rateJGA;
    }

    public void setRateJGA(String rateJGA) {
        this.rateJGA = rateJGA;
    }

    public String getRateGDO() {
        return rateGDO;
    }

    public void setRateGDO(String rateGDO) {
        this.rateGDO = rateGDO;
    }

    public String getRateStatus() {
        return rateStatus;
    }

    public void setRateStatus(String rateStatus) {
        this.rateStatus = rateStatus;
    }
}
