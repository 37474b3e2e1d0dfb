package app.golf.model

class HoleGreenData(val topLeftLat: Double?, val topLeftLon: Double?, val bottomRightLat: Double?, val bottomRightLon: Double?, val diffLat: Double?, val diffLon: Double?) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is app.golf.model.HoleGreenData) return false

		if (topLeftLat != other.topLeftLat) return false
		if (topLeftLon != other.topLeftLon) return false
		if (bottomRightLat != other.bottomRightLat) return false
		if (bottomRightLon != other.bottomRightLon) return false
		if (diffLat != other.diffLat) return false
		if (diffLon != other.diffLon) return false

		return true
	}

	override fun hashCode(): Int {
		var result = topLeftLat?.hashCode() ?: 0
		result = 31 * result + (topLeftLon?.hashCode() ?: 0)
		result = 31 * result + (bottomRightLat?.hashCode() ?: 0)
		result = 31 * result + (bottomRightLon?.hashCode() ?: 0)
		result = 31 * result + (diffLat?.hashCode() ?: 0)
		result = 31 * result + (diffLon?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "HoleGreenData(mTopLeftLat=$topLeftLat, mTopLeftLon=$topLeftLon, mBottomRightLat=$bottomRightLat, mBottomRightLon=$bottomRightLon, mDiffLat=$diffLat, mDiffLon=$diffLon)"
	}
}
