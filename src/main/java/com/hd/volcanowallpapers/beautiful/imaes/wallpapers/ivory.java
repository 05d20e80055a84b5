package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * The screen shown before an ad. AdManager starts it for result with the wait in ms ("zine") and
 * the text to show ("grinder"); after the wait it returns RESULT_OK, and the caller's
 * onActivityResult hands that on to AdManager, which shows the pending ad.
 */
public class ivory extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("grinder"));
        setContentView(text);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("zine", 0));
    }
}
