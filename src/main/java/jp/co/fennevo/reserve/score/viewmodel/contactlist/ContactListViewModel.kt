/*
 * Loads the device's contacts on a background coroutine into a LiveData list of FriendListInfo
 * items, each holding only a display name. It also lets the screen toggle items and collect the
 * checked ones. getCheckedList reads the list's current value, so it returns nothing until
 * getContactList has posted results. Toggling changes the shared FriendListInfo objects in place.
 */
package jp.co.fennevo.reserve.score.viewmodel.contactlist

import android.app.Application
import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.entity.api.FriendListInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactListViewModel(application: Application): AndroidViewModel(application) {

    val contactFriendList = MutableLiveData<ArrayList<FriendListInfo>>()

    /**
     * Flips the check state; checking resets selectedIndex to 0, while unchecking leaves it
     * unchanged.
     */
    fun setChecked(friendInfo: FriendListInfo) {
        friendInfo.isChecked = !friendInfo.isChecked
        if(friendInfo.isChecked) {
            friendInfo.selectedIndex = 0
        }
    }

    /**
     * Builds a new list holding the same objects, so setting isFromContactList also changes the
     * items in contactFriendList; the result is empty before any contacts are loaded.
     */
    fun getCheckedList(): ArrayList<FriendListInfo> {
        val retList = arrayListOf<FriendListInfo>()

        contactFriendList.value?.forEach { friendInfo ->

            if (friendInfo.isChecked) {
                friendInfo.isFromContactList = true
                retList.add(friendInfo)
            }
        }
        return retList
    }


    fun getContactList(cr: ContentResolver) {
        viewModelScope.launch(Dispatchers.IO) {
            val projection = arrayOf(
                    ContactsContract.Contacts._ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_PRIMARY
            )
            // Runs on Dispatchers.IO and sorts ascending by primary display name, so the posted
            // list keeps that order.
            val cursor: Cursor? = cr.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    projection,
                    null,
                    arrayOf<String>(),
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_PRIMARY + " ASC")

            // use closes the cursor after reading, and a null cursor yields an empty list.
            val arrayOfContact = cursor.use { contactsFromCursor(it) }

            // postValue is needed because this code runs off the main thread.
            contactFriendList.postValue(arrayOfContact)
        }
    }

    // /////////////////////////////////////////////////////////
    // Private methods
    // /////////////////////////////////////////////////////////
    private fun contactsFromCursor(cursor: Cursor?): ArrayList<FriendListInfo> {
        if (cursor == null || cursor.count == 0)
            return ArrayList()

        val sortedContacts = arrayListOf<FriendListInfo>()
        cursor.moveToFirst()

        do {
            val friendListInfo = FriendListInfo().apply {
                friendName1 = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            }

            // Rows with no display name are skipped.
            if (friendListInfo.friendName1 != null)
                sortedContacts.add(friendListInfo)
        } while (cursor.moveToNext())

        return sortedContacts
    }
}
