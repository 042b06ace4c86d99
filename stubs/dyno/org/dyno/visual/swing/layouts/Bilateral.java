/*
 * Stand-in for the org.dyno.visual.swing.layouts layout library, which no package registry
 * serves. Written from this program's own calls: only the members it uses.
 */
package org.dyno.visual.swing.layouts;

/** Spans from {@code lead} px after the near edge to {@code trail} px before the far one, at least {@code min} px. */
public class Bilateral extends Alignment {
	private final int lead;
	private final int trail;
	private final int min;

	public Bilateral(int lead, int trail, int min) {
		this.lead = lead;
		this.trail = trail;
		this.min = min;
	}

	int[] place(int extent, int pref) {
		return new int[] { lead, Math.max(min, extent - lead - trail) };
	}

	int need(int pref) {
		return lead + min + trail;
	}
}
