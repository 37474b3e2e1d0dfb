/*
 * Writes bitmaps as JPEG files into a saved_images folder under the app's external Pictures
 * directory and rebuilds those paths from a file name. The file-name constants give fixed names
 * for the scorecard, leaderboard and competition invite images, so each save replaces the previous
 * one.
 */
package jp.co.fennevo.reserve.score.repository;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.fennevo.reserve.score.ScoreApplication;

public final class BitmapUtils {
    public static final String STR_SCORECARD_FILE_NAME = "image_scorecard.jpg";
    public static final String STR_LEADER_BOARD_FILE_NAME = "image_leaderboard.jpg";
    public static final String COMPE_INVITE_FILE_NAME = "image_compe.jpg";
    public static final String FOLDER = "/saved_images";

    private BitmapUtils() {

    }

    /**
     * SDカードにファイルを作成する
     *
     * @param bmp  ファイルに保存するビットマップ
     * @param name ファイル名
     * @return 作成したファイル
     */
    public static String saveFileToSdcard(Bitmap bmp, String name) {
        // A null bitmap yields null, the same result as a failed write.
        if (bmp == null) {
            return null;
        }

        // prepare directory
        FileOutputStream fos = null;
        try {
            // The app-specific external Pictures directory plus FOLDER; mkdirs creates any missing
            // parents.
            File dir = new File(ScoreApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), FOLDER);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir, name);
            // Any old file of the same name is removed first, so the new image replaces it.
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }

            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Nulling fos after the explicit close keeps the finally block from closing it a
            // second time.
            fos = null;
            // The bitmap is recycled on success, so callers must not draw or reuse it afterwards.
            recycleBitmap(bmp);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                // do-nothing
            }
        }
    }

    /**
     * Builds the same path that saveFileToSdcard returns for that name, without checking that the
     * file exists.
     */
    public static String getSaveFile(String fileName) {
        File photo = ScoreApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File saved = new File(photo, FOLDER);
        return new File(saved, fileName).getAbsolutePath();
    }

    /**
     * メモリ解放
     *
     * @param bmp bitmap
     */
    public static void recycleBitmap(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled())
            bmp.recycle();
    }
}
