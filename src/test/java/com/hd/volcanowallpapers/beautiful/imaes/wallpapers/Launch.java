package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: does the host's part, as Android's launcher would. It opens the activity that the
 * manifest marks MAIN/LAUNCHER with the launcher's intent, lets the first preview load, prints
 * what the screen shows and writes a picture of the window to target/launch.png. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        ImageView preview = activity.findViewById(R.id.terms);
        for (int i = 0; i < 500 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("Launched " + launcher.getSimpleName());
        System.out.println("Gallery items: "
                + ((Gallery) activity.findViewById(R.id.harshad)).getAdapter().getCount());
        for (int id : new int[] {R.id.travestis, R.id.bhargyaraj, R.id.completion}) {
            System.out.println("Button: " + ((Button) activity.findViewById(id)).getText());
        }

        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window picture: target/launch.png");
    }
}
