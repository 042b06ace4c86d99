/*
 * Shows a welcome panel that fills its area with a single centred HTML label. The label tells the
 * user to start work from the form menu, either with a new report or by opening a saved one.
 */
package garnevel;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Ekran powitalny, widoczny gdy żaden formularz nie jest otwarty.
 */
public class OknoPowitalne extends JPanel {

	private static final long serialVersionUID = 1L;
	private JLabel etykietaPowitanie;

	public OknoPowitalne() {
		super();
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(getEtykietaPowitanie(), BorderLayout.CENTER);
	}

	/**
	 * Builds the label on the first call and caches it, so every later call returns the same
	 * instance.
	 */
	private JLabel getEtykietaPowitanie() {
		if (etykietaPowitanie == null) {
			etykietaPowitanie = new JLabel();
			etykietaPowitanie.setText("<html><center><b>Aplikacja PL1 off-line</b><br><br>"
					+ "Aby rozpocz\u0105\u0107 prac\u0119, wybierz z menu <b>Formularz PL1</b> opcj\u0119<br>"
					+ "<b>Nowe sprawozdanie</b> lub <b>Otw\u00f3rz sprawozdanie</b>.</center></html>");
			// The HTML center tag centres the lines relative to each other, and the alignment call
			// centres the whole block in the panel.
			etykietaPowitanie.setFont(new Font("Dialog", Font.PLAIN, 14));
			etykietaPowitanie.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return etykietaPowitanie;
	}
}
