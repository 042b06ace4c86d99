/*
 * Builds the second tab as one scrolling column of rows laid out with FunkcjeWspolne.dodajWiersz,
 * each label and its field sharing a 26 px row, with field 14 inside jPanel8 taking row 22. Fields
 * 7 and 8 both drive przelaczPytania14do16, which switches Dział 3's questions 14 to 16 on or off
 * once their lists have been handed over. The year list of field 8 is filled while the panel is
 * built. czyscOkna resets the fields by reflection and skips those named lista_.
 */
package garnevel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.dyno.visual.swing.layouts.Constraints;
import org.dyno.visual.swing.layouts.GroupLayout;
import org.dyno.visual.swing.layouts.Leading;

/**
 * Dział 2: fields 7 to 27A and the PKD section. The form fields are declared in form order,
 * because the XML and PDF exporters and the importer walk them by reflection in declaration order.
 */
public class Dzial2 extends JPanel {

	FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();

	private static final long serialVersionUID = 1L;
	private JScrollPane przewijanieGlowne;
	private JPanel panelGlowny;
	public JPanel jPanel8;

	/**
	 * Index 1 is "tak" and index 2 is "nie". przelaczPytania14do16 reads these indexes, not the
	 * text.
	 */
	public JComboBox<String> d2p7;
	/**
	 * The index equals the number chosen, 1 to 6, and 0 means no answer.
	 */
	public JComboBox<String> d2p8;
	/**
	 * These two lists hold the month and the year of the date that answer 6 in field 8 asks for.
	 */
	public JComboBox<String> d2p8a1;
	public JComboBox<String> d2p8a2;
	public JComboBox<String> d2p9;
	public JTextField d2p9a;
	public JTextField d2p9b;
	public JTextField d2p9c;
	/**
	 * From here on the field names run one above the question number shown. d2p11a/b are question
	 * 10, d2p13 is 12, d2p14a–h are 13, d2p16 is 15, d2p23 is 22 and d2p28 is 27.
	 */
	public JComboBox<String> d2p11a;
	public JComboBox<String> d2p11b;
	public JComboBox<String> d2p12a;
	public JComboBox<String> d2p12b;
	public JComboBox<String> d2p13;
	public JTextField d2p13a;
	public JTextField d2p14a;
	public JTextField d2p14b;
	public JTextField d2p14c;
	public JTextField d2p14d;
	public JTextField d2p14e;
	public JTextField d2p14f;
	public JTextField d2p14g;
	public JTextField d2p14h;
	public JComboBox<String> d2p15;
	public JComboBox<String> d2p16;
	public JTextField d2p17;
	public JTextField d2p23;
	public JTextField d2p23a;
	public JComboBox<String> d2p24;
	public JTextField d2p25;
	public JComboBox<String> d2p26;
	public JComboBox<String> d2p27;
	public JComboBox<String> d2p28;
	public JTextField d2p28a;
	/**
	 * Index n is the n-th PKD section, from 1 for A to 21 for U, and 0 is empty.
	 */
	public JComboBox<String> giDzial;

	/**
	 * Dział 3's questions 14 to 16, handed over by RamkaGlowna after construction. Until then they
	 * are null and d2p7 and d2p8 switch nothing.
	 */
	JComboBox<String> lista_1;
	JComboBox<String> lista_2;
	JComboBox<String> lista_3;
	JPanel jPanel2_dzial3;
	JPanel jPanelik_dzial3;
	JPanel jPanel3_dzial3;

	/**
	 * All fields are built here, before Dział 3's lists can be handed over. Until then, the
	 * listeners on d2p7 and d2p8 rely on the null check in przelaczPytania14do16.
	 */
	public Dzial2() {
		super();
		initComponents();
	}

	/**
	 * Resets every text field and list to empty or index 0. This includes the year list and d2p15
	 * inside jPanel8.
	 */
	public void czyscOkna() {
		funkcjewspolne.czyscPola(this);
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(getPrzewijanieGlowne(), BorderLayout.CENTER);
		// Used only when the parent has no layout manager.
		setSize(700, 600);
	}

