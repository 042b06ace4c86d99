package garnevel;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Odczyt pliku XML w formacie zapisu ProductExporterXML: sprawozdania ("0") albo pliku do
 * personalizacji ("1", z którego brane są tylko dane z rejestru REGON d1p0 - d1p5).
 */
public class ProductImporterXML {

	public void loadDane(String path, Dzial1 dzial1, Dzial2 dzial2, Dzial3 dzial3, Ankieta ankieta,
			String tryb) throws XmlException, IOException {
		Map<String, String> dane = wczytaj(path);
		// Dział 1 i 2 przed Działem 3: ich listy włączają pytania Działu 3, zanim dostanie on odpowiedzi.
		Object[] panele = tryb.equals("1") ? new Object[] { dzial1 }
				: new Object[] { dzial1, dzial2, dzial3, ankieta };
		for (Object panel : panele) {
			for (Map.Entry<String, JComponent> pole : FunkcjeWspolne.pola(panel).entrySet()) {
				String wartosc = dane.get(pole.getKey());
				if (wartosc == null || (tryb.equals("1") && !pole.getKey().matches("d1p[0-5]"))) {
					continue;
				}
				if (pole.getValue() instanceof JComboBox) {
					((JComboBox<?>) pole.getValue()).setSelectedIndex(Integer.parseInt(wartosc.trim()));
				} else {
					((JTextComponent) pole.getValue()).setText(wartosc);
				}
			}
		}
	}

	/** Pola zapisane w pliku: nazwa elementu pod elementem głównym i jego tekst. */
	static Map<String, String> wczytaj(String path) throws XmlException, IOException {
		Map<String, String> dane = new HashMap<>();
		try (XmlCursor kursor = XmlObject.Factory.parse(new File(path)).newCursor()) {
			if (kursor.toFirstChild() && kursor.toFirstChild()) {
				do {
					dane.put(kursor.getName().getLocalPart(), kursor.getTextValue());
				} while (kursor.toNextSibling());
			}
		}
		return dane;
	}
}
