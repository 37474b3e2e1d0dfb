/*
 * Serializable friend entry whose strings start empty rather than null, with flags false and the
 * index 0 until set.
 */
package jp.co.fennevo.reserve.score.entity.api;

import java.io.Serializable;

public class FriendListInfo implements Serializable {
	public String listId = "";
	public String friendName1 = "";
	public String friendName2 = "";
	public String friendKana1 = "";
	public String friendKana2 = "";
	public String email = "";
	public boolean isChecked = false;
	public int selectedIndex = 0;
	public boolean isFromContactList = false;
}
