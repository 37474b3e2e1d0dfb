/*
 * Exercises the gear screen's four pager tabs and its ranking settings. The tab helper switches
 * the page, lets frames run and waits until a known row text shows before returning the list, so
 * the assertions read a bound list. One test opens a tab requested through the GEAR_TAB_OPEN
 * preference once and checks that it is then cleared; another walks news, ranking genres, the
 * hearts file, the gender setting, sales and catalogue in order, continuing on the activity that
 * saving the settings reopens; the last derives the age filter from a stored birthday.
 */
package jp.co.fennevo.reserve.score.gear;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;

import org.json.JSONArray;
import org.junit.Test;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.input.Screens;
import jp.co.fennevo.reserve.score.presentation.view.gear.GearTabActivity;
import jp.co.fennevo.reserve.score.presentation.view.gear.ranking.settings.GearRankingSettingsActivity;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel;

/** Gear information, its four tabs from the stand-in's feeds; the ranking's hearts and filters. */
public class GearTest extends AppTest {

    /**
     * tab is a page index, list the RecyclerView id on that page, and first a text that must show
     * before the list is returned.
     */
    private static RecyclerView tab(Activity gear, int tab, int list, String first) throws InterruptedException {
        ((ViewPager) gear.findViewById(R.id.viewPagerGear)).setCurrentItem(tab);
        // Lets pending frames run so the page has created its list before findViewById.
        Screens.frames();
        RecyclerView rv = gear.findViewById(list);
        Screens.waitFor(first, () -> Screens.shown(rv).contains(first));
        return rv;
    }

    @Test
    public void aTabAskedForOpensOnceThenTheNewsAgain() throws Exception {
        // a gdoscoreapp://gearsale link (URLScheme) leaves its tab in the app's store
        app.getSharedPreferences("GDO.SCOREAPPS.prefs", Context.MODE_PRIVATE).edit().putInt("GEAR_TAB_OPEN", GearTabActivity.TAB_SALE).commit();
        // The tab stored just above is committed before this start, so the screen reads it as it
        // opens.
        Activity gear = Screens.start(GearTabActivity.class, new Intent(app, GearTabActivity.class));
        // The stored value picks the page, and reading the preference back gives 0, so it is used
        // once.
        assertEquals(GearTabActivity.TAB_SALE, ((ViewPager) gear.findViewById(R.id.viewPagerGear)).getCurrentItem());
        assertEquals(0, new AppSharedPreferences().getGEAR_TAB_OPEN());
        // A second start with nothing stored falls back to the news tab.
        Activity next = Screens.start(GearTabActivity.class, new Intent(app, GearTabActivity.class));
        assertEquals(GearTabActivity.TAB_NEWS, ((ViewPager) next.findViewById(R.id.viewPagerGear)).getCurrentItem());
    }

