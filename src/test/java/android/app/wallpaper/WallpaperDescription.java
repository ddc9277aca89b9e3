/*
 * Host gap, not app code: Robolectric 4.18.1's wallpaper shadow names this SDK 36 type in its
 * methods, which the SDK 35 android-all jar lacks, so WallpaperManager fails to load without it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
