/*
 * Checks the form's rules on fixed inputs: FunkcjeWspolne validators on plain strings and counts,
 * the section validators on a live RamkaGlowna, and an XML save and reload. Each Swing case sets
 * fields, runs one validator, then reads the error table through bledy(), which also empties the
 * form for the next case.
 */
package garnevel;

import static garnevel.Okna.naEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the jobs rest on: the checks, the validators' branches, the XML round trip. */
class RegulyTest {

	FunkcjeWspolne f = new FunkcjeWspolne();
	RamkaGlowna ramka;

	@BeforeEach
	void formularz() throws Exception {
		// A fresh frame is built for each test on the event thread, so no values or error rows
		// carry over from one test to the next.
		naEdt(() -> ramka = new RamkaGlowna());
	}

	/** The error table, one row a line; the form is then emptied for the next case. */
	String bledy() {
		String wiersze = "";
		for (int i = 0; i < ramka.bledy.jTable0.getRowCount(); i++)
			wiersze += ramka.bledy.jTable0.getValueAt(i, 0) + " " + ramka.bledy.jTable0.getValueAt(i, 1) + "\n";
		// This runs only after the rows are copied, because later cases in the same test expect to
		// see none of the earlier rows.
		ramka.funkcjewspolne.przygotujDoPracy(ramka, ramka.dzial1, ramka.dzial2, ramka.dzial3, ramka.ankieta, ramka.bledy);
		return wiersze;
	}

	@Test
	void regonPoSumieKontrolnej() {
		// With the nine-digit weights 8,9,2,3,4,5,6,7 the digits 12345678 sum to 192, and 192 mod
		// 11 is 5, which is the last digit of 123456785.
		assertTrue(f.isRegonValid("123456785"));
		assertFalse(f.isRegonValid("123456789"));
		// The valid nine digits followed by 00000 or by 00010 pass, and changing the final digit
		// makes them fail.
		assertTrue(f.isRegonValid("12345678500000"));
		assertFalse(f.isRegonValid("12345678900000"));
		assertTrue(f.isRegonValid("12345678500010"));
		assertFalse(f.isRegonValid("12345678500011"));
		assertFalse(f.isRegonValid("12345678"));
		assertFalse(f.isRegonValid("12345678a"));
	}

	@Test
	void telefonMailLiczbaTekst() {
		// A phone may have parentheses, spaces and a w. extension but no leading words; a mail
		// needs an @ and a dotted domain, and capitals are accepted.
		assertTrue(f.isTelefonValid("(022)1234567 w.1234"));
		assertTrue(f.isTelefonValid("0600000000"));
		assertFalse(f.isTelefonValid("tel 600000000"));
		assertTrue(f.isMailValid("JAN.KOWALSKI@FIRMA.PL"));
		assertTrue(f.isMailValid("jan@firma.com.pl"));
		assertFalse(f.isMailValid("JAN@FIRMA"));
		assertFalse(f.isMailValid("JAN.FIRMA.PL"));
		// Numbers must be digits only: a leading zero is allowed and a minus sign is refused. For
		// isSprawdzTekst, text made only of spaces fails.
		assertTrue(FunkcjeWspolne.isLiczbaValid("0123"));
		assertFalse(FunkcjeWspolne.isLiczbaValid("12a"));
		assertFalse(FunkcjeWspolne.isLiczbaValid("-1"));
		assertFalse(f.isSprawdzTekst("  "));
		assertTrue(f.isSprawdzTekst("login"));
	}

