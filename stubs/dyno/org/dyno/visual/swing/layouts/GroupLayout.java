/*
 * Stand-in for the org.dyno.visual.swing.layouts layout library, which no package registry
 * serves. Written from this program's own calls: only the members it uses.
 */
package org.dyno.visual.swing.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/** Places each child by its {@link Constraints}; children added without them are left alone. */
public class GroupLayout implements LayoutManager2 {
	private final Map<Component, Constraints> constraints = new HashMap<>();

	public void addLayoutComponent(Component comp, Object constraint) {
		if (constraint instanceof Constraints)
			constraints.put(comp, (Constraints) constraint);
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int width = parent.getWidth() - in.left - in.right;
		int height = parent.getHeight() - in.top - in.bottom;
		for (Component comp : parent.getComponents()) {
			Constraints c = constraints.get(comp);
			if (c == null)
				continue;
			Dimension pref = comp.getPreferredSize();
			int[] x = c.horizontal.place(width, pref.width);
			int[] y = c.vertical.place(height, pref.height);
			comp.setBounds(in.left + x[0], in.top + y[0], x[1], y[1]);
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		int width = 0, height = 0;
		for (Component comp : parent.getComponents()) {
			Constraints c = constraints.get(comp);
			if (c == null)
				continue;
			Dimension pref = comp.getPreferredSize();
			width = Math.max(width, c.horizontal.need(pref.width));
			height = Math.max(height, c.vertical.need(pref.height));
		}
		Insets in = parent.getInsets();
		return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
