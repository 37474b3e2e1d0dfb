/*
 * Parcelable model whose two fields read and write the JSON keys ag and pt through Gson's
 * SerializedName.
 */
package com.galtavel.golftech.model

import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
data class GLTreePoint(

		@SerializedName("ag")
		var ag: Int = 0,
		@SerializedName("pt")
		var pt: List<Double> = emptyList()
): GolfModel, Parcelable
