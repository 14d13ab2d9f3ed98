// Stand-in for the component runtime's Label, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import android.widget.TextView;
import com.google.devtools.simple.runtime.components.Component;

/** A text on the form. Sizes are in pixels, or a layout constant such as -2 (wrap the content). */
public class Label extends TextView implements Component {
    public Label(Form container) {
        super(container);
        container.$add(this);
    }

    public void FontSize(float size) {
        setTextSize(size);
    }

    public void Height(int height) {
        getLayoutParams().height = height;
        requestLayout();
    }

    public void Width(int width) {
        getLayoutParams().width = width;
        requestLayout();
    }

    public void Text(String text) {
        setText(text);
    }

    public String Text() {
        return getText().toString();
    }
}
