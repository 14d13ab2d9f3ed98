// Stand-in for the component runtime's Button, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import java.io.IOException;

/** A button on the form; a click raises Click. It dims while it is pressed. */
public class Button extends android.widget.Button implements Component {
    public Button(Form container) {
        super(container);
        setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
        container.$add(this);
    }

    public void Height(int height) {
        getLayoutParams().height = height;
        requestLayout();
    }

    public void Width(int width) {
        getLayoutParams().width = width;
        requestLayout();
    }

    /** Shows the image in the app's assets under that name as the button. */
    public void Image(String asset) throws IOException {
        setBackground(Form.image(getContext(), asset));
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}
