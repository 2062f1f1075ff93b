// Stand-in for the app builder's runtime: Component, what every component of a screen is.
package com.google.appinventor.components.runtime;

/** A component of a screen. Its events go to its dispatch delegate, the form that holds it. */
public interface Component {
    HandlesEventDispatching getDispatchDelegate();
}
