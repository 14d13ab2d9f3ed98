/*
 * Defines the single screen of a texting raffle app as a Form whose setup is driven through the
 * Young Android Scheme runtime. The constructor wraps each callable piece in a ModuleMethod served
 * by a Screen1Frame. run(CallContext) declares global variables, screen properties, components and
 * event handlers; when the runtime reports REPL mode it applies each one at once, and otherwise it
 * queues them in the form's lists. $define runs that setup and then drains the queues in a fixed
 * order to register events, set globals, apply properties and create components. Incoming events
 * go through dispatchEvent to the two handlers, which register senders who text raffle and text a
 * randomly drawn winner.
 */
package valvadex.ai_ram8647.TextingRaffle;

import android.widget.Toast;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.components.android.Label;
import com.google.devtools.simple.runtime.components.android.Notifier;
import com.google.devtools.simple.runtime.components.android.Texting;
import com.google.devtools.simple.runtime.components.android.util.RuntimeErrorAlert;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class Screen1 extends Form implements Runnable {

    /**
     * Used as the file name of every PairWithPosition built in the static initializer, each paired
     * with its own position number.
     */
    private static final String YAIL_SOURCE =
            "/tmp/1321711278746_89122084078_1858575-0/youngandroidproject/../src/valvadex/ai_sampleuser/TextingRaffle/Screen1.yail";

    /**
     * Current form instance. run(CallContext) clears it, and $define sets it to this only after
     * the setup run finishes, so it is null while the setup executes.
     */
    public static Screen1 Screen1;

    /**
     * Zero-argument ModuleMethods that produce global variable values or apply component
     * properties. They are static but are assigned in the constructor, so each new Screen1
     * replaces them with methods bound to its own frame, and run(CallContext) can only queue them
     * after construction.
     */
    static ModuleMethod nullThunk = null;
    static ModuleMethod luckyNumberThunk = null;
    static ModuleMethod raffleListThunk = null;
    static ModuleMethod titleThunk = null;
    static ModuleMethod label1ReplThunk = null;
    static ModuleMethod label1Thunk = null;
    static ModuleMethod button1ReplThunk = null;
    static ModuleMethod button1Thunk = null;

    /**
     * Scheme symbols for runtime procedures, component names, properties, events and type tags,
     * all resolved once in the static initializer.
     */
    static final SimpleSymbol listSymbol;
    static final SimpleSymbol anySymbol;
    static final SimpleSymbol closeBracketSymbol;
    static final SimpleSymbol resultIndicatorSymbol;
    static final SimpleSymbol failureSymbol;
    static final SimpleSymbol returnTagEnderSymbol;
    static final SimpleSymbol blockIdIndicatorSymbol;
    static final SimpleSymbol openBracketSymbol;
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol processExceptionSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final FString notifierType;
    static final FString notifierTypeForRepl;
    static final SimpleSymbol messageReceivedSymbol;
    static final SimpleSymbol messageReceivedHandlerSymbol;
    static final SimpleSymbol textSymbol;
    /**
     * Argument type lists passed to callYailPrimitive and callComponentMethod. Each is a chain of
     * PairWithPosition nodes naming one expected type per argument, in order.
     */
    static final PairWithPosition textArgLocated3;
    static final PairWithPosition joinArgsLocated2;
    static final PairWithPosition equalArgsLocated2;
    static final PairWithPosition makeTextArgsLocated;
    static final PairWithPosition addArgsLocated;
    static final PairWithPosition textArgLocated2;
    static final PairWithPosition joinArgsLocated;
    static final PairWithPosition memberArgsLocated;
    static final PairWithPosition equalArgsLocated;
    /**
     * Fully qualified component class names. The ForRepl copies go to addComponentWithinRepl, and
     * the plain ones are queued by addToComponents.
     */
    static final FString textingType;
    static final FString textingTypeForRepl;
    static final SimpleSymbol clickSymbol;
    static final SimpleSymbol button1ClickSymbol;
    static final SimpleSymbol sendMessageSymbol;
    static final SimpleSymbol messageSymbol;
    static final SimpleSymbol phoneNumberSymbol;
    static final SimpleSymbol texting1Symbol;
    static final PairWithPosition listArgLocated2;
    static final SimpleSymbol numberSymbol;
    static final PairWithPosition numberArgsLocated;
    /**
     * Scheme numeric constants reused as operands and property values: 0 for the list length test,
     * 150 for Label1's height, 12 for its font size, and -2 for widths and heights.
     */
    static final IntNum int0;
    static final PairWithPosition listArgLocated;
    static final PairWithPosition textArgLocated;
    static final SimpleSymbol showAlertSymbol;
    static final SimpleSymbol notifier1Symbol;
    static final FString buttonType;
    static final SimpleSymbol imageSymbol;
    static final SimpleSymbol button1Symbol;
    static final FString buttonTypeForRepl;
    static final FString labelType;
    static final IntNum intNeg2;
    static final SimpleSymbol widthSymbol;
    static final SimpleSymbol textPropertySymbol;
    static final IntNum int150;
    static final SimpleSymbol heightSymbol;
    static final DFloNum float12;
    static final SimpleSymbol fontSizeSymbol;
    static final SimpleSymbol label1Symbol;
    static final FString labelTypeForRepl;
    static final SimpleSymbol titleSymbol;
    static final SimpleSymbol booleanSymbol;
    static final SimpleSymbol scrollableSymbol;
    static final SimpleSymbol screenOrientationSymbol;
    static final SimpleSymbol backgroundImageSymbol;
    static final SimpleSymbol raffleListSymbol;
    static final SimpleSymbol luckyNumberSymbol;
    static final SimpleSymbol theNullValueSymbol;
    static final SimpleSymbol getSymbol;
    static final SimpleSymbol showSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol makeTextSymbol;
    /**
     * Target class of the reflective makeText call in processException.
     */
    static final Class toastClass;
    static final SimpleSymbol replSymbol;
    static final SimpleSymbol screen1Symbol;

    // Runtime variables used to format the error report sent to the REPL.
    static final Location openBracketLocation;
    static final Location blockIdIndicatorLocation;
    static final Location returnTagEnderLocation;
    static final Location failureLocation;
    static final Location resultIndicatorLocation;
    static final Location closeBracketLocation;

    public Boolean $Stdebug$Mnform$St;
    /**
     * $define fills these fields reflectively through SlotSet, using each component symbol's name,
     * so every field name must match the symbol queued by addToComponents.
     */
    public Button Button1;
    public Label Label1;
    public Notifier Notifier1;
    public Texting Texting1;
    /**
     * Queues filled by run(CallContext) outside REPL mode and drained by $define. Each add method
     * conses onto the front, so every queue holds its entries newest first.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to the form itself, its components, the repl flag and the event handler
     * procedures; dispatchEvent and lookupHandler read from it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds the evaluated global variables, such as LuckyNumber and RaffleList, as $define
     * computes them.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * ModuleMethod wrappers that expose the methods of the same names to Scheme code. Each carries
     * a selector that Screen1Frame switches on.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Button1$Click;
    public final ModuleMethod Texting1$MessageReceived;

static {
  // Any throwable raised while building the constants is thrown on through rethrow, without being
  // declared.
  try {
    // readResolve returns the interned symbol, so these constants are the same objects the runtime
    // uses for the same names.
    listSymbol = (SimpleSymbol) new SimpleSymbol("list").readResolve();
    anySymbol = (SimpleSymbol) new SimpleSymbol("any").readResolve();
    closeBracketSymbol = (SimpleSymbol) new SimpleSymbol("*close-bracket*").readResolve();
    resultIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*result-indicator*").readResolve();
    failureSymbol = (SimpleSymbol) new SimpleSymbol("*failure*").readResolve();
    returnTagEnderSymbol = (SimpleSymbol) new SimpleSymbol("*return-tag-ender*").readResolve();
    blockIdIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*block-id-indicator*").readResolve();
    openBracketSymbol = (SimpleSymbol) new SimpleSymbol("*open-bracket*").readResolve();
    lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
    dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
    processExceptionSymbol = (SimpleSymbol) new SimpleSymbol("process-exception").readResolve();
    addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
    addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
    addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
    addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
    addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
    isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
    lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
    addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
    androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
    notifierType = new FString("com.google.devtools.simple.runtime.components.android.Notifier");
    notifierTypeForRepl = new FString("com.google.devtools.simple.runtime.components.android.Notifier");
    messageReceivedSymbol = (SimpleSymbol) new SimpleSymbol("MessageReceived").readResolve();
    messageReceivedHandlerSymbol = (SimpleSymbol) new SimpleSymbol("Texting1$MessageReceived").readResolve();
    textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
    // For example, makeTextArgsLocated lists three text types, one for each of the three pieces
    // joined into Label1's text.
    textArgLocated3 = PairWithPosition.make(textSymbol, LList.Empty, YAIL_SOURCE, 454659);
    joinArgsLocated2 = PairWithPosition.make(textSymbol,
        PairWithPosition.make(textSymbol, LList.Empty, YAIL_SOURCE, 442378),
        YAIL_SOURCE, 442371);
    equalArgsLocated2 = PairWithPosition.make(anySymbol,
        PairWithPosition.make(anySymbol, LList.Empty, YAIL_SOURCE, 425993),
        YAIL_SOURCE, 425987);
    makeTextArgsLocated = PairWithPosition.make(textSymbol,
        PairWithPosition.make(textSymbol,
            PairWithPosition.make(textSymbol, LList.Empty, YAIL_SOURCE, 380943),
            YAIL_SOURCE, 380938),
        YAIL_SOURCE, 380931);
    addArgsLocated = PairWithPosition.make(listSymbol,
        PairWithPosition.make(anySymbol, LList.Empty, YAIL_SOURCE, 356362),
        YAIL_SOURCE, 356355);
    textArgLocated2 = PairWithPosition.make(textSymbol, LList.Empty, YAIL_SOURCE, 327683);
    joinArgsLocated = PairWithPosition.make(textSymbol,
        PairWithPosition.make(textSymbol, LList.Empty, YAIL_SOURCE, 315402),
        YAIL_SOURCE, 315395);
    memberArgsLocated = PairWithPosition.make(anySymbol,
        PairWithPosition.make(listSymbol, LList.Empty, YAIL_SOURCE, 299017),
        YAIL_SOURCE, 299011);
    equalArgsLocated = PairWithPosition.make(anySymbol,
        PairWithPosition.make(anySymbol, LList.Empty, YAIL_SOURCE, 278537),
        YAIL_SOURCE, 278531);
    textingType = new FString("com.google.devtools.simple.runtime.components.android.Texting");
    textingTypeForRepl = new FString("com.google.devtools.simple.runtime.components.android.Texting");
    clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
    button1ClickSymbol = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
    sendMessageSymbol = (SimpleSymbol) new SimpleSymbol("SendMessage").readResolve();
    messageSymbol = (SimpleSymbol) new SimpleSymbol("Message").readResolve();
    phoneNumberSymbol = (SimpleSymbol) new SimpleSymbol("PhoneNumber").readResolve();
    texting1Symbol = (SimpleSymbol) new SimpleSymbol("Texting1").readResolve();
    listArgLocated2 = PairWithPosition.make(listSymbol, LList.Empty, YAIL_SOURCE, 188419);
    numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
    numberArgsLocated = PairWithPosition.make(numberSymbol,
        PairWithPosition.make(numberSymbol, LList.Empty, YAIL_SOURCE, 172044),
        YAIL_SOURCE, 172035);
    int0 = IntNum.make(0);
    listArgLocated = PairWithPosition.make(listSymbol, LList.Empty, YAIL_SOURCE, 159747);
    textArgLocated = PairWithPosition.make(textSymbol, LList.Empty, YAIL_SOURCE, 139267);
    showAlertSymbol = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
    notifier1Symbol = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
    buttonType = new FString("com.google.devtools.simple.runtime.components.android.Button");
    imageSymbol = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
    button1Symbol = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
    buttonTypeForRepl = new FString("com.google.devtools.simple.runtime.components.android.Button");
    labelType = new FString("com.google.devtools.simple.runtime.components.android.Label");
    intNeg2 = IntNum.make(-2);
    widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
    textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
    int150 = IntNum.make(150);
    heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
    float12 = DFloNum.make(12);
    fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
    label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
    labelTypeForRepl = new FString("com.google.devtools.simple.runtime.components.android.Label");
    titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
    booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
    scrollableSymbol = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
    screenOrientationSymbol = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
    backgroundImageSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
    raffleListSymbol = (SimpleSymbol) new SimpleSymbol("RaffleList").readResolve();
    luckyNumberSymbol = (SimpleSymbol) new SimpleSymbol("LuckyNumber").readResolve();
    theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
    getSymbol = (SimpleSymbol) new SimpleSymbol("get").readResolve();
    showSymbol = (SimpleSymbol) new SimpleSymbol("show").readResolve();
    getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
    makeTextSymbol = (SimpleSymbol) new SimpleSymbol("makeText").readResolve();
    toastClass = Toast.class;
    replSymbol = (SimpleSymbol) new SimpleSymbol("repl").readResolve();
    screen1Symbol = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    // Thread-local locations of the runtime's REPL framing variables. processException reads them
    // with get and fails with UnboundLocationException if one has no value.
    openBracketLocation = ThreadLocation.getInstance(openBracketSymbol, null);
    blockIdIndicatorLocation = ThreadLocation.getInstance(blockIdIndicatorSymbol, null);
    returnTagEnderLocation = ThreadLocation.getInstance(returnTagEnderSymbol, null);
    failureLocation = ThreadLocation.getInstance(failureSymbol, null);
    resultIndicatorLocation = ThreadLocation.getInstance(resultIndicatorSymbol, null);
    closeBracketLocation = ThreadLocation.getInstance(closeBracketSymbol, null);
  } catch (Throwable thrown) {
    throw rethrow(thrown);
  }
}

/**
 * Declares the whole form. The runtime module is run first so its globals, including the REPL
 * flag, exist before they are tested. Each declaration then branches on that flag: in the REPL it
 * takes effect at once and its value is written to result, otherwise it is queued for $define. The
 * order of declarations here sets creation order, because $define reverses the queues back into
 * this order.
 */
public final void run(CallContext context) throws Throwable {
  Consumer result = context.consumer;
  // The runtime module must be a Runnable; any other object is reported as a WrongType for
  // argument 1 of Runnable.run.
  Object runtimeModule = require.find("com.google.youngandroid.runtime");
  Runnable runtimeRunnable;
  try {
    runtimeRunnable = (Runnable) runtimeModule;
  } catch (ClassCastException e) {
    throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
  }
  runtimeRunnable.run();
  // Each run starts from fresh environments and empty queues.
  $Stdebug$Mnform$St = Boolean.FALSE;
  form$Mnenvironment = Environment.make(misc.symbol$To$String(screen1Symbol));
  // The global variable environment is named after the form symbol plus a suffix, so here it is
  // Screen1-global-vars.
  FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screen1Symbol), "-global-vars");
  global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
  Screen1 = null;
  form$Mnname$Mnsymbol = screen1Symbol;
  events$Mnto$Mnregister = LList.Empty;
  components$Mnto$Mncreate = LList.Empty;
  global$Mnvars$Mnto$Mncreate = LList.Empty;
  form$Mndo$Mnafter$Mncreation = LList.Empty;
  // Binds repl to FALSE. processException reads this binding to choose between REPL output and an
  // error dialog.
  addToFormEnvironment(replSymbol, Boolean.FALSE);
  // The runtime module is looked up and run a second time, now that the form environment exists.
  Object reloadedModule = require.find("com.google.youngandroid.runtime");
  Runnable reloadedRunnable;
  try {
    reloadedRunnable = (Runnable) reloadedModule;
  } catch (ClassCastException e) {
    throw new WrongType(e, "java.lang.Runnable.run()", 1, reloadedModule);
  }
  reloadedRunnable.run();
  // Every REPL test compares against Boolean.FALSE, so any other value counts as true, following
  // Scheme truthiness.
  if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
    // LuckyNumber starts as fixed ten-digit text and is replaced by a drawn entry on each Button1
    // click that finds participants.
    Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(luckyNumberSymbol, "5550100123"), result);
  } else {
    addToGlobalVars(luckyNumberSymbol, luckyNumberThunk);
  }
  if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
    // RaffleList starts as an empty YAIL list built by the make-a-list primitive.
    Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(raffleListSymbol,
        runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list")),
        result);
  } else {
    addToGlobalVars(raffleListSymbol, raffleListThunk);
  }
  if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
    // In the REPL the screen properties are set directly. Otherwise titleThunk is wrapped in a
    // Promise so that $define forces it once, after the global variables are bound.
    runtime.setAndCoerceProperty$Ex(screen1Symbol, backgroundImageSymbol, "luckylotto.jpg", textSymbol);
    runtime.setAndCoerceProperty$Ex(screen1Symbol, screenOrientationSymbol, "portrait", textSymbol);
    runtime.setAndCoerceProperty$Ex(screen1Symbol, scrollableSymbol, Boolean.FALSE, booleanSymbol);
    Values.writeValues(runtime.setAndCoerceProperty$Ex(screen1Symbol, titleSymbol, "Texting Raffle", textSymbol), result);
  } else {
    addToFormDoAfterCreation(new Promise(titleThunk));
  }
  // The field is cleared before the component is declared; the REPL call or $define's reflective
  // assignment fills it afterwards.
  Label1 = null;
  if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
    Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, labelTypeForRepl, label1Symbol, label1ReplThunk), result);
  } else {
    addToComponents(screen1Symbol, labelType, label1Symbol, label1Thunk);
  }
  Button1 = null;
  if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
    Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, buttonTypeForRepl, button1Symbol, button1ReplThunk), result);
  } else {
    addToComponents(screen1Symbol, buttonType, button1Symbol, button1Thunk);
  }
  if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
    // The click handler is bound in the form environment before its event is registered, because
    // dispatchEvent finds handlers by looking them up there.
    runtime.addToCurrentFormEnvironment(button1ClickSymbol, Button1$Click);
  } else {
    addToFormEnvironment(button1ClickSymbol, Button1$Click);
  }
  if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
    EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1",
        "Click");
  } else {
    addToEvents(button1Symbol, clickSymbol);
  }
  Texting1 = null;
  if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
    // Texting1 has no property thunk; the FALSE makes $define skip its property step.
    Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, textingTypeForRepl, texting1Symbol, Boolean.FALSE), result);
  } else {
    addToComponents(screen1Symbol, textingType, texting1Symbol, Boolean.FALSE);
  }
  if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
    runtime.addToCurrentFormEnvironment(messageReceivedHandlerSymbol, Texting1$MessageReceived);
  } else {
    addToFormEnvironment(messageReceivedHandlerSymbol, Texting1$MessageReceived);
  }
  if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
    EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Texting1",
        "MessageReceived");
  } else {
    addToEvents(texting1Symbol, messageReceivedSymbol);
  }
  Notifier1 = null;
  if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
    Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, notifierTypeForRepl, notifier1Symbol, Boolean.FALSE), result);
  } else {
    addToComponents(screen1Symbol, notifierType, notifier1Symbol, Boolean.FALSE);
  }
  runtime.initRuntime(Boolean.FALSE);
}

