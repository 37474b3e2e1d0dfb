/*
 * Collects friend_info elements into FriendListInfo objects and reads a separate status_code.
 * startElement creates a fresh FriendListInfo when friend_info opens. endElement copies trimmed
 * child text into that object's fields and appends the object to the list when friend_info closes.
 * Names are matched ignoring case.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.sync;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.entity.api.FriendListInfo;
import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * friendList/getのパース
 *
 */

public class FriendListGetHandler extends BaseDataHandler {

	private static final String FRIEND_INFO = "friend_info";
	private static final String FRIEND_NAME1 = "friend_name1";
	private static final String FRIEND_NAME2 = "friend_name2";
	private static final String FRIEND_KANA1 = "friend_kana1";
	private static final String FRIEND_KANA2 = "friend_kana2";
	private static final String EMAIL = "email";
	private static final String LIST_ID = "list_id";
	private static final String LATITUDE = "latitude";
	private static final String LONGITUDE = "longitude";
	private static final String STATUS_CODE = "status_code";


	private String mData;
	private ArrayList<FriendListInfo> mFriendListInfoList;
	/**
	 * Created only when friend_info opens, so the name, kana, email and list_id elements must sit
	 * inside a friend_info.
	 */
	private FriendListInfo mFriendListInfo;
	private String mStatusCode;

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		sb = new StringBuilder();
		// The list is recreated for each document, so a reused handler starts empty.
		mFriendListInfoList = new ArrayList<FriendListInfo>();
	}

	@Override
	public void startElement(String pscoreUri, String localName, String qName, Attributes atts)
			throws SAXException {
		super.startElement(pscoreUri, localName, qName, atts);
		if (FRIEND_INFO.equalsIgnoreCase(localName)) {
			mFriendListInfo = new FriendListInfo();
		}
	}

	@Override
	public void endElement(String pscoreUri, String localName, String qName)
			throws SAXException {
		super.endElement(pscoreUri, localName, qName);

		// Empty text is stored as "", not null.
		mData = sb.toString().trim();

		if (FRIEND_NAME1.equalsIgnoreCase(localName)) {
			mFriendListInfo.friendName1 = mData;
		}
		else if (FRIEND_NAME2.equalsIgnoreCase(localName)) {
			mFriendListInfo.friendName2 = mData;
		}
		else if (FRIEND_KANA1.equalsIgnoreCase(localName)) {
			mFriendListInfo.friendKana1 = mData;
		}
		else if (FRIEND_KANA2.equalsIgnoreCase(localName)) {
			mFriendListInfo.friendKana2 = mData;
		}
		else if (EMAIL.equalsIgnoreCase(localName)) {
			mFriendListInfo.email = mData;
		}
		else if (LIST_ID.equalsIgnoreCase(localName)) {
			mFriendListInfo.listId = mData;
		}
		else if (FRIEND_INFO.equalsIgnoreCase(localName)) {
			// Appended on close, giving one entry for each friend_info in document order.
			mFriendListInfoList.add(mFriendListInfo);
		}
		else if (STATUS_CODE.equalsIgnoreCase(localName)) {
			mStatusCode = mData;
		}
		else if (LIST_ID.equalsIgnoreCase(localName)) {
			mFriendListInfo.listId = mData;
		}
		// Clearing after each element stops a parent's text from including its children's text.
		sb.setLength(0);
	}

	/**
	 * Null when the response has no status_code.
	 */
	public String getStatusCode() {
		return mStatusCode;
	}

	public ArrayList<FriendListInfo> getFriendListInfoList() {
		return mFriendListInfoList;
	}


}