    @Test
    public void newsRankingSalesAndCatalogueShowTheFeedsAndTheRankingKeepsHeartsAndFilters() throws Exception {
        Activity gear = Screens.start(GearTabActivity.class, new Intent(app, GearTabActivity.class));
        // news: the gear feed, newest first (the new ones with their NEW badge)
        assertTrue(Screens.shown(tab(gear, 0, R.id.recyclerViewGearNews, "新作ドライバー 試打レポート"))
                .startsWith("新作ドライバー 試打レポート||NEW|人気パター 比較|"));

        // ranking, すべて (no filter): every genre; ドライバー: the drivers only; the heart on rank 1 is kept in the hearts file
        RecyclerView ranking = tab(gear, 1, R.id.gear_ranking_listview, "ドライバー SR-10");
        // Shown rows flatten to texts joined by '|': rank, maker, product; with no genre chosen
        // the first two ranks are of different genres.
        assertTrue(Screens.shown(ranking).contains("1位|スコアゴルフ|ドライバー SR-10|2位|スコアゴルフ|フェアウェイウッド 3W|"));
        // The genre buttons sit inside the ranking list itself, so they are found through the
        // RecyclerView.
        ranking.findViewById(R.id.gear_ranking_genre_driver).performClick();
        // The fairway wood disappearing shows that the filtered list has replaced the unfiltered
        // one.
        Screens.waitFor("drivers only", () -> !Screens.shown(ranking).contains("フェアウェイウッド 3W"));
        assertTrue(Screens.shown(ranking).contains("1位|スコアゴルフ|ドライバー SR-10|2位|フェアウェイ工房|ドライバー LX|"));
        assertFalse(Screens.shown(ranking).contains("レディース"));
        // find returns the view holding the text; the loop below climbs to the RecyclerView's
        // direct child, the row, which holds the heart button.
        View row = Screens.find(ranking, "ドライバー SR-10");
        while (row.getParent() != ranking) row = (View) row.getParent();
        row.findViewById(R.id.item_rankHeart).performClick();
        // Frames run so the heart has been written to the file before it is read.
        Screens.frames();
        // The hearts file under the files dir is a JSON array with one object per hearted product,
        // carrying its productUrl.
        JSONArray hearts = new JSONArray(new String(Files.readAllBytes(new File(app.getFilesDir(), "gear_ranking_heart_list.json").toPath()), "UTF-8"));
        assertEquals(1, hearts.length());
        assertEquals("https://shop.example/gear/d1", hearts.getJSONObject(0).getString("productUrl"));

        // the filter: women → the ranking comes back with the ladies' driver
        gear.findViewById(R.id.buttonSettingGearRanking).performClick();
        // The settings button starts for a result; its intent, taken from the shadow, builds the
        // settings screen.
        Activity settings = Screens.start(GearRankingSettingsActivity.class, shadowOf(gear).getNextStartedActivityForResult().intent);
        settings.findViewById(R.id.gearRankingSettingsGenderWoman).performClick();
        settings.findViewById(R.id.gearRankingSettingsSave).performClick();
        // Choosing women stores 2 as the sex preference.
        assertEquals(2, new AppSharedPreferences().getGEAR_RANKING_PREF_SEX());
        // Saving starts the gear screen again, and the checks that follow use this new activity,
        // not the first one.
        Activity again = Screens.next(settings, GearTabActivity.class);
        assertEquals("saving reopens the ranking", 1, ((ViewPager) again.findViewById(R.id.viewPagerGear)).getCurrentItem());
        RecyclerView drivers = tab(again, 1, R.id.gear_ranking_listview, "ドライバー レディース L");
        // Under the women filter the ladies' driver ranks third among the drivers.
        assertTrue(Screens.shown(drivers).contains("3位|スコアゴルフ|ドライバー レディース L|"));
        // パター: the putters only
        drivers.findViewById(R.id.gear_ranking_genre_putter).performClick();
        // The putter genre replaces the drivers entirely, as the next assertion checks.
        Screens.waitFor("putters", () -> Screens.shown(drivers).contains("パター マレット"));
        assertFalse(Screens.shown(drivers).contains("ドライバー SR-10"));
        assertTrue(Screens.shown(drivers).contains("1位|グリーンワークス|パター マレット|2位|スコアゴルフ|パター ピン型|"));

        // sales: grouped by category; catalogue: the nine categories and the footer
        assertTrue(Screens.shown(tab(again, 2, R.id.recyclerViewGearSales, "ドライバー 30%オフ")).startsWith("ドライバー||NEW|ドライバー 30%オフ|ボール|"));
        ((ViewPager) again.findViewById(R.id.viewPagerGear)).setCurrentItem(3);
        Screens.frames();
        // The catalogue's adapter holds ten items: the nine categories and the footer.
        assertEquals(10, ((RecyclerView) again.findViewById(R.id.gearCategoryList)).getAdapter().getItemCount());
    }

    @Test
    public void aSignedInMemberWithoutScoresGetsTheRankingOfTheirAgesDecade() {
        // born 39 years and a day ago: 39 years old, so the 30代 filter ("3")
        LocalDate birthday = LocalDate.now(ZoneId.of("Asia/Tokyo")).minusYears(39).minusDays(1);
        // A stored access token counts as signed in; the birthday, 39 years and one day back,
        // gives age 39, so setDefaultData stores the decade filter "3". The extra day keeps the
        // 39th birthday already past.
        app.getSharedPreferences("GDO_ACCOUNT_PREFS.prefs", Context.MODE_PRIVATE).edit()
                .putString("acess_token", "token").putString("dsbirthday", birthday + " 00:00:00").commit();
        new GearRankingViewModel(app).setDefaultData();
        assertEquals("3", new AppSharedPreferences().getGEAR_RANKING_PREF_AGE());
    }
}
