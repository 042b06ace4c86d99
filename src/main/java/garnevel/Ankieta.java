/*
 * Builds a scrollable survey panel with an explanatory text, two questions asking for minute
 * estimates, and a free-text remarks area. The constructor calls initComponents, which pulls in
 * the whole component tree through getters that create each component on first use, so every field
 * is filled once construction returns. Both question fields get key-release handlers that strip
 * leading zeros and clear the field with a message dialog when the shared FunkcjeWspolne helper
 * rejects the text. czyscOkna passes the two fields and the remarks area to that helper, and the
 * public fields can be reached from outside the class.
 */
package garnevel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.dyno.visual.swing.layouts.Constraints;
import org.dyno.visual.swing.layouts.GroupLayout;
import org.dyno.visual.swing.layouts.Leading;

public class Ankieta extends JPanel {

	/**
	 * Helper instance used by czyscOkna and both key handlers; its static isLiczbaValid is called
	 * through the class name instead.
	 */
	FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();

	private static final long serialVersionUID = 1L;
	private JScrollPane przewijanieGlowne;
	private JPanel panelGlowny;
	private JLabel etykietaNaglowek;
	private JLabel etykietaInformacja;
	public JPanel panelPytanie1;
	private JLabel etykietaPyt1;
	public JTextField pytanie1;
	private JLabel etykietaObjPyt1;
	private JPanel panelPytanie2;
	private JLabel etykietaPyt2;
	public JTextField pytanie2;
	private JLabel etykietaObjPyt2;
	private JPanel panelInformacja;

	/**
	 * Text starting with <html> makes a JLabel render it as HTML, so the <br> tags break the long
	 * sentence into lines and <i> sets italics; plain text would stay on one line.
	 */
	String informacja = "<html><i>Mając na uwadze podnoszenie jakości badań statystycznych pod kątem poprawy ich efektywności, zmniejszenia kosztów<br>" +
						"oraz redukcji obciążenia prosimy o wypełnienie dwóch pytań na końcu formularza, które pozwolą nam na uzyskanie informacji<br>" +
					    "o rzeczywistym obciążeniu związanym z przygotowaniem danych dla potrzeb formularza i jego wypełnieniu.<br>" +
					    "Uzyskana informacja będzie podstawą do prowadzenia dalszych prac związanych z uproszczeniem i ograniczeniem<br>" +
						"obowiązków sprawozdawczych.</i></html>";

	String pyt1 = "<html>Proszę podać szacunkowy czas (w minutach) przeznaczony na przygotowanie danych dla potrzeb wypełnianego sprawozdania.</html>";

	String obj_pyt1 = "<html><i>Objaśnienie:<br>"
					+ "Przez czas przygotowania danych należy rozumieć czas przepracowany przez respondenta (w minutach) w związku z:<br>"
					+ " - koniecznością przygotowania Państwa dokumentacji wewnętrznej, z której będą pochodzić dane do wypełnienia sprawozdania;<br>"
					+ " - wykonywaniem dodatkowych przeliczeń danych pozyskanych bezpośrednio z Państwa ewidencji wewnętrznej;<br>"
					+ " - opracowaniem danych według przekrojów wymaganych dla potrzeb sprawozdania.</i></html>";

	String pyt2 = "<html>Proszę  podać  szacunkowy czas (w minutach) przeznaczony  na  wypełnienie sprawozdania.</html>";

	String obj_pyt2 = "<html><i>Objaśnienie:<br>" +
					  "Przez czas wypełnienia sprawozdania należy rozumieć czas przepracowany (w minutach) w związku z wprowadzaniem danych<br>" +
					  "za pomocą udostępnionej aplikacji do wypełnienia sprawozdania tj. w szczególności czas przepracowany na wpisywanie danych,<br>"+
					  " korzystanie z automatycznych słowników (analiza i wybór z listy do wypełnienia niektórych pozycji w sprawozdaniu), korektę danych.</i></html>";

