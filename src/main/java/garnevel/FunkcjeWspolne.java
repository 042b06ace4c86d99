package garnevel;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

import org.dyno.visual.swing.layouts.Constraints;
import org.dyno.visual.swing.layouts.Leading;

/**
 * Funkcje wspólne formularza: kolory, tabela błędów, sprawdzanie pól, okna wyboru plików. Każda
 * klasa tworzy własny egzemplarz; stan (wyborNowego, plik, sciezka, odpowiedzZWalidacji) należy do
 * egzemplarza.
 */
public class FunkcjeWspolne {

	/** Czas wyświetlania podpowiedzi (ms). */
	int czasToolTips = 20000;

	String wersjaProgramu = "1.0";

	/** Wynik weryfikacji: 1 błędy, 2 tylko braki w ankiecie, 0 brak błędów. */
	int odpowiedzZWalidacji;

	/** Wybór w oknie nowego sprawozdania: 0 wczytaj plik, 1 bez pliku, 2 anuluj. */
	int wyborNowego;

	/** Nazwa i katalog pliku ostatnio wskazanego do zapisu. */
	String plik = "";
	String sciezka = "";

	/** Położenie paneli jPanel1 i jPanel3 Działu 1 w formularzu z personalizacją. */
	double Panel1X = 10;
	double Panel1Y = 210;
	double Panel3X = 10;
	double Panel3Y = 510;

	public Color KolorCzerwony() {
		return new Color(255, 140, 140);
	}

	public Color KolorBialy() {
		return Color.WHITE;
	}

	public Color KolorWindows() {
		return UIManager.getColor("ComboBox.background");
	}

	public Color KolorZolty() {
		return new Color(255, 255, 140);
	}

	public Color KolorCzerwony2() {
		return Color.RED;
	}

	public Color KolorZolty2() {
		return new Color(230, 140, 0);
	}

	public Color KolorCzarny() {
		return Color.BLACK;
	}

	public void addRowToTable(Bledy bledy, String pole, String opis) {
		((DefaultTableModel) bledy.jTable0.getModel()).addRow(new Object[] { pole, opis });
	}

	public void addZmienWygladZakladek(RamkaGlowna okno, int index, String tytul, Color kolor) {
		okno.jTabbedPane0.setTitleAt(index, tytul);
		okno.jTabbedPane0.setForegroundAt(index, kolor);
	}

	/** 1 gdy błąd w którymkolwiek dziale, 2 gdy braki tylko w ankiecie, 0 gdy brak błędów. */
	public int jakiStatusBledow(int dzial1, int dzial2, int dzial3, int wszystkie, int ankieta) {
		if (dzial1 == 1 || dzial2 == 1 || dzial3 == 1 || wszystkie == 1) {
			return 1;
		}
		return ankieta == 1 ? 2 : 0;
	}

	public static boolean isLiczbaValid(String tekst) {
		return tekst.matches("\\d+");
	}

	/** Np. (022)1234567 w.1234, 0600000000, 22 123-45-67. */
	public boolean isTelefonValid(String tekst) {
		return tekst.trim().matches("(\\(\\d{2,4}\\) ?)?\\d[\\d -]{5,}\\d( ?[wW]\\. ?\\d{1,5})?");
	}

	public boolean isMailValid(String tekst) {
		return tekst.trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");
	}

	/**
	 * Suma kontrolna REGON: 9 cyfr (wagi 8 9 2 3 4 5 6 7) lub 14 cyfr (wagi 2 4 8 5 0 9 7 3 6 1 2 4
	 * 8), suma modulo 11, reszta 10 liczy się jako 0. Numer 14-cyfrowy zakończony 00000 to numer
	 * 9-cyfrowy uzupełniony zerami (WDzial1) i jest sprawdzany po pierwszych 9 cyfrach.
	 */
	public boolean isRegonValid(String regon) {
		if (!isLiczbaValid(regon) || (regon.length() != 9 && regon.length() != 14)) {
			return false;
		}
		if (regon.endsWith("00000")) {
			regon = regon.substring(0, 9);
		}
		int[] wagi = regon.length() == 9 ? new int[] { 8, 9, 2, 3, 4, 5, 6, 7 }
				: new int[] { 2, 4, 8, 5, 0, 9, 7, 3, 6, 1, 2, 4, 8 };
		int suma = 0;
		for (int i = 0; i < wagi.length; i++) {
			suma += wagi[i] * (regon.charAt(i) - '0');
		}
		return suma % 11 % 10 == regon.charAt(wagi.length) - '0';
	}

