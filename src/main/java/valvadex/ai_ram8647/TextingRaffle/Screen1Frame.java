/*
 * Serves as the Kawa ModuleBody that maps each selector number given to a Screen1 ModuleMethod
 * onto the Screen1 method it stands for. Each call takes two steps for its argument count. matchN
 * checks the argument types, stores the arguments, procedure and argument count in the
 * CallContext, and returns 0 to accept. applyN then performs the call, either on owner or on a
 * Screen1 static. Selectors not handled here fall through to ModuleBody.
 */
package valvadex.ai_ram8647.TextingRaffle;

import com.google.devtools.simple.runtime.components.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1Frame extends ModuleBody {
    /**
     * The form whose instance methods the selectors call. The Screen1 constructor sets it right
     * after creating the frame; it is dereferenced by selectors 15 and 23 and by every one-, two-
     * and four-argument case.
     */
    Screen1 owner;

    /**
     * Accepts each zero-argument selector this frame serves, 14 through 23, by recording the
     * procedure and an argument count of 0 in the context. Unknown selectors are handed to
     * ModuleBody.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 14:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 15:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 16:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Selectors 14 and 16 through 22 call Screen1 statics that need no instance, such as the value
     * thunks and property thunks; 15 and 23 need owner.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 14:
                return Screen1.nullValue();
            case 15:
                // $define returns nothing, so Values.empty is handed back as the Scheme result.
                this.owner.$define();
                return Values.empty;
            case 16:
                return Screen1.luckyNumberValue();
            case 17:
                return Screen1.makeRaffleList();
            case 18:
                return Screen1.initScreen();
            case 19:
                return Screen1.initLabel1ForRepl();
            case 20:
                return Screen1.initLabel1();
            case 21:
                return Screen1.initButton1ForRepl();
            case 22:
                return Screen1.initButton1();
            case 23:
                // Runs the click handler on owner and passes its result through, which is
                // SendMessage's result or Values.empty.
                return this.owner.Button1$Click();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Selectors 1 and 10 accept any argument, 3 and 5 require a Symbol, and 11 requires a
     * Throwable. A failing check returns a nonzero code in place of 0, so apply1 is not reached
     * through this path.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                // Stores the single argument with the procedure and sets the argument count to 1,
                // matching what apply1 reads.
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 3:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            case 5:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            case 10:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
                if (value1 instanceof Throwable) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            default:
                return super.match1(moduleMethod, value1, callContext);
        }
    }

    /**
     * Performs the one-argument calls. The casts here repeat the checks made in match1, so a wrong
     * value that still reaches apply1 is reported as WrongType for argument 1 of the named Scheme
     * procedure.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object value1) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                this.owner.androidLogForm(value1);
                return Values.empty;
            case 3:
                Symbol lookupName;
                try {
                    lookupName = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                // The one-argument lookup returns FALSE for an unbound name.
                return this.owner.lookupInFormEnvironment(lookupName);
            case 5:
                Symbol boundName;
                try {
                    boundName = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, value1);
                }
                // The Java boolean is turned into Boolean.TRUE or Boolean.FALSE, the values Scheme
                // code tests against.
                return this.owner.isBoundInFormEnvironment(boundName) ? Boolean.TRUE : Boolean.FALSE;
            case 10:
                this.owner.addToFormDoAfterCreation(value1);
                return Values.empty;
            case 11:
                // match1 has already required a Throwable, which processException reads with
                // getMessage.
                this.owner.processException(value1);
                return Values.empty;
            default:
                return super.apply1(moduleMethod, value1);
        }
    }

    /**
     * Selector 3 appears again here for its two-argument form, which takes a default value.
     * Selectors 2, 3 and 6 require a Symbol as the first argument; 7, 9, 13 and 24 accept any
     * values. Selector 24's values are sanitized inside the handler.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 2:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 3:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 6:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 7:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 9:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 13:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 24:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, value1, value2, callContext);
        }
    }

    /**
     * Performs the two-argument calls, returning Values.empty for the void methods so Scheme
     * callers receive no value.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object value1, Object value2) throws Throwable {
        switch (moduleMethod.selector) {
            case 2:
                Symbol addedName;
                try {
                    addedName = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, value1);
                }
                this.owner.addToFormEnvironment(addedName, value2);
                return Values.empty;
            case 3:
                Symbol lookupName;
                try {
                    lookupName = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                // The caller's second argument becomes the value returned when the name is
                // unbound.
                return this.owner.lookupInFormEnvironment(lookupName, value2);
            case 6:
                Symbol globalName;
                try {
                    globalName = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, value1);
                }
                this.owner.addToGlobalVarEnvironment(globalName, value2);
                return Values.empty;
            case 7:
                this.owner.addToEvents(value1, value2);
                return Values.empty;
            case 9:
                this.owner.addToGlobalVars(value1, value2);
                return Values.empty;
            case 13:
                // Returns the bound handler procedure, or FALSE when no handler is bound for that
                // component and event.
                return this.owner.lookupHandler(value1, value2);
            case 24:
                // The handler receives the sender number first and the message text second.
                return this.owner.Texting1$MessageReceived(value1, value2);
            default:
                return super.apply2(moduleMethod, value1, value2);
        }
    }

    /**
     * Selector 8 accepts any four values. Selector 12 checks dispatchEvent's parameter types in
     * order (Component, String, String, Object[]) and returns a distinct nonzero code for the
     * first argument that fails.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 8:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 12:
                if (value1 instanceof Component) {
                    callContext.value1 = value1;
                    if (value2 instanceof String) {
                        callContext.value2 = value2;
                        if (value3 instanceof String) {
                            callContext.value3 = value3;
                            if (value4 instanceof Object[]) {
                                callContext.value4 = value4;
                                callContext.proc = moduleMethod;
                                callContext.pc = 4;
                                return 0;
                            }
                            return -786428;
                        }
                        return -786429;
                    }
                    return -786430;
                }
                return -786431;
            default:
                return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
        }
    }

    /**
     * Performs the four-argument calls, casting each dispatchEvent argument again and reporting a
     * failed cast as WrongType with that argument's position.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4) throws Throwable {
        switch (moduleMethod.selector) {
            case 8:
                this.owner.addToComponents(value1, value2, value3, value4);
                return Values.empty;
            case 12:
                Component component;
                try {
                    component = (Component) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, value1);
                }
                String componentName;
                try {
                    componentName = (String) value2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, value2);
                }
                String eventName;
                try {
                    eventName = (String) value3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, value3);
                }
                Object[] eventArgs;
                try {
                    eventArgs = (Object[]) value4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, value4);
                }
                // dispatchEvent's boolean is turned into Boolean.TRUE or Boolean.FALSE, so Scheme
                // can test whether a handler ran successfully.
                return this.owner.dispatchEvent(component, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
            default:
                return super.apply4(moduleMethod, value1, value2, value3, value4);
        }
    }
}
