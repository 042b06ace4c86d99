/*
 * Builds the first tab as three blocks at fixed positions: read-only register data, yes/no
 * confirmations each followed by a corrected value, and the reporter's contact details with the
 * legal-form list. Every field is placed through FunkcjeWspolne.dodajWiersz, which puts a label
 * and its field in one 26 px row. Choosing a legal form in d1p6 runs przelaczPytanie13, which
 * switches Dział 3's question-13 lists on or off once they have been handed over. czyscOkna finds
 * the fields by reflection, so a field declared here is cleared without further code.
 */
package garnevel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.dyno.visual.swing.layouts.GroupLayout;

/**
 * Dział 1: the register data, their confirmation (positions 1–5 and 1A–5A) and the person who
 * fills in the report. The form fields are declared in form order, because the XML and PDF
 * exporters and the importer walk them by reflection in declaration order.
 */
public class Dzial1 extends JPanel {

	FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();

	private static final long serialVersionUID = 1L;
	private JScrollPane przewijanieGlowne;
	private JPanel panelGlowny;
	public JPanel jPanel4;
	public JPanel jPanel1;
	public JPanel jPanel3;

	public JTextField d1p0;
	public JTextField d1p1;
	public JTextField d1p2;
	public JTextField d1p3;
	public JTextField d1p4;
	public JTextField d1p5;
	public JComboBox<String> d1p1a;
	public JTextField d1p1b;
	public JComboBox<String> d1p2a;
	public JTextField d1p2b;
	public JComboBox<String> d1p3a;
	/**
	 * zapiszGdzie in FunkcjeWspolne proposes the file name from this field first and falls back to
	 * d1p3 only when this one is blank. For example, a blank d1p3b and 123456789 in d1p3 give
	 * PL1_123456789.xml.
	 */
	public JTextField d1p3b;
	public JComboBox<String> d1p4a;
	public JTextField d1p4b;
	public JComboBox<String> d1p5a;
	public JTextField d1p5b;
	public JTextField n_imie;
	public JTextField n_nazwisko;
	public JTextField n_telefon;
	public JTextField n_mail;
	/**
	 * Index 0 is empty, 1 to 8 run from "osoba fizyczna" to "spółka akcyjna", 9 is "spółdzielnia"
	 * and 10 is "inna". przelaczPytanie13 reads the index, not the text, so reordering the items
	 * changes which forms switch question 13 on.
	 */
	public JComboBox<String> d1p6;
	public JTextField d1p6a;

	/**
	 * Dział 3's question 13, handed over by RamkaGlowna after construction. Until then they are
	 * null and d1p6 switches nothing.
	 */
	JComboBox<String> lista_4;
	JComboBox<String> lista_5;
	JComboBox<String> lista_6;
	JComboBox<String> lista_7;
	JComboBox<String> lista_8;
	JComboBox<String> lista_9;
	JPanel panel1_dzial3;

	/**
	 * The whole tree is built here, so every public field is non-null once the constructor
	 * returns. czyscOkna depends on that, because it casts and uses the value of each field.
	 */
	public Dzial1() {
		super();
		initComponents();
	}

	/**
	 * Text fields become empty and white, and lists go to index 0 in the look-and-feel list
	 * colour. Fields named lista_ are skipped, so Dział 3's answers are left as they are.
	 */
	public void czyscOkna() {
		funkcjewspolne.czyscPola(this);
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(getPrzewijanieGlowne(), BorderLayout.CENTER);
		// Used only when the parent has no layout manager.
		setSize(700, 660);
	}

	private JScrollPane getPrzewijanieGlowne() {
		if (przewijanieGlowne == null) {
			przewijanieGlowne = new JScrollPane();
			przewijanieGlowne.setBorder(null);
			przewijanieGlowne.setViewportView(getPanelGlowny());
		}
		return przewijanieGlowne;
	}