	/** Login lub hasło: niepuste. */
	public boolean isSprawdzTekst(String tekst) {
		return tekst != null && !tekst.trim().equals("");
	}

	public void PoprawRegon(JTextField pole) {
		pole.setText(pole.getText().replace(" ", "").replace("-", ""));
	}

	public void WielkieLitery(JTextField pole) {
		pole.setText(pole.getText().toUpperCase());
	}

	public void PoprawEdit(JTextField pole, int max) {
		if (pole.getText().length() > max) {
			pole.setText(pole.getText().substring(0, max));
		}
	}

	public void czyscTextField(JTextField pole) {
		pole.setText("");
		pole.setBackground(KolorBialy());
	}

	public void czyscTextArea(JTextArea pole) {
		pole.setText("");
		pole.setBackground(KolorBialy());
	}

	/**
	 * Pola formularza danego panelu (pola tekstowe i listy, bez list Działu 3 przekazanych jako
	 * lista_N) w kolejności deklaracji, pod nazwami pól. Z nich powstaje plik XML i PDF.
	 */
	static Map<String, JComponent> pola(Object panel) {
		Map<String, JComponent> pola = new LinkedHashMap<>();
		for (Field pole : panel.getClass().getDeclaredFields()) {
			if ((JTextComponent.class.isAssignableFrom(pole.getType())
					|| JComboBox.class.isAssignableFrom(pole.getType()))
					&& !pole.getName().startsWith("lista_")) {
				try {
					pola.put(pole.getName(), (JComponent) pole.get(panel));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return pola;
	}

	/** Dodaje w wierszu panelu etykietę od x i pole od xPola, szerokosc px szerokie; zwraca pole. */
	<T extends JComponent> T dodajWiersz(JPanel panel, int wiersz, int x, String opis, int xPola,
			int szerokosc, T pole) {
		dodajEtykiete(panel, wiersz, x, opis);
		panel.add(pole, new Constraints(new Leading(xPola, szerokosc, 10, 10),
				new Leading(wiersz * 26, 22, 10, 10)));
		return pole;
	}

	void dodajEtykiete(JPanel panel, int wiersz, int x, String opis) {
		JLabel etykieta = new JLabel(opis);
		etykieta.setFont(new Font("Dialog", Font.PLAIN, 12));
		panel.add(etykieta, new Constraints(new Leading(x, 10, 10), new Leading(wiersz * 26, 22, 10, 10)));
	}

	/** Czyści wszystkie pola panelu: teksty puste i białe, listy na pozycji 0. */
	void czyscPola(Object panel) {
		for (JComponent pole : pola(panel).values()) {
			if (pole instanceof JComboBox) {
				((JComboBox<?>) pole).setSelectedIndex(0);
				pole.setBackground(KolorWindows());
			} else {
				((JTextComponent) pole).setText("");
				pole.setBackground(KolorBialy());
			}
		}
	}

	/** "1" ekran powitalny: wszystkie pozycje dostępne; "0" otwarty formularz: bez Nowe i Otwórz. */
	public void PozycjeMenuOnOff(String tryb, JMenuItem nowe, JMenuItem otworz, JMenuItem wyslij,
			JMenuItem zamknij) {
		nowe.setEnabled(tryb.equals("1"));
		otworz.setEnabled(tryb.equals("1"));
		wyslij.setEnabled(true);
		zamknij.setEnabled(true);
	}

	/** Czysty formularz: puste pola, kolory i zakładki jak na początku, Dział 1 z personalizacją. */
	public void przygotujDoPracy(RamkaGlowna okno, Dzial1 dzial1, Dzial2 dzial2, Dzial3 dzial3,
			Ankieta ankieta, Bledy bledy) {
		dzial1.czyscOkna();
		dzial2.czyscOkna();
		dzial3.czyscOkna();
		ankieta.czyscOkna();
		((DefaultTableModel) bledy.jTable0.getModel()).setRowCount(0);
		for (int i = 1; i <= 4; i++) {
			okno.jTabbedPane0.setForegroundAt(i, KolorCzarny());
		}
		dzial1.jPanel4.setVisible(true);
		dzial1.jPanel1.setBorder(BorderFactory.createTitledBorder(null,
				"Zgodność danych z rejestru REGON", TitledBorder.LEADING,
				TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
		dzial1.jPanel1.setLocation((int) Panel1X, (int) Panel1Y);
		dzial1.jPanel3.setLocation((int) Panel3X, (int) Panel3Y);
		for (JComboBox<?> lista : new JComboBox<?>[] { dzial1.d1p1a, dzial1.d1p2a, dzial1.d1p3a,
				dzial1.d1p4a, dzial1.d1p5a }) {
			lista.setEnabled(true);
		}
	}

	/**
	 * "1" (nowe sprawozdanie): pyta, czy wczytać plik do personalizacji, i ustawia wyborNowego (0 wczytaj,
	 * 1 bez pliku, 2 anuluj); dla 0, tak jak dla "0" (otwórz), daje wybrać plik xml. Zwraca ścieżkę
	 * pliku lub "" gdy nie wybrano.
	 */
	public String OtworzXmlSkad(String tryb) {
		if (tryb.equals("1")) {
			Object[] opcje = { "Wczytaj plik do personalizacji", "Bez wczytywania pliku", "Anuluj" };
			wyborNowego = JOptionPane.showOptionDialog(null,
					"Czy wczytać plik xml z danymi do personalizacji formularza ?",
					"eGarnevel - Nowe sprawozdanie", JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, opcje, opcje[0]);
			if (wyborNowego == JOptionPane.CLOSED_OPTION) {
				wyborNowego = 2;
			}
			if (wyborNowego != 0) {
				return "";
			}
		}
		JFileChooser wybor = new JFileChooser();
		wybor.setFileFilter(new FileNameExtensionFilter("Tylko pliki XML (*.XML)", "xml"));
		if (wybor.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
			return "";
		}
		return wybor.getSelectedFile().getAbsolutePath();
	}

	public String ZapiszXmlGdzie(Dzial1 dzial1) {
		return zapiszGdzie(dzial1, ".xml", new FileNameExtensionFilter("Tylko pliki XML (*.XML)", "xml"));
	}

	public String ZapiszPdfGdzie(Dzial1 dzial1) {
		return zapiszGdzie(dzial1, ".pdf", new RamkaGlowna.MojFiltr2());
	}

	/** Okno zapisu z nazwą PL1_REGON; ustawia plik i sciezka, zwraca pełną ścieżkę lub "". */
	private String zapiszGdzie(Dzial1 dzial1, String rozszerzenie, FileFilter filtr) {
		String regon = dzial1.d1p3b.getText().trim();
		if (regon.equals("")) {
			regon = dzial1.d1p3.getText().trim();
		}
		JFileChooser wybor = new JFileChooser();
		wybor.setFileFilter(filtr);
		wybor.setSelectedFile(new File("PL1_" + regon + rozszerzenie));
		if (wybor.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
			return "";
		}
		File wybrany = wybor.getSelectedFile().getAbsoluteFile();
		if (!wybrany.getName().toLowerCase().endsWith(rozszerzenie)) {
			wybrany = new File(wybrany.getPath() + rozszerzenie);
		}
		plik = wybrany.getName();
		sciezka = wybrany.getParent();
		return wybrany.getPath();
	}
}
