/*
 * Routes calls from the Kawa runtime to Net. Each ModuleMethod carries a selector number; the
 * matchN methods check arity and argument types and store the arguments in the CallContext, while
 * the applyN methods switch on the same selector to call the matching Net method. Selectors are
 * shared with Net's constructor, where each wrapper is created, so a number changed on one side
 * must change on the other. Selectors not listed here fall through to ModuleBody.
 */
package io.zaldatec.janakabiz_lk.chithra;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One instance is made per Net, and all its ModuleMethod wrappers point at it.
 */
public class NetFrame extends ModuleBody {
    /**
     * Set by the Net constructor right after the frame is created; every instance-method selector
     * goes through it, so it must be set before any handler runs.
     */
    Net mainForm;

    /**
     * Accepts zero-argument calls for selectors 17 to 27 by recording the procedure and setting pc
     * to 0, the number of stored arguments; returning 0 signals a match.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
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
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * One-argument matches store the value in value1 and set pc to 1; selectors 4 and 6 require a
     * Symbol and return -786431 to flag the first argument as the wrong type, while the rest
     * accept any value.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 2:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selector 4 also appears in match2, because lookup-in-form-environment takes one or
            // two arguments.
            case 4:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 6:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    /**
     * Two-argument matches store both values and set pc to 2; selectors 3, 4 and 7 check only that
     * the first argument is a Symbol, since the second may be any value.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 4:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 7:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 8:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 10:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 16:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
    }

    /**
     * The error codes rise by one per argument position, -786431 for the first through -786428 for
     * the fourth, and each check stops at the first bad argument.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 9:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 14:
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                // The third argument of dispatchGenericEvent is not type-checked because apply4
                // turns any value into a boolean.
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    /**
     * Runs zero-argument procedures: static configuration thunks and the null-value getter are
     * called on Net directly, handlers through mainForm, and $define returns Values.empty since it
     * yields nothing.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17:
                return Net.nullValue();
            case 18:
                this.mainForm.$define();
                return Values.empty;
            case 19:
                return Net.configureForm();
            case 20:
                return this.mainForm.netBackPressed();
            case 21:
                return Net.configureLottieRepl();
            case 22:
                return Net.configureLottie();
            case 23:
                return Net.configureSpaceRepl();
            case 24:
                return Net.configureSpace();
            case 25:
                return Net.configureLabelRepl();
            case 26:
                return Net.configureLabel();
            case 27:
                return this.mainForm.network1OnConnect();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Casts are repeated even though match1 checked them, so a wrong type still raises WrongType,
     * at argument index 1, if apply1 is reached directly.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        Symbol symbol;
        Net net = this.mainForm;
        switch (moduleMethod.selector) {
            case 1:
                return net.getSimpleName(obj);
            case 2:
                net.androidLogForm(obj);
                return Values.empty;
            case 4:
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return net.lookupInFormEnvironment(symbol);
            case 6:
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "is-bound-in-form-environment", 1, obj);
                }
                // Converts the Java boolean to Boolean.TRUE or Boolean.FALSE for the Scheme
                // caller.
                return net.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            case 11:
                net.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 12:
                net.sendError(obj);
                return Values.empty;
            case 13:
                net.processException(obj);
                return Values.empty;
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * Two-argument calls; methods with no result return Values.empty, and selector 4 passes the
     * second argument as the value returned when the name is unbound.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        Symbol symbol;
        Net net = this.mainForm;
        switch (moduleMethod.selector) {
            case 3:
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
                net.addToFormEnvironment(symbol, obj2);
                return Values.empty;
            case 4:
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "lookup-in-form-environment", 1, obj);
                }
                return net.lookupInFormEnvironment(symbol, obj2);
            case 7:
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "add-to-global-var-environment", 1, obj);
                }
                net.addToGlobalVarEnvironment(symbol, obj2);
                return Values.empty;
            case 8:
                net.addToEvents(obj, obj2);
                return Values.empty;
            case 10:
                net.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 16:
                return net.lookupHandler(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    /**
     * Selector 9 queues a component spec without checks; selectors 14 and 15 cast each argument
     * and report a failure through WrongType with its position, 1 to 4.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        Component component;
        boolean z = true;
        Net net = this.mainForm;
        switch (moduleMethod.selector) {
            case 9:
                net.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 14:
                try {
                    component = (Component) obj;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "dispatchEvent", 1, obj);
                }
                String str;
                try {
                    str = (String) obj2;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "dispatchEvent", 2, obj2);
                }
                String str2;
                try {
                    str2 = (String) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, obj3);
                }
                Object[] args;
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e7) {
                    throw new WrongType(e7, "dispatchEvent", 4, obj4);
                }
                // The handled result is returned as Boolean.TRUE or Boolean.FALSE for Scheme.
                return net.dispatchEvent(component, str, str2, args) ? Boolean.TRUE : Boolean.FALSE;
            case 15:
                try {
                    component = (Component) obj;
                } catch (ClassCastException e6) {
                    throw new WrongType(e6, "dispatchGenericEvent", 1, obj);
                }
                String str3;
                try {
                    str3 = (String) obj2;
                } catch (ClassCastException e5) {
                    throw new WrongType(e5, "dispatchGenericEvent", 2, obj2);
                }
                // Only Boolean.FALSE counts as false; any other value, including null, gives true.
                if (obj3 == Boolean.FALSE) {
                    z = false;
                }
                Object[] genericArgs;
                try {
                    genericArgs = (Object[]) obj4;
                } catch (ClassCastException e4) {
                    throw new WrongType(e4, "dispatchGenericEvent", 4, obj4);
                }
                net.dispatchGenericEvent(component, str3, z, genericArgs);
                return Values.empty;
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }
}
