/*
 * Checks the golf bag kept in the ClubItem table. The first-start step builds the club catalogue
 * once, SettingClubActivity lists it under section titles, and tapping a row's on/off button adds
 * a club to the bag or removes it, up to 14, with a 15th refused by an error dialog. The bag is
 * read back through ClubItemModel, so the assertions see what was stored rather than what the
 * screen shows.
 */
package jp.co.fennevo.reserve.score.equipment;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.ClubItem;
import jp.co.fennevo.reserve.score.presentation.view.setting.club.SettingClubActivity;
import jp.co.fennevo.reserve.score.repository.ClubItemModel;
import jp.co.fennevo.reserve.score.testing.AppTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The golf bag (ClubItem table) in SettingClubActivity. */
public class ClubSettingTest extends AppTest {

    @Test
    public void theDefaultBagHas13ClubsAndTogglingAClubPersistsUpTo14() {
        ClubItemModel.createClubItemTable(app);      // the splash's first-start step
        ClubItemModel.createClubItemTable(app);      // only once: a second start keeps the table
        // getClubItemListAll gives the whole catalogue of 41 clubs, while getClubItemList, used by
        // bag, gives only the clubs in the bag, 13 at first.
        assertEquals(41, ClubItemModel.getClubItemListAll(app).size());
        assertEquals(Arrays.asList("1W", "3W", "5W", "4U", "5I", "6I", "7I", "8I", "9I", "PW", "AW", "SW", "PT"), bag());

        // Input2Activity opens the screen from the round's settings
        SettingClubActivity screen = Robolectric.buildActivity(SettingClubActivity.class,
                new Intent(app, SettingClubActivity.class).putExtra("prevScreenName", "Input2Activity")).setup().get();
        RecyclerView list = screen.findViewById(R.id.settingClubRv);
        assertEquals(5 + 41, list.getAdapter().getItemCount());   // wood, utility, iron, wedge, putter titles

        toggle(list, "2W");                                       // 14th club
        toggle(list, "1W");                                       // out of the bag
        toggle(list, "LW");
        // The count runs 13 plus 2W gives 14, minus 1W gives 13, plus LW gives 14, so 3U would
        // make 15 and is refused.
        toggle(list, "3U");                                       // 15th: refused
        idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("club_setting_error_dialog"));
        // The bag keeps the catalogue's order, not the order of the taps: LW sits between SW and
        // PT, and 2W takes 1W's place at the front.
        assertEquals(Arrays.asList("2W", "3W", "5W", "4U", "5I", "6I", "7I", "8I", "9I", "PW", "AW", "SW", "LW", "PT"), bag());
    }

    private List<String> bag() {
        List<String> names = new ArrayList<>();
        for (ClubItem club : ClubItemModel.getClubItemList(app)) names.add(club.cb_name);
        return names;
    }

    /** Taps the on/off button of the club's row. */
    private static void toggle(RecyclerView list, String club) {
        // Walks every row, scrolling to each and giving it 20 ms of looper time so its holder is
        // bound. Rows without the club-name view are passed over.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView name = row.itemView.findViewById(R.id.textViewSettingClub);
            if (name != null && club.contentEquals(name.getText())) {
                row.itemView.findViewById(R.id.buttonCheckOnClub).performClick();
                return;
            }
        }
        // Thrown when no row shows that club name.
        throw new AssertionError("no club " + club);
    }
}