/**
 * Concatenates the names of the given symbols and interns the result; for example, symbols Button1
 * and Click give the symbol Button1Click. Names are consed onto the front while walking the
 * arguments, then reversed in place to restore argument order before string-append. A non-symbol
 * argument raises WrongType for symbol->string.
 */
public static SimpleSymbol symbolAppend(final Object[] args) throws Throwable {
  LList names = LList.Empty;
  Object remaining = LList.makeList(args, 0);
  while (remaining != LList.Empty) {
    Pair pair;
    try {
      pair = (Pair) remaining;
    } catch (ClassCastException e) {
      throw new WrongType(e, "arg0", -2, remaining);
    }
    remaining = pair.getCdr();
    Object car = pair.getCar();
    Symbol symbol;
    try {
      symbol = (Symbol) car;
    } catch (ClassCastException e) {
      throw new WrongType(e, "symbol->string", 1, car);
    }
    names = Pair.make(misc.symbol$To$String(symbol), names);
  }
  Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
  CharSequence sequence;
  try {
    sequence = (CharSequence) joined;
  } catch (ClassCastException e) {
    throw new WrongType(e, "string->symbol", 1, joined);
  }
  return misc.string$To$Symbol(sequence);
}

/**
 * Value thunk for *the-null-value*, which $define adds to the queue last, so it is the last global
 * to be evaluated.
 */