	/**
	 * No layout manager, so the panels stay where setBounds or setLocation puts them. The blank
	 * form hides jPanel4 and moves jPanel1 and jPanel3 200 px up; FunkcjeWspolne.Panel1X/Y and
	 * Panel3X/Y hold the positions set here.
	 */
	private JPanel getPanelGlowny() {
		if (panelGlowny == null) {
			panelGlowny = new JPanel();
			panelGlowny.setLayout(null);
			// Without a layout manager the panel cannot work out its own size, so this fixed size
			// tells the scroll pane how far to scroll. The lowest panel ends at 510 + 140 = 650,
			// plus a 10 px margin.
			panelGlowny.setPreferredSize(new Dimension(700, 660));
			// The panels stack with 10 px gaps: 10 + 190 + 10 = 210 for jPanel1 and 210 + 290 + 10
			// = 510 for jPanel3. If a height changes, the later y values and FunkcjeWspolne's
			// Panel1Y and Panel3Y have to change with it.
			getJPanel4().setBounds(10, 10, 680, 190);
			getJPanel1().setBounds(10, 210, 680, 290);
			getJPanel3().setBounds(10, 510, 680, 140);
			panelGlowny.add(jPanel4);
			panelGlowny.add(jPanel1);
			panelGlowny.add(jPanel3);
		}
		return panelGlowny;
	}

