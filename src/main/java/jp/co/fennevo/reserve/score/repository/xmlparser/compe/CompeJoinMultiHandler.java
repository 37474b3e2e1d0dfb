/*
 * SAX handler for the reply to adding several members to a competition. endElement stores the
 * trimmed text in sb as the error code, error text, status or the joined member-ID list, then
 * clears sb. CompeUtils.getJoinMultiMemberId reads getStatusCode, getMemberIds and the error code
 * after parsing, and returns null unless the status is "1" and an ID list is present.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.compe;

import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * To parser to join compe with several members (joinCompe_Multi)
 */
public class CompeJoinMultiHandler extends BaseDataHandler implements CompeDataInterface {
    /* Definition of tags */
    private String mStatusCode;
    private String mMemberIds;//ids of the joined members, comma separated in the order sent.

    private String mValue = "";//value of tag.
    /* End Definition of tags */

    public CompeJoinMultiHandler() {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Leading and trailing whitespace is dropped. Spaces inside the list remain; the caller
        // trims each ID after splitting.
        mValue = sb.toString().trim();

        if (API_ERROR_CODE.equalsIgnoreCase(localName)) {
            setApiErrorCode(mValue);
        }
        else if (API_ERROR_TEXT.equalsIgnoreCase(localName)) {
            setApiErrorText(mValue);
        }
        else if (STATUS.equalsIgnoreCase(localName)) {
            mStatusCode = mValue;
        }
        else if (ARR_IDS.equalsIgnoreCase(localName)) {
            // The list is kept as one string. The caller splits it on commas and hands the IDs, in
            // order, to the non-empty companion slots.
            mMemberIds = mValue;
        }
        // The buffer is cleared after every end tag so the next element starts with empty text.
        sb.setLength(0);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // Each parse starts with a new buffer.
        sb = new StringBuilder();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
    }

    public String getStatusCode() {
        return mStatusCode;
    }

    public String getMemberIds() {
        return mMemberIds;
    }
}
