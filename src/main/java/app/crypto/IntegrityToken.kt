/*
 * Wraps an integrity token string; toString prints it labelled Success.
 */
package app.crypto

public data class IntegrityToken(public val integrityToken: String) : Base() {
    override fun toString(): String = "Success(integrityToken=$integrityToken)"
}
