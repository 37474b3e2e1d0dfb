/*
 * Reads the response to a compe removal: the status, the compe_code tag and any error code or
 * text. Values come from the trimmed buffer at each element end, and the buffer is then cleared.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.compe;

import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * To parser to remove compe
 */
public class CompeRemoveHandler extends BaseDataHandler implements CompeDataInterface {
    /* Definition of tags */
    private String mStatusCode;
    /**
     * Null until a compe_code tag is read, and not reset between documents.
     */
    private String mCompeCode;

    private String mValue = "";//value of tag.
    /* End Definition of tags */

    public CompeRemoveHandler() {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Trimming removes indentation around the status and code values.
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
        else if (COMPE_CODE.equalsIgnoreCase(localName)) {
            mCompeCode = mValue;
        }
        // Clearing after each end lets the enclosing element start with an empty buffer.
        sb.setLength(0);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // Creates the buffer the base class appends to; this must run before any element is
        // handled.
        sb = new StringBuilder();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
    }

    public String getStatusCode() {
        return mStatusCode;
    }

    public String getCompeCode() {
        return mCompeCode;
    }
}