	@Test
	void statusBledowIMenu() {
		// The fourth count beside the fifth still gives 1, and the fifth count alone gives 2.
		assertEquals(1, f.jakiStatusBledow(0, 0, 0, 1, 1));
		assertEquals(1, f.jakiStatusBledow(1, 0, 0, 0, 0));
		assertEquals(2, f.jakiStatusBledow(0, 0, 0, 0, 1));
		assertEquals(0, f.jakiStatusBledow(0, 0, 0, 0, 0));
		JMenuItem[] menu = { new JMenuItem(), new JMenuItem(), new JMenuItem(), new JMenuItem() };
		// Status "0" disables the first two items and enables the last two; status "1" then
		// enables all four on the same items.
		f.PozycjeMenuOnOff("0", menu[0], menu[1], menu[2], menu[3]);
		assertEquals("false false true true", stan(menu));
		f.PozycjeMenuOnOff("1", menu[0], menu[1], menu[2], menu[3]);
		assertEquals("true true true true", stan(menu));
	}

	String stan(JMenuItem[] menu) {
		String stan = "";
		for (JMenuItem pozycja : menu)
			stan += " " + pozycja.isEnabled();
		return stan.trim();
	}

	@Test
	void dzial1RegonUzupelnianyZerami() throws Exception {
		naEdt(() -> {
			Dzial1 d1 = ramka.dzial1;
			// At index 2 the dash and the space are dropped and five zeros are appended, and no
			// error row is added.
			d1.d1p3a.setSelectedIndex(2);
			d1.d1p3b.setText("123-456 785");
			new WDzial1().SprawdzDzial1(d1, ramka.bledy);
			assertEquals("12345678500000", d1.d1p3b.getText());
			assertFalse(bledy().contains("[d1p3b]"));
			// The index is set again because bledy() reset the form; with a wrong check digit the
			// checksum row now appears.
			d1.d1p3a.setSelectedIndex(2);
			d1.d1p3b.setText("123456789");
			new WDzial1().SprawdzDzial1(d1, ramka.bledy);
			assertTrue(bledy().contains("[d1p3b] B\u0142\u0119dna suma kontrolna"));
			// At index 1 even a one-digit value gets no d1p3b row.
			d1.d1p3a.setSelectedIndex(1);
			d1.d1p3b.setText("1");
			new WDzial1().SprawdzDzial1(d1, ramka.bledy);
			assertFalse(bledy().contains("[d1p3b]"));
		});
	}

	@Test
	void dzial2SumaProcentowIZyskStrata() throws Exception {
		naEdt(() -> {
			Dzial2 d2 = ramka.dzial2;
			// Columns are d2p14a, d2p14b, the d2p28 index, d2p28a and the expected rows. 50+30
			// gives the 100% row, index 1 with 101 gives the zysk row, index 2 with 100 gives the
			// strat row, index 2 with 120 gives none, and an x beside 100 still gives the 100%
			// row.
			String[][] przypadki = { { "40", "60", "1", "100", "" }, { "50", "30", "1", "101", "100%\nzysk" },
					{ "100", "", "2", "100", "strat" }, { "100", "", "2", "120", "" }, { "100", "x", "1", "100", "100%" } };
			for (String[] p : przypadki) {
				d2.d2p14a.setText(p[0]);
				d2.d2p14b.setText(p[1]);
				d2.d2p28.setSelectedIndex(Integer.parseInt(p[2]));
				d2.d2p28a.setText(p[3]);
				new WDzial2().SprawdzDzial2(ramka.dzial1, d2, ramka.bledy);
				String wiersze = bledy();
				// Each marker is checked both ways, so an extra row fails the test just as a
				// missing one does.
				assertEquals(p[4].contains("100%"), wiersze.contains("musi r\u00f3wna\u0107 si\u0119 100%"), p[0] + "+" + p[1]);
				assertEquals(p[4].contains("zysk"), wiersze.contains("\"zysk\" w polu 27"), p[3]);
				assertEquals(p[4].contains("strat"), wiersze.contains("\"strat\u0119\" w polu 27"), p[3]);
			}
			d2.d2p14g.setText("abc");
			new WDzial2().SprawdzDzial2(ramka.dzial1, d2, ramka.bledy);
			assertTrue(bledy().contains("[d2p14g]"));
		});
	}

