// Stand-in for the component runtime's Component, with only the members this app calls.
package com.google.devtools.simple.runtime.components;

/** Marks a component of a form. */
public interface Component {
}