	private JPanel getJPanel4() {
		if (jPanel4 == null) {
			jPanel4 = new JPanel();
			jPanel4.setBorder(BorderFactory.createTitledBorder(null,
					"Dane o przedsiębiorstwie z rejestru REGON", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			jPanel4.setLayout(new GroupLayout());
			// The label sits at x 10 and the field starts at x 250, 410 px wide, ending at 660
			// inside the 680 px panel. Row 5 spans y 5 × 26 = 130 to 152, which fits the 190 px
			// height.
			d1p0 = funkcjewspolne.dodajWiersz(jPanel4, 0, 10, "Nazwa skrócona", 250, 410, new JTextField());
			d1p1 = funkcjewspolne.dodajWiersz(jPanel4, 1, 10, "1. Nazwa pełna", 250, 410, new JTextField());
			d1p2 = funkcjewspolne.dodajWiersz(jPanel4, 2, 10, "2. Adres siedziby zarządu", 250, 410, new JTextField());
			d1p3 = funkcjewspolne.dodajWiersz(jPanel4, 3, 10, "3. Numer identyfikacyjny REGON", 250, 410, new JTextField());
			d1p4 = funkcjewspolne.dodajWiersz(jPanel4, 4, 10, "4. Telefon", 250, 410, new JTextField());
			d1p5 = funkcjewspolne.dodajWiersz(jPanel4, 5, 10, "5. Telefaks", 250, 410, new JTextField());
			// The register data come from the personalization file only.
			d1p0.setEditable(false);
			d1p1.setEditable(false);
			d1p2.setEditable(false);
			d1p3.setEditable(false);
			d1p4.setEditable(false);
			d1p5.setEditable(false);
		}
		return jPanel4;
	}

	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setBorder(BorderFactory.createTitledBorder(null,
					"Zgodność danych z rejestru REGON", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			jPanel1.setLayout(new GroupLayout());
			// Index 0 is the empty entry that czyscOkna restores and stands for no answer yet.
			// Index 1 is "Tak" and 2 is "Nie", capitalised, unlike the lowercase "tak"/"nie" lists
			// of Dział 2 and 3.
			d1p1a = funkcjewspolne.dodajWiersz(jPanel1, 0, 10, "Czy dane w pozycji 1 są aktualne", 250, 70, new JComboBox<String>(new String[] { "", "Tak", "Nie" }));
			d1p1b = funkcjewspolne.dodajWiersz(jPanel1, 1, 10, "1A Nazwa pełna", 250, 410, new JTextField());
			d1p2a = funkcjewspolne.dodajWiersz(jPanel1, 2, 10, "Czy dane w pozycji 2 są aktualne", 250, 70, new JComboBox<String>(new String[] { "", "Tak", "Nie" }));
			d1p2b = funkcjewspolne.dodajWiersz(jPanel1, 3, 10, "2A Adres siedziby zarządu", 250, 410, new JTextField());
			d1p3a = funkcjewspolne.dodajWiersz(jPanel1, 4, 10, "Czy dane w pozycji 3 są aktualne", 250, 70, new JComboBox<String>(new String[] { "", "Tak", "Nie" }));
			d1p3b = funkcjewspolne.dodajWiersz(jPanel1, 5, 10, "3A Numer identyfikacyjny REGON", 250, 410, new JTextField());
			d1p4a = funkcjewspolne.dodajWiersz(jPanel1, 6, 10, "Czy dane w pozycji 4 są aktualne", 250, 70, new JComboBox<String>(new String[] { "", "Tak", "Nie" }));
			d1p4b = funkcjewspolne.dodajWiersz(jPanel1, 7, 10, "4A Telefon", 250, 410, new JTextField());
			d1p5a = funkcjewspolne.dodajWiersz(jPanel1, 8, 10, "Czy dane w pozycji 5 są aktualne", 250, 70, new JComboBox<String>(new String[] { "", "Tak", "Nie" }));
			d1p5b = funkcjewspolne.dodajWiersz(jPanel1, 9, 10, "5A Telefaks", 250, 410, new JTextField());
		}
		return jPanel1;
	}

	private JPanel getJPanel3() {
		if (jPanel3 == null) {
			jPanel3 = new JPanel();
			jPanel3.setBorder(BorderFactory.createTitledBorder(null,
					"Dane osoby sporządzającej sprawozdanie", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			jPanel3.setLayout(new GroupLayout());
			// Two fields share each row. The left label is at 10 with its field at 90, 220 px
			// wide, ending at 310. The right label is at 340 with its field at 420, 240 px wide,
			// ending at 660.
			n_imie = funkcjewspolne.dodajWiersz(jPanel3, 0, 10, "Imię", 90, 220, new JTextField());
			n_nazwisko = funkcjewspolne.dodajWiersz(jPanel3, 0, 340, "Nazwisko", 420, 240, new JTextField());
			n_telefon = funkcjewspolne.dodajWiersz(jPanel3, 1, 10, "Telefon", 90, 220, new JTextField());
			n_mail = funkcjewspolne.dodajWiersz(jPanel3, 1, 340, "E-mail", 420, 240, new JTextField());
			d1p6 = funkcjewspolne.dodajWiersz(jPanel3, 2, 10, "6. Jaka jest forma prawna podmiotu", 250, 410,
					new JComboBox<String>(new String[] { "",
							"osoba fizyczna prowadząca działalność gospodarczą",
							"spółka cywilna",
							"spółka jawna",
							"spółka partnerska",
							"spółka komandytowa",
							"spółka komandytowo-akcyjna",
							"spółka z ograniczoną odpowiedzialnością",
							"spółka akcyjna",
							"spółdzielnia",
							"inna" }));
			d1p6a = funkcjewspolne.dodajWiersz(jPanel3, 3, 10, "Inna forma prawna", 250, 410, new JTextField());
			// This listener also fires when code calls setSelectedIndex, as czyscOkna does, so
			// clearing Dział 1 also switches question 13 off once the lists are handed over.
			d1p6.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					przelaczPytanie13();
				}
			});
		}
		return jPanel3;
	}

	/**
	 * Question 13 of Dział 3 applies only to the legal forms 1, 2, 7 and 8. For any other answer
	 * its six lists go back to the empty entry and are switched off.
	 */
	private void przelaczPytanie13() {
		// Only lista_4 is checked, so all seven fields must be handed over together before d1p6
		// first fires.
		if (lista_4 == null)
			return;
		int forma = d1p6.getSelectedIndex();
		// For example, "spółka z ograniczoną odpowiedzialnością" is index 7, so wlacz is true.
		// "spółdzielnia" is index 9 and the empty entry is 0, and both give false.
		boolean wlacz = forma == 1 || forma == 2 || forma == 7 || forma == 8;
		// List.of throws NullPointerException on a null element, so a null value in lista_5 to
		// lista_9 fails here instead of being skipped.
		for (JComboBox<String> lista : List.of(lista_4, lista_5, lista_6, lista_7, lista_8, lista_9)) {
			// A list is cleared before it is disabled, so no answer stays hidden in it. Switching
			// a list on keeps whatever it already holds.
			if (!wlacz)
				lista.setSelectedIndex(0);
			lista.setEnabled(wlacz);
		}
		// Swing does not pass a panel's enabled flag on to its children, which is why the lists
		// above are switched one by one.
		panel1_dzial3.setEnabled(wlacz);
	}
}
