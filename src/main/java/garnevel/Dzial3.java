/*
 * Builds the third tab as four titled panels stacked in a scrolling panel. Question 13 has six
 * "tak"/"nie" lists, and questions 14, 15 and 16 have one each. dodajPytanie creates every list
 * the same way, laid out by FunkcjeWspolne.dodajWiersz and disabled from the start. This class
 * never enables anything itself, and czyscOkna clears the answers without touching the enabled
 * state.
 */
package garnevel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import org.dyno.visual.swing.layouts.Constraints;
import org.dyno.visual.swing.layouts.GroupLayout;
import org.dyno.visual.swing.layouts.Leading;

/**
 * Dział 3: questions 13 to 16. They are switched on and off from Dział 1 (d1p6, question 13) and
 * Dział 2 (d2p7 and d2p8, questions 14 to 16), and start off because nothing is chosen there yet.
 * The form fields are declared in form order, because the XML and PDF exporters and the importer
 * walk them by reflection in declaration order.
 */
public class Dzial3 extends JPanel {

	FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();

	private static final long serialVersionUID = 1L;
	private JScrollPane przewijanieGlowne;
	private JPanel panelGlowny;
	public JPanel jPanel1;
	public JPanel jPanel2;
	public JPanel jPanelik;
	public JPanel jPanel3;

	/**
	 * d3p29 to d3p34 are sub-questions 13.1 to 13.6, d3p35 is question 14, d3p36 is question 15
	 * and d3p42 is question 16. They are declared in the order the panels show them.
	 */
	public JComboBox<String> d3p29;
	public JComboBox<String> d3p30;
	public JComboBox<String> d3p31;
	public JComboBox<String> d3p32;
	public JComboBox<String> d3p33;
	public JComboBox<String> d3p34;
	public JComboBox<String> d3p35;
	public JComboBox<String> d3p36;
	public JComboBox<String> d3p42;

	public Dzial3() {
		super();
		initComponents();
	}

	/**
	 * Puts every list back on its empty entry, index 0, but leaves the enabled flags alone, so
	 * lists that are switched on stay on.
	 */
	public void czyscOkna() {
		funkcjewspolne.czyscPola(this);
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(getPrzewijanieGlowne(), BorderLayout.CENTER);
		// Used only when the parent has no layout manager.
		setSize(700, 380);
	}

	private JScrollPane getPrzewijanieGlowne() {
		if (przewijanieGlowne == null) {
			przewijanieGlowne = new JScrollPane();
			przewijanieGlowne.setBorder(null);
			przewijanieGlowne.setViewportView(getPanelGlowny());
		}
		return przewijanieGlowne;
	}

	private JPanel getPanelGlowny() {
		if (panelGlowny == null) {
			panelGlowny = new JPanel();
			panelGlowny.setLayout(new GroupLayout());
			// The panels stack with 10 px gaps: 10 + 180 + 10 = 200, then 260 and 320. The last
			// one ends at 370, inside the 380 px height set in initComponents.
			panelGlowny.add(getJPanel1(), new Constraints(new Leading(10, 680, 10, 10), new Leading(10, 180, 10, 10)));
			panelGlowny.add(getJPanel2(), new Constraints(new Leading(10, 680, 10, 10), new Leading(200, 50, 10, 10)));
			panelGlowny.add(getJPanelik(), new Constraints(new Leading(10, 680, 10, 10), new Leading(260, 50, 10, 10)));
			panelGlowny.add(getJPanel3(), new Constraints(new Leading(10, 680, 10, 10), new Leading(320, 50, 10, 10)));
		}
		return panelGlowny;
	}

	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setBorder(BorderFactory.createTitledBorder(null,
					"Pytanie 13", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			jPanel1.setLayout(new GroupLayout());
			// A panel's enabled flag does not reach its children, so dodajPytanie also disables
			// each list.
			jPanel1.setEnabled(false);
			// Rows 0 to 5 are 26 px apart. Row 5 ends at 5 × 26 + 22 = 152, inside the 180 px
			// panel with its title border.
			d3p29 = dodajPytanie(jPanel1, 0, "13.1");
			d3p30 = dodajPytanie(jPanel1, 1, "13.2");
			d3p31 = dodajPytanie(jPanel1, 2, "13.3");
			d3p32 = dodajPytanie(jPanel1, 3, "13.4");
			d3p33 = dodajPytanie(jPanel1, 4, "13.5");
			d3p34 = dodajPytanie(jPanel1, 5, "13.6");
		}
		return jPanel1;
	}

	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			jPanel2 = new JPanel();
			jPanel2.setBorder(BorderFactory.createTitledBorder(null,
					"Pytanie 14", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			jPanel2.setLayout(new GroupLayout());
			jPanel2.setEnabled(false);
			d3p35 = dodajPytanie(jPanel2, 0, "14.");
		}
		return jPanel2;
	}

	private JPanel getJPanelik() {
		if (jPanelik == null) {
			jPanelik = new JPanel();
			jPanelik.setBorder(BorderFactory.createTitledBorder(null,
					"Pytanie 15", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			jPanelik.setLayout(new GroupLayout());
			jPanelik.setEnabled(false);
			d3p36 = dodajPytanie(jPanelik, 0, "15.");
		}
		return jPanelik;
	}

	private JPanel getJPanel3() {
		if (jPanel3 == null) {
			jPanel3 = new JPanel();
			jPanel3.setBorder(BorderFactory.createTitledBorder(null,
					"Pytanie 16", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			jPanel3.setLayout(new GroupLayout());
			jPanel3.setEnabled(false);
			d3p42 = dodajPytanie(jPanel3, 0, "16.");
		}
		return jPanel3;
	}

	/**
	 * Adds a label and a "tak"/"nie" list in the given row of the panel and returns the list,
	 * switched off until Dział 1 or 2 switches it on.
	 */
	private JComboBox<String> dodajPytanie(JPanel panel, int wiersz, String opis) {
		// The label is at x 10 and the list starts at x 60, 80 px wide. The labels are short
		// question numbers such as "13.1".
		JComboBox<String> pole = funkcjewspolne.dodajWiersz(panel, wiersz, 10, opis, 60, 80,
				new JComboBox<String>(new String[] { "", "tak", "nie" }));
		pole.setEnabled(false);
		return pole;
	}
}
