/*
 * Runs the window that sends a saved report to the portal. Wczytaj plik lets the user choose a
 * file, reads its fields, and keeps the file's path and REGON only if it parses. Wyślij dane
 * disables every control, shows the busy labels and hands the path, REGON, login, password and the
 * controls to a WysylanieWS thread. Koniec and the close box both call zakoncz, so oknoRamkaGlowna
 * must be set by whoever opens this window. Each component is created once by its getter and
 * placed with GroupLayout constraints.
 */
package garnevel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.apache.xmlbeans.XmlException;
import org.dyno.visual.swing.layouts.Bilateral;
import org.dyno.visual.swing.layouts.Constraints;
import org.dyno.visual.swing.layouts.GroupLayout;
import org.dyno.visual.swing.layouts.Leading;
import org.dyno.visual.swing.layouts.Trailing;

/**
 * Send window: the user picks a saved report, gives the portal login and password, and sends it.
 * The sending runs on a WysylanieWS thread, which shows the portal's reply and re-enables the
 * controls itself.
 */
public class WysylkaDanychWS extends JFrame {

	private static final long serialVersionUID = 1L;

	FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();

	/** The main frame, hidden while this window is open and shown again when it closes. */
	public RamkaGlowna oknoRamkaGlowna;

	/** The report chosen with Wczytaj plik and its REGON (d1p3b, or d1p3 when that is empty). */
	String sciezka = "";
	String numerRegon = "";

	private JPanel panelGlowny;
	JButton przyciskWczytaj;
	private JLabel etykietaLogin;
	JTextField poleLogin;
	private JLabel etykietaHaslo;
	JPasswordField poleHaslo;
	JButton przyciskWyslij;
	JLabel etykietaWysylanie;
	JLabel etykietaAnimacja;
	private JPanel panelOdpowiedz;
	private JScrollPane przewijanieOdpowiedz;
	JTextArea poleOdpowiedz;
	JButton przyciskKoniec;

	public WysylkaDanychWS() {
		super();
		initComponents();
	}