static Object nullValue() {
  return null;
}

/**
 * Initial LuckyNumber value used outside REPL mode; it must match the literal in run(CallContext)
 * so both modes start the same.
 */
static String luckyNumberValue() {
  return "5550100123";
}

/**
 * Supplies the initial empty RaffleList outside REPL mode, matching the REPL branch of
 * run(CallContext).
 */
static Object makeRaffleList() throws Throwable {
  return
    runtime.callYailPrimitive(
      runtime.make$Mnyail$Mnlist,
      LList.Empty,
      LList.Empty,
      "make a list");
}

/**
 * Forced once by $define through the queued Promise. It sets the same four screen properties as
 * the REPL branch and returns the result of the Title setter.
 */
static Object initScreen() throws Throwable {
  runtime.setAndCoerceProperty$Ex(
    screen1Symbol,
    backgroundImageSymbol,
    "luckylotto.jpg",
    textSymbol);
  runtime.setAndCoerceProperty$Ex(
    screen1Symbol,
    screenOrientationSymbol,
    "portrait",
    textSymbol);
  runtime.setAndCoerceProperty$Ex(
    screen1Symbol,
    scrollableSymbol,
    Boolean.FALSE,
    booleanSymbol);
  return runtime.setAndCoerceProperty$Ex(
    screen1Symbol,
    titleSymbol,
    "Texting Raffle",
    textSymbol);
}

