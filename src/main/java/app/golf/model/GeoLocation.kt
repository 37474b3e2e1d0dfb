package app.golf.model

class GeoLocation(val latitude : Double = 0.0,val longitude : Double = 0.0) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is app.golf.model.GeoLocation) return false

		if (!latitude.equals(other.latitude)) return false
		if (!longitude.equals(other.longitude)) return false

		return true
	}

	override fun hashCode(): Int {
		var result = latitude.hashCode()
		result = 31 * result + longitude.hashCode()
		return result
	}

	override fun toString(): String {
		return "GeoLocation(latitude=$latitude, longitude=$longitude)"
	}
}
