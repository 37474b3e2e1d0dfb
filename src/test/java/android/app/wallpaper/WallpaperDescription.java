package android.app.wallpaper;

/**
 * Stand-in (the host's part, test class path only) for Android 16's android.app.wallpaper.WallpaperDescription:
 * Robolectric 4.18's ShadowWallpaperManager names it in method signatures, but android-all 35 (the SDK the tests run
 * on) lacks it, so any code that loads WallpaperManager (droidparts' SystemServiceReader, behind the app's
 * CustomSpinnerAdapter) failed with NoClassDefFoundError. Never created: only its name has to resolve.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
