/*
 * Drives the screens for choosing a round's ball through Robolectric. Each activity is built on
 * its own from the Intent the previous one started, so the history, maker, ball and typed-in
 * screens are checked one step at a time. Results are passed back by hand with receiveResult, and
 * the chosen ball is read from the BallModel singleton, which all the screens share. Rounds
 * inserted through DatabaseManager feed the history screen. The helpers read and tap RecyclerView
 * rows and dialog buttons by their visible text, idling the main looper between steps so posted
 * work, row binding and dialogs have run.
 */
package jp.co.fennevo.reserve.score.equipment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank;
import jp.co.fennevo.reserve.score.entity.localfile.Ball;
import jp.co.fennevo.reserve.score.model.BallModel;
import jp.co.fennevo.reserve.score.presentation.view.ball.history.BallHistoryActivity;
import jp.co.fennevo.reserve.score.presentation.view.ball.input.BallInputActivity;
import jp.co.fennevo.reserve.score.presentation.view.ball.maker_select.BallMakerSelectActivity;
import jp.co.fennevo.reserve.score.presentation.view.ball.select.BallSelectActivity;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.testing.AppTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The ball of a round, BallHistory -> BallMakerSelect -> BallSelect / BallInput over assets/ball.json. */
public class BallSelectTest extends AppTest {

