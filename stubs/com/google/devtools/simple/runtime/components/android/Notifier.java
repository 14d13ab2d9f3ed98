// Stand-in for the component runtime's Notifier, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import android.widget.Toast;
import com.google.devtools.simple.runtime.components.Component;

/** Shows messages; it has no view of its own. */
public class Notifier implements Component {
    private final Form form;

    public Notifier(Form container) {
        form = container;
    }

    public void ShowAlert(String notice) {
        Toast.makeText(form, notice, Toast.LENGTH_LONG).show();
    }
}