	@Test
	void ankietaPytanie2BezLiczby() throws Exception {
		naEdt(() -> {
			ramka.ankieta.pytanie2.setText("   ");
			// A blank answer to question 2 gives true and adds an error row.
			assertTrue(new WAnkieta().SprawdzAnkieta(ramka.ankieta, ramka.bledy));
			assertTrue(bledy().contains("Ankieta - Pytanie 2"));
		});
	}

	@Test
	void dzial3PytaniaWlaczoneIWylaczone() throws Exception {
		naEdt(() -> {
			// d1p6 at index 1 brings an error for section 3, question 13; at index 3 the combined
			// check returns false.
			ramka.dzial1.d1p6.setSelectedIndex(1);
			new WAllDzial().SprawdzWAllDzial(ramka, ramka.dzial1, ramka.dzial2, ramka.dzial3, ramka.bledy);
			assertTrue(bledy().contains("Dzia\u0142 3 - Pytanie 13"));
			ramka.dzial1.d1p6.setSelectedIndex(3);
			assertFalse(new WAllDzial().SprawdzWAllDzial(ramka, ramka.dzial1, ramka.dzial2, ramka.dzial3, ramka.bledy));

			// d3p36 at index 1 on its own is flagged and painted in the form's red.
			ramka.dzial3.d3p36.setSelectedIndex(1);
			assertTrue(new WDzial3().SprawdzDzial3(ramka.dzial3, ramka.bledy));
			assertEquals(ramka.funkcjewspolne.KolorCzerwony(), ramka.dzial3.d3p36.getBackground());
			assertTrue(bledy().contains("[d3p36]"));
			// With d2p7 at index 1 the same choice passes, even though d2p7 is not passed to
			// SprawdzDzial3.
			ramka.dzial2.d2p7.setSelectedIndex(1);
			ramka.dzial3.d3p36.setSelectedIndex(1);
			assertFalse(new WDzial3().SprawdzDzial3(ramka.dzial3, ramka.bledy));
		});
	}

	@Test
	void xmlOddajeKazdePole(@TempDir Path katalog) throws Exception {
		String plik = katalog.resolve("pl1.xml").toString();
		Object[] panele = { ramka.dzial1, ramka.dzial2, ramka.dzial3, ramka.ankieta };
		Map<String, String> zapisane = new LinkedHashMap<>();
		naEdt(() -> {
			for (Object panel : panele)
				for (Map.Entry<String, JComponent> pole : FunkcjeWspolne.pola(panel).entrySet()) {
					// Each list takes its last item, and each text field gets Ł plus its own name,
					// a non-ASCII value unique to that field.
					if (pole.getValue() instanceof JComboBox) {
						JComboBox<?> lista = (JComboBox<?>) pole.getValue();
						lista.setSelectedIndex(lista.getItemCount() - 1);
					} else
						((JTextComponent) pole.getValue()).setText("\u0141 " + pole.getKey());
				}
			for (Object panel : panele)
				FunkcjeWspolne.pola(panel).forEach((n, p) -> zapisane.put(n, ProductExporterXML.wartosc(p)));
			new ProductExporterXML().saveDane(plik, ramka.dzial1, ramka.dzial2, ramka.dzial3, ramka.ankieta, "PL1");
			// Emptying the form between save and load makes the second map come from the file and
			// not from what was left on screen.
			bledy();
			new ProductImporterXML().loadDane(plik, ramka.dzial1, ramka.dzial2, ramka.dzial3, ramka.ankieta, "0");
			Map<String, String> wczytane = new LinkedHashMap<>();
			for (Object panel : panele)
				FunkcjeWspolne.pola(panel).forEach((n, p) -> wczytane.put(n, ProductExporterXML.wartosc(p)));
			assertEquals(zapisane, wczytane);
			// Names from every panel must be among those compared, so pola cannot miss a whole
			// panel unnoticed.
			assertTrue(zapisane.keySet().containsAll(List.of("d1p0", "n_mail", "d2p8a2", "giDzial", "d3p42", "uwagi")));
		});
	}
}
