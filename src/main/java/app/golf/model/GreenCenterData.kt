package app.golf.model

class GreenCenterData(val greenCenter : List<Double>,val greenFront : List<Double>,val greenBack : List<Double>) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is app.golf.model.GreenCenterData) return false

		if (greenCenter != other.greenCenter) return false
		if (greenFront != other.greenFront) return false
		if (greenBack != other.greenBack) return false

		return true
	}

	override fun hashCode(): Int {
		var result = greenCenter.hashCode()
		result = 31 * result + greenFront.hashCode()
		result = 31 * result + greenBack.hashCode()
		return result
	}

	override fun toString(): String {
		return "GreenCenterData(greenCenter=$greenCenter, greenFront=$greenFront, greenBack=$greenBack)"
	}
}
