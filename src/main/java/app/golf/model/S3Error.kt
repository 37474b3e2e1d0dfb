package app.golf.model

/**
 * Represents an S3 error response.
 */
class S3Error(var code: String?,var message: String?,var requestId: String?,var hostId: String?) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is app.golf.model.S3Error) return false

		if (code != other.code) return false
		if (message != other.message) return false
		if (requestId != other.requestId) return false
		if (hostId != other.hostId) return false

		return true
	}

	override fun hashCode(): Int {
		var result = code?.hashCode() ?: 0
		result = 31 * result + (message?.hashCode() ?: 0)
		result = 31 * result + (requestId?.hashCode() ?: 0)
		result = 31 * result + (hostId?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "S3Error(code=$code, message=$message, requestId=$requestId, hostId=$hostId)"
	}
}
