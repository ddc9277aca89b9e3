/*
 * Shows a full-screen view with a centred white message and, after a set delay, returns RESULT_OK
 * to its caller and closes. The delay and message come from the "versions" and "imprint" extras,
 * and the result extra's key comes from the "bern" preference. On creation it writes the
 * "ravindrasvarup" value into "loses". relaxing.onResume reads that value as countdownMarker and
 * stays open when it finds it.
 */
package com.sytanor.wallpaperhd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class samvath extends Activity {

    long durationMillis;
    String message;
    Bundle extras;
    String resultKey;
    SharedPreferences prefs;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();

        // With no extras the duration is 0, so no timer starts and the screen stays until closed
        // some other way.
        if (extras == null) {
            durationMillis = 0;
            message = "";
        } else {
            durationMillis = extras.getLong("versions");
            message = extras.getString("imprint");
        }

        prefs = getSharedPreferences("cruising", MODE_PRIVATE);
        resultKey = prefs.getString("bern", "");
        // Written before any layout work, so the marker is in place when the caller resumes.
        prefs.edit().putString("loses", prefs.getString("ravindrasvarup", "")).apply();

        // Must run before setContentView, because the framework rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams paramsRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(paramsRL);

        TextView textView = new TextView(this);
        textView.setText(message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams paramsTV = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsTV.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(textView, paramsTV);

        setContentView(relativeLayout);


        // A duration of zero or less starts no timer, so the screen never sets a result on its
        // own.
        if (durationMillis> 0) {

            // The tick interval equals the whole duration, and onTick does nothing, so only
            // onFinish has an effect.
            timer = new CountDownTimer(durationMillis, durationMillis) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    Intent returnIntent = new Intent();
                    // The result carries only the key, with an empty string as its value.
                    returnIntent.putExtra(resultKey, "");
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }.start();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed before the countdown ends gives no result from it.
        if (timer != null) timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