	private JPanel panelUwagi;

	/**
	 * Package-private and created only in getUwagi, so it stays null until the constructor has
	 * built the tree; czyscOkna depends on that.
	 */
	JTextArea uwagi;

	private JScrollPane przewijanieUwagi;

		/**
		 * Call only after construction: the three components it passes are created by the getters
		 * that initComponents triggers, not by field initializers.
		 */
		public void czyscOkna()
		{
			funkcjewspolne.czyscTextField(pytanie1);

			funkcjewspolne.czyscTextField(pytanie2);

			funkcjewspolne.czyscTextArea(uwagi);
		}

	public Ankieta() {
		super();
		initComponents();
	}

	private void initComponents() {
		// CENTER gives the scroll pane all of this panel's space, so the stacked sections scroll
		// when the panel is shorter than they are.
		setLayout(new BorderLayout());
		add(getPrzewijanieGlowne(), BorderLayout.CENTER);
		// This size holds only while no parent layout manager sizes the panel; a parent with a
		// layout sets its own bounds.
		setSize(694, 930);
	}

	private JTextArea getUwagi() {
		// Lazy creation used by every getter here: the first call builds the component and later
		// calls return the same instance, so the tree is never built twice.
		if (uwagi == null) {
			uwagi = new JTextArea();
			uwagi.setFont(new Font("Arial", Font.PLAIN, 14));
		}
		return uwagi;
	}

	private JScrollPane getPrzewijanieUwagi() {
		if (przewijanieUwagi == null) {
			// Wrapping the area lets text longer than the visible region scroll instead of being
			// cut off.
			przewijanieUwagi = new JScrollPane();
			przewijanieUwagi.setViewportView(getUwagi());
		}
		return przewijanieUwagi;
	}

