package jp.co.fennevo.reserve.score.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.analysis.Rounds;
import jp.co.fennevo.reserve.score.input.Screens;
import jp.co.fennevo.reserve.score.presentation.common.URLScheme;
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity;
import jp.co.fennevo.reserve.score.presentation.view.photo.ScorePhotoActivity;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel;

/**
 * The score photo: the last round's score laid over a photo picked from the phone, saved to its pictures.
 * Drawn as a phone draws (native graphics), so the saved picture can be looked at.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScorePhotoTest extends AppTest {

    /** gdoscoreapp://scorephoto: the splash hands the scheme to the home screen, which opens the photo (MainActivity.openScorePhoto). */
    private Activity homeForTheScorePhoto() {
        return Screens.start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("urlSchemeID", URLScheme.Scheme.SCORE_PHOTO.ordinal()));
    }

    @Test
    public void pickedPhotoGetsTheLastRoundsScoreAndIsSavedToThePictures() throws Exception {
        long date = LocalDate.of(2025, 5, 18).atStartOfDay(ZoneId.of("Asia/Tokyo")).toInstant().toEpochMilli();
        String localId = Rounds.INSTANCE.save(Rounds.SAKURA, date, Rounds.INSTANCE.getPARS(), null, null, false);
        while (shadowOf(app).getNextStartedActivity() != null) { } // the summary that saving opened

        // signed out: the sign-in is asked for first, no photo
        Activity signedOut = homeForTheScorePhoto();
        Screens.frames();
        assertNotNull("the sign-in dialog", ShadowDialog.getLatestDialog());
        assertNull(shadowOf(signedOut).getNextStartedActivity());

        Screens.signIn("yamada");
        Activity home = homeForTheScorePhoto();
        assertEquals(localId, ((ScorePhotoViewModel.RequiredScoreInfo) Screens.started(home).getSerializableExtra("REQUIRED_SCORE_INFO")).getLocalIdOrScoreNo());
        Activity photo = Screens.next(home, ScorePhotoActivity.class);
        Screens.waitFor("the round's score", () -> Screens.shown(photo.findViewById(R.id.shareImageLayout)).startsWith("2025.5.18(日)|さくらヒルズカントリークラブ|72||OUT|IN|36||36|"));

        // the photo picker (thumbnail mode), answered with a picture of the phone's
        View thumbnails = ((FragmentActivity) photo).getSupportFragmentManager().findFragmentById(R.id.operationArea).requireView();
        thumbnails.findViewById(R.id.btnPhotoSelected).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        File jpeg = new File(app.getCacheDir(), "green.jpg");
        BufferedImage green = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = green.createGraphics();
        paint.setColor(new Color(0x2E, 0x8B, 0x57));
        paint.fillRect(0, 0, 800, 600);
        paint.dispose();
        ImageIO.write(green, "jpg", jpeg);
        shadowOf(photo).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        Screens.frames();
        assertEquals(View.VISIBLE, photo.findViewById(R.id.share_image_photo).getVisibility());
        assertEquals(View.INVISIBLE, photo.findViewById(R.id.imgDefaultPhoto).getVisibility());
        // decoded at the photo area's size (the width of the screen), not at 1 px
        assertEquals(800, ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.share_image_photo)).getDrawable()).getBitmap().getWidth());

        // layout mode: the totals frame over the photo, kept for next time
        photo.findViewById(R.id.layoutMode).performClick();
        Screens.frames();
        photo.findViewById(R.id.txt_frame_total).performClick();
        assertTrue(photo.findViewById(R.id.layoutFrameTypeB).isShown());
        assertFalse(photo.findViewById(R.id.layout_frame_type_a).isShown());
        assertEquals(ScorePhotoViewModel.FrameType.TypeB, new AppSharedPreferences().getSCORE_PHOTO_FRAME_CONDITION());

        // save: a PNG in the phone's pictures (MediaStore), published once written
        ShadowContentResolver media = shadowOf(app.getContentResolver());
        media.setNextDatabaseIdForInserts(0);  // the device's media store: its first picture gets id 1
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        media.registerOutputStream(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).buildUpon().appendPath("1").build(), png);
        photo.findViewById(R.id.saveImage).performClick();
        Screens.positive(photo, "confirm_dialog_1");
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), inserts.get(0).getUri());
        assertEquals("image/png", inserts.get(0).getContentValues().getAsString(MediaStore.Images.ImageColumns.MIME_TYPE));
        assertEquals(Boolean.FALSE, shadowOf(app.getContentResolver()).getUpdateStatements().get(0).getContentValues()
                .getAsBoolean(MediaStore.Images.ImageColumns.IS_PENDING));
        assertNotNull(Screens.find(Screens.dialog(photo, "ErrorDialogFragment").requireDialog().getWindow().getDecorView(), app.getString(R.string.scorecard_saved_success_title)));
        // the saved picture is the photo (its green above the frame) with the score over it, as the screen shows it
        BufferedImage saved = ImageIO.read(new ByteArrayInputStream(png.toByteArray()));
        View shown = photo.findViewById(R.id.shareImageLayout);
        assertEquals(shown.getWidth() + "x" + shown.getHeight(), saved.getWidth() + "x" + saved.getHeight());
        Color middle = new Color(saved.getRGB(saved.getWidth() / 2, saved.getHeight() / 3));
        assertTrue(middle.toString(), Math.abs(middle.getRed() - 0x2E) < 16 && Math.abs(middle.getGreen() - 0x8B) < 16 && Math.abs(middle.getBlue() - 0x57) < 16);
    }
}
