// Stand-in for the component runtime's HandlesEventDispatching, with only the members this app calls.
package com.google.devtools.simple.runtime.components;

/** What EventDispatcher offers a component's event to, under each name registered for it. */
public interface HandlesEventDispatching {
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