	private JScrollPane getPrzewijanieGlowne() {
		if (przewijanieGlowne == null) {
			przewijanieGlowne = new JScrollPane();
			przewijanieGlowne.setBorder(null);
			// The 34 rows take about 34 × 26 = 884 px, taller than the 600 px tab, so each wheel
			// notch or arrow click moves 16 px instead of the default step.
			przewijanieGlowne.getVerticalScrollBar().setUnitIncrement(16);
			przewijanieGlowne.setViewportView(getPanelGlowny());
		}
		return przewijanieGlowne;
	}

	/**
	 * One row per field, labels from x 10 (30 for the parts of a field), fields from x 330. The
	 * panel's preferred height is that of all rows, so the scroll pane scrolls through them.
	 */
	private JPanel getPanelGlowny() {
		if (panelGlowny == null) {
			panelGlowny = new JPanel();
			panelGlowny.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 0));
			panelGlowny.setLayout(new GroupLayout());
			d2p7 = funkcjewspolne.dodajWiersz(panelGlowny, 0, 10, "7. Pole 7", 330, 80, new JComboBox<String>(new String[] { "", "tak", "nie" }));
			d2p8 = funkcjewspolne.dodajWiersz(panelGlowny, 1, 10, "8. Pole 8", 330, 80, new JComboBox<String>(new String[] { "", "1", "2", "3", "4", "5", "6" }));
			// Month and year share row 2. The month field starts at x 330 and is 60 px wide, the
			// year label is at 410 and the year field starts at 440.
			d2p8a1 = funkcjewspolne.dodajWiersz(panelGlowny, 2, 30, "data (odpowiedź 6 w polu 8) - miesiąc", 330, 60,
					new JComboBox<String>(new String[] { "", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" }));
			d2p8a2 = funkcjewspolne.dodajWiersz(panelGlowny, 2, 410, "rok", 440, 80, new JComboBox<String>(new String[] { "" }));
			// Years run from 1990 to the current year, read once while building, so a new year
			// appears only when the panel is built again. Year y sits at index y − 1989; for
			// example, 1990 is at index 1.
			for (int rok = 1990; rok <= Calendar.getInstance().get(Calendar.YEAR); rok++)
				d2p8a2.addItem(String.valueOf(rok));
			d2p9 = funkcjewspolne.dodajWiersz(panelGlowny, 3, 10, "9. Pole 9", 330, 80, new JComboBox<String>(new String[] { "", "1", "2", "3", "4", "5", "6" }));
			d2p9a = funkcjewspolne.dodajWiersz(panelGlowny, 4, 30, "odpowiedź 1 w polu 9", 330, 340, new JTextField());
			d2p9b = funkcjewspolne.dodajWiersz(panelGlowny, 5, 30, "odpowiedź 2 w polu 9", 330, 340, new JTextField());
			d2p9c = funkcjewspolne.dodajWiersz(panelGlowny, 6, 30, "odpowiedź 6 w polu 9", 330, 340, new JTextField());
			d2p11a = funkcjewspolne.dodajWiersz(panelGlowny, 7, 10, "10. Skala sprzedaży (a)", 330, 80, new JComboBox<String>(new String[] { "", "1", "2", "3", "4", "5" }));
			d2p11b = funkcjewspolne.dodajWiersz(panelGlowny, 8, 10, "10. Skala sprzedaży (b)", 330, 80, new JComboBox<String>(new String[] { "", "1", "2", "3", "4", "5" }));
			d2p12a = funkcjewspolne.dodajWiersz(panelGlowny, 9, 10, "11. Eksport (a)", 330, 80, new JComboBox<String>(new String[] { "", "1", "2", "3", "4", "5" }));
			d2p12b = funkcjewspolne.dodajWiersz(panelGlowny, 10, 10, "11. Eksport (b)", 330, 80, new JComboBox<String>(new String[] { "", "1", "2", "3", "4", "5" }));
			// Index 6 is "inne", and d2p13a below describes it.
			d2p13 = funkcjewspolne.dodajWiersz(panelGlowny, 11, 10, "12. Pole 12", 330, 80, new JComboBox<String>(new String[] { "", "1", "2", "3", "4", "5", "inne" }));
			d2p13a = funkcjewspolne.dodajWiersz(panelGlowny, 12, 30, "inne - jakie", 330, 340, new JTextField());
			// This is a heading row only, and no field is created for it. The percentage rows 14
			// to 21 follow it.
			funkcjewspolne.dodajEtykiete(panelGlowny, 13, 10, "13. Źródła finansowania (%)");
			d2p14a = funkcjewspolne.dodajWiersz(panelGlowny, 14, 30, "środki własne (%)", 330, 60, new JTextField());
			d2p14b = funkcjewspolne.dodajWiersz(panelGlowny, 15, 30, "pożyczka od rodziny lub znajomych (%)", 330, 60, new JTextField());
			d2p14c = funkcjewspolne.dodajWiersz(panelGlowny, 16, 30, "pożyczka od poprzedniego pracodawcy (%)", 330, 60, new JTextField());
			d2p14d = funkcjewspolne.dodajWiersz(panelGlowny, 17, 30, "kredyt bankowy (%)", 330, 60, new JTextField());
			d2p14e = funkcjewspolne.dodajWiersz(panelGlowny, 18, 30, "subwencje publiczne (%)", 330, 60, new JTextField());
			d2p14f = funkcjewspolne.dodajWiersz(panelGlowny, 19, 30, "zagraniczne środki pomocowe (%)", 330, 60, new JTextField());
			d2p14g = funkcjewspolne.dodajWiersz(panelGlowny, 20, 30, "inne źródło pochodzenia środków (%)", 330, 60, new JTextField());
			d2p14h = funkcjewspolne.dodajWiersz(panelGlowny, 21, 30, "jakie inne źródło", 330, 340, new JTextField());
			// jPanel8 fills row 22: it starts at y = 22 × 26 = 572, is 22 px high and starts at x
			// 0. So d2p15 at x 330 inside it lines up with the fields of the other rows.
			panelGlowny.add(getJPanel8(), new Constraints(new Leading(0, 700, 10, 10), new Leading(22 * 26, 22, 10, 10)));
			// Rows continue at 23, after the row taken by jPanel8.
			d2p16 = funkcjewspolne.dodajWiersz(panelGlowny, 23, 10, "15. Pole 15", 330, 80, new JComboBox<String>(new String[] { "", "tak", "nie" }));
			d2p17 = funkcjewspolne.dodajWiersz(panelGlowny, 24, 10, "16. Pole 16 (liczba)", 330, 80, new JTextField());
			d2p23 = funkcjewspolne.dodajWiersz(panelGlowny, 25, 10, "22. Dotacje UE (liczba)", 330, 80, new JTextField());
			d2p23a = funkcjewspolne.dodajWiersz(panelGlowny, 26, 30, "dotacje UE - uzupełnienie", 330, 340, new JTextField());
			d2p24 = funkcjewspolne.dodajWiersz(panelGlowny, 27, 10, "23. Pole 23", 330, 80, new JComboBox<String>(new String[] { "", "1", "2", "3", "4", "5" }));
			d2p25 = funkcjewspolne.dodajWiersz(panelGlowny, 28, 10, "24. Pole 24", 330, 340, new JTextField());
			d2p26 = funkcjewspolne.dodajWiersz(panelGlowny, 29, 10, "25. Pole 25", 330, 80, new JComboBox<String>(new String[] { "", "1", "2", "3", "4", "5" }));
			d2p27 = funkcjewspolne.dodajWiersz(panelGlowny, 30, 10, "26. Pole 26", 330, 80, new JComboBox<String>(new String[] { "", "1", "2", "3", "4", "5" }));
			d2p28 = funkcjewspolne.dodajWiersz(panelGlowny, 31, 10, "27. Zysk / strata", 330, 80, new JComboBox<String>(new String[] { "", "zysk", "strata" }));
			d2p28a = funkcjewspolne.dodajWiersz(panelGlowny, 32, 10, "27A. Wartość (%)", 330, 80, new JTextField());
			giDzial = funkcjewspolne.dodajWiersz(panelGlowny, 33, 10, "PKD - sekcja", 330, 360, new JComboBox<String>(new String[] { "",
					"A - Rolnictwo, leśnictwo, łowiectwo i rybactwo",
					"B - Górnictwo i wydobywanie",
					"C - Przetwórstwo przemysłowe",
					"D - Wytwarzanie i zaopatrywanie w energię elektryczną, gaz, parę wodną",
					"E - Dostawa wody; gospodarowanie ściekami i odpadami",
					"F - Budownictwo",
					"G - Handel hurtowy i detaliczny; naprawa pojazdów samochodowych",
					"H - Transport i gospodarka magazynowa",
					"I - Zakwaterowanie i usługi gastronomiczne",
					"J - Informacja i komunikacja",
					"K - Działalność finansowa i ubezpieczeniowa",
					"L - Obsługa rynku nieruchomości",
					"M - Działalność profesjonalna, naukowa i techniczna",
					"N - Usługi administrowania i działalność wspierająca",
					"O - Administracja publiczna i obrona narodowa",
					"P - Edukacja",
					"Q - Opieka zdrowotna i pomoc społeczna",
					"R - Kultura, rozrywka i rekreacja",
					"S - Pozostała działalność usługowa",
					"T - Gospodarstwa domowe zatrudniające pracowników",
					"U - Organizacje i zespoły eksterytorialne" }));
			// Both fields feed the same rule, so a change in either one re-evaluates it.
			// setSelectedIndex called from code fires these listeners too.
			d2p7.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					przelaczPytania14do16();
				}
			});
			d2p8.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					przelaczPytania14do16();
				}
			});
		}
		return panelGlowny;
	}

	/** Field 14 in a panel of its own; WDzial2 asks for d2p15 only while jPanel8 is visible. */
	private JPanel getJPanel8() {
		if (jPanel8 == null) {
			jPanel8 = new JPanel();
			jPanel8.setLayout(new GroupLayout());
			// This is row 0 inside jPanel8, so its y is relative to that panel, not to
			// panelGlowny.
			d2p15 = funkcjewspolne.dodajWiersz(jPanel8, 0, 10, "14. Pole 14", 330, 80, new JComboBox<String>(new String[] { "", "1", "2", "3", "4", "5" }));
		}
		return jPanel8;
	}

	/**
	 * Questions 14 to 16 of Dział 3 apply when field 7 is "tak", or when it is "nie" and field 8
	 * is not 1, 2, 5 or 6 (the rule WAllDzial checks). Otherwise their lists go back to the empty
	 * entry and are switched off.
	 */
	private void przelaczPytania14do16() {
		// Only lista_1 is checked, so all six fields must be handed over together before d2p7 or
		// d2p8 first fires.
		if (lista_1 == null)
			return;
		int pole7 = d2p7.getSelectedIndex();
		int pole8 = d2p8.getSelectedIndex();
		// For example, field 7 "tak" switches the questions on whatever field 8 holds. "nie" with
		// field 8 = 3 switches them on, and with 6 switches them off. "nie" with field 8 still
		// empty, index 0, also switches them on, and an empty field 7 switches them off.
		boolean wlacz = pole7 == 1 || (pole7 == 2 && pole8 != 1 && pole8 != 2 && pole8 != 5 && pole8 != 6);
		// List.of throws NullPointerException on a null element, so a null lista_2 or lista_3
		// fails here.
		for (JComboBox<String> lista : List.of(lista_1, lista_2, lista_3)) {
			// A list is cleared before it is disabled, so no hidden answer survives. Switching a
			// list on keeps its current selection.
			if (!wlacz)
				lista.setSelectedIndex(0);
			lista.setEnabled(wlacz);
		}
		// The panels get only their enabled flag, which Swing does not pass on to children. The
		// lists themselves were switched in the loop above.
		jPanel2_dzial3.setEnabled(wlacz);
		jPanelik_dzial3.setEnabled(wlacz);
		jPanel3_dzial3.setEnabled(wlacz);
	}
}
