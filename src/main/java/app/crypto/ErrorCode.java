/*
 * Fixed set of error conditions, each carrying an integer code. CLEAN is 0 and the failures use
 * numbers from 1000 to 1069 with gaps, so callers must match the listed numbers rather than assume
 * a sequence.
 */
package app.crypto;

/**
 * A core representation of an error condition using an integer code.
 */
public enum ErrorCode {

    CLEAN(0),

    BAD_REQUEST(1000),

    UNAUTHORIZED(1001),

    FORBIDDEN(1003),

    NOT_FOUND(1004),

    NETWORK_LOST(1005),

    NETWORK_ERROR(1009),

    NETWORK_TIME_OUT(1010),

    COURSE_NOT_FOUND(1014),

    FILE_BAD_REQUEST(1020),

    FILE_UNAUTHORIZED(1021),

    FILE_PARSE_ERROR(1022),

    FILE_FORBIDDEN(1023),

    FILE_SERVER_ERROR(1024),

    FILE_SERVER_COMPLETED_WITH_ERROR(1025),

    FILE_SERVER_COMPLETED_WITH_MISS_MATCH(1026),

    SDK_CONFIGURATION_MISSING(1027),
    COURSE_NOT_LOADED(1028),
    INVALID_COURSE_FILE(1029),
    UNZIP_FAILED(1030),
    INTERNAL_FILE_ERROR(1031),
    INVALID_HOLE_INDEX(1032),
    GREEN_VIEW_NOT_FOUND(1033),
    INTEGRITY_CHECK_FAILED(1034),
    RAW_IMAGE_NOT_FOUND(1035),
    ELEVATION_NOT_FOUND(1036),

    INTERNAL_SERVER_ERROR(1050),

    USER_CANCELLED_DOWNLOAD(1051),

    TOO_MANY_VALIDATIONS(1052),

    TOO_MANY_CALLS(1053),

    DAILY_COURSE_DOWNLOAD_LIMIT(1055),

    SDK_INITIALIZATION_ERROR(1059),

    INTERNAL_SDK_ERROR(1060),

    DEVICE_NOT_VALIDATED(1061),

    COURSE_DATA_EXPIRED(1063),

    PLAY_SERVICES_OUTDATED(1065),

    GOOGLE_PLAY_INTEGRITY_API_NETWORK_ERROR(1066),

    UNEXPECTED_ERROR(1069);

    /**
     * Each constant is a single shared instance, so a value set through setCode is seen by every
     * holder of that constant.
     */
    private int code;

    ErrorCode(int code) {
        this.code = code;
    }

    /**
     * For example, NETWORK_TIME_OUT returns 1010 unless setCode has changed it.
     */
    public final int getCode() {
        return code;
    }

    public final void setCode(int i) {
        code = i;
    }
}
