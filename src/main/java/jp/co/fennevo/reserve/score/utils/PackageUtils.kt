/*
 * Checks that an app version lies between a minimum and a maximum, all given as dot-separated
 * strings. Each string is split on dots, and compareValue compares the first three parts
 * numerically in order.
 */
package jp.co.fennevo.reserve.score.utils

object PackageUtils {
    @JvmStatic
    fun compareVersionName(minVersion: String?, currentVersion: String?, maxVersion: String?): Boolean {
        if (minVersion == null || currentVersion == null || maxVersion == null) {
            return false
        }
        val minValues: Array<String>? = splitContent(minVersion)
        val currentValues: Array<String>? = splitContent(currentVersion)
        val maxValues: Array<String>? = splitContent(maxVersion)
        // Passes only when current >= min and max >= current, so both bounds are inclusive; a
        // version with no dot yields null and fails.
        return minValues != null && currentValues != null && maxValues != null
                && compareValue(currentValues, minValues)
                && compareValue(maxValues, currentValues)
    }

    private fun splitContent(content: String?): Array<String>? {
        if (content == null)
            return null

        return if (content.contains("."))
            content.split(".").toTypedArray()
        else
            null
    }

    /**
     * True when firstValues is at or above lastValues, deciding on the first part, then the
     * second, then the third; later parts are ignored. Example: "1.2.3" against "1.2.0" is true,
     * "1.1.9" against "1.2.0" is false.
     */
    private fun compareValue(firstValues: Array<String>, lastValues: Array<String>): Boolean {
        try {
            val firstVersion: Int = Utilities.getInstance().tryParseInt(firstValues[0])
            val lastVersion: Int = Utilities.getInstance().tryParseInt(lastValues[0])
            val firstHotFix: Int = Utilities.getInstance().tryParseInt(firstValues[1])
            val lastHotFix: Int = Utilities.getInstance().tryParseInt(lastValues[1])
            val firstBuild: Int = Utilities.getInstance().tryParseInt(firstValues[2])
            val lastBuild: Int = Utilities.getInstance().tryParseInt(lastValues[2])
            if (firstVersion > lastVersion) {
                return true
            } else if (firstVersion == lastVersion) {
                if (firstHotFix > lastHotFix) {
                    return true
                } else if (firstHotFix == lastHotFix) {
                    if (firstBuild >= lastBuild) {
                        return true
                    }
                }
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            return false
        }

        return false
    }
}