	private JPanel getPanelUwagi() {
		if (panelUwagi == null) {
			panelUwagi = new JPanel();
			panelUwagi.setBorder(BorderFactory.createTitledBorder(null,
					"Uwagi respondenta", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			// This GroupLayout is the org.dyno class imported above, not javax.swing.GroupLayout,
			// which would need the host container passed in; each add below pairs a horizontal and
			// a vertical Leading spec in Constraints.
			panelUwagi.setLayout(new GroupLayout());
			panelUwagi.add(getPrzewijanieUwagi(), new Constraints(new Leading(7,
					640, 10, 10), new Leading(-3, 61, 10, 10)));
		}
		return panelUwagi;
	}

	private JLabel getEtykietaObjPyt2() {
		if (etykietaObjPyt2 == null) {
			etykietaObjPyt2 = new JLabel();
			etykietaObjPyt2.setText(obj_pyt2);
			etykietaObjPyt2.setFont(new Font("Dialog", Font.PLAIN, 11));
		}
		return etykietaObjPyt2;
	}

	private JTextField getPytanie2() {
		if (pytanie2 == null) {
			pytanie2 = new JTextField();
			// Minute counts typed here are drawn flush right.
			pytanie2.setHorizontalAlignment(SwingConstants.RIGHT);
			// keyReleased runs after the key has already changed the text, so the handler sees the
			// field including the last keystroke.
			pytanie2.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent evt) {
					pytanie2KeyKeyReleased(evt);
				}
			});
		}
		return pytanie2;
	}

	private JLabel getEtykietaPyt2() {
		if (etykietaPyt2 == null) {
			etykietaPyt2 = new JLabel();
			etykietaPyt2.setText(pyt2);
			etykietaPyt2.setFont(new Font("Dialog", Font.PLAIN, 11));
		}
		return etykietaPyt2;
	}

	private JPanel getPanelPytanie2() {
		if (panelPytanie2 == null) {
			panelPytanie2 = new JPanel();
			panelPytanie2.setBorder(BorderFactory.createTitledBorder(null,
					"Pytanie 2.", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			panelPytanie2.setLayout(new GroupLayout());
			panelPytanie2.add(getEtykietaPyt2(), new Constraints(new Leading(8,
					10, 10), new Leading(0, 12, 12)));
			panelPytanie2.add(getPytanie2(), new Constraints(new Leading(8, 96,
					10, 10), new Leading(21, 12, 12)));
			panelPytanie2.add(getEtykietaObjPyt2(), new Constraints(new Leading(
					8, 12, 12), new Leading(49, 10, 10)));
		}
		return panelPytanie2;
	}

	private JLabel getEtykietaObjPyt1() {
		if (etykietaObjPyt1 == null) {
			etykietaObjPyt1 = new JLabel();
			etykietaObjPyt1.setText(obj_pyt1);
			etykietaObjPyt1.setFont(new Font("Dialog", Font.PLAIN, 11));
		}
		return etykietaObjPyt1;
	}

	private JTextField getPytanie1() {
		if (pytanie1 == null) {
			pytanie1 = new JTextField();
			pytanie1.setHorizontalAlignment(SwingConstants.RIGHT);
			pytanie1.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent evt) {
					pytanie1KeyKeyReleased(evt);
				}
			});
		}
		return pytanie1;
	}

	private JLabel getEtykietaPyt1() {
		if (etykietaPyt1 == null) {
			etykietaPyt1 = new JLabel();
			etykietaPyt1.setText(pyt1);
			etykietaPyt1.setFont(new Font("Dialog", Font.PLAIN, 11));
			etykietaPyt1.setHorizontalAlignment(SwingConstants.LEFT);
			etykietaPyt1.setVerticalAlignment(SwingConstants.TOP);
		}
		return etykietaPyt1;
	}

	private JPanel getPanelPytanie1() {
		if (panelPytanie1 == null) {
			panelPytanie1 = new JPanel();
			panelPytanie1.setBorder(BorderFactory.createTitledBorder(null,
					"Pytanie 1.", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			panelPytanie1.setLayout(new GroupLayout());
			panelPytanie1.add(getEtykietaPyt1(), new Constraints(new Leading(6,
					10, 10), new Leading(0, 12, 12)));
			panelPytanie1.add(getPytanie1(), new Constraints(new Leading(6, 96,
					12, 12), new Leading(19, 10, 10)));
			panelPytanie1.add(getEtykietaObjPyt1(), new Constraints(new Leading(6,
					12, 12), new Leading(45, 12, 12)));
			// Repeats the JPanel default of visible; removing it changes nothing.
			panelPytanie1.setVisible(true);
		}
		return panelPytanie1;
	}
	private JLabel getEtykietaNaglowek() {
		if (etykietaNaglowek == null) {
			etykietaNaglowek = new JLabel();
			etykietaNaglowek.setText("Informacja objaśniająca:");
			etykietaNaglowek.setFont(new Font("Dialog", Font.BOLD, 12));
		}
		return etykietaNaglowek;
	}
	private JLabel getEtykietaInformacja() {
		if (etykietaInformacja == null) {
			etykietaInformacja = new JLabel();
			etykietaInformacja.setText(informacja);
			etykietaInformacja.setFont(new Font("Dialog", Font.PLAIN, 11));
			etykietaInformacja.setHorizontalAlignment(SwingConstants.LEFT);
			etykietaInformacja.setVerticalAlignment(SwingConstants.TOP);
		}
		return etykietaInformacja;
	}

	private JScrollPane getPrzewijanieGlowne() {
		if (przewijanieGlowne == null) {
			przewijanieGlowne = new JScrollPane();
			// Dropping the scroll pane's default border leaves the titled section borders as the
			// only frames.
			przewijanieGlowne.setBorder(null);
			przewijanieGlowne.setViewportView(getPanelGlowny());
		}
		return przewijanieGlowne;
	}

	private JPanel getPanelInformacja() {
		if (panelInformacja == null) {
			panelInformacja = new JPanel();
			panelInformacja.setBorder(BorderFactory.createTitledBorder(null,
					"Informacja objaśniająca",
					TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			panelInformacja.setLayout(new GroupLayout());
			panelInformacja.add(getEtykietaInformacja(), new Constraints(new Leading(
					8, 659, 12, 12), new Leading(0, 78, 10, 10)));
		}
		return panelInformacja;
	}

	private JPanel getPanelGlowny() {
		if (panelGlowny == null) {
			panelGlowny = new JPanel();
			// Y_AXIS stacks the sections top to bottom in add order: information, question 1,
			// question 2, remarks; moving an add call moves that section on the form.
			panelGlowny.setLayout(new BoxLayout(panelGlowny, BoxLayout.Y_AXIS));
			panelGlowny.add(getPanelInformacja());
			panelGlowny.add(getPanelPytanie1());
			panelGlowny.add(getPanelPytanie2());
			panelGlowny.add(getPanelUwagi());
		}
		return panelGlowny;
	}

	// usuwa wiodące zera i czyści pole, gdy wpisano coś innego niż cyfry
	private void pytanie1KeyKeyReleased(KeyEvent evt) {
		// The helper runs first, with the argument 4, so the zero and digit checks below see the
		// text it leaves behind.
		funkcjewspolne.PoprawEdit(pytanie1, 4);
        // A lone "0" is left as typed. Only longer digits that start with zero are rewritten, so
        // "007" becomes "7" and "000" becomes "0"; other text is left to the check below.
        if (pytanie1.getText().length()>1)
        if (pytanie1.getText().startsWith("0")==true && FunkcjeWspolne.isLiczbaValid(pytanie1.getText()))
        {
				// Parsing and printing back drops the leading zeros, e.g. "0042" gives the int 42
				// and the text "42"; the isLiczbaValid guard above keeps parseInt from seeing
				// non-digit text.
				pytanie1.setText(String.valueOf(Integer.parseInt(pytanie1.getText())));
        }
        // Empty text skips the check, so deleting the whole entry with backspace brings no
        // message.
        if (!pytanie1.getText().equals(""))
        if (FunkcjeWspolne.isLiczbaValid(pytanie1.getText())==false)
        {
        	pytanie1.setSelectionEnd(pytanie1.getText().trim().length());
	 		pytanie1.setSelectionStart(pytanie1.getText().trim().length()-1);
	 		// The whole entry is cleared, not just the last character, so typing "12x" leaves an
	 		// empty field and the number must be retyped.
	 		pytanie1.setText("");
	      	// A null parent centres the dialog on the screen; the call blocks until the user
	      	// closes it, and the field is already empty by then.
	      	JOptionPane.showMessageDialog(null, "Proszę wpisywać tylko cyfry");
        }
	}

	// usuwa wiodące zera i czyści pole, gdy wpisano coś innego niż cyfry
	private void pytanie2KeyKeyReleased(KeyEvent evt) {
		// Same steps as the pytanie1 handler applied to the second field; a change to one handler
		// usually needs the same change here.
		funkcjewspolne.PoprawEdit(pytanie2, 4);
        if (pytanie2.getText().length()>1)
        if (pytanie2.getText().startsWith("0")==true && FunkcjeWspolne.isLiczbaValid(pytanie2.getText()))
        {
				pytanie2.setText(String.valueOf(Integer.parseInt(pytanie2.getText())));
        }
        if (!pytanie2.getText().equals(""))
        if (FunkcjeWspolne.isLiczbaValid(pytanie2.getText())==false)
        {
        	pytanie2.setSelectionEnd(pytanie2.getText().trim().length());
	 		pytanie2.setSelectionStart(pytanie2.getText().trim().length()-1);
	 		pytanie2.setText("");
	      	JOptionPane.showMessageDialog(null, "Proszę wpisywać tylko cyfry");
        }
	}

}
