/*
 * Describes a server environment only by its base URL.
 */
package config

data class Environment(
    val baseUrl: String
)
