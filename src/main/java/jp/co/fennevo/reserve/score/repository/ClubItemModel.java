/*
 * Keeps the golf club list in a ClubItem database table: it seeds the table once from string
 * resources, reads and updates rows through DatabaseManager, and looks clubs up by id in an
 * already loaded list. createClubItemTable must run before the other queries return rows. Rows
 * whose status is 1 count as selected; both list queries return rows in descending id order.
 */
package jp.co.fennevo.reserve.score.repository;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.ClubItem;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.utils.Constant;
import jp.co.fennevo.reserve.score.utils.Utilities;

public class ClubItemModel {

    /**
     * Index bounds that split the resource list into title groups: 0–14 take titles[0], 15–23
     * titles[1], 24–35 titles[2], 36–39 the THREE ordinal entry, and 40 onward the FOUR ordinal
     * entry. For example, index 20 gets titles[1].
     */
    private static final int W_TYPE_INDEX = 15;
    private static final int U_TYPE_INDEX = 24;
    private static final int I_TYPE_INDEX = 36;
    private static final int PW_TYPE_INDEX = 40;
    protected ClubItemModel() {

    }

    /**
     * create club table.
     */
    public static void createClubItemTable( Context context ) {
        if (context == null) return;
        // If even one ClubItem row exists, seeding is skipped, so resource changes never reach an
        // existing table.
        ClubItem clubItem = (ClubItem) DatabaseManager.getSelectionItem(context, ClubItem.class, null, null, null);
        if( clubItem == null ) {
            Log.i("gdo", "createClubItemTable" );
            ArrayList<ClubItem> clubArraylList = new ArrayList<>();

            // club_list_default_selected must have at least as many entries as club_list_name, or
            // clubIsSelected[i] goes out of bounds.
            String[] arrClubs = context.getResources().getStringArray(R.array.club_list_name);
            String[] clubIsSelected = context.getResources().getStringArray(R.array.club_list_default_selected);
            String[] titles = context.getResources().getStringArray(R.array.club_title);
            for (int i = 0; i < arrClubs.length; i++) {
                String title = i < W_TYPE_INDEX ? titles[0] :
                        i >= W_TYPE_INDEX && i < U_TYPE_INDEX ? titles[1] :
                                i >= U_TYPE_INDEX && i < I_TYPE_INDEX ? titles[2] :
                                        i >= I_TYPE_INDEX && i < PW_TYPE_INDEX ? titles[Constant.NUMBER.THREE.ordinal()] : titles[Constant.NUMBER.FOUR.ordinal()];
                ClubItem clubItemDefault = new ClubItem();
                // Ids start at 1, so a cb_id of 0 never matches a seeded club.
                clubItemDefault.cb_id = i + 1;
                clubItemDefault.cb_name = arrClubs[i];
                clubItemDefault.cb_type = title;
                clubItemDefault.status = Utilities.getInstance().tryParseInt(clubIsSelected[i]);
                clubArraylList.add(clubItemDefault);
            }
            DatabaseManager.insert(context, clubArraylList);
        }
    }

    /**
     * get table data club type and index of select club.
     */
    public static ArrayList<ClubItem> getClubItemList( Context context ) {
        if (context == null) {
            return new ArrayList<>();
        }
        // Only rows with status 1, the selected clubs, are returned.
        return (ArrayList<ClubItem>) DatabaseManager.getSelectionList(context, ClubItem.class, "status=?", new String[]{"1"}, "id DESC");
    }

    /**
     * delete all club items.
     */
    public static void deleteClubItemList() {
        ArrayList<ClubItem> clubItemList;
        clubItemList = getClubItemListAll( Utilities.getContext() );
        // Null only comes from a null context; an empty table leaves the loop with nothing to
        // delete.
        if( clubItemList == null ) return;

        for( int i = 0 ; i < clubItemList.size() ; i++ ) {
            // Rows are deleted one call at a time, in the descending id order of the list.
            DatabaseManager.delete(Utilities.getContext(), clubItemList.get( i ) );
        }
    }

    /**
     * get table data club type and all index of Club.
     */
    public static ArrayList<ClubItem> getClubItemListAll(Context context) {
        if (context == null) return null;
        return (ArrayList<ClubItem>) DatabaseManager.getSelectionList(context, ClubItem.class, null, null, "id DESC");
    }

    /**
     * select club item by club name
     */
    private static ClubItem getClubItem(Context context, String cbName) {
        return (ClubItem) DatabaseManager.getSelectionItem(context, ClubItem.class, "cb_name=?", new String[]{cbName}, null);
    }

    /**
     * Returns the index of the first entry with that id, or -1 when cb_id is 0 or less, the list
     * is null, or nothing matches.
     */
    public static int getClubItemPosition( ArrayList<ClubItem> clubItemList, int cb_id) {
        if( cb_id > 0 && clubItemList != null ) {
            for( int i = 0 ; i < clubItemList.size() ; i++ ) {
                ClubItem clubItem = clubItemList.get( i );
                if( clubItem.cb_id == cb_id ) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static String getClubItemNameWithId( ArrayList<ClubItem> clubItemList, int cb_id) {
        // A zero id returns null at once; the list must not be null for any other id.
        if( cb_id == 0 ) return null;
        for( int i = 0 ; i < clubItemList.size() ; i++ ) {
            ClubItem clubItem = clubItemList.get( i );
            if( clubItem.cb_id == cb_id) {
                return clubItem.cb_name;
            }
        }
        return null;
    }
    /**
     * update status of table club type
     */
    public static void updateStatusSettingClub(Context context, String cbName, int cb_status) {
        if (context == null) return;
        // Looks the row up by name and updates the first match; if no row has that name, nothing
        // changes.
        ClubItem clubItem = getClubItem(context, cbName);
        if (clubItem != null) {
            clubItem.status = cb_status;
            DatabaseManager.update(context, clubItem);
        }
    }

    /**
     * get list check setting club at table club type
     */
    public static ArrayList<Integer> getListCheckSettingClub(Context context) {
        if (context == null) return null;
        // Stays null when the table is empty, so callers must tell null apart from an empty list.
        ArrayList<Integer> args = null;
        ArrayList<ClubItem> allClubs = getClubItemListAll(context);
        if (allClubs != null && allClubs.size() != 0) {
            args = new ArrayList<>();
            for (int i = 0; i < allClubs.size(); i++) {
                // Statuses follow the descending id order of getClubItemListAll, so the first
                // value belongs to the highest id.
                args.add(allClubs.get(i).status);
            }
        }
        return args;
    }
}
