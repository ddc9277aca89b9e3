package com.sytanor.wallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host as a launcher does: resolves the MAIN/LAUNCHER activity from the
 * manifest, brings it up to resumed and prints what its screen shows. Run by the README's start
 * command, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(xpress.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Gallery gallery = activity.findViewById(R.id.enom);
        System.out.println("Started " + info.activityInfo.name);
        System.out.println("Wallpapers in the gallery: " + gallery.getCount());
        System.out.println("Selected wallpaper: " + activity.getResources().getStringArray(R.array.fidaa)[gallery.getSelectedItemPosition()]);
        System.out.println("Buttons: " + ((Button) activity.findViewById(R.id.gaming)).getText() + ", "
                + ((Button) activity.findViewById(R.id.richer)).getText() + ", "
                + ((Button) activity.findViewById(R.id.shirshirchandra)).getText());
    }
}
