// Stand-in for the component runtime's Form, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * A screen. Its components stack their views in a vertical layout; $define, which the generated
 * screen writes, builds them when the screen is created.
 */
public abstract class Form extends Activity implements Component, HandlesEventDispatching {
    private static Form activeForm;

    private LinearLayout layout;

    /** The form that was created last, which the runtime takes as the current one. */
    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Scrollable(false);
        activeForm = this;
        try {
            $define();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public abstract void $define() throws Throwable;

    void $add(View view) {
        layout.addView(view);
    }

    /** Runs the component's public Initialize(), where it has one. */
    public void callInitialize(Object component) throws Throwable {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
                method.invoke(component);
            }
        }
    }

    /** Whether a toast may show now: not while the form is finishing. */
    public boolean toastAllowed() {
        return !isFinishing();
    }

    public void BackgroundImage(String asset) throws IOException {
        getWindow().setBackgroundDrawable(image(this, asset));
    }

    public void ScreenOrientation(String orientation) {
        setRequestedOrientation(orientation.equals("portrait") ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : orientation.equals("landscape") ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /** Puts the content in a scroll view, or in a plain frame. */
    public void Scrollable(boolean scrollable) {
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        FrameLayout content = scrollable ? new ScrollView(this) : new FrameLayout(this);
        content.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(content);
    }

    public void Title(String title) {
        setTitle(title);
    }

    /** The image in the app's assets under that name. */
    static Drawable image(Context context, String asset) throws IOException {
        try (InputStream in = context.getAssets().open(asset)) {
            return Drawable.createFromStream(in, asset);
        }
    }
}
