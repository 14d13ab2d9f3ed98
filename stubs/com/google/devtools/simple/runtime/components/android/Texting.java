// Stand-in for the component runtime's Texting, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import android.telephony.SmsManager;
import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.events.EventDispatcher;

/**
 * Sends texts through SmsManager. The phone's delivery of incoming texts is a device and is not
 * rebuilt: whatever stands in for an incoming text calls MessageReceived.
 */
public class Texting implements Component {
    private String phoneNumber = "";
    private String message = "";

    public Texting(Form container) {
    }

    public void PhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void Message(String message) {
        this.message = message;
    }

    public void SendMessage() {
        SmsManager.getDefault().sendTextMessage(phoneNumber, null, message, null, null);
    }

    /** A text arrived: raises MessageReceived with the sender's number and the text. */
    public void MessageReceived(String number, String messageText) {
        EventDispatcher.dispatchEvent(this, "MessageReceived", number, messageText);
    }
}
