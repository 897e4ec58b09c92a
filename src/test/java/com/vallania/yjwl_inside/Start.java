/*
 * Starts the app from its launcher screen and records the last screen shown. After the backend is
 * started and permissions granted, SplashActivity is built with a launcher intent. Up to five
 * times, the main looper runs and the activity the app asked to start is built with setup,
 * replacing the one kept. write then draws the kept activity's decor view to a PNG. It gathers the
 * visible text depth-first into a text file and a single output line.
 */
package com.vallania.yjwl_inside;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the backend stand-in with stubs/seed.json, launches the
 * launcher SplashActivity as Android would with its permissions granted, follows the screens it
 * opens, and writes what the last one shows to target/start/screen.png and target/start/screen.txt.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Stopped in finally, so the server goes down even when a screen fails to start.
        BackendServer backend = TestSupport.backend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
            Activity shown = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            // Follow the screens the app opens, as the system would start them.
            for (int i = 0; i < 5; i++) {
                // An always-true condition just runs the main looper once, so posted work can
                // issue its startActivity.
                TestSupport.await(() -> true);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // setup takes the screen through create, start, resume and visible, so it is laid
                // out before it is drawn.
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
                shown = c.get();
            }
            write(shown, new File("target/start"));
        } finally {
            backend.stop();
        }
    }

    static void write(Activity activity, File dir) throws Exception {
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size: 360 by 640 dp at xhdpi is 720 by 1280 pixels.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(new File(dir, "screen.png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The first line names the activity class, then one line per visible text.
        StringBuilder texts = new StringBuilder(activity.getClass().getName()).append('\n');
        collect(root, texts);
        try (PrintWriter w = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
            w.print(texts);
        }
        // The same text on one line, with | for each line break.
        System.out.println("START " + texts.toString().replace('\n', '|'));
    }

    private static void collect(View v, StringBuilder out) {
        // A view that is not visible is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            // Text wins; an empty text falls back to the hint in brackets, as in "[hint]". A view
            // with neither adds nothing.
            if (t != null && t.length() > 0) {
                out.append(t).append('\n');
            } else if (h != null && h.length() > 0) {
                out.append('[').append(h).append("]\n");
            }
        }
        if (v instanceof ViewGroup) {
            // Children in their order, depth-first, so the lines follow the view tree.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
