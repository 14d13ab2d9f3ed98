/*
 * Launches the app the way the Android launcher would, under Robolectric, and prints the resulting
 * screen to standard output. start finds the entry activity from the manifest, builds it, and
 * prints its title and window background. print then walks the view tree under the content root,
 * one line per view, and describe turns any drawable into text for both.
 */
package valvadex.ai_ram8647.TextingRaffle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: starts the manifest's launcher activity as Android does, and prints what the screen
 * shows. Run it with: mvn -q test -Dtest=RunScreen1
 */
@RunWith(RobolectricTestRunner.class)
public class RunScreen1 {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The MAIN/LAUNCHER intent limited to this package matches whatever activity the manifest
        // marks as the entry point, so the class is not named here; if nothing matches,
        // resolveActivity returns null and the next line fails.
        ResolveInfo launcherActivity = context.getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> screenClass =
                Class.forName(launcherActivity.activityInfo.name).asSubclass(Activity.class);
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // before they are read. Passing the launcher intent makes getIntent() look like a real
        // launch.
        Activity screen = Robolectric.buildActivity(screenClass, launcher).setup().get();
        System.out.println("Title: " + screen.getTitle());
        System.out.println("Background: " + describe(screen.getWindow().getDecorView().getBackground()));
        // android.R.id.content is the frame the activity's own content view sits in, so the
        // printout skips the window decor.
        print(screen.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only bitmap backgrounds are printed on a view's line; colors and other drawables are
        // left out.
        String image = view.getBackground() instanceof BitmapDrawable ? " " + describe(view.getBackground()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + image);
        // Children print depth-first in index order, each level two spaces deeper than its parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String describe(Drawable drawable) {
        // A bitmap reads as image WxH from its intrinsic size; anything else falls back to
        // String.valueOf, which gives "null" for a missing background.
        return drawable instanceof BitmapDrawable
                ? "image " + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight()
                : String.valueOf(drawable);
    }
}
