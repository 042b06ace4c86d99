/*
 * Stand-in for the org.dyno.visual.swing.layouts layout library, which no package registry
 * serves. Written from this program's own calls: only the members it uses.
 */
package org.dyno.visual.swing.layouts;

/** Ends {@code offset} px from the right or bottom, {@code size} px long (the preferred length without it). */
public class Trailing extends Alignment {
	private final int offset;
	private final int size;

	public Trailing(int offset, int size, int min, int max) {
		this.offset = offset;
		this.size = size;
	}

	public Trailing(int offset, int min, int max) {
		this(offset, -1, min, max);
	}

	int[] place(int extent, int pref) {
		int length = size < 0 ? pref : size;
		return new int[] { extent - offset - length, length };
	}

	int need(int pref) {
		return offset + (size < 0 ? pref : size);
	}
}
