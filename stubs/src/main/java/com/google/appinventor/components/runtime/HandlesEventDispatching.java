// Stand-in for the app builder's runtime: HandlesEventDispatching, a form that runs event handlers.
package com.google.appinventor.components.runtime;

/** Runs the handlers bound to components' events. */
public interface HandlesEventDispatching {
    /** Runs the handler of componentName's event; true when a handler took it. */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    /** Runs the handler bound for this event of any component of the class. */
    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