/**
 * Passed only to addComponentWithinRepl; it sets the same Label1 properties as initLabel1.
 */
static Object initLabel1ForRepl() throws Throwable {
  runtime.setAndCoerceProperty$Ex(
    label1Symbol,
    fontSizeSymbol,
    float12,
    numberSymbol);
  runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, int150, numberSymbol);
  runtime.setAndCoerceProperty$Ex(
    label1Symbol,
    textPropertySymbol,
    "Participants",
    textSymbol);
  return runtime.setAndCoerceProperty$Ex(
    label1Symbol,
    widthSymbol,
    intNeg2,
    numberSymbol);
}

/**
 * Run by $define only after every component has been created and bound in the form environment,
 * since it names Label1 by symbol.
 */
static Object initLabel1() throws Throwable {
  runtime.setAndCoerceProperty$Ex(
    label1Symbol,
    fontSizeSymbol,
    float12,
    numberSymbol);
  runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, int150, numberSymbol);
  runtime.setAndCoerceProperty$Ex(
    label1Symbol,
    textPropertySymbol,
    "Participants",
    textSymbol);
  return runtime.setAndCoerceProperty$Ex(
    label1Symbol,
    widthSymbol,
    intNeg2,
    numberSymbol);
}

/**
 * Passed only to addComponentWithinRepl; it sets the same Button1 properties as initButton1.
 */
