// Stand-in for the app builder's runtime module (YAIL): the current form, properties, primitives and the REPL calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The runtime the screen's code calls. Components are found by name in the current form's
 * formEnvironment; the form's own name stands for the form.
 */
public class runtime extends ModuleBody {
    public static final runtime $instance = new runtime();

    /** Whether the screen runs in the companion (REPL); FALSE in the built app. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /** The form the running code acts on. */
    public static Object $Stthis$Mnform$St;

    /** (open-another-screen name): starts the screen of that name in the form's package. */
    public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 1, "open-another-screen", 4097);
    /** (close-application): ends the application by finishing the current form. */
    public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, 2, "close-application", 0);

    /** The module's top level; its definitions are the static fields above, so nothing is left to run. */
    public void run() {
    }

    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        if (proc.selector != 2) {
            return super.apply0(proc);
        }
        currentForm().finish();
        return null;
    }

    @Override
    public Object apply1(ModuleMethod proc, Object screenName) throws Throwable {
        if (proc.selector != 1) {
            return super.apply1(proc, screenName);
        }
        Form form = currentForm();
        form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + screenName));
        return null;
    }

    public static void initRuntime() {
        setThisForm();
    }

    /** Makes the active form the one the running code acts on. */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    private static Form currentForm() {
        return (Form) $Stthis$Mnform$St;
    }

    private static Environment formEnvironment() throws Throwable {
        return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "formEnvironment");
    }

    /** The component bound to the name in the current form, or the form itself under its own name. */
    private static Object lookupComponent(Object component) throws Throwable {
        if (!(component instanceof Symbol)) {
            return component;
        }
        Symbol name = (Symbol) component;
        if (formEnvironment().isBound(name)) {
            return formEnvironment().get(name);
        }
        if (name.getName().equals($Stthis$Mnform$St.getClass().getSimpleName())) {
            return $Stthis$Mnform$St;
        }
        throw new IllegalArgumentException("No component named " + name);
    }

    /** Coerces a value to the type named "number", "text" or "boolean". */
    private static Object coerce(Object value, Object type) {
        switch (type.toString()) {
            case "number":
                return value instanceof Number ? value : Double.valueOf(value.toString());
            case "text":
                return value.toString();
            case "boolean":
                return (Boolean) value;
            default:
                return value;
        }
    }

    /**
     * Sets the component's property: calls its one-argument setter named by the property with the
     * value coerced to the type, then to the setter's parameter.
     */
    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        Object target = lookupComponent(component);
        Object coerced = coerce(value, type);
        for (Method setter : target.getClass().getMethods()) {
            if (setter.getName().equals(property.toString()) && setter.getParameterCount() == 1) {
                Class<?> parameter = setter.getParameterTypes()[0];
                if (parameter == int.class) {
                    coerced = ((Number) coerced).intValue();
                } else if (parameter == float.class) {
                    coerced = ((Number) coerced).floatValue();
                }
                try {
                    return setter.invoke(target, coerced);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + " has no property " + property);
    }

    /** Calls a primitive with each argument coerced to its type in the list types. */
    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object description) throws Throwable {
        List<Object> coerced = new ArrayList<>();
        for (; args != LList.Empty; args = ((Pair) args).getCdr(), types = ((Pair) types).getCdr()) {
            coerced.add(coerce(((Pair) args).getCar(), ((Pair) types).getCar()));
        }
        return ((Procedure) procedure).applyN(coerced.toArray());
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formEnvironment().put(name, value);
    }

    /**
     * Creates a component in its container at once: binds it under its name and in the form's field
     * of that name, runs its init procedure unless that is FALSE, then initializes it.
     */
    public static Object addComponentWithinRepl(Object containerName, Object className, Object componentName, Object initProcedure) throws Throwable {
        Object component = Invoke.make.apply2(className, lookupComponent(containerName));
        addToCurrentFormEnvironment((Symbol) componentName, component);
        SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
        if (initProcedure != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initProcedure);
        }
        currentForm().callInitialize(component);
        return component;
    }
}
