/*
 * Reads a settings XML document through SAX callbacks and keeps two values from it. At each
 * closing tag, the trimmed text in sb is matched against the lowercased local name:
 * trial_limit_date is kept in trialLimit, and debug_location is written into the shared static
 * HoleModel.debugLonLat. startDocument swaps in a fresh StringBuilder.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.sync

import java.util.Locale
import jp.co.fennevo.reserve.score.model.coursemap.HoleModel
import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler
import org.xml.sax.Attributes

class GpsNaviInfoHandler : BaseDataHandler() {
    var trialLimit: String? = null

    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        super.startElement(uri, localName, qName, attributes)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        localName?.let {
            val value = sb.toString().trim()
            when (it.lowercase(Locale.getDefault())) {
                TRIAL_LIMIT -> {
                    trialLimit = value
                }
                DEBUG_LOCATION -> {
                    HoleModel.debugLonLat = value.split(",").map{ it.toDouble() }.toDoubleArray()
                }
            }
        }
        // The buffer is cleared after every closing tag, whether matched or not, so no text
        // carries into the next element.
        sb.setLength(0)
    }

    override fun startDocument() {
        super.startDocument()
        sb = StringBuilder()
    }

    companion object {
        val GPSNAVI = "gpsnavi"
        val TRIAL_LIMIT = "trial_limit_date"
        val DEBUG_LOCATION = "debug_location"
    }
}