static Object initButton1ForRepl() throws Throwable {
  runtime.setAndCoerceProperty$Ex(
    button1Symbol,
    heightSymbol,
    intNeg2,
    numberSymbol);
  runtime.setAndCoerceProperty$Ex(
    button1Symbol,
    imageSymbol,
    "luckylotto.jpg",
    textSymbol);
  return runtime.setAndCoerceProperty$Ex(
    button1Symbol,
    widthSymbol,
    intNeg2,
    numberSymbol);
}

/**
 * Queued with Button1 and run in $define's property pass; it sets the button's image and its size
 * values.
 */
static Object initButton1() throws Throwable {
  runtime.setAndCoerceProperty$Ex(
    button1Symbol,
    heightSymbol,
    intNeg2,
    numberSymbol);
  runtime.setAndCoerceProperty$Ex(
    button1Symbol,
    imageSymbol,
    "luckylotto.jpg",
    textSymbol);
  return runtime.setAndCoerceProperty$Ex(
    button1Symbol,
    widthSymbol,
    intNeg2,
    numberSymbol);
}

/**
 * Draws a winner. After an alert, if RaffleList is non-empty, it stores a random entry in
 * LuckyNumber, copies that entry into Texting1's PhoneNumber along with a fixed message, and sends
 * the text, returning SendMessage's result. With an empty list it returns Values.empty and sends
 * nothing. For example, with two registered numbers, one is picked at random and only that number
 * receives the message.
 */
