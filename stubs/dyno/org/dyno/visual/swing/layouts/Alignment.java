/*
 * Stand-in for the org.dyno.visual.swing.layouts layout library, which no package registry
 * serves. Written from this program's own calls: only the members it uses.
 */
package org.dyno.visual.swing.layouts;

/** Where a child stands along one side of its container. */
public abstract class Alignment {

	/** Start and length of the child on a side {@code extent} long; {@code pref} is its own wish. */
	abstract int[] place(int extent, int pref);

	/** How long that side of the container must be for the child. */
	abstract int need(int pref);
}
