/*
 * Carries an integrity check's numeric error code and optional message; toString labels it
 * Failure.
 */
package app.crypto

public data class IntegrityFailure(public val integrityErrorCode: Int, public val integrityError: String?) :
    Base() {
    override fun toString(): String =
        "Failure(integrityErrorCode=$integrityErrorCode, integrityError=$integrityError)"
}
