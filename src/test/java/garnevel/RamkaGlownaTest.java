/*
 * Tests the main window end to end through its real menus and buttons. Each test builds a fresh
 * RamkaGlowna on the event thread and disposes it afterwards. Clicks go through Okna helpers,
 * which answer the modal dialogs the program opens. Private menu items, buttons and panels are
 * read by field name: jMenuItemN, jButtonN, jPanel5 (visible at start and after leaving a form)
 * and jPanel4 (visible while a form is open). Files are written to a temporary folder that JUnit
 * creates anew for each test.
 */
package garnevel;

import static garnevel.Okna.kliknij;
import static garnevel.Okna.naEdt;
import static garnevel.Okna.odpowiedz;
import static garnevel.Okna.pole;
import static garnevel.Okna.wybierzPlik;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs, run through the main window's own menus and buttons. */
class RamkaGlownaTest {

	RamkaGlowna ramka;
	/**
	 * Because the folder is new and empty for each test, counting its files shows exactly what a
	 * test wrote.
	 */
	@TempDir
	Path katalog;

	@BeforeEach
	void otworz() throws Exception {
		// The window is built and shown on the event thread, as Swing requires, and naEdt waits
		// for it, so each test starts with the window up.
		naEdt(() -> {
			ramka = new RamkaGlowna();
			ramka.setVisible(true);
		});
	}

	@AfterEach
	void zamknij() throws Exception {
		naEdt(() -> ramka.dispose());
	}

	/**
	 * Members are read by reflection, so renaming a field in RamkaGlowna breaks these tests at run
	 * time rather than at compile time.
	 */
	JMenuItem menu(int numer) throws Exception {
		return pole(ramka, "jMenuItem" + numer);
	}

	JButton przycisk(int numer) throws Exception {
		return pole(ramka, "jButton" + numer);
	}

	boolean widoczny(String panel) throws Exception {
		return ((JPanel) pole(ramka, panel)).isVisible();
	}

	/** Nowe sprawozdanie, bez wczytywania pliku: the blank form. */
	void noweBezPliku() throws Exception {
		// The click is queued without waiting because the menu opens a modal question. odpowiedz
		// answers first the choice of source, then the message that follows.
		kliknij(menu(0));
		odpowiedz("Bez wczytywania pliku");
		odpowiedz("OK");
		naEdt(() -> ramka.jTabbedPane0.setSelectedIndex(1));
	}

	/** A blank form filled so that it passes every check. */
	void wypelnij() throws Exception {
		noweBezPliku();
		// d1p3b holds nine digits; later tests expect this value as 12345678500000 in file names
		// and in the PDF. The other answers are chosen to pass every check.
		naEdt(() -> {
			Dzial1 d1 = ramka.dzial1;
			d1.d1p1b.setText("Firma Przykładowa");
			d1.d1p2b.setText("Łódź, ul. Polna 1");
			d1.d1p3b.setText("123456785");
			d1.d1p4b.setText("0600000000");
			d1.n_imie.setText("Żaneta");
			d1.n_nazwisko.setText("Kowalska");
			d1.n_telefon.setText("(022)1234567 w.12");
			d1.d1p6.setSelectedIndex(3);
			Dzial2 d2 = ramka.dzial2;
			d2.d2p7.setSelectedIndex(2);
			d2.d2p8.setSelectedIndex(2);
			d2.d2p11a.setSelectedIndex(1);
			d2.d2p11b.setSelectedIndex(2);
			d2.d2p12a.setSelectedIndex(1);
			d2.d2p12b.setSelectedIndex(1);
			d2.d2p13.setSelectedIndex(1);
			d2.d2p14a.setText("60");
			d2.d2p14d.setText("40");
			d2.d2p15.setSelectedIndex(4);
			d2.giDzial.setSelectedIndex(3);
			ramka.ankieta.pytanie1.setText("30");
			ramka.ankieta.pytanie2.setText("15");
		});
	}

