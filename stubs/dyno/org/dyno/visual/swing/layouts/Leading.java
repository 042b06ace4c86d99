/*
 * Stand-in for the org.dyno.visual.swing.layouts layout library, which no package registry
 * serves. Written from this program's own calls: only the members it uses.
 */
package org.dyno.visual.swing.layouts;

/** Starts {@code offset} px from the left or top, {@code size} px long (the preferred length without it). */
public class Leading extends Alignment {
	private final int offset;
	private final int size;

	public Leading(int offset, int size, int min, int max) {
		this.offset = offset;
		this.size = size;
	}

	public Leading(int offset, int min, int max) {
		this(offset, -1, min, max);
	}

	int[] place(int extent, int pref) {
		return new int[] { offset, size < 0 ? pref : size };
	}

	int need(int pref) {
		return offset + (size < 0 ? pref : size);
	}
}
