/*
 * Request body that nests the purchase details inside an api object for Gson.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

import com.google.gson.annotations.SerializedName

data class ReferPurchaseLinkRequest(
  @SerializedName("api")
  val api: Api
) {
  /**
   * SerializedName maps each camelCase property to its snake_case JSON key.
   */
  data class Api(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("subscription_id")
    val subscriptionId: String
  )
}