	/**
	 * Collects each field's value exactly as the XML export writes it. Map equality ignores order,
	 * so two snapshots match only if every field has the same value.
	 */
	Map<String, String> wartosci() {
		Map<String, String> wartosci = new LinkedHashMap<>();
		for (Object panel : new Object[] { ramka.dzial1, ramka.dzial2, ramka.dzial3, ramka.ankieta })
			FunkcjeWspolne.pola(panel).forEach((n, p) -> wartosci.put(n, ProductExporterXML.wartosc(p)));
		return wartosci;
	}

	@Test
	void startPokazujeEkranPowitalnyIMenu() throws Exception {
		// main is called directly. The loop then polls for up to 5 seconds (100 × 50 ms) for a
		// showing frame titled eSprawozdania; if none appears, okno stays null and the lines after
		// it fail.
		RamkaGlowna.main(new String[0]);
		Frame okno = null;
		for (int i = 0; i < 100 && okno == null; i++) {
			Thread.sleep(50);
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && "eSprawozdania".equals(f.getTitle()))
					okno = f;
		}
		RamkaGlowna glowna = (RamkaGlowna) okno;
		assertTrue(((JPanel) pole(glowna, "jPanel5")).isVisible());
		assertFalse(((JPanel) pole(glowna, "jPanel4")).isVisible());
		assertEquals("Formularz PL1", glowna.getJMenuBar().getMenu(0).getText());
		assertEquals("Info", glowna.getJMenuBar().getMenu(1).getText());
		assertEquals("Zamknij", ((JMenuItem) pole(glowna, "jMenuItem3")).getText());