	private void initComponents() {
		setTitle("eSprawozdania - Wysyłanie sprawozdania");
		setContentPane(getPanelGlowny());
		// The close box does what Koniec does, so the main frame always comes back.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				zakoncz();
			}
		});
		// Fixed starting size. The reply panel below is stretched on both axes, so it absorbs any
		// resizing.
		setSize(560, 430);
		// Passing null centres the window on the screen.
		setLocationRelativeTo(null);
	}

	private JPanel getPanelGlowny() {
		if (panelGlowny == null) {
			panelGlowny = new JPanel();
			panelGlowny.setLayout(new GroupLayout());
			// Controls sit at fixed offsets from the top-left corner. The reply panel keeps 12
			// from each side and runs from 178 down to 56 above the bottom edge, leaving room for
			// Koniec, which is anchored to the bottom-right corner.
			panelGlowny.add(getPrzyciskWczytaj(), new Constraints(new Leading(12,
					150, 10, 10), new Leading(12, 12, 12)));
			panelGlowny.add(getEtykietaLogin(), new Constraints(new Leading(12,
					10, 10), new Leading(62, 12, 12)));
			panelGlowny.add(getPoleLogin(), new Constraints(new Leading(70,
					200, 10, 10), new Leading(58, 12, 12)));
			panelGlowny.add(getEtykietaHaslo(), new Constraints(new Leading(12,
					10, 10), new Leading(96, 12, 12)));
			panelGlowny.add(getPoleHaslo(), new Constraints(new Leading(70,
					200, 10, 10), new Leading(92, 12, 12)));
			panelGlowny.add(getPrzyciskWyslij(), new Constraints(new Leading(12,
					150, 10, 10), new Leading(134, 12, 12)));
			panelGlowny.add(getEtykietaAnimacja(), new Constraints(new Leading(300,
					10, 10), new Leading(58, 12, 12)));
			panelGlowny.add(getEtykietaWysylanie(), new Constraints(new Leading(180,
					10, 10), new Leading(140, 12, 12)));
			panelGlowny.add(getPanelOdpowiedz(), new Constraints(new Bilateral(12,
					12, 100), new Bilateral(178, 56, 80)));
			panelGlowny.add(getPrzyciskKoniec(), new Constraints(new Trailing(12,
					120, 10, 10), new Trailing(14, 12, 12)));
		}
		return panelGlowny;
	}

	private JButton getPrzyciskWczytaj() {
		if (przyciskWczytaj == null) {
			przyciskWczytaj = new JButton();
			// The icon is read from the classpath root, so the image has to be on the classpath
			// when the button is built.
			przyciskWczytaj.setIcon(new ImageIcon(getClass().getResource("/img/otworz.png")));
			przyciskWczytaj.setText("Wczytaj plik");
			przyciskWczytaj.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					przyciskWczytajActionPerformed(evt);
				}
			});
		}
		return przyciskWczytaj;
	}

	private JLabel getEtykietaLogin() {
		if (etykietaLogin == null) {
			etykietaLogin = new JLabel();
			etykietaLogin.setText("Login");
			etykietaLogin.setFont(new Font("Dialog", Font.BOLD, 12));
		}
		return etykietaLogin;
	}

	private JTextField getPoleLogin() {
		if (poleLogin == null) {
			poleLogin = new JTextField();
		}
		return poleLogin;
	}

	private JLabel getEtykietaHaslo() {
		if (etykietaHaslo == null) {
			etykietaHaslo = new JLabel();
			etykietaHaslo.setText("Hasło");
			etykietaHaslo.setFont(new Font("Dialog", Font.BOLD, 12));
		}
		return etykietaHaslo;
	}

	private JPasswordField getPoleHaslo() {
		if (poleHaslo == null) {
			poleHaslo = new JPasswordField();
		}
		return poleHaslo;
	}

	private JButton getPrzyciskWyslij() {
		if (przyciskWyslij == null) {
			przyciskWyslij = new JButton();
			przyciskWyslij.setIcon(new ImageIcon(getClass().getResource("/img/wyslij.png")));
			przyciskWyslij.setText("Wyślij dane");
			przyciskWyslij.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					przyciskWyslijActionPerformed(evt);
				}
			});
		}
		return przyciskWyslij;
	}

	// Both labels stay hidden until Wyślij dane; WysylanieWS hides them again.
	private JLabel getEtykietaWysylanie() {
		if (etykietaWysylanie == null) {
			etykietaWysylanie = new JLabel();
			etykietaWysylanie.setText("Trwa wysyłanie danych...");
			etykietaWysylanie.setFont(new Font("Dialog", Font.BOLD, 12));
			etykietaWysylanie.setVisible(false);
		}
		return etykietaWysylanie;
	}

	private JLabel getEtykietaAnimacja() {
		if (etykietaAnimacja == null) {
			etykietaAnimacja = new JLabel();
			etykietaAnimacja.setIcon(new ImageIcon(getClass().getResource("/img/wysylanie.gif")));
			etykietaAnimacja.setVisible(false);
		}
		return etykietaAnimacja;
	}

	private JPanel getPanelOdpowiedz() {
		if (panelOdpowiedz == null) {
			panelOdpowiedz = new JPanel();
			panelOdpowiedz.setBorder(BorderFactory.createTitledBorder(null,
					"Odpowiedź serwera", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			panelOdpowiedz.setLayout(new GroupLayout());
			panelOdpowiedz.add(getPrzewijanieOdpowiedz(), new Constraints(new Bilateral(
					6, 6, 80), new Bilateral(0, 6, 40)));
		}
		return panelOdpowiedz;
	}

	private JScrollPane getPrzewijanieOdpowiedz() {
		if (przewijanieOdpowiedz == null) {
			przewijanieOdpowiedz = new JScrollPane();
			przewijanieOdpowiedz.setViewportView(getPoleOdpowiedz());
		}
		return przewijanieOdpowiedz;
	}

	private JTextArea getPoleOdpowiedz() {
		if (poleOdpowiedz == null) {
			poleOdpowiedz = new JTextArea();
			// Read-only, with word wrapping, so long paths and server replies stay within the
			// scrolled width instead of scrolling sideways.
			poleOdpowiedz.setEditable(false);
			poleOdpowiedz.setLineWrap(true);
			poleOdpowiedz.setWrapStyleWord(true);
			poleOdpowiedz.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		return poleOdpowiedz;
	}

	private JButton getPrzyciskKoniec() {
		if (przyciskKoniec == null) {
			przyciskKoniec = new JButton();
			przyciskKoniec.setIcon(new ImageIcon(getClass().getResource("/img/wyjdz.png")));
			przyciskKoniec.setText("Koniec");
			przyciskKoniec.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					zakoncz();
				}
			});
		}
		return przyciskKoniec;
	}

	// Wczytaj plik
	private void przyciskWczytajActionPerformed(ActionEvent evt) {
		String wybrany = funkcjewspolne.OtworzXmlSkad("0");
		// An empty result means no file was picked. The earlier choice, if any, is kept unchanged.
		if (wybrany.equals("")) {
			return;
		}
		// A file that can't be read leaves nothing chosen, so it is not sent by mistake.
		sciezka = "";
		numerRegon = "";
		try {
			Map<String, String> dane = ProductImporterXML.wczytaj(wybrany);
			// The REGON comes from d1p3b, or from d1p3 when d1p3b is blank after trimming. For
			// example, d1p3b " " with d1p3 "123456785" gives "123456785". A file with neither
			// field still counts as chosen, with an empty REGON.
			String regon = dane.getOrDefault("d1p3b", "").trim();
			if (regon.equals("")) {
				regon = dane.getOrDefault("d1p3", "").trim();
			}
			// The path and REGON are stored only after parsing succeeds, so any exception leaves
			// both empty from the reset above.
			sciezka = wybrany;
			numerRegon = regon;
			poleOdpowiedz.setText("Wczytano plik: " + sciezka + "\nREGON: " + numerRegon);
		} catch (XmlException | IOException e) {
			// The parser's message is shown as it is, under the file name.
			poleOdpowiedz.setText("Nie można odczytać pliku: " + wybrany + "\n" + e.getMessage());
		}
	}

	// Wyślij dane
	private void przyciskWyslijActionPerformed(ActionEvent evt) {
		// Disabling everything, Koniec included, stops a second send from starting and stops the
		// window from closing while the thread still holds its controls.
		przyciskWczytaj.setEnabled(false);
		przyciskWyslij.setEnabled(false);
		przyciskKoniec.setEnabled(false);
		poleLogin.setEnabled(false);
		poleHaslo.setEnabled(false);
		etykietaWysylanie.setVisible(true);
		etykietaAnimacja.setVisible(true);

		// The thread needs every one of its public fields: a null one stops it silently.
		WysylanieWS wysylanie = new WysylanieWS();
		wysylanie.przyciskWyslij = przyciskWyslij;
		wysylanie.buttonKoniec = przyciskKoniec;
		wysylanie.wczytajDane = przyciskWczytaj;
		wysylanie.etykietaWysylanie = etykietaWysylanie;
		wysylanie.etykietaAnimacja = etykietaAnimacja;
		wysylanie.numerRegon = numerRegon;
		// The login and password are taken at the moment of the click; getPassword gives a char
		// array, which is handed over as it is.
		wysylanie.user = poleLogin.getText();
		wysylanie.sciezka = sciezka;
		wysylanie.password = poleHaslo.getPassword();
		wysylanie.memoText = poleOdpowiedz;
		wysylanie.poleLogin = poleLogin;
		wysylanie.poleHaslo = poleHaslo;
		// Sending on a separate thread keeps the event thread free to repaint the animated label
		// and the reply area.
		wysylanie.start();
	}

	// Koniec, and the close box
	private void zakoncz() {
		// Disposes this frame first and then shows the main frame again. With oknoRamkaGlowna
		// unset this throws after the window is already gone.
		dispose();
		oknoRamkaGlowna.setVisible(true);
	}
}
