/*
 * Builds a list of AppNotice records from an XML feed parsed with SAX. startDocument creates the
 * empty list and the text buffer. startElement opens a fresh notice for each item element and
 * takes its id attribute. endElement copies each child element's trimmed text into that notice and
 * appends the notice to the list when item closes. Child elements must sit inside an item, since
 * appNotice is only set there.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.sync

import android.util.Log
import jp.co.fennevo.reserve.score.entity.dto.AppNotice
import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler
import org.xml.sax.Attributes
import java.util.LinkedList

class GetAppNoticeHandler : BaseDataHandler() {

    lateinit var appNoticeList: MutableList<AppNotice>
        private set

    private var dataTemp: String? = null
    private lateinit var appNotice: AppNotice

    enum class ATTR(val col: String) {
        ID("id"),
        ITEM("item"),
        TITLE("title"),
        TEXT("text"),
        TIMES("times"),
        URL("url"),
        OPEN_BUTTON_TEXT("open_button_text"),
        CLOSE_BUTTON_TEXT("close_button_text"),
        ENABLE_CLOSE_BUTTON("enable_close_button"),
        ANDROID_MIN("android_min"),
        ANDROID_MAX("android_max"),
        START_TIME("start_time"),
        END_TIME("end_time"),
        CAN_LAUNCH_APP("can_launch_app")
    }

    override fun endElement(uri: String, localName: String, qName: String) {
        super.endElement(uri, localName, qName)
        val data = sb.toString().trim { it <= ' ' }
        dataTemp = if (data == "") {
            null
        } else {
            data
        }

        // Element names must match the ATTR columns exactly, including case; names not listed fall
        // to the else branch.
        when (ATTR.values().find { it.col == localName }) {
            ATTR.TITLE -> appNotice.title = dataTemp
            ATTR.TEXT -> appNotice.text = dataTemp
            ATTR.URL -> appNotice.url = dataTemp
            ATTR.OPEN_BUTTON_TEXT -> appNotice.open_button_text = dataTemp
            ATTR.CLOSE_BUTTON_TEXT -> appNotice.close_button_text = dataTemp
            // Empty or absent text falls back to a default: 1 here and for can_launch_app, 0 for
            // times. Non-numeric text makes toInt throw NumberFormatException.
            ATTR.ENABLE_CLOSE_BUTTON -> appNotice.enable_close_button = dataTemp?.toInt() ?: 1
            ATTR.TIMES -> appNotice.times = dataTemp?.toInt() ?: 0
            ATTR.ANDROID_MIN -> appNotice.android_min = dataTemp
            ATTR.ANDROID_MAX -> appNotice.android_max = dataTemp
            ATTR.START_TIME -> appNotice.start_time = dataTemp
            ATTR.END_TIME -> appNotice.end_time = dataTemp
            ATTR.CAN_LAUNCH_APP -> appNotice.can_launch_app = dataTemp?.toInt() ?: 1
            // item closes after its children, so the notice is complete when it is added; the next
            // item start replaces the reference, not the stored object.
            ATTR.ITEM -> appNoticeList.add(appNotice)

            else -> {
                var typeStr: String? = null
                // For the id element this yields ID; for names not in ATTR, typeStr stays null.
                ATTR.values().find { it.col == localName }?.run { typeStr = this.name }
                Log.d("AppNotice Parse Log", "attribute type is $typeStr")
            }
        }
        sb.setLength(0)
    }

    override fun startDocument() {
        super.startDocument()
        sb = StringBuilder()
        appNoticeList = LinkedList()
    }

    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        super.startElement(uri, localName, qName, attributes)
        when (ATTR.values().find { it.col == localName }) {
            ATTR.ITEM -> {
                appNotice = AppNotice()
                appNotice.app_notice_id = attributes.getValue(ATTR.ID.col)
            }
            else -> {}
        }
    }
}
