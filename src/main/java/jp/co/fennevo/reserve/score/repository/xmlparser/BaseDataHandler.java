/*
 * Abstract SAX handler base that gathers element text into a shared buffer and keeps the API error
 * code and text for its subclasses. startElement clears `sb` and characters appends to it, so when
 * an element ends a subclass reads the text received since the last element start. `sb` is never
 * created here: a subclass must assign it before the first element arrives (the handlers here do
 * so in startDocument), or the buffer calls throw NullPointerException. The error setters
 * normalize token errors: code "5" becomes "6", and text mentioning an invalid or expired token is
 * replaced by a fixed Japanese message while the code is forced to "6".
 */
package jp.co.fennevo.reserve.score.repository.xmlparser;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class BaseDataHandler extends DefaultHandler {
    /**
     * Tag stack for subclasses; nothing in this class pushes onto it, so it stays empty unless a
     * subclass calls pushTag.
     */
    private final Stack<String> mTagsStack = new Stack<String>();
    protected StringBuilder sb;

    private String mApiErrorCode = "";
    private String mApiErrorText = "";

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // A null array is skipped rather than passed to append.
        if (ch != null) {
            this.sb.append(ch, start, length);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Clearing here drops any parent text that came before a child element started, so only
        // text after the last start is kept.
        this.sb.setLength(0);
    }

    protected void pushTag(String tag) {
        this.mTagsStack.push(tag);
    }

    protected String popTag() {
        // Returns null instead of throwing EmptyStackException when the stack is empty.
        if (this.mTagsStack.isEmpty()) {
            return null;
        }
        return this.mTagsStack.pop();
    }

    protected String peekTag() {
        if (this.mTagsStack.isEmpty()) {
            return null;
        }
        return this.mTagsStack.peek();
    }

    /**
     *  xml errorCode, errorText handle form API
     */
    public static final String API_ERROR_CODE = "error_code";
    public static final String API_ERROR_TEXT = "error_text";
    public static final String INVALID_TOKEN_TEXT = "invalid_token"; // Access token error
    public static final String INVALID_TOKEN_CODE_REFRESH = "5"; // refresh token error
    public static final String INVALID_TOKEN_CODE = "6"; // Access token error
    public static final String EXPIRED_TOKEN_TEXT = "expired_token";
    public static final String EXPIRED_TOKEN_TEXT_JAPAN = "お手数ですが、再度ログインして下さい。";

    public String getApiErrorCode() {
        setExpiredDefaultText();
        return mApiErrorCode;
    }

    public void setApiErrorCode(String errorCode) {
        // A null code is ignored, so the previous value (initially the empty string) is kept.
        if (errorCode == null) {
            return;
        }
        // A refresh-token error "5" is reported as "6", so callers see one token error code for
        // both cases.
        if (errorCode.equals(INVALID_TOKEN_CODE_REFRESH)) {
            mApiErrorCode = INVALID_TOKEN_CODE;
        }
        else {
            mApiErrorCode = errorCode;
        }
    }

    public String getApiErrorText() {
        return mApiErrorText;
    }

    public void setApiErrorText(String errorText) {
        // Unlike the code setter, null text is stored as is; the null check in
        // setExpiredDefaultText then skips normalization.
        mApiErrorText = errorText;
        setExpiredDefaultText();
    }

    private void setExpiredDefaultText() {
        // Matching uses contains, so text such as "expired_token: login again" also triggers the
        // replacement and sets the code to "6".
        if (mApiErrorText != null &&
                (mApiErrorText.contains(INVALID_TOKEN_TEXT) || mApiErrorText.contains(EXPIRED_TOKEN_TEXT))) {
            mApiErrorText = EXPIRED_TOKEN_TEXT_JAPAN;
            mApiErrorCode = INVALID_TOKEN_CODE;
        }
    }
}
