/*
 * Shows a long, fixed HTML help text in Polish inside a scrollable panel that a larger window can
 * place among its other views. The constructor calls initComponents, which asks for the scroll
 * pane. The scroll pane's getter asks for the inner panel, and that getter asks for the label, so
 * the whole component tree is built in one chain during construction. Each getter creates its
 * component on the first call, keeps it in a field and returns that same instance afterwards. The
 * only data is the instrukcja string, which the label reads once, when it is created.
 */
package garnevel;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.dyno.visual.swing.layouts.Constraints;
import org.dyno.visual.swing.layouts.GroupLayout;
import org.dyno.visual.swing.layouts.Leading;

/**
 * Built with no arguments and adds no public methods to those JPanel already has, so after
 * construction only the package-visible text field can be reached through this class, and changing
 * that field does not change what is shown.
 */
public class Instrukcja extends JPanel {

	/**
	 * JPanel is Serializable, so a fixed id keeps serialized instances of this panel readable as
	 * long as its fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the single scroll pane. It is null only until getScrollPane first runs, which happens
	 * inside the constructor.
	 */
	private JScrollPane scrollPane;
	/**
	 * Holds the inner holder panel that the scroll pane displays. Its layout decides where the
	 * label sits and how much room it asks for.
	 */
	private JPanel panel;
	/**
	 * Holds the label that renders the help text. getLabel creates it once and the inner panel
	 * contains it.
	 */
	private JLabel label;
	/**
	 * The text starts with an html tag, which is what makes JLabel render it as HTML rather than
	 * print the tags literally. The embedded newline characters count only as whitespace in HTML,
	 * so visible line breaks come from the br, p and li tags. As a field initializer, it is
	 * assigned before the constructor body runs, so getLabel, reached from initComponents, always
	 * sees the finished string. Reassigning the field later does not update the label, because the
	 * label received the string only once, in getLabel.
	 */
	String instrukcja = "<html><p align=\"center\"><b>OBSŁUGA APLIKACJI PL1 OFF-LINE</b></p>\n"
			+ "<p align=\"left\"><b>1. Wstęp<br>\n"
			+ "</b>Aplikacja służy do wprowadzania danych dotyczących sprawozdania <b>PL1</b> w \n"
			+ "trybie off-line bez konieczności bezpośredniego dostępu do Internetu.<br>\n"
			+ "Wynikiem pracy użytkownika jest zapisany na dysku lokalnym plik zawierający \n"
			+ "wprowadzone dane dla sprawozdania.<br>\n"
			+ "Poprawność formatu danych wprowadzanych do poszczególnych pól jest kontrolowana \n"
			+ "w momencie wybrania przycisku <b>Weryfikuj</b>.<br>\n"
			+ "Zadaniem użytkownika jest wypełnienie poszczególnych działów sprawozdania, sprawdzenie poprawności wprowadzonych danych a następnie zapisanie pliku danych i przesłanie go na Portal Sprawozdawczy GUS lub dostarczenie do Urzędu Statystycznego.<br>\n"
			+ "W trakcie pracy, częściowo wypełnione sprawozdanie może być wielokrotnie \n"
			+ "zapisywane i wczytywane do aplikacji w celu kontynuowania procesu wypełniania. <br>\n"
			+ "<br>\n"
			+ "<b>2. Wygląd aplikacji<br>\n"
			+ "</b>W górnej części programu znajduje się menu z n/w opisami<br>\n"
			+ "<ul><li>Formularz PL1<ul><li>Nowe sprawozdanie<li>Otwórz sprawozdanie<li>Wyślij sprawozdanie</ul><li>Info<ul><li>O programie</ul></ul>\n"
			+ "<b>3. Nawigacja i wypełnianie pól wartościami<br>\n"
			+ "</b>Po zainstalowaniu i uruchomieniu aplikacji, i wybraniu z menu <b>Formularz PL1</b> opcji: \n"
			+ "<b>Nowe sprawozdanie</b> lub <b> Otwórz sprawozdanie</b> wyświetlany jest formularz \n"
			+ "sprawozdania w postaci zakładek zawierających poszczególne działy sprawozdania, \n"
			+ "których rozplanowanie i opis odpowiada wyglądowi formularza papierowego \n"
			+ "dystrybuowanego dla sprawozdania <b>PL1</b>.<br>\n"
			+ "<br> \n"
			+ "W obrębie zakładki można wypełniać (kolejno lub nie) poszczególne pola oraz \n"
			+ "wskazywać wybrane wartości w polach typu wybór opcji.<br>\n"
			+ "<br> \n"
			+ "<p style=\"background-color:#F0FFFF\"><span style=\"font-style:italic; color:blue; background-color:#F0FFFF\"><b>UWAGA !!!</b><br> Poruszanie się pomiędzy zakładkami jest możliwe poprzez wybór ich bezpośrednio myszką.</span></p> \n"
			+ "<br> \n"
			+ "Po wypełnieniu pola wybraną wartością należy przejść do pola \n"
			+ "następnego wskazując myszką inny element aplikacji.<br> \n"
			+ "Zakładki: <b>Błędy</b> oraz <b>Instrukcja</b> zawierają odpowiednio \n"
			+ "wykaz ewentualnych błędów wynikających z weryfikacji poprawności wypełniania sprawozdania <b>PL1</b> oraz \n"
			+ "niniejszą instrukcję obsługi aplikacji PL1 off-line. <br>\n"
			+ "<br>\n"
			+ "W części dolnej formularza znajdują się następujące przyciski:\n"
			+ "<ul><li><b>Weryfikuj</b> - Sprawdzenie poprawności wprowadzonych danych (patrz pkt. 7)<li><b>Wyjście</b> - Rezygnacja z wprowadzania i aktualizacji danych sprawozdania (patrz pkt. 6)<li><b>Zapisz do PDF</b> - Drukowanie sprawozdania (z zapisem do pliku pdf - patrz pkt. 11)<li><b>Zapisz do XML</b> - Zapis danych sprawozdania do pliku xml (patrz pkt. 8)</ul><br>\n"
			+ "<b>4. Nowe sprawozdanie - Wczytanie pliku xml zawierającego dane do personalizacji.<br>\n"
			+ "<br> \n"
			+ "</b><p style=\"background-color:#F0FFFF\"><span style=\"font-style:italic; color:blue; background-color:#F0FFFF\"><b>UWAGA !!!</b><br> Dokładny opis pobrania pliku xml z danymi personalnymi z Portalu Sprawozdawczego znajduje się w instrukcji pdf instalatora aplikacji.</span></p> \n"
			+ "<br> \n"
			+ "W celu rozpoczęcia pracy z aplikacją off-line formularza <b>PL1</b> należy z menu <b>Formularz PL1</b> wybrać <b>Nowe sprawozdanie</b> a w oknie dialogowym <b>Wczytaj plik do personalizacji</b>. Pojawi się okno z możliwością wczytania pliku xml z komputera użytkownika.<br>\n"
			+ "Użytkownik wybiera plik xml pobrany z Portalu Sprawozdawczego akceptując wybór przyciskiem <b>Otwórz</b>.<br>\n"
			+ "W wyniku tej czynności na formularzu w sposób automatyczny zostaną wczytane dane dotyczące części \"<b>Dane o przedsiębiorstwie z rejestru REGON</b>\".<br>Użytkownik zatwierdza zgodność lub niezgodność danych personalnych wybierając odpowiedź <b>Tak</b> lub <b>Nie</b> dotyczącą<br>\n"
			+ "pozycji od <b>1</b> do <b>5</b>.<br>W przypadku gdy dane są nieaktualne, uzupełnia pozycje od <b>1A</b> do <b>5A</b> dla danych, które są niezgodne z pozycjami od <b>1</b> do <b>5</b>.<br><br> \n"
			+ "Użytkownik uzupełnia <b>Dział 1</b> - w części \"<b>Dane osoby sporządzającej sprawozdanie</b>\" wskazuje w pozycji <b>6</b> - \"<b>Jaka jest forma prawna podmiotu</b>\" oraz wypełnia kolejne działy formularza zgodnie ze stanem faktycznym danego przedsiębiorstwa.<br>\n"
			+ "<br> \n"
			+ "<p style=\"background-color:#F0FFFF\"><span style=\"font-style:italic; color:blue; background-color:#F0FFFF\"><b>UWAGA !!!</b><br> W sytuacji wyjątkowej, gdy brak dostępu do Internetu garnevel może wypełnić formularz PL1 bez pobierania pliku xml z Portalu Sprawozdawczego.</span></p> \n"
			+ "<br> \n"
			+ "<b>5. Wprowadzanie danych w przypadku braku pliku xml z personalizacją danych<br>\n"
			+ "</b>W tym celu uzytkownik wybiera z menu <b>Formularz PL1</b> opcję <b>Nowe sprawozdanie</b>, a w oknie dialogowym <b>Bez wczytywania ...</b><br>Użytkownik uzupełnia <b>Dział 1</b> - w części \"<b>Dane osoby sporządzającej sprawozdanie</b>\" uzupełnia pola danymi osoby wypełniającej formularz, \n"
			+ "w części \"<b>Podaj dane o firmie</b>\" uzupełnia pozycje od <b>1A</b> do <b>5A</b> wskazuje w pozycji <b>6</b> - \"<b>Jaka jest forma prawna podmiotu</b>\" oraz wypełnia kolejno <b>Dział 2</b> i <b>Dział 3</b> zgodnie ze stanem faktycznym danego przedsiębiorstwa.<br> \n"
			+ "<br>\n"
			+ "<b>6. Rezygnacja z wprowadzania, przeglądania i aktualizacji danych sprawozdania<br>\n"
			+ "</b>W dowolnym momencie wprowadzania, przeglądania i aktualizowania sprawozdania można wybierając przycisk <b>Wyjście</b>\n"
			+ "zakończyć pracę z formularzem<br>\n"
			+ "<br> \n"
			+ "<p style=\"background-color:#F0FFFF\"><span style=\"font-style:italic; color:blue; background-color:#F0FFFF\"><b>UWAGA !!!</b><br> Należy jednak pamieta\u0107, \u017ce dane naniesione na formularz, \n"
			+ "a nie zapisane do pliku xml zostaną utracone, o czym użytkownik zostanie poinformowany stosownym komunikatem.</span></p> \n"
			+ "<br> \n"
			+ "<b>7. Sprawdzanie poprawności wprowadzonych danych<br>\n"
			+ "</b>Wybierając przycisk <b>Weryfikuj</b> udostępniony w lewym dolnym rogu okna aplikacji należy dokonać sprawdzenia poprawności wprowadzanych danych oraz kompletności wypełnianego formularza <b>PL1</b>.<br> \n"
			+ "Wykryte nieprawidłowości wyświetlane są w zakładce <b>Błędy</b>.<br> \n"
			+ "Pola dla których wykryte zostały nieprawidłowości (należy je bezwzględnie poprawić) podświetlane są kolorem czerwonym.<br>\n"
			+ "Kolorem żółtym zaznaczone są błędy dopuszczalne.<br>\n"
			+ "<br>\n"
			+ "<b>8. Zapis danych sprawozdania do pliku xml<br>\n"
			+ "</b>W dowolnym momencie wypełniania formularza użytkownik może zapisać dotychczas wprowadzone dane do pliku.<br>\n"
			+ "Wybierając przycisk <b>Zapisz do XML</b> udostępniony w prawym dolnym rogu okna aplikacji otwiera się okno umożliwiające \n"
			+ "wybranie katalogu oraz nazwy pliku, w którym będą zapisane dane sprawozdania. \n"
			+ "Plik zapisywany jest w formacie xml zdefiniowanym dla potrzeb dalszego \n"
			+ "przetwarzania przez GUS. Istnieje możliwość wyboru dowolnej nazwy pliku, jednak \n"
			+ "plik zawierający zestaw danych do przekazania Urzędowi Statystycznemu powinien \n"
			+ "być zapisany pod nazwą standardową <b>PL1_REGON.xml</b>, gdzie REGON jest wartością \n"
			+ "pola \"<b>Numer identyfikacyjny REGON</b>\" zapisanej na pierwszej stronie - zakładki sprawozdania <b>Dział 1</b>.<br>\n"
			+ "Nazwa ta domyślnie jest proponowana przy każdym zapisaniu \n"
			+ "pliku na dysku.<br>\n"
			+ "<br>\n"
			+ "<b>9. Edycja - odczyt danych sprawozdania z pliku xml<br>\n"
			+ "</b>W przypadku, gdy użytkownik dysponuje plikiem xml z zapisanymi danymi ze \n"
			+ "sprawozdania <b>PL1</b>, może je w dowolnym momencie wczytać do aplikacji wybierając z \n"
			+ "menu <b>Formularz PL1</b> opcja <b>Otwórz sprawozdanie</b> wskazując jeden z uprzednio \n"
			+ "zapisanych plików xml. Należy zwrócić uwagę na pobieranie pliku o właściwym \n"
			+ "formacie. Wczytanie innego (dowolnego) pliku o rozszerzeniu xml spowoduje błąd i \n"
			+ "konieczność ponownego uruchomienia aplikacji.<br>\n"
			+ "<br>\n"
			+ "<b>10. Wysłanie sprawozdania na Portal Sprawozdawczy GUS</b><br>\n"
			+ "Jeżeli użytkownik dysponuje dostępem do Internetu oraz utworzył plik xml wypełniając\n"
			+ "poprawnie sprawozdanie <b>PL1</b> może wysłać sprawozdanie na Portal Sprawozdawczy GUS,\n"
			+ "wybierając z menu <b>Formularz PL1</b> opcję <b>Wyślij sprawozdanie</b>.\n"
			+ "Po dokonaniu akceptacji otwiera się okno umożliwiające wczytanie pliku xml ( przycisk <b>Wczytaj plik</b> ) \n"
			+ "oraz dokonanie autoryzacji użytkownika przesyłającego sprawozdanie na Portal Sprawozdawczy.<br>\n"
			+ " <b>Login</b> i <b>Hasło</b> otrzymali Państwo w liście przewodnim dotyczącym\n"
			+ "obowiązku sprawozdawczego dla sprawozdania <b>PL1</b>.<br>\n"
			+ "Wybierając przycisk <b>Wyślij dane</b> nastąpi przesłanie sprawozdania <b>PL1</b>.<br>\n"
			+ "O pomyślnym przesłaniu użytkownik zostanie poinformowany stosownym komunikatem.<br>\n"
			+ "<br>\n"
			+ "<p style=\"background-color:#F0FFFF\"><span style=\"font-style:italic; color:blue; background-color:#F0FFFF\"><b>UWAGA !!!</b><br>W przypadku gdy z jakiś powodów użytkownik nie może przesłać sprawozdania drogą\n"
			+ "elektroniczną na Portal Sprawozdawczy prosimy o doręczenie pliku xml z\n"
			+ "zarejestrowanym sprawozdaniem <b>PL1</b> do najbliższego urzędu statystycznego.</span></p>\n"
			+ "<br>\n"
			+ "<b>11. Drukowanie sprawozdania</b><br>\n"
			+ "Aby wydrukować wypełniony formularz należy dokonać zapisu wybierając przycisk <b>Zapisz\n"
			+ "do PDF</b> umiejscowiony w dolnej części okna aplikacji. Po zapisaniu dokumentu na komputerze formularz zostanie otworzony w domyślnie zainstalowanej w systemie przeglądarce\n"
			+ "dokumentów PDF (zalecane <b>AdobeReader</b>).<br>\n"
			+ "<br>\n"
			+ "<b>12. Lista osób do kontaktu ze sprawozdawcami w sprawie udzielenia pomocy \n"
			+ "merytorycznej przy realizacji obowiązku sprawozdawczego PL1:<br></b>\n"
			+ "\n"
			+ "<ul style=\"list-style-type: circle\"><li><b> dla podmiotów z województwa dolnośląskiego:</b><br>\n"
			+ "p. Alicja Przykładowa, 00 000 00 01 e-mail: <a href=\"a.przykladowa@urzad.example\">a.przykladowa@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa kujawsko-pomorskiego:</b><br>\n"
			+ "p. Barbara Testowa, 00 000 00 02 e-mail: <a href=\"b.testowa@urzad.example\">b.testowa@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa lubelskiego:</b><br>\n"
			+ "p. Cecylia Wzorcowa, 00 000 00 03 e-mail: <a href=\"c.wzorcowa@urzad.example\">c.wzorcowa@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa lubuskiego:</b><br>\n"
			+ "p. Dorota Fikcyjna, 00 000 00 04 e-mail: <a href=\"r.inna@urzad.example\">r.inna@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa łódzkiego:</b><br>\n"
			+ "p. Felicja Umowna, 00 000 00 05 e-mail: <a href=\"f.umowna@urzad.example\">f.umowna@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa małopolskiego:</b><br>\n"
			+ "p. Felicja Umowna, 00 000 00 05 e-mail: <a href=\"f.umowna@urzad.example\">f.umowna@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa mazowieckiego:</b><br>\n"
			+ "p. Halina Modelowa, 00 000 00 06 e-mail: <a href=\"h.modelowa@urzad.example\">h.modelowa@urzad.example</a><br>\n"
			+ "p. Irena Wzorowa, 00 000 00 07 wew. 01 e-mail: <a href=\"i.wzorowa@urzad.example\">i.wzorowa@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa opolskiego:</b><br>\n"
			+ "p. Janina Szablonowa, 00 000 00 08 e-mail: <a href=\"j.szablonowa@urzad.example\">j.szablonowa@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa podkarpackiego:</b><br>\n"
			+ "p. Felicja Umowna, 00 000 00 05 e-mail: <a href=\"f.umowna@urzad.example\">f.umowna@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa podlaskiego:</b><br>\n"
			+ "p. Lucyna Próbna, 00 000 00 09 e-mail: <a href=\"l.probna@urzad.example\">l.probna@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa pomorskiego:</b><br>\n"
			+ "p. Felicja Umowna, 00 000 00 05 e-mail: <a href=\"f.umowna@urzad.example\">f.umowna@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa śląskiego:</b><br>\n"
			+ "p. Felicja Umowna, 00 000 00 05 e-mail: <a href=\"f.umowna@urzad.example\">f.umowna@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa świętokrzyskiego:</b><br>\n"
			+ "p. Marta Zastępcza, 00 000 00 10 e-mail: <a href=\"n.nieokreslona@urzad.example\">n.nieokreslona@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa warmińsko-mazurskiego:</b><br>\n"
			+ "p. Lucyna Próbna, 00 000 00 09 e-mail: <a href=\"l.probna@urzad.example\">l.probna@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa wielkopolskiego:</b><br>\n"
			+ "p. Olga Przykładna, 00 000 00 11 e-mail: <a href=\"o.przykladna@urzad.example\">o.przykladna@urzad.example</a><br>\n"
			+ "<li><b> dla podmiotów z województwa zachodniopomorskiego:</b><br>\n"
			+ "p. Paulina Domniemana, 00 000 00 11 e-mail: <a href=\"p.domniemana@urzad.example\">p.domniemana@urzad.example</a><br>\n"
			+ "</ul><br>\n"
			+ "<b>13. Autorzy aplikacji PL1 off-line</b><br>\n"
			+ "p. Jan Autorski e-mail: <a href=\"j.autorski@urzad.example\">j.autorski@urzad.example</a><br>\n"
			+ "p. Piotr Programista e-mail: <a href=\"p.programista@urzad.example\">p.programista@urzad.example</a><br>\n"
			+ "p. Adam Twórczy e-mail: <a href=\"a.tworczy@urzad.example\">a.tworczy@urzad.example</a><br>\n"
			+ "p. Zofia Koderska e-mail: <a href=\"z.koderska@urzad.example\">z.koderska@urzad.example</a><br>\n"
			+ "<br>\n"
			+ "&nbsp;</p>\n"
			+ "</html>";

