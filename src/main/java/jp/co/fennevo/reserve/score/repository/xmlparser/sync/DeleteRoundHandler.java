/*
 * SAX handler for the reply to deleting a score. It keeps the text of the status tag and passes
 * error_code and error_text to the inherited error setters, all matched by localName ignoring
 * case. The buffer sb is read trimmed at each end tag, then cleared.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.sync;

import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads the result of deleting a score (GS/deleteScore): status and the API error tags.
 */
public class DeleteRoundHandler extends BaseDataHandler {

	// parse用変数
	String STATUS = "status";

	private String mStatus; // StatusID

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		sb = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);

		// Only text gathered since the previous end tag is read, which is the whole value for leaf
		// elements.
		String parse_data = sb.toString().trim();

		if ("error_code".equalsIgnoreCase(localName)) {
			this.setApiErrorCode(parse_data);
		} else if ("error_text".equalsIgnoreCase(localName)) {
			this.setApiErrorText(parse_data);
		} else if (STATUS.equalsIgnoreCase(localName)) {
			mStatus = parse_data;
		}
		// The buffer is cleared whether or not the tag matched.
		sb.setLength(0);
	}

	public String getStatus() {
		// Null if no status tag was parsed.
		return mStatus;
	}
}
