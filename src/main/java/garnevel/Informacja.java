/*
 * Shows a fixed HTML instruction text about the survey form inside a borderless scroll pane, built
 * through getters that create each component on first use and are all triggered by the
 * constructor. A help icon label is loaded from the classpath and placed on the same panel but
 * starts hidden.
 */
package garnevel;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.dyno.visual.swing.layouts.Constraints;
import org.dyno.visual.swing.layouts.GroupLayout;
import org.dyno.visual.swing.layouts.Leading;

public class Informacja extends JPanel {

	private static final long serialVersionUID = 1L;
	private JScrollPane przewijanieGlowne;
	private JPanel panelGlowny;
	private JLabel etykietaInstrukcja;
	/**
	 * The HTML renderer treats the embedded \n and \t as ordinary whitespace; only <br> and <p>
	 * start new lines here.
	 */
	String instrukcja = "<html><b>Edycja badania: rok 2011<br>\n" +
			   "Symbol formularza: PL1<br>\n"+
			   "Nazwa formularza: Panelowe Badanie Przedsiębiorstw</b>\n"+

	"<br><br><p>" +
	   	"•\tBadanie jest obowiązkowe. Prawny obowiązek przekazywania danych statystycznych wynika z rozporządzenia Rady Ministrów z dnia 9 listopada 2010 r. w sprawie Programu Badań Statystycznych Statystyki Publicznej na rok 2011 (Dz. U. Nr 239, poz. 1594) oraz z art. 30 pkt 3 ustawy z dnia 29 czerwca 1995 r. o statystyce publicznej (Dz. U. Nr 88, poz. 439, z późn. zm.).<br>\n" +
		"•\tPrzekazywane dane są poufne i podlegają szczególnej ochronie. Mogą być wykorzystywane wyłącznie do opracowań, zestawień i analiz statystycznych (tajemnica statystyczna – art. 10 i art. 38 ustawy z dnia 29 czerwca 1995 r. o statystyce publicznej)</p><br>"+

    "<i>Mając na uwadze podnoszenie jakości badań statystycznych pod kątem poprawy ich efektywności, zmniejszenia kosztów<br>" +
	 		  	 	  	"oraz redukcji obciążenia prosimy o wypełnienie dwóch pytań na końcu formularza, które pozwolą nam na uzyskanie informacji<br>" +
				  	  	"o rzeczywistym obciążeniu związanym z przygotowaniem danych dla potrzeb formularza i jego wypełnieniu.<br>" +
				  	  	"Uzyskana informacja będzie podstawą do prowadzenia dalszych prac związanych z uproszczeniem i ograniczeniem<br>" +
					  	"obowiązków sprawozdawczych.</i><br><br>" +

					  	"<b>Uwaga!</b> Po bezbłędnym wypełnieniu formularza prosimy przesłać dane na Portal Sprawozdawczy GUS. Dodatkowe czynności, np. wysłanie formularza e-mailem, nie są wymagane. <i>Po wypełnieniu formularza przed wysłaniem na Portal Sprawozdawczy istnieje możliwość jego wydrukowania lub zapisania do pliku.<br></i><i></html>";

	private JLabel etykietaIkona;

	public Informacja() {
		super();
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(getPrzewijanieGlowne(), BorderLayout.CENTER);
		// As with any JPanel, this size is kept only while no parent layout manager resizes the
		// panel.
		setSize(694, 530);
	}

	private JLabel getEtykietaIkona() {
		if (etykietaIkona == null) {
			etykietaIkona = new JLabel();
			// The leading slash resolves the image from the classpath root, not from the
			// garnevel package.
			etykietaIkona.setIcon(new ImageIcon(getClass().getResource("/img/pomoc.gif")));
			etykietaIkona.setVerticalAlignment(SwingConstants.TOP);
			// Hidden at creation but still added to the panel, so it can be shown later without
			// rebuilding the layout.
			etykietaIkona.setVisible(false);
		}
		return etykietaIkona;
	}

	private JLabel getEtykietaInstrukcja() {
		if (etykietaInstrukcja == null) {
			etykietaInstrukcja = new JLabel();
			etykietaInstrukcja.setText(instrukcja);
			etykietaInstrukcja.setFont(new Font("Dialog", Font.PLAIN, 11));
			// TOP alignment pins the text to the top of its slot; a JLabel centres its content
			// vertically by default.
			etykietaInstrukcja.setVerticalAlignment(SwingConstants.TOP);
		}
		return etykietaInstrukcja;
	}

	private JScrollPane getPrzewijanieGlowne() {
		if (przewijanieGlowne == null) {
			przewijanieGlowne = new JScrollPane();
			przewijanieGlowne.setBorder(null);
			// The panel is the viewport view, so the pane scrolls when the visible area is shorter
			// than the instruction text.
			przewijanieGlowne.setViewportView(getPanelGlowny());
		}
		return przewijanieGlowne;
	}

	private JPanel getPanelGlowny() {
		if (panelGlowny == null) {
			panelGlowny = new JPanel();
			// Uses the org.dyno GroupLayout from the imports, not javax.swing.GroupLayout, which
			// would need the panel passed to its constructor.
			panelGlowny.setLayout(new GroupLayout());
			// The label needs room for all its lines; a JLabel clips any HTML text that does not
			// fit its bounds rather than growing the panel.
			panelGlowny.add(getEtykietaInstrukcja(), new Constraints(new Leading(12,
					662, 10, 10), new Leading(12, 500, 10, 10)));
			// The icon sits inside the same panel as the instruction text, placed by its own pair
			// of Leading specs.
			panelGlowny.add(getEtykietaIkona(), new Constraints(new Leading(261, 10,
					10), new Leading(291, 10, 10)));
		}
		return panelGlowny;
	}

}
