package app.golf.model

class FairwayData(val topLeftLat: Double?,val topLeftLon: Double?,val bottomRightLat: Double?,val bottomRightLon: Double?, val diffLat: Double?,val diffLon: Double?,val fairwayAngle: Double?,val adjtPointW: Int?,val adjtPointH: Int?,val fairwayOrgWidth: Int?,val fairwayOrgHeight: Int?) {override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is app.golf.model.FairwayData) return false

	if (topLeftLat != other.topLeftLat) return false
	if (topLeftLon != other.topLeftLon) return false
	if (bottomRightLat != other.bottomRightLat) return false
	if (bottomRightLon != other.bottomRightLon) return false
	if (diffLat != other.diffLat) return false
	if (diffLon != other.diffLon) return false
	if (fairwayAngle != other.fairwayAngle) return false
	if (adjtPointW != other.adjtPointW) return false
	if (adjtPointH != other.adjtPointH) return false
	if (fairwayOrgWidth != other.fairwayOrgWidth) return false
	if (fairwayOrgHeight != other.fairwayOrgHeight) return false

	return true
}

override fun hashCode(): Int {
	var result = topLeftLat?.hashCode() ?: 0
	result = 31 * result + (topLeftLon?.hashCode() ?: 0)
	result = 31 * result + (bottomRightLat?.hashCode() ?: 0)
	result = 31 * result + (bottomRightLon?.hashCode() ?: 0)
	result = 31 * result + (diffLat?.hashCode() ?: 0)
	result = 31 * result + (diffLon?.hashCode() ?: 0)
	result = 31 * result + (fairwayAngle?.hashCode() ?: 0)
	result = 31 * result + (adjtPointW ?: 0)
	result = 31 * result + (adjtPointH ?: 0)
	result = 31 * result + (fairwayOrgWidth ?: 0)
	result = 31 * result + (fairwayOrgHeight ?: 0)
	return result
}

override fun toString(): String {
	return "FairwayData(mTopLeftLat=$topLeftLat, mTopLeftLon=$topLeftLon, mBottomRightLat=$bottomRightLat, mBottomRightLon=$bottomRightLon, mDiffLat=$diffLat, mDiffLon=$diffLon, mFairwayAngle=$fairwayAngle, mAdjtPointW=$adjtPointW, mAdjtPointH=$adjtPointH, mFairwayOrgWidth=$fairwayOrgWidth, mFairwayOrgHeight=$fairwayOrgHeight)"
}
}
