/*
 * Holds the body of a free score registration request. Gson turns it into JSON with one top-level
 * object under the key api, and each key inside comes from a SerializedName annotation rather than
 * from the Kotlin property name. The outer class only wraps the nested Api record, so a caller
 * builds an Api, passes it in, and hands the whole object to Gson. Every property is a mutable
 * var, so values can still be set or changed after construction and before serializing. Nothing
 * here checks or converts values. Per-section values such as yard, par and score are plain
 * strings, so their inner format is set by whoever fills them and is sent as given.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

import com.google.gson.annotations.SerializedName

/**
 * フリースコア登録APIリクエスト
 */
data class PostScoreFreeRequest(
    @SerializedName("api")
    var api: Api
) {
    /**
     * Flat record of every field sent. The round data repeats across three sections prefixed
     * front, back and extra, each with its own inout, course, yard, par, score, pat, club and
     * detail values and scores for member1 to member3. Non-null properties default to 0 or an
     * empty string and are always written, so an unset mode goes out as 0 and uid as an empty
     * string. Nullable ones default to null, which Gson's default settings leave out of the JSON,
     * so an unused extra section sends no keys. Since every parameter has a default, Kotlin also
     * generates a no-argument constructor for Api.
     */
    data class Api(
        @SerializedName("mode")
        var mode: Int = 0,
        @SerializedName("uid")
        var uid: String = "",
        @SerializedName("scoreid")
        var scoreId: Int = 0,
        @SerializedName("course")
        var course: String = "",
        @SerializedName("address")
        var address: String? = null,
        @SerializedName("courserate")
        var courseRate: Double? = null,
        @SerializedName("rounddate")
        var roundDate: String = "",
        @SerializedName("weather")
        var weather: Int = 0,
        @SerializedName("wind")
        var wind: Int = 0,
        @SerializedName("green")
        var green: String = "",
        @SerializedName("tee")
        var tee: String = "",
        @SerializedName("patflg")
        var patFlg: Int = 0,
        @SerializedName("ballid")
        var ballId: Int = 0,
        @SerializedName("ballmakerid")
        var ballmakerId: Int = 0,
        @SerializedName("ballname")
        var ballName: String? = null,
        @SerializedName("ballmakername")
        var ballmakerName: String? = null,
        @SerializedName("frontinout")
        var frontInout: Int? = null,
        @SerializedName("frontcourse")
        var frontCourse: String? = null,
        @SerializedName("frontyard")
        var frontYard: String? = null,
        @SerializedName("frontpar")
        var frontPar: String? = null,
        @SerializedName("frontscore")
        var frontScore: String? = null,
        @SerializedName("frontpat")
        var frontPat: String? = null,
        @SerializedName("backinout")
        var backInout: Int? = null,
        @SerializedName("backcourse")
        var backCourse: String? = null,
        @SerializedName("backyard")
        var backYard: String? = null,
        @SerializedName("backpar")
        var backPar: String? = null,
        @SerializedName("backscore")
        var backScore: String? = null,
        @SerializedName("backpat")
        var backPat: String? = null,
        @SerializedName("extrainout")
        var extraInout: Int? = null,
        @SerializedName("extracourse")
        var extraCourse: String? = null,
        @SerializedName("extrayard")
        var extraYard: String? = null,
        @SerializedName("extrapar")
        var extraPar: String? = null,
        @SerializedName("extrascore")
        var extraScore: String? = null,
        @SerializedName("extrapat")
        var extraPat: String? = null,
        @SerializedName("comment")
        var comment: String? = null,
        @SerializedName("member1")
        var member1: String? = null,
        @SerializedName("member2")
        var member2: String? = null,
        @SerializedName("member3")
        var member3: String? = null,
        @SerializedName("user_hdcp")
        var userHdcp: Int = 0,
        @SerializedName("member1_hdcp")
        var member1Hdcp: Int = 0,
        @SerializedName("member2_hdcp")
        var member2Hdcp: Int = 0,
        @SerializedName("member3_hdcp")
        var member3Hdcp: Int = 0,
        @SerializedName("frontmemberscore1")
        var frontMemberScore1: String? = null,
        @SerializedName("frontmemberscore2")
        var frontMemberScore2: String? = null,
        @SerializedName("frontmemberscore3")
        var frontMemberScore3: String? = null,
        @SerializedName("backmemberscore1")
        var backMemberScore1: String? = null,
        @SerializedName("backmemberscore2")
        var backMemberScore2: String? = null,
        @SerializedName("backmemberscore3")
        var backMemberScore3: String? = null,
        @SerializedName("extramemberscore1")
        var extraMemberScore1: String? = null,
        @SerializedName("extramemberscore2")
        var extraMemberScore2: String? = null,
        @SerializedName("extramemberscore3")
        var extraMemberScore3: String? = null,
        @SerializedName("frontclub")
        var frontClub: String? = null,
        @SerializedName("frontfairwaydetail")
        var frontFairwayDetail: String? = null,
        @SerializedName("frontobdetail")
        var frontObDetail: String? = null,
        @SerializedName("frontbunkerdetail")
        var frontBunkerDetail: String? = null,
        @SerializedName("frontpenaltydetail")
        var frontPenaltyDetail: String? = null,
        @SerializedName("backclub")
        var backClub: String? = null,
        @SerializedName("backfairwaydetail")
        var backFairwayDetail: String? = null,
        @SerializedName("backobdetail")
        var backObDetail: String? = null,
        @SerializedName("backbunkerdetail")
        var backBunkerDetail: String? = null,
        @SerializedName("backpenaltydetail")
        var backPenaltyDetail: String? = null,
        @SerializedName("extraclub")
        var extraClub: String? = null,
        @SerializedName("extrafairwaydetail")
        var extraFairwayDetail: String? = null,
        @SerializedName("extraobdetail")
        var extraObDetail: String? = null,
        @SerializedName("extrabunkerdetail")
        var extraBunkerDetail: String? = null,
        @SerializedName("extrapenaltydetail")
        var extraPenaltyDetail: String? = null,
        @SerializedName("playmode")
        var playMode: Int = 0,
        @SerializedName("ipaddress")
        var ipAddress: String = "",
        @SerializedName("useragent")
        var userAgent: String = "",
        @SerializedName("devicetype")
        var deviceType: String = "",
        @SerializedName("createdate")
        var createDate: String? = null
    )
}