	/**
	 * When the constructor returns, the scroll pane, the inner panel and the label all exist, so
	 * no lazy creation is left for later calls.
	 */
	public Instrukcja() {
		initComponents();
	}

	/**
	 * Gives this panel a single child, the scroll pane, and a nominal size.
	 */
	private void initComponents() {
		// BorderLayout hands all of its space to the CENTER child. The scroll pane therefore grows
		// and shrinks with whatever container holds this panel, and the scroll bars make up the
		// difference.
		setLayout(new BorderLayout());
		// This call creates the scroll pane, then the inner panel, then the label, and each step
		// finishes in the reverse order. So by the time the scroll pane is added, its view already
		// holds the configured label.
		add(getScrollPane(), BorderLayout.CENTER);
		// setSize only sets the current bounds. Once a parent container with a layout manager lays
		// this panel out, that manager replaces these numbers, so they matter mainly while the
		// panel has no such parent.
		setSize(689, 2421);
	}

	/**
	 * Creates and configures the label on the first call and returns the stored instance on every
	 * later call. getPanel relies on this, so the label is added to its container only once.
	 */
	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel();
			// Copies the current help text into the label. This runs only once, so any later
			// change to instrukcja has no visible effect.
			label.setText(instrukcja);
			// Dialog is one of Java's logical font families, so it resolves on every platform. The
			// HTML renderer uses this font as its base, and b tags produce bold versions of it at
			// the same size of 11.
			label.setFont(new Font("Dialog", Font.PLAIN, 11));
			// The layout gives the label a fixed height that can exceed what the text needs. TOP
			// alignment starts the text at the upper edge instead of centring it vertically, which
			// would leave empty space above the first heading.
			label.setVerticalAlignment(JLabel.TOP);
		}
		return label;
	}

	/**
	 * Creates the scroll pane once and returns the stored instance afterwards. Its only content is
	 * the inner panel.
	 */
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			// With the default border removed, the scrolled content sits flush against the
			// surrounding container, with no extra frame line drawn around it.
			scrollPane.setBorder(null);
			// The viewport shows the inner panel and sizes its scrollable area from that panel's
			// preferred size. Scroll bars appear when the panel asks for more room than the
			// visible area, which with the label's tall constraints is the normal case.
			scrollPane.setViewportView(getPanel());
		}
		return scrollPane;
	}

	/**
	 * Creates the holder panel once, places the label in it and returns the stored instance on
	 * every later call.
	 */
	private JPanel getPanel() {
		// The null check also ensures the label is added only once. A second add of the same label
		// would go through the layout's add logic again.
		if (panel == null) {
			panel = new JPanel();
			// This GroupLayout comes from org.dyno.visual.swing.layouts, not from javax.swing. It
			// expects each added child to carry a Constraints object, as the add call below
			// supplies.
			panel.setLayout(new GroupLayout());
			// Leading ties the label to the left and top edges. In each direction the first number
			// is an offset of 12 and the second a size: 662 wide and 2670 tall. The label
			// therefore reaches about 12 + 662 = 674 pixels across and 12 + 2670 = 2682 pixels
			// down, and that demand is what the scroll pane scrolls over. If the help text grows
			// longer, the height must grow with it, or the end of the text falls outside the
			// label's area.
			panel.add(getLabel(), new Constraints(new Leading(12, 662, 10, 10),
					new Leading(12, 2670, 10, 10)));
		}
		// Returns the stored panel, so getScrollPane always sets the same instance as its view.
		return panel;
	}

}
