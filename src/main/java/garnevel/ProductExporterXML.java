package garnevel;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Zapis sprawozdania do pliku XML: element główny nazwany symbolem formularza, w nim element na
 * każde pole, nazwany jak pole (pole tekstowe: jego tekst, lista: numer wybranej pozycji).
 */
public class ProductExporterXML {

	public void saveDane(String path, Dzial1 dzial1, Dzial2 dzial2, Dzial3 dzial3, Ankieta ankieta,
			String symbol) throws XmlException, IOException {
		XmlObject dokument = XmlObject.Factory.newInstance();
		try (XmlCursor kursor = dokument.newCursor()) {
			kursor.toNextToken();
			kursor.beginElement(symbol);
			for (Object panel : new Object[] { dzial1, dzial2, dzial3, ankieta }) {
				for (Map.Entry<String, JComponent> pole : FunkcjeWspolne.pola(panel).entrySet()) {
					kursor.insertElementWithText(pole.getKey(), wartosc(pole.getValue()));
				}
			}
		}
		dokument.save(new File(path), new XmlOptions().setSavePrettyPrint().setCharacterEncoding("UTF-8"));
	}

	/** Wartość pola w pliku: tekst pola albo numer wybranej pozycji listy. */
	static String wartosc(JComponent pole) {
		if (pole instanceof JComboBox) {
			return String.valueOf(((JComboBox<?>) pole).getSelectedIndex());
		}
		return ((JTextComponent) pole).getText();
	}
}
