/*
 * Stand-in for the org.dyno.visual.swing.layouts layout library, which no package registry
 * serves. Written from this program's own calls: only the members it uses.
 */
package org.dyno.visual.swing.layouts;

/** A child's place in a {@link GroupLayout}: across, then down. */
public class Constraints {
	final Alignment horizontal;
	final Alignment vertical;

	public Constraints(Alignment horizontal, Alignment vertical) {
		this.horizontal = horizontal;
		this.vertical = vertical;
	}
}
