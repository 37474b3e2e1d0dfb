/*
 * Reads an alert or existence response into a status string and three integers, along with the
 * error tags. Each value is taken when its element ends, from the text buffer the base class
 * fills, and the buffer is then cleared. Tags are matched on SAX localName, ignoring case;
 * localName is empty unless the parser is namespace-aware. Getters return what the last parse set:
 * ints stay 0 and the status stays null when their tags are absent.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.compe;

import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Compe exists and alert api
 */
public class CompeAlertHandler extends BaseDataHandler implements CompeDataInterface {
    /* Definition of tags */
    private String mStatusCode;
    /**
     * Like the two ints below, this keeps its value across documents, because startDocument only
     * recreates the buffer.
     */
    private int mCompeNumber;
    private int mCompeTypeAlert;
    private int mExistsStatus;
    /* End Definition of tags */

    /* Variables */
    private String mValue = "";//value of tag.
    /* End of Variables */

    public CompeAlertHandler() {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Trimming removes indentation around values, so " 12\n" becomes "12" before parsing.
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
        else if (COMPE_NUMBER.equalsIgnoreCase(localName)) {
            mCompeNumber = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (COMPE_TYPE_ALERT.equalsIgnoreCase(localName)) {
            mCompeTypeAlert = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (COMPE_EXISTS_STATUS.equalsIgnoreCase(localName)) {
            mExistsStatus = Utilities.getInstance().tryParseInt(mValue);
        }
        // Clearing after every end lets an enclosing element start with an empty buffer after a
        // child closes inside it.
        sb.setLength(0);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // Creates the buffer that the base characters and startElement methods use; this must run
        // before any element is handled.
        sb = new StringBuilder();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
    }

    //Getters
    public String getStatusCode() {
        return mStatusCode;
    }

    public int getCompeNumber() {
        return mCompeNumber;
    }

    public int getCompeTypeAlert() {
        return mCompeTypeAlert;
    }

    public int getExistedStatus() {
        return mExistsStatus;
    }
    //End Getters
}
