/*
 * Exercises the image jobs of the xpress gallery screen under Robolectric: decoding the selection
 * into the big view, setting the wallpaper, saving and sharing. Expected images come from decoding
 * the drawable that the fidaa array names at a position, and are compared by their centre pixel.
 * Expected names and counters come from the "cruising" preferences. Save is checked on three
 * paths: a MediaStore row at the host's default SDK, a direct copy into public Downloads below SDK
 * 23, and a permission request with replay on SDK 23 to 28. The last two tests overwrite SDK_INT
 * by reflection and restore it in finally.
 */
package com.sytanor.wallpaperhd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

@RunWith(RobolectricTestRunner.class)
public class GalleryJobsTest {
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cruising", 0);

    static int colourOf(Bitmap bitmap) {
        // Only the centre pixel is compared, so two images count as equal when their centres
        // match.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int wallpaperColour(xpress activity, int position) {
        String name = activity.getResources().getStringArray(R.array.fidaa)[position];
        // The fidaa entry is looked up as a drawable name in the app's own package.
        int id = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        return colourOf(BitmapFactory.decodeResource(activity.getResources(), id));
    }

    static int bigViewColour(xpress activity) {
        // This assumes the big view holds a BitmapDrawable; any other drawable fails with a
        // ClassCastException.
        return colourOf(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.wiley)).getDrawable()).getBitmap());
    }

    static long rawLength(xpress activity, int position) throws Exception {
        String name = activity.getResources().getStringArray(R.array.fidaa)[position];
        // Reads the resource's stored bytes without decoding, so a copied file can be checked for
        // byte-for-byte size.
        try (InputStream raw = activity.getResources().openRawResource(
                activity.getResources().getIdentifier(name, "drawable", activity.getPackageName()))) {
            return raw.readAllBytes().length;
        }
    }

    static xpress launchAndSelect(int position) {
        xpress activity = LaunchTest.launch();
        ((Gallery) activity.findViewById(R.id.enom)).setSelection(position);
        LaunchTest.idle();
        return activity;
    }

    @Test
    public void browsingDecodesTheSelectedWallpaperAndANewerSelectionStopsAStaleDecode() {
        // Selecting 2 and idling lets its decode finish before the big view is read.
        xpress activity = launchAndSelect(2);
        assertEquals(wallpaperColour(activity, 2), bigViewColour(activity));

        // the older decode is left to finish last, as a slow decode would
        Deque<Runnable> decodes = new ArrayDeque<>();
        // Tasks are pushed onto a deque instead of being run. Popping runs the decode for 3 first
        // and the older decode for 1 last, yet the view must still end on 3.
        ShadowPausedAsyncTask.overrideExecutor(decodes::push);
        Gallery gallery = activity.findViewById(R.id.enom);
        gallery.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        gallery.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        while (!decodes.isEmpty()) {
            decodes.pop().run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(wallpaperColour(activity, 3), bigViewColour(activity));
    }

    @Test
    public void setWallpaperSetsTheSelectedImageRecordsItAndOpensRelaxing() {
        xpress activity = launchAndSelect(2);
        // The "evyavan" counter is read first because earlier launches may already have raised it.
        long sets = prefs.getLong("evyavan", 0);

        activity.findViewById(R.id.gaming).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(wallpaperColour(activity, 2), colourOf(wallpaper));
        // The set is expected to leave "ribbon" at 1, raise "evyavan" by one and copy "waahid"
        // into "pigment".
        assertEquals(1, prefs.getLong("ribbon", 0));
        assertEquals(sets + 1, prefs.getLong("evyavan", 0));
        assertEquals(prefs.getString("waahid", null), prefs.getString("pigment", null));
        assertEquals(relaxing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWritesAJpegRowUnderDownloadsAndOpensRelaxing() {
        xpress activity = launchAndSelect(1);
        String name = activity.getResources().getStringArray(R.array.fidaa)[1];
        // the host's media store gives the first row inserted id 1
        Uri row = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external_primary"), 1);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Bytes the app writes to that row are captured in jpeg instead of going to storage.
        shadowOf(activity.getContentResolver()).registerOutputStream(row, jpeg);
        long saves = prefs.getLong("boil", 0);

        activity.findViewById(R.id.richer).performClick();

        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The display name is the fidaa entry followed by the "styling" and "peaceful" strings.
        String fileName = name + prefs.getString("styling", "") + prefs.getString("peaceful", "");
        assertEquals(fileName, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(Environment.DIRECTORY_DOWNLOADS + File.separator + activity.getString(R.string.cayman),
                values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // FF D8 is the JPEG start-of-image marker, so the row holds a re-encoded JPEG rather than
        // the raw resource.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg.toByteArray(), 2));
        int expected = wallpaperColour(activity, 1);
        int saved = colourOf(BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size()));
        // JPEG is lossy: each channel stays within a few steps
        for (int shift = 0; shift < 24; shift += 8) {
            // Shifts 0, 8 and 16 cover blue, green and red, with a tolerance of 8; alpha is not
            // checked.
            assertEquals((expected >> shift) & 0xFF, (saved >> shift) & 0xFF, 8);
        }
        assertEquals(1, prefs.getLong("yoganand", 0));
        assertEquals(saves + 1, prefs.getLong("boil", 0));
        // "pigment" records the "pumps", "remover" and "reds" strings followed by the file name.
        assertEquals(prefs.getString("pumps", "") + prefs.getString("remover", "") + prefs.getString("reds", "") + fileName,
                prefs.getString("pigment", null));
        assertEquals(relaxing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareWritesAPngAndOffersItThroughTheChooser() throws Exception {
        xpress activity = launchAndSelect(3);

        activity.findViewById(R.id.shirshirchandra).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(prefs.getString("wounded", null), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Without the read grant the app chosen in the chooser could not open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.sytanor.wallpaperhd", stream.getAuthority());
        assertEquals("image/png", activity.getContentResolver().getType(stream));
        try (InputStream shared = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(wallpaperColour(activity, 3), colourOf(BitmapFactory.decodeStream(shared)));
        }
    }

    @Test
    public void belowSdk23SaveCopiesIntoPublicDownloadsWithoutAsking() throws Exception {
        xpress activity = launchAndSelect(2);
        int sdk = Build.VERSION.SDK_INT;
        // Changing SDK_INT steers the app onto its older storage path, and the finally block
        // restores it for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            // before SDK 23 the storage permission is granted at install
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            activity.findViewById(R.id.richer).performClick();
            String name = prefs.getString("remover", "") + prefs.getString("reds", "")
                    + activity.getResources().getStringArray(R.array.fidaa)[2] + prefs.getString("styling", "") + prefs.getString("peaceful", "");
            // The file length equals the raw resource length, so this path copies the stored bytes
            // instead of re-encoding them.
            assertEquals(rawLength(activity, 2), new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name).length());
            // No MediaStore row is inserted on this path.
            assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
            assertEquals(relaxing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void onSdk23To28SaveAndShareAskForStorageAndReplayOnGrant() throws Exception {
        xpress activity = launchAndSelect(1);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The permission is not held, so the save click starts the system permission request
            // instead of saving.
            activity.findViewById(R.id.richer).performClick();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            // On a denial the pending save is dropped and nothing is started.
            activity.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_DENIED});
            assertNull(shadowOf(activity).getNextStartedActivity());

            // A granted result replays the pending save without another click, even though the
            // shadow has not been told the permission is held.
            activity.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_GRANTED});
            String name = prefs.getString("remover", "") + prefs.getString("reds", "")
                    + activity.getResources().getStringArray(R.array.fidaa)[1] + prefs.getString("styling", "") + prefs.getString("peaceful", "");
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
            assertTrue(saved.length() > 0);
            assertEquals(relaxing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // The share click starts nothing here; only after the permission is granted does the
            // result bring up the chooser.
            activity.findViewById(R.id.shirshirchandra).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            shadowOf(activity.getApplication()).grantPermissions(storage);
            activity.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

            // once held, a save is done at once, and replaces the earlier copy
            activity.findViewById(R.id.richer).performClick();
            assertEquals(relaxing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The second save writes the full raw resource over the earlier file.
            assertEquals(rawLength(activity, 1), saved.length());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
