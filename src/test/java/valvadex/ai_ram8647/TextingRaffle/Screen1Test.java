/*
 * Exercises Screen1 under Robolectric by clicking Button1 and calling Texting1's MessageReceived.
 * It then checks the label text, the toasts, the last text recorded by the SmsManager shadow, and
 * any alert dialog. launch gives each test a freshly created screen and an empty sent-text record.
 * The later tests reach into the form's environments and procedure objects to cover loading
 * through the REPL, joining symbol names, routing events by the name a component is bound under,
 * and argument type checks.
 */
package valvadex.ai_ram8647.TextingRaffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.Button;
import com.google.devtools.simple.runtime.components.android.Label;
import com.google.devtools.simple.runtime.components.android.Texting;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;
import gnu.mapping.CallContext;
import gnu.mapping.WrongType;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

/** Screen1's features, driven as its user drives them; an incoming text is a call to MessageReceived. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    private Screen1 screen;

    @Before
    public void launch() {
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
        // Clearing the record makes lastSentText() return null until the screen itself sends a
        // text, which theDrawTextsOneOfTheRegistered relies on.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    private void text(String number, String message) {
        // This takes the same EventDispatcher path an arriving text would, so the screen's handler
        // runs only while the screen is registered for MessageReceived under the name Texting1.
        screen.Texting1.MessageReceived(number, message);
    }

    private static TextSmsParams lastSentText() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    @Test
    public void launchShowsTheScreen() {
        assertEquals("Texting Raffle", screen.getTitle().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals("Participants", screen.Label1.getText().toString());
        // The cast fails unless the button's background is a bitmap, so checking the width also
        // shows that the image asset replaced the default background.
        assertEquals(240, ((BitmapDrawable) screen.Button1.getBackground()).getBitmap().getWidth());
        assertTrue(screen.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        assertNotNull(screen.Texting1);
        assertNotNull(screen.Notifier1);
    }

    @Test
    public void raffleTextsRegisterTheirSenders() {
        // Only the exact lower-case word registers a number. "Raffle" and the empty text are
        // ignored, and each accepted number is added on its own line below the heading, in arrival
        // order.
        text("5551111", "raffle");
        text("5552222", "raffle");
        text("5553333", "Raffle");
        text("5554444", "");
        assertEquals("Participants\n5551111\n5552222", screen.Label1.getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * A repeated number is refused with a toast, and the label keeps one line for it.
     */
    @Test
    public void aSecondRegistrationIsRefused() {
        text("5551111", "raffle");
        text("5551111", "raffle");
        assertEquals("Already registered: 5551111", ShadowToast.getTextOfLatestToast());
        assertEquals("Participants\n5551111", screen.Label1.getText().toString());
    }

    @Test
    public void theDrawTextsOneOfTheRegistered() {
        // A draw with nobody registered still toasts but sends nothing and opens no error dialog.
        // The draw must therefore not pick from the empty list, since picking from an empty list
        // throws.
        screen.Button1.performClick();
        assertTrue(ShadowToast.showedToast("Raffle started!"));
        assertNull(lastSentText());
        assertNull(ShadowAlertDialog.getLatestDialog());

        text("5551111", "raffle");
        text("5552222", "raffle");
        screen.Button1.performClick();
        // The winner is chosen at random, so either registered number is accepted as the
        // destination.
        assertTrue(List.of("5551111", "5552222").contains(lastSentText().getDestinationAddress()));
        assertEquals("Woohoo, you won a prize!", lastSentText().getText());
    }

    @Test
    public void onlyTheLuckyNumberClaims() {
        // This number is the screen's lucky-number global (see the REPL test). It claims a prize
        // with any text, even before any draw.
        text("5550100123", "here");
        assertEquals("Prize claimed from number: 5550100123", ShadowToast.getTextOfLatestToast());

        text("5551111", "raffle");
        screen.Button1.performClick();
        // With one participant the draw's winner is 5551111. A loser's text adds no toast, so the
        // latest toast is still the draw's, and only the winner's text claims.
        text("5552222", "mine");
        assertEquals("Raffle started!", ShadowToast.getTextOfLatestToast());
        text("5551111", "mine");
        assertEquals("Prize claimed from number: 5551111", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailingHandlerIsReportedInADialog() {
        // An empty sender number is registered, and texting the prize to it makes SmsManager
        // throw. Outside the REPL, that failure opens a dialog whose one button finishes the
        // activity.
        text("", "raffle");
        screen.Button1.performClick();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("Invalid destinationAddress", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The dialog button's click is delivered through the main looper, so the looper must be
        // idled before isFinishing() turns true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailingHandlerIsReportedToTheRepl() {
        // Binding this symbol to true makes the screen report handler errors as a toast plus a
        // printed report instead of a dialog.
        screen.addToFormEnvironment(Screen1.replSymbol, Boolean.TRUE);
        text("", "raffle");
        PrintStream out = System.out;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        // The report goes to System.out, so it is captured in a buffer, and finally restores the
        // real stream even if a click throws.
        System.setOut(new PrintStream(report, true));
        try {
            screen.Button1.performClick();
            // A click while the form is finishing still prints a second report, but the form shows
            // one fewer toast, so the total is three rather than four.
            screen.finish();
            screen.Button1.performClick();
        } finally {
            System.setOut(out);
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Invalid destinationAddress"));
        // Each report has no trailing newline, so the two run together in the buffer.
        assertEquals("[Problem #0 failed: Invalid destinationAddress]".repeat(2), report.toString());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void aReplLoadBuildsTheScreenInTheCurrentForm() throws Throwable {
        List<Object> results = new ArrayList<>();
        CallContext context = CallContext.getInstance();
        // The consumer collects every value the module run emits. The REPL flag makes run add
        // components to the form created in launch, since that form is the active one.
        context.consumer = results::add;
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            new Screen1().run(context);
        } finally {
            // The flag is a static shared by every test, so it is reset even if run throws.
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        Label label = (Label) screen.lookupInFormEnvironment(Screen1.label1Symbol);
        Button button = (Button) screen.lookupInFormEnvironment(Screen1.button1Symbol);
        // Label1's name is now bound to a newly made Label, not to the field set at launch.
        assertNotSame(screen.Label1, label);
        assertEquals("Participants", label.getText().toString());
        // Indexes 3 to 6 of the emitted values are the four components in definition order; the
        // first three emitted values are not checked.
        assertEquals(List.of(label, button, screen.lookupInFormEnvironment(Screen1.texting1Symbol),
                screen.lookupInFormEnvironment(Screen1.notifier1Symbol)), results.subList(3, 7));
        // The REPL run also rebinds the globals: the lucky number, and an empty raffle list.
        assertEquals("5550100123", screen.global$Mnvar$Mnenvironment.get(Screen1.luckyNumberSymbol));
        assertEquals(List.of(), screen.global$Mnvar$Mnenvironment.get(Screen1.raffleListSymbol));
        // The new button is wired to the same Click handler, so clicking it still starts a raffle.
        button.performClick();
        assertEquals("Raffle started!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void symbolAppendJoinsSymbolNames() throws Throwable {
        // Joining Button1 and $Click yields the interned Button1$Click symbol, which is why
        // assertSame holds. A String in place of a symbol fails inside symbol->string.
        assertSame(Screen1.button1ClickSymbol,
                Screen1.symbolAppend(new Object[] {Screen1.button1Symbol, misc.string$To$Symbol("$Click")}));
        WrongType wrongType = assertThrows(WrongType.class, () -> Screen1.symbolAppend(new Object[] {"Button1"}));
        assertTrue(wrongType.getMessage().contains("symbol->string"));
    }

    @Test
    public void eventsReachOnlyTheComponentBoundUnderTheirName() {
        // A Texting that is not the one bound under Texting1 is refused even though the names
        // match, so nobody gets registered.
        Texting stranger = new Texting(screen);
        assertFalse(screen.dispatchEvent(stranger, "Texting1", "MessageReceived", new Object[] {"5551111", "raffle"}));
        assertEquals("Participants", screen.Label1.getText().toString());

        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
        screen.Button1.performClick();
        screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Button1);
        screen.Button1.performClick();
        // Two toasts, one per click, show that the Ghost name added no handling, whether or not
        // anything was bound under it.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void theProcedureTableChecksArgumentTypes() throws Throwable {
        // The environment lookup wants a symbol, so a plain String is rejected with WrongType.
        assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Label1"));
        assertEquals(Boolean.TRUE,
                screen.dispatchEvent.applyN(new Object[] {screen.Button1, "Button1", "Click", new Object[0]}));
        assertEquals("Raffle started!", ShadowToast.getTextOfLatestToast());
        // process-exception reports the error in a dialog titled with the error's type.
        screen.process$Mnexception.apply1(new YailRuntimeError("Boom", "Test Error"));
        assertEquals("Test Error", shadowOf(ShadowAlertDialog.getLatestDialog()).getTitle().toString());
    }
}
