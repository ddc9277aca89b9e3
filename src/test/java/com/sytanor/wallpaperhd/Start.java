package com.sytanor.wallpaperhd;

import android.widget.Button;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host as a launcher does: resolves the MAIN/LAUNCHER activity from the
 * manifest, brings it up to resumed and prints what its screen shows. Run by the README's start
 * command, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() {
        xpress activity = LaunchTest.launch();
        Gallery gallery = activity.findViewById(R.id.enom);
        System.out.println("Started " + activity.getComponentName().getClassName());
        System.out.println("Wallpapers in the gallery: " + gallery.getCount());
        System.out.println("Selected wallpaper: " + activity.getResources().getStringArray(R.array.fidaa)[gallery.getSelectedItemPosition()]);
        System.out.println("Buttons: " + ((Button) activity.findViewById(R.id.gaming)).getText() + ", "
                + ((Button) activity.findViewById(R.id.richer)).getText() + ", "
                + ((Button) activity.findViewById(R.id.shirshirchandra)).getText());
    }
}