public Object Button1$Click() throws Throwable {
  // Makes this form current, so the runtime's global lookups and component calls resolve against
  // it.
  runtime.setThisForm();
  runtime.callComponentMethod(
    notifier1Symbol,
    showAlertSymbol,
    LList.list1("Raffle started!"),
    textArgLocated);
  Object result;
  // Compares the list length with 0 through the > primitive; the resulting Scheme boolean is then
  // tested against FALSE.
  if (runtime.callYailPrimitive(
    Scheme.numGrt,
    LList.list2(
      runtime.callYailPrimitive(
        runtime.yail$Mnlist$Mnlength,
        LList.list1(
          runtime.lookupGlobalVarInCurrentFormEnvironment(
            raffleListSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)),
        listArgLocated,
        "length of list"),
      int0),
    numberArgsLocated,
    ">")
      != Boolean.FALSE) {
    // Replaces LuckyNumber, so Texting1$MessageReceived later treats a message from the drawn
    // number as a prize claim.
    runtime.addGlobalVarToCurrentFormEnvironment(
      luckyNumberSymbol,
      runtime.callYailPrimitive(
        runtime.yail$Mnlist$Mnpick$Mnrandom,
        LList.list1(
          runtime.lookupGlobalVarInCurrentFormEnvironment(
            raffleListSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)),
        listArgLocated2,
        "pick random item"));
    // PhoneNumber and Message are both set before SendMessage is called, so the send uses this
    // draw's values.
    runtime.setAndCoerceProperty$Ex(
      texting1Symbol,
      phoneNumberSymbol,
      runtime.lookupGlobalVarInCurrentFormEnvironment(
        luckyNumberSymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
      textSymbol);
    runtime.setAndCoerceProperty$Ex(
      texting1Symbol,
      messageSymbol,
      "Woohoo, you won a prize!",
      textSymbol);
    result = runtime.callComponentMethod(
      texting1Symbol,
      sendMessageSymbol, LList.Empty, LList.Empty);
  } else {
    result = Values.empty;
  }
  return result;
}

/**
 * Handles an incoming text. A message equal to raffle registers its sender once; any other message
 * from the number held in LuckyNumber shows a prize-claim alert. Both arguments pass through
 * sanitizeComponentData first. The method returns the last action's result, or Values.empty when
 * the message fits neither case.
 */
public Object Texting1$MessageReceived(final Object rawNumber, final Object rawMessageText) throws Throwable {
  final Object number = runtime.sanitizeComponentData(rawNumber);
  final Object messageText = runtime.sanitizeComponentData(rawMessageText);
  runtime.setThisForm();
  Object result;
  // yail-equal? compares the message text with raffle; for example, raffle sent from an
  // unregistered number takes the registration path.
  if (runtime.callYailPrimitive(
    runtime.yail$Mnequal$Qu,
    LList.list2(messageText, "raffle"),
    equalArgsLocated,
    "=")
      != Boolean.FALSE) {
    // A sender already in RaffleList gets an alert instead of a second entry, so the list holds
    // each number at most once.
    if (runtime.callYailPrimitive(
      runtime.yail$Mnlist$Mnmember$Qu,
      LList.list2(
        number,
        runtime.lookupGlobalVarInCurrentFormEnvironment(
          raffleListSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)),
      memberArgsLocated,
      "is in list?")
        != Boolean.FALSE) {
      result = runtime.callComponentMethod(
        notifier1Symbol,
        showAlertSymbol,
        LList.list1(
          runtime.callYailPrimitive(
            strings.string$Mnappend,
            LList.list2("Already registered: ", number),
            joinArgsLocated,
            "join")),
        textArgLocated2);
    } else {
      // Adds the number in place to the list object held by RaffleList; the global itself is not
      // rebound.
      runtime.callYailPrimitive(
        runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
        LList.list2(
          runtime.lookupGlobalVarInCurrentFormEnvironment(
            raffleListSymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
          number),
        addArgsLocated,
        "add items to list");
      // Appends a newline and the number to Label1's current text. For example, after one
      // registration the text Participants becomes Participants followed by a line holding that
      // number.
      result = runtime.setAndCoerceProperty$Ex(
        label1Symbol,
        textPropertySymbol,
        runtime.callYailPrimitive(
          strings.string$Mnappend,
          LList.list3(
            runtime.getProperty$1(label1Symbol, textPropertySymbol),
            "\n",
            number),
          makeTextArgsLocated,
          "make text"),
        textSymbol);
    }
  } else {
    // Non-raffle messages only matter when the sender equals LuckyNumber; any other sender yields
    // Values.empty.
    result = runtime.callYailPrimitive(
      runtime.yail$Mnequal$Qu,
      LList.list2(
        number,
        runtime.lookupGlobalVarInCurrentFormEnvironment(
          luckyNumberSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)),
      equalArgsLocated2,
      "=")
        != Boolean.FALSE
        ? runtime.callComponentMethod(
          notifier1Symbol,
          showAlertSymbol,
          LList.list1(
            runtime.callYailPrimitive(
              strings.string$Mnappend,
              LList.list2("Prize claimed from number: ", number),
              joinArgsLocated2,
              "join")),
          textArgLocated3)
      : Values.empty;
  }
  return result;
}

  // Logging is a no-op in this form.
  public void androidLogForm(final Object message) {
  }

  /**
   * Binds name in the form environment, replacing any earlier value. The log message is still
   * formatted even though androidLogForm does nothing with it.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
    form$Mnenvironment.put(name, object);
  }

  /**
   * Returns defaultValue when the environment has not been created yet or when name is unbound, so
   * callers can test the result against FALSE.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return (form$Mnenvironment != null && form$Mnenvironment.isBound(name)) ? form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * The one-argument form returns FALSE for unbound names; processException and lookupHandler
   * depend on this.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Unlike lookupInFormEnvironment, this does not check for a missing environment, so
   * run(CallContext) must have created it first.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  /**
   * Binds one evaluated global, replacing any earlier value under the same name. It is called from
   * $define's global variable pass.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
        object));
    global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Records a (component . event) pair at the front of the queue. $define later reads each pair
   * with car and cdr and registers it for delegation.
   */
  public void addToEvents(final Object componentName,
                          final Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName,
            eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Queues a four-element entry: container, type, component name, and property thunk or FALSE.
   * $define reads these back by position, so their order must not change.
   */
  public void addToComponents(final Object containerName,
      final Object componentType,  final Object componentName, final Object initThunk) {
    this.components$Mnto$Mncreate =
      lists.cons(
        LList.list4(containerName, componentType, componentName, initThunk),
        this.components$Mnto$Mncreate);
  }

  /**
   * Queues a (name thunk) pair; $define applies each thunk once and stores the result under name.
   */
  public void addToGlobalVars(final Object name, final Object valueThunk) {
    this.global$Mnvars$Mnto$Mncreate =
      lists.cons(LList.list2(name, valueThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Queues a Promise that $define forces once, after the global variables are set.
   */
  public void addToFormDoAfterCreation(final Object promise) {
    this.form$Mndo$Mnafter$Mncreation =
      lists.cons(promise, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Reports an error either to the REPL or in a dialog, chosen by the repl binding in the form
   * environment. In REPL mode it may show a toast, then writes one framed line with block id 0 and
   * the exception message, and flushes output. Otherwise it shows RuntimeErrorAlert, titled with
   * the YailRuntimeError type or Runtime Error. Any failure while reporting is thrown on
   * unchecked.
   */
  public void processException(final Object exception) {
    try {
      if (lookupInFormEnvironment(replSymbol) != Boolean.FALSE) {
        if (toastAllowed()) {
          // Calls Toast.makeText reflectively with this form, the exception message and a
          // duration, then calls show on the toast it returns.
          Scheme.applyToArgs.apply1(
            GetNamedPart.getNamedPart.apply2(
              Invoke.invokeStatic.applyN(new Object[]{toastClass,
                            makeTextSymbol,
                            this,
                            Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol)),
                            5}),
              showSymbol));
        }
        // Each marker location is read and its get method called to obtain its text; if a location
        // is unbound, the source line is recorded on the exception before it is rethrown.
        Object openBracket;
        try {
          openBracket = openBracketLocation.get();
        } catch (UnboundLocationException e) {
          e.setLine("/tmp/runtime5754475536810522399.scm", 384, 33);
          throw(e);
        }
        Object openBracketText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, getSymbol));
        Object blockIdIndicator;
        try {
          blockIdIndicator = blockIdIndicatorLocation.get();
        } catch (UnboundLocationException e) {
          e.setLine("/tmp/runtime5754475536810522399.scm", 386, 33);
          throw(e);
        }
        Object blockIdIndicatorText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, getSymbol));
        Object returnTagEnder;
        try {
          returnTagEnder = returnTagEnderLocation.get();
        } catch (UnboundLocationException e) {
          e.setLine("/tmp/runtime5754475536810522399.scm", 388, 33);
          throw(e);
        }
        Object returnTagEnderText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, getSymbol));
        Object failure;
        try {
          failure = failureLocation.get();
        } catch (UnboundLocationException e) {
          e.setLine("/tmp/runtime5754475536810522399.scm", 389, 33);
          throw(e);
        }
        Object failureText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, getSymbol));
        Object resultIndicator;
        try {
          resultIndicator = resultIndicatorLocation.get();
        } catch (UnboundLocationException e) {
          e.setLine("/tmp/runtime5754475536810522399.scm", 390, 33);
          throw(e);
        }
        Object resultIndicatorText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, getSymbol));
        Object messageText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
        Object closeBracket;
        try {
          closeBracket = closeBracketLocation.get();
        } catch (UnboundLocationException e) {
          e.setLine("/tmp/runtime5754475536810522399.scm", 392, 33);
          throw(e);
        }
        Object closeBracketText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, getSymbol));
        // Joins the nine pieces in this order: open bracket text, Problem, block id marker, 0,
        // return tag ender, failure text, result marker, message, close bracket text.
        ports.display(strings.stringAppend(new Object[]{openBracketText,
                    "Problem",
                    blockIdIndicatorText,
                    "0",
                    returnTagEnderText,
                    failureText,
                    resultIndicatorText,
                    messageText,
                    closeBracketText}));
        // Flushes at once, so the framed line is written out before the handler returns.
        ports.forceOutput();
      } else {
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
        // A null message is passed on as null text.
        RuntimeErrorAlert.alert(this,
                                message == null ? null : message.toString(),
                                (exception instanceof YailRuntimeError ?
                                  ((YailRuntimeError) exception).getErrorType() : "Runtime Error"),
                                "End Application");
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs a handler only when the component name is bound in the form environment to the very
   * object that fired the event; this is an identity check. Returns true only when the handler
   * finishes without throwing. A throwing handler is logged, reported through processException,
   * and yields false. An unbound name is unregistered, so the dispatcher stops delegating that
   * pair to this form.
   */
  @Override
  public boolean dispatchEvent(final Component componentObject,
                               final String registeredComponentName,
                               final String eventName,
                               final Object[] args) {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(registeredComponentName);
    if (this.isBoundInFormEnvironment(componentSymbol)) {
      if (this.lookupInFormEnvironment(componentSymbol) == componentObject) {
        // The event arguments become a Scheme list applied to the handler; MessageReceived
        // receives the number and the message text in that order.
        Object handler = this.lookupHandler(registeredComponentName, eventName);
        try {
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        } catch (Throwable ex) {
          androidLogForm(ex.getMessage());
          processException(ex);
        }
      }
      return false;
    } else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      return false;
    }
  }

  /**
   * Builds the full event name with EventDispatcher.makeFullEventName, interns it, and looks it up
   * in the form environment, returning FALSE when nothing is bound. Null names are passed on as
   * null.
   */
  public Object lookupHandler(final Object componentName, final Object eventName) {
    return this.lookupInFormEnvironment(
        misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Runs the setup, then builds the form in a fixed order. A setup error is reported rather than
   * thrown. Then it publishes this form, registers queued events, evaluates the globals, forces
   * the deferred promises, and finally creates components, applies their property thunks and
   * initializes them. A YailRuntimeError in these later steps goes to processException and skips
   * whatever steps remain.
   */
  public void $define() throws Throwable {
    // Sets Scheme as the current Kawa language before the setup runs.
    Language.setDefaults(Scheme.getInstance());
    try {
      this.run();
    } catch (Exception ex) {
      androidLogForm(ex.getMessage());
      processException(ex);
    }
    // This must come before component creation: each container name is looked up in the form
    // environment, and Screen1 is the container of every component here.
    Screen1 = this;
    this.addToFormEnvironment(screen1Symbol, this);

    // Events are walked in queue order, newest first, and each pair is registered with this form
    // as its delegate.
    for (Object rest = this.events$Mnto$Mnregister;
            rest != LList.Empty;
            rest = ((Pair)rest).getCdr()) {
      Object eventInfo = ((Pair)rest).getCar();
      Object componentName = lists.car.apply1(eventInfo);
      Object eventName = lists.cdr.apply1(eventInfo);
      EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
          eventName == null ? null : eventName.toString());
    }
    try {
      this.addToGlobalVars(theNullValueSymbol, nullThunk);
      // Reversing restores the order in which run(CallContext) queued the variables, so
      // LuckyNumber and RaffleList are set before *the-null-value*, which was added last.
      for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair) rest).getCdr()){
        Object globalVar = ((Pair)rest).getCar();
        Object varName = lists.car.apply1(globalVar);
        Object valueThunk = lists.cadr.apply1(globalVar);
        // Each thunk is applied once and its result stored; a thunk can see only the globals bound
        // before it.
        this.addToGlobalVarEnvironment((Symbol) varName, Scheme.applyToArgs.apply1(valueThunk));
      }
      for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
             rest != LList.Empty;
             rest = ((Pair) rest).getCdr()) {
        // Forcing runs each deferred thunk, such as the screen properties, exactly once.
        misc.force(((Pair) rest).getCar());
      }
      // Components are created in declaration order. The reversed list is reused by the next two
      // passes, so all three passes walk the same order.
      LList components = lists.reverse(this.components$Mnto$Mncreate);
      for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()){
        Object componentInfo = ((Pair)rest).getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        Object componentType = lists.cadr.apply1(componentInfo);
        Object containerName = lists.car.apply1(componentInfo);
        Object container = this.lookupInFormEnvironment((Symbol) containerName);
        // Invoke.make constructs the component class named by the type string, passing the
        // container object as the constructor argument.
        Object component = Invoke.make.apply2(componentType, container);
        // Stores the component in the public field named by the component symbol, then binds it in
        // the form environment under that same symbol.
        SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
        this.addToFormEnvironment((Symbol) componentName, component);
      }
      // Property thunks run only after every component exists; entries whose thunk is FALSE, here
      // Texting1 and Notifier1, are skipped.
      for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()){
        Object componentInfo = ((Pair) rest).getCar();
        Object initThunk = lists.cadddr.apply1(componentInfo);
        if (initThunk != Boolean.FALSE) {
          Scheme.applyToArgs.apply1(initThunk);
        }
      }
      for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()){
        Object componentInfo = ((Pair)rest).getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        // Each component is read back from its field and passed to callInitialize, after all
        // properties have been applied.
        this.callInitialize(SlotGet.field.apply2(this, componentName));
      }
    } catch (YailRuntimeError ex) {
      this.processException(ex);
    }
  }

  /**
   * Registers the module and creates a frame owned by this form, then binds each ModuleMethod to a
   * selector number. These selectors must match the cases in Screen1Frame's match and apply
   * methods, and owner must be set before any of them is applied.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1Frame frame = new Screen1Frame();
    frame.owner = this;
    android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
    process$Mnexception = new ModuleMethod(frame, 11, processExceptionSymbol, 4097);
    dispatchEvent = new ModuleMethod(frame, 12, dispatchEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 13, lookupHandlerSymbol, 8194);
    // The null-value thunk also carries a source-location property.
    nullThunk = new ModuleMethod(frame, 14, null, 0);
    nullThunk.setProperty("source-location", "/tmp/runtime5754475536810522399.scm:543");
    $define = new ModuleMethod(frame, 15, "$define", 0);
    luckyNumberThunk = new ModuleMethod(frame, 16, null, 0);
    raffleListThunk = new ModuleMethod(frame, 17, null, 0);
    titleThunk = new ModuleMethod(frame, 18, null, 0);
    label1ReplThunk = new ModuleMethod(frame, 19, null, 0);
    label1Thunk = new ModuleMethod(frame, 20, null, 0);
    button1ReplThunk = new ModuleMethod(frame, 21, null, 0);
    button1Thunk = new ModuleMethod(frame, 22, null, 0);
    Button1$Click = new ModuleMethod(frame, 23, button1ClickSymbol, 0);
    Texting1$MessageReceived = new ModuleMethod(frame, 24, messageReceivedHandlerSymbol, 8194);
  }

  /**
   * Runs the setup on the current thread's CallContext, with its consumer swapped for VoidConsumer
   * so produced values are discarded. The saved consumer and any failure are then handed to
   * ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(instance);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates unchanged. The
    // RuntimeException return type lets callers write throw rethrow(...), so the compiler treats
    // that path as ending.
    throw (T) thrown;
  }

}