    @Test
    public void aBallPickedFromItsMakersListOrTypedInComesBackToTheRound() throws Exception {
        // Input2Activity's "ball" link; with no round played yet the history is empty and goes on to the makers
        BallHistoryActivity history = Robolectric.buildActivity(BallHistoryActivity.class,
                new Intent(app, BallHistoryActivity.class).putExtra("prevScreenName", "Input2Activity")).setup().get();
        // The history is empty here, so its screen starts the maker list at once. next takes that
        // Intent off the queue, so later checks of started activities see nothing left over.
        Intent toMakers = next(history, BallMakerSelectActivity.class);

        BallMakerSelectActivity makers = Robolectric.buildActivity(BallMakerSelectActivity.class, toMakers).setup().get();
        assertEquals("one row a maker, by name, \"other\" last",
                Arrays.asList("キャロウェイ", "タイトリスト", "ダンロップ", "テーラーメイド", "ブリヂストン", "本間ゴルフ", "その他"),
                rows(makers.findViewById(R.id.list)));
        tapRow(makers.findViewById(R.id.list), "タイトリスト");
        Intent toBalls = next(makers, BallSelectActivity.class);
        // The tapped maker is passed on by id in this extra. The default of 0 would show if the
        // extra were missing.
        assertEquals(1, toBalls.getIntExtra(BallSelectActivity.FLAG_SELECTED_MAKER_ID, 0));

        BallSelectActivity balls = Robolectric.buildActivity(BallSelectActivity.class, toBalls).setup().get();
        assertEquals(Arrays.asList("AVX", "PRO V1", "PRO V1x", "TOUR SOFT", "VELOCITY"), rows(balls.findViewById(R.id.list)));
        tapRow(balls.findViewById(R.id.list), "PRO V1x");
        tapDialogButton(balls, "OK");
        // Only this activity's own result is set. The separately built maker and history
        // activities do not receive it on their own.
        assertEquals(Activity.RESULT_OK, shadowOf(balls).getResultCode());

        // The ball screen's result is handed up the chain by hand, first to the makers and then to
        // the history, and each of them then sets RESULT_OK in turn.
        shadowOf(makers).receiveResult(toBalls, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(makers).getResultCode());
        shadowOf(history).receiveResult(toMakers, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        Ball chosen = BallModel.INSTANCE.getSettingBall();             // what Input2Activity reads on that result
        assertEquals(2, chosen.getBallId());
        assertEquals("PRO V1x", chosen.getBallName());
        assertEquals("タイトリスト", chosen.getMakerName());

        // a ball not in the list: typed in for the maker chosen before
        balls.findViewById(R.id.footerButton).performClick();
        // The footer button leads from the ball list to free input and carries the maker chosen
        // before. The maker field shows that maker and is disabled, so only the brand can be
        // typed.
        Intent toInput = next(balls, BallInputActivity.class);
        BallInputActivity input = Robolectric.buildActivity(BallInputActivity.class, toInput).setup().get();
        TextView maker = input.findViewById(R.id.editTextMaker);
        assertEquals("タイトリスト", maker.getText().toString());
        assertFalse(maker.isEnabled());
        ((TextView) input.findViewById(R.id.editTextBrand)).setText("PRO V1 LEFT DOT");
        input.findViewById(R.id.btnSubmit).performClick();
        tapDialogButton(input, "OK");
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        chosen = BallModel.INSTANCE.getSettingBall();
        // A typed-in ball has no list entry, so its id is 0 while its maker name is kept.
        assertEquals(0, chosen.getBallId());
        assertEquals("PRO V1 LEFT DOT", chosen.getBallName());
        assertEquals("タイトリスト", chosen.getMakerName());
    }

    /** Rounds already played offer their balls first: each once, newest round first. */
    @Test
    public void theHistoryOffersEachBallPlayedOnceNewestFirst() throws Exception {
        // Argument order is id, date, ballId, ball, makerId, maker. Rounds r1 and r4 share a ball,
        // so it must appear only once, at r4's place, and r3 has no ball and adds no row.
        round("r1", 1L, 6, "TOUR B X", 2, "ブリヂストン");
        round("r2", 2L, 0, "MY BALL", 0, "その他");
        round("r3", 3L, 0, null, 0, null);                            // no ball set
        round("r4", 4L, 6, "TOUR B X", 2, "ブリヂストン");
        BallHistoryActivity history = Robolectric.buildActivity(BallHistoryActivity.class,
                new Intent(app, BallHistoryActivity.class).putExtra("prevScreenName", "Input2Activity")).setup().get();
        RecyclerView list = history.findViewById(R.id.gearCategoryList);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Rows go by round_date, newest first: r4 (date 4) gives the TOUR B X row ahead of r2
        // (date 2) with MY BALL, and r1's copy of TOUR B X is not listed again.
        assertEquals(Arrays.asList("ブリヂストン TOUR B X", "その他 MY BALL"), rows(list));
        // With rows to offer, the history screen stays open and does not start the maker list as
        // it did when empty.
        assertEquals("no detour to the makers", null, shadowOf(history).peekNextStartedActivity());

        tapRow(list, "その他 MY BALL");
        tapDialogButton(history, "OK");
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        assertEquals("MY BALL", BallModel.INSTANCE.getSettingBall().getBallName());
    }

    /** A typed-in ball kept without its maker in an older round is listed beside the same name with one. */
    @Test
    public void aBallKeptWithoutItsMakerIsListedToo() throws Exception {
        round("r1", 1L, 0, "MY BALL", 0, null);
        round("r2", 2L, 0, "MY BALL", 0, "その他");
        BallHistoryActivity history = Robolectric.buildActivity(BallHistoryActivity.class,
                new Intent(app, BallHistoryActivity.class).putExtra("prevScreenName", "Input2Activity")).setup().get();
        RecyclerView list = history.findViewById(R.id.gearCategoryList);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The newer round r2, which has a maker, comes first. The older round has no maker name,
        // so its row joins only the ball name and reads "MY BALL".
        assertEquals(Arrays.asList("その他 MY BALL", "MY BALL"), rows(list));
    }

    /**
     * Stores one played round for the history to read. Only the ball fields, local_id and
     * round_date differ between calls; the other fields are the same for every round here.
     */
    private void round(String localId, long roundDate, int ballId, String ball, int makerId, String maker) {
        ScoreBank round = new ScoreBank();
        round.local_id = localId; round.gc_id = 10001; round.idx = 1; round.round_date = roundDate; round.modify_flag = 1;
        round.ball_id = ballId; round.ball_name = ball; round.ball_maker_id = makerId; round.ball_maker_name = maker;
        DatabaseManager.insert(app, round);
    }

    /**
     * Waits until the activity has started another, takes that Intent off the queue and checks
     * that it targets the expected class.
     */
    private static Intent next(Activity from, Class<?> expected) throws InterruptedException {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Runs 100 ms of main-looper time so posted tasks, RecyclerView layout and dialog display
     * finish before the views are looked at again.
     */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts of a list's rows, in order. */
    private static List<String> rows(RecyclerView list) {
        frames();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only rows near the visible area, so each position is scrolled
            // to and laid out before its holder is asked for. Otherwise
            // findViewHolderForAdapterPosition would give null for rows off the screen.
            list.scrollToPosition(i);
            frames();
            texts.add(text(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return texts;
    }

    private static void tapRow(RecyclerView list, String text) {
        // Reads every row first to find the index of the text, reusing the scrolling and idling
        // that rows already does.
        int i = rows(list).indexOf(text);
        list.scrollToPosition(i);
        frames();
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        frames();
    }

    private static void tapDialogButton(FragmentActivity activity, String text) {
        frames();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only dialogs whose view has been created are searched, and the first one holding a
            // matching text wins.
            if (f instanceof DialogFragment && f.getView() != null) {
                // The matching text view may not hold the click listener itself, so the loop below
                // climbs its parents to the first view that does.
                View button = withText(f.getView(), text);
                while (button != null && !button.hasOnClickListeners()) button = (View) button.getParent();
                if (button != null) {
                    button.performClick();
                    frames();
                    return;
                }
            }
        }
        // Reached when no shown dialog has the text, or when neither the text view nor any of its
        // ancestors has a click listener.
        throw new AssertionError("no dialog button " + text);
    }

    /** The texts a row shows, joined by a space. */
    private static String text(View view) {
        // A text view stands for its own text even when it is empty, which is why the caller below
        // skips empty parts.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder joined = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            // Children are visited depth first in layout order and empty texts are skipped. Views
            // reading "ブリヂストン", "" and "TOUR B X" therefore give "ブリヂストン TOUR B X".
            if (!text.isEmpty()) joined.append(joined.length() == 0 ? "" : " ").append(text);
        }
        return joined.toString();
    }

    private static View withText(View view, String text) {
        // contentEquals compares the shown CharSequence with the String, so styled text also
        // matches. The first match in depth-first order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