		// The close box asks; ANULUJ keeps the program, TAK ends it.
		SwingUtilities.invokeLater(() -> glowna.dispatchEvent(new WindowEvent(glowna, WindowEvent.WINDOW_CLOSING)));
		odpowiedz("ANULUJ");
		naEdt(() -> assertTrue(glowna.isDisplayable()));
		// kodWyjscia catches System.exit with a SecurityManager, which only works up to Java 17;
		// on later versions the test is aborted at this point. Both TAK and the Zamknij item
		// (jMenuItem3) must end with status 0.
		assertEquals(0, Okna.kodWyjscia(() -> {
			SwingUtilities.invokeLater(() -> glowna.dispatchEvent(new WindowEvent(glowna, WindowEvent.WINDOW_CLOSING)));
			odpowiedz("TAK");
		}));
		assertEquals(0, Okna.kodWyjscia(() -> kliknij(pole(glowna, "jMenuItem3"))));
		// This window is not the one built in @BeforeEach, so it has to be disposed here.
		naEdt(() -> glowna.dispose());
	}

	@Test
	void noweZPlikiemPersonalizacjiWypelniaDaneRejestru() throws Exception {
		File plik = katalog.resolve("personalizacja.xml").toFile();
		// n_imie is in the file but must stay empty, because a personalisation file supplies only
		// d1p0 to d1p5; that is why the expected joined string ends in an empty part.
		Files.writeString(plik.toPath(), "<PL1><d1p0>PRZYKŁAD</d1p0><d1p1>Przykład Sp. z o.o.</d1p1>"
				+ "<d1p2>Warszawa</d1p2><d1p3>123456785</d1p3><d1p4>0221234567</d1p4><d1p5>0227654321</d1p5>"
				+ "<n_imie>NIE</n_imie></PL1>");
		File zly = katalog.resolve("zly.xml").toFile();
		Files.writeString(zly.toPath(), "to nie jest xml");
		kliknij(menu(0));
		odpowiedz("Wczytaj plik do personalizacji");
		// A file that is not XML must fail with a message, leaving the start panel shown and the
		// new-report item enabled.
		wybierzPlik(zly);
		assertTrue(odpowiedz("OK").startsWith("Nie uda\u0142o si\u0119 wczyta\u0107 pliku"));
		naEdt(() -> assertTrue(widoczny("jPanel5") && !widoczny("jPanel4") && menu(0).isEnabled()));

		kliknij(menu(0));
		odpowiedz("Wczytaj plik do personalizacji");
		wybierzPlik(plik);
		naEdt(() -> {
			Dzial1 d1 = ramka.dzial1;
			assertEquals("PRZYKŁAD|Przykład Sp. z o.o.|Warszawa|123456785|0221234567|0227654321|",
					String.join("|", d1.d1p0.getText(), d1.d1p1.getText(), d1.d1p2.getText(),
							d1.d1p3.getText(), d1.d1p4.getText(), d1.d1p5.getText(), d1.n_imie.getText()));
			assertTrue(d1.jPanel4.isVisible());
			assertTrue(widoczny("jPanel4"));
			// Once a form is open, both the new and open items (menu 0 and 1) are disabled.
			assertFalse(menu(0).isEnabled());
			assertFalse(menu(1).isEnabled());
		});
	}

	@Test
	void noweBezPlikuDajeCzystyFormularz() throws Exception {
		noweBezPliku();
		naEdt(() -> {
			Dzial1 d1 = ramka.dzial1;
			assertTrue(widoczny("jPanel4"));
			assertFalse(d1.jPanel4.isVisible());
			assertEquals("Podaj dane o firmie", ((TitledBorder) d1.jPanel1.getBorder()).getTitle());
			assertEquals(2, d1.d1p3a.getSelectedIndex());
			assertFalse(d1.d1p3a.isEnabled());
			// Invalidating and then validating forces a layout pass, so component positions are
			// current before they are compared with the stored Panel1Y and Panel3Y, moved up by
			// 200.
			ramka.getContentPane().invalidate();
			ramka.validate();
			assertEquals((int) ramka.funkcjewspolne.Panel1Y - 200, d1.jPanel1.getY());
			assertEquals((int) ramka.funkcjewspolne.Panel3Y - 200, d1.jPanel3.getY());
		});
	}

	@Test
	void weryfikacjaPustegoIPoprawnegoFormularza() throws Exception {
		naEdt(() -> ramka.jTabbedPane0.setSelectedIndex(1));
		// jButton3 runs the check. On the empty form it must list errors from several sections,
		// colour tabs 1 and 2 red and tab 4 yellow, and paint n_imie's background red.
		kliknij(przycisk(3));
		assertTrue(odpowiedz("OK").contains("Formularz zawiera b\u0142\u0119dy"));
		naEdt(() -> {
			String wiersze = "";
			for (int i = 0; i < ramka.bledy.jTable0.getRowCount(); i++)
				wiersze += ramka.bledy.jTable0.getValueAt(i, 0);
			for (String pole : new String[] { "[n_imie]", "[d2p7]", "[giDzial]", "Ankieta - Pytanie 2" })
				assertTrue(wiersze.contains(pole), pole);
			assertEquals(Color.RED, ramka.jTabbedPane0.getForegroundAt(1));
			assertEquals(Color.RED, ramka.jTabbedPane0.getForegroundAt(2));
			assertEquals(ramka.funkcjewspolne.KolorZolty2(), ramka.jTabbedPane0.getForegroundAt(4));
			assertEquals(ramka.funkcjewspolne.KolorCzerwony(), ramka.dzial1.n_imie.getBackground());
		});

		wypelnij();
		// After filling, the same check must report no errors and empty the error table.
		kliknij(przycisk(3));
		assertTrue(odpowiedz("OK").contains("nie zawiera b\u0142\u0119d\u00f3w"));
		naEdt(() -> assertEquals(0, ramka.bledy.jTable0.getRowCount()));
	}

	@Test
	void zapisDoXmlIOtwarcieOddajaKazdePole() throws Exception {
		// A form with errors: ANULUJ writes nothing.
		naEdt(() -> ramka.jTabbedPane0.setSelectedIndex(1));
		// jButton2 saves to XML. For a form with errors it asks first, and ANULUJ must write
		// nothing. The empty naEdt call waits for the event queue to drain before the files are
		// counted.
		kliknij(przycisk(2));
		odpowiedz("ANULUJ");
		naEdt(() -> {});
		assertEquals(0, katalog.toFile().list().length);

		wypelnij();
		naEdt(() -> {
			// d2p7 at index 1 enables d3p35, so d3p35 can hold an answer that has to survive the
			// round trip. uwagi's line break checks multi-line text.
			ramka.dzial2.d2p7.setSelectedIndex(1);
			ramka.dzial3.d3p35.setSelectedIndex(2);
			ramka.ankieta.uwagi.setText("uwagi\ndwa wiersze");
		});
		kliknij(przycisk(2));
		odpowiedz("TAK");
		// Saving into a missing folder must fail with a message. The second save accepts the
		// proposed name, PL1_ followed by the fourteen-digit REGON, and the message must show both
		// the name and the folder.
		wybierzPlik(katalog.resolve("brak/PL1.xml").toFile());
		assertTrue(odpowiedz("OK").startsWith("Nie uda\u0142o si\u0119 zapisa\u0107 pliku"));
		kliknij(przycisk(2));
		odpowiedz("TAK");
		assertEquals("PL1_12345678500000.xml", wybierzPlik(katalog.toFile()));
		String komunikat = odpowiedz("OK");
		assertTrue(komunikat.contains("PL1_12345678500000.xml") && komunikat.contains(katalog.toString()), komunikat);
		Map<String, String> zapisane = wartosci();

		// The exit button gets a dispatched MOUSE_CLICKED event instead of doClick. It is queued
		// with invokeLater, so the test thread stays free to answer TAK.
		SwingUtilities.invokeLater(() -> {
			try {
				JButton wyjscie = przycisk(0);
				wyjscie.dispatchEvent(new MouseEvent(wyjscie, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		odpowiedz("TAK");
		naEdt(() -> {
			assertTrue(widoczny("jPanel5"));
			assertFalse(widoczny("jPanel4"));
			assertTrue(menu(0).isEnabled() && menu(1).isEnabled());
		});

		// Reopening the saved file (menu 1) must restore every field. d3p35 must come back enabled
		// with its answer, which needs Dział 2 to be loaded before Dział 3.
		kliknij(menu(1));
		wybierzPlik(katalog.resolve("PL1_12345678500000.xml").toFile());
		naEdt(() -> {
			assertEquals(zapisane, wartosci());
			assertEquals(2, ramka.dzial3.d3p35.getSelectedIndex());
			assertTrue(ramka.dzial3.d3p35.isEnabled());
			assertFalse(ramka.dzial1.jPanel4.isVisible());
		});
	}

	@Test
	void otwarcieZlegoPlikuZostawiaEkranPowitalny() throws Exception {
		File plik = katalog.resolve("zly.xml").toFile();
		// Two bad contents are tried: text that is not XML, and XML where d2p7 holds "tak", which
		// cannot be read as a combo index. Either must leave the start panel shown.
		for (String tresc : new String[] { "to nie jest xml", "<PL1><d2p7>tak</d2p7></PL1>" }) {
			Files.writeString(plik.toPath(), tresc);
			kliknij(menu(1));
			wybierzPlik(plik);
			assertTrue(odpowiedz("OK").startsWith("Nie uda\u0142o si\u0119 wczyta\u0107 pliku"), tresc);
			naEdt(() -> assertTrue(widoczny("jPanel5") && !widoczny("jPanel4") && menu(0).isEnabled()));
		}
	}

	@Test
	void zapisDoPdfZawieraWpisaneDane() throws Exception {
		wypelnij();
		kliknij(przycisk(1));
		// jButton1 saves a PDF. A missing folder must fail with a message, and the dialog after a
		// successful save is answered with ANULUJ.
		wybierzPlik(katalog.resolve("brak/PL1.pdf").toFile());
		assertTrue(odpowiedz("OK").startsWith("Nie uda\u0142o si\u0119 zapisa\u0107 pliku"));
		kliknij(przycisk(1));
		assertEquals("PL1_12345678500000.pdf", wybierzPlik(katalog.toFile()));
		assertTrue(odpowiedz("ANULUJ").contains("PL1_12345678500000.pdf"));
		try (var pdf = Loader.loadPDF(katalog.resolve("PL1_12345678500000.pdf").toFile())) {
			String tekst = new PDFTextStripper().getText(pdf);
			// The expected texts show how the PDF export renders the form: text in upper case
			// (Żaneta becomes ŻANETA), the REGON as fourteen digits, and d2p7 as its item text
			// "nie" rather than its index 2.
			for (String wartosc : new String[] { "Dzia\u0142 2", "n_imie: \u017bANETA", "d1p2b: \u0141\u00d3D\u0179, UL. POLNA 1",
					"d1p3b: 12345678500000", "d2p7: nie", "d2p14a: 60", "pytanie2: 15" })
				assertTrue(tekst.contains(wartosc), wartosc);
		}
	}

	@Test
	void oProgramiePodajeWersje() throws Exception {
		// menu 4 opens the dialog that gives the program version.
		kliknij(menu(4));
		assertTrue(odpowiedz("OK").contains("Wersja programu : " + ramka.funkcjewspolne.wersjaProgramu));
	}

	@Test
	void pytaniaDzialu3ZalezneOdDzialow1I2() throws Exception {
		// Dział 3 starts disabled. d1p6 at index 1 enables d3p29 and d3p34; index 3 disables d3p29
		// and resets it to 0. d2p7 at 1 enables d3p35, d3p36 and d3p42. d3p42 stays on with d2p7
		// at 2 and d2p8 at 3, but goes off and resets when d2p8 is 2.
		noweBezPliku();
		naEdt(() -> {
			Dzial3 d3 = ramka.dzial3;
			assertFalse(d3.d3p29.isEnabled() || d3.d3p35.isEnabled());
			ramka.dzial1.d1p6.setSelectedIndex(1);
			d3.d3p29.setSelectedIndex(1);
			assertTrue(d3.d3p34.isEnabled() && d3.jPanel1.isEnabled());
			ramka.dzial1.d1p6.setSelectedIndex(3);
			assertFalse(d3.d3p29.isEnabled());
			assertEquals(0, d3.d3p29.getSelectedIndex());

			ramka.dzial2.d2p7.setSelectedIndex(1);
			d3.d3p42.setSelectedIndex(1);
			assertTrue(d3.d3p35.isEnabled() && d3.d3p36.isEnabled() && d3.d3p42.isEnabled());
			ramka.dzial2.d2p7.setSelectedIndex(2);
			ramka.dzial2.d2p8.setSelectedIndex(3);
			assertTrue(d3.d3p42.isEnabled());
			ramka.dzial2.d2p8.setSelectedIndex(2);
			assertFalse(d3.d3p42.isEnabled() || d3.jPanel3.isEnabled());
			assertEquals(0, d3.d3p42.getSelectedIndex());
		});
	}

	@Test
	void ankietaPrzyjmujeDoCzterechCyfrBezZerWiodacych() throws Exception {
		naEdt(() -> {
			// The listener acts on key release. Getting 12 from 00123456 means the text is cut to
			// four characters first, giving 0012, and the leading zeros are dropped after that.
			ramka.ankieta.pytanie1.setText("00123456");
			for (KeyListener sluchacz : ramka.ankieta.pytanie1.getKeyListeners())
				sluchacz.keyReleased(new KeyEvent(ramka.ankieta.pytanie1, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_6, '6'));
			assertEquals("12", ramka.ankieta.pytanie1.getText());
		});
		for (JTextField pole : new JTextField[] { ramka.ankieta.pytanie1, ramka.ankieta.pytanie2 }) {
			// A non-digit opens a warning dialog, so the change is queued with invokeLater and the
			// test thread answers the dialog. After that the field must be empty.
			SwingUtilities.invokeLater(() -> {
				pole.setText("0a");
				for (KeyListener sluchacz : pole.getKeyListeners())
					sluchacz.keyReleased(new KeyEvent(pole, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
			});
			assertEquals("Prosz\u0119 wpisywa\u0107 tylko cyfry", odpowiedz("OK"));
			naEdt(() -> assertEquals("", pole.getText()));
		}
	}

	@Test
	void przyciskiWylaczoneNaInformacjiIInstrukcji() throws Exception {
		// On tabs 0 and 6 the check, XML and PDF buttons are disabled; on tabs 1, 4 and 5 they are
		// enabled.
		for (int zakladka : new int[] { 0, 1, 4, 5, 6 }) {
			naEdt(() -> {
				ramka.jTabbedPane0.setSelectedIndex(zakladka);
				boolean wlaczone = zakladka != 0 && zakladka != 6;
				assertEquals(wlaczone, przycisk(3).isEnabled());
				assertEquals(wlaczone, przycisk(2).isEnabled());
				assertEquals(wlaczone, przycisk(1).isEnabled());
			});
		}
	}
}
