/*
 * Reads a purchase-link XML response through SAX, storing error_code and error_text in the base
 * handler's API error fields and result and main_flag as integers as each of those elements
 * closes.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.billing

import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler
import jp.co.fennevo.reserve.score.utils.Utilities
import org.xml.sax.SAXException

class PurchaseLinkHandler : BaseDataHandler() {

    companion object {
        private const val RESULT = "result"
        private const val MAIN_FLAG = "main_flag"
    }

    var result: Int? = null
    var mainFlag: Int? = null

    @Throws(SAXException::class)
    override fun startDocument() {
        super.startDocument()
        sb = StringBuilder()
    }

    @Throws(SAXException::class)
    override fun endElement(uri: String?, localName: String?, qName: String?) {
        super.endElement(uri, localName, qName)
        // Whitespace-only text becomes null, so an empty element stores null rather than an empty
        // string.
        val data = sb.toString().trim().ifEmpty { null }
        when {
            "error_code".equals(localName, true) -> apiErrorCode = data
            "error_text".equals(localName, true) -> apiErrorText = data
            RESULT.equals(localName, true) -> result = Utilities.getInstance().tryParseInt(data)
            MAIN_FLAG.equals(localName, true) -> mainFlag = Utilities.getInstance().tryParseInt(data)
        }
        // Clearing the buffer keeps one element's text from carrying over into the next element.
        sb.setLength(0)
    }
}
