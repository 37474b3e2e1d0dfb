/*
 * Builds a list of News entries from a notification feed, one for each item element. startElement
 * opens a new News at each item and reads its id attribute. endElement maps child text into that
 * News: empty text becomes null, and the numeric fields are parsed with tryParseInt. When an item
 * closes, its News is appended to the list. For items whose url resolves to the ranking scheme,
 * the handler also keeps the newest update_date seen, which getRankingDateTime returns.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.notification;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.entity.dto.News;
import jp.co.fennevo.reserve.score.presentation.common.URLScheme;
import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NotificationHandler extends BaseDataHandler {
	private static final String ITEM = "item";
	private static final String TEXT = "text";
	private static final String URL = "url";
	private static final String DATE = "date";
	private static final String CATEGORY = "category";
	private static final String BANNER = "banner";
	private static final String SEQUENCE = "sequence";
	private static final String IMG = "img";
	private static final String UPDATE_TIME = "update_date";
	private static final String START_TIME = "start_time";
	private static final String END_TIME = "end_time";
	private static final String LOGIN_REQUIRED = "login_required";
	private static final String ANDROID_MIN = "android_min";
	private static final String ANDROID_MAX = "android_max";
	private static final String BADGE_FLAG = "badge_flag";
	private static final String GDON = "gdon";
	private static final String GDON_LIST = "gdon_list";
	private static final String ID = "id";


	/**
	 * Items in document order, recreated in startDocument.
	 */
	private ArrayList<News> mList;
	/**
	 * Item currently being filled; startElement and endElement share it.
	 */
	private News mNews;
	/**
	 * update_date of the current item. It is kept apart from News and is used only when the item
	 * closes.
	 */
	private String mUpdateTime;
	/**
	 * Newest update_date among ranking items; it changes only when compeDateTime reports a later
	 * time.
	 */
	private String mRankingDateTime;

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		mList = new ArrayList<News>();
		sb = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException {
		super.startElement(uri, localName, qName, atts);

		if (ITEM.equalsIgnoreCase(localName)){
			mNews = new News();
			//idをセット
			mNews.badge_id = atts.getValue(ID);

			// Reset at each item so an item without update_date does not reuse the previous item's
			// value.
			mUpdateTime = null;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);

		String data;
		data = sb.toString().trim();
		// Cleared before dispatch, so the next element starts with an empty buffer whichever
		// branch runs.
		sb.setLength(0);

		// Prevents a NullPointerException when a mapped child element closes before the first item
		// has opened.
		if (mNews == null){
			mNews = new News();
		}

		// Empty elements are stored as null rather than "".
		if ("".equals(data)) {
			data = null;
		}

		if (TEXT.equalsIgnoreCase(localName)) {
			mNews.text = data;
		}
		else if (URL.equalsIgnoreCase(localName)) {
			mNews.url = data;
		}
		else if (DATE.equalsIgnoreCase(localName)) {
			mNews.date = data;
		}
		else if (CATEGORY.equalsIgnoreCase(localName)) {
			mNews.category = data;
		}
		else if (BANNER.equalsIgnoreCase(localName)) {
			mNews.banner = data;
		}
		else if (SEQUENCE.equalsIgnoreCase(localName)) {
			mNews.sequence = Utilities.getInstance().tryParseInt(data);
		}
		else if (IMG.equalsIgnoreCase(localName)) {
			mNews.img = data;
		}
		else if (UPDATE_TIME.equalsIgnoreCase(localName)) {
			mUpdateTime = data;
		}
		else if (START_TIME.equalsIgnoreCase(localName)) {
			mNews.start_time = data;
		}
		else if (END_TIME.equalsIgnoreCase(localName)) {
			mNews.end_time = data;
		}
		else if (ANDROID_MIN.equalsIgnoreCase(localName)) {
			mNews.android_min = data;
		}
		else if (ANDROID_MAX.equalsIgnoreCase(localName)) {
			mNews.android_max = data;
		}
		else if (BADGE_FLAG.equalsIgnoreCase(localName)) {
			mNews.badge_flag = Utilities.getInstance().tryParseInt(data);
		}
		else if (GDON.equalsIgnoreCase(localName)) {
			mNews.gdon = Utilities.getInstance().tryParseInt(data);
		}
		else if (GDON_LIST.equalsIgnoreCase(localName)) {
			mNews.gdon_list = data;
		}
		else if (LOGIN_REQUIRED.equalsIgnoreCase(localName)) {
			mNews.login_required = Utilities.getInstance().tryParseInt(data);
		}

		else if(ITEM.equalsIgnoreCase(localName)){

			//ランキングの時間を設定
			//ランキングの場合のみ取得する
			if(mNews.url != null
					&& URLScheme.getScheme(mNews.url) == URLScheme.Scheme.GEAR_RANKING
					){
				//更新日時がrankingDateTimeより新しいなら
				if(compeDateTime(mUpdateTime, mRankingDateTime)){
					// The new time replaces the stored one only if it is strictly later. With
					// epoch values 1000 against 999 it replaces; 1000 against 1000 keeps the
					// earlier item's value.
					mRankingDateTime = mUpdateTime;

				}
			}

			// Every item is added, whether or not it passed the ranking check, including items
			// with a null url.
			mList.add(mNews);
		}

	}

	public ArrayList<News> getNewsList() {
		return mList;
	}

	public String getRankingDateTime(){
		return mRankingDateTime;
	}

	/**
	 * Converts both strings to epoch milliseconds with the same helper and returns true only when
	 * currentDate is strictly greater, so ties return false.
	 */
	private boolean compeDateTime(String currentDate, String oldDate){
		boolean ret = false;

		long epochCurrentDate = DateTimeUtils.epochMsYYYYMMDDHHMMSS2(currentDate);
		long epochOldDate = DateTimeUtils.epochMsYYYYMMDDHHMMSS2(oldDate);

		if(epochCurrentDate > epochOldDate){
			ret = true;
		}
		return ret;
	}
}
