/*
 * Holds one content item from a JSON response, which Gson fills by matching each SerializedName
 * key to the property beneath it.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only the annotation strings must match the JSON keys, so properties can be renamed freely. Gson
 * can build instances without running this constructor, so a key missing from the JSON may leave a
 * non-null property holding null.
 */
data class ScoreUpInfo(
    @SerializedName("Description")
    val description: List<String>,
    @SerializedName("ContentsId")
    val id: String,
    @SerializedName("ContentsTag")
    val tags: List<String>,
    @SerializedName("Title")
    val title: String,
    @SerializedName("isAdvertorial")
    val advertorial: Boolean,
    @SerializedName("Image")
    val imgUrl: String,
    @SerializedName("Url")
    val linkUrl: String,
    @SerializedName("Date")
    val date: Date,
    @SerializedName("ContentTourPath")
    val tourPath: Boolean,
    @SerializedName("UrlSp")
    val linkUrlSp: String,
    @SerializedName("GearCatalogIds")
    val gearCatalogIdList: List<String>,
    @SerializedName("ContentsSubId")
    val subId: String,
    @SerializedName("CornerId")
    val cornerId: String,
    @SerializedName("ContentsTagOrig")
    val originalTags: List<String>,
    @SerializedName("CornerCode")
    val cornerCode: String,
    @SerializedName("CornerName")
    val cornerName: String,
    @SerializedName("SubTitle")
    val subTitle: String
)
