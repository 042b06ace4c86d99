/*
 * Writes the report to an A4 PDF. It prints a title, then a heading for each section and one
 * "name: value" line per field; a combo box shows its selected item, and any other field shows the
 * same text the XML export writes. The document, font, open content stream and vertical position
 * are shared fields, so pisz and wiersz only work inside saveDanePdf while its document is open.
 * pisz wraps text to the page width and hands each line to wiersz, which opens pages as they are
 * needed.
 */
package garnevel;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.xmlbeans.XmlException;

/**
 * Wydruk sprawozdania do pliku PDF: te same pola co w pliku XML, dział po dziale, każde z
 * wartością widoczną w formularzu (dla listy: tekst wybranej pozycji).
 */
public class ProductExporterPDF {

	private static final float MARGINES = 50;
	/** Czcionka z polskimi znakami, dostarczana w bibliotece PDFBox. */
	private static final String CZCIONKA = "/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf";

	private PDDocument dokument;
	private PDType0Font czcionka;
	private PDPageContentStream strona;
	private float y;

	public void saveDanePdf(String path, Dzial1 dzial1, Dzial2 dzial2, Dzial3 dzial3, Ankieta ankieta)
			throws XmlException, IOException {
		try (PDDocument nowy = new PDDocument()) {
			dokument = nowy;
			// The font is embedded from the PDFBox jar. It must be loaded before the first pisz
			// call, because pisz measures line widths with it.
			czcionka = PDType0Font.load(dokument, PDDocument.class.getResourceAsStream(CZCIONKA));
			pisz("Sprawozdanie PL1", 16);
			String[] naglowki = { "Dzia\u0142 1", "Dzia\u0142 2", "Dzia\u0142 3", "Ankieta" };
			Object[] panele = { dzial1, dzial2, dzial3, ankieta };
			for (int i = 0; i < panele.length; i++) {
				pisz(naglowki[i], 13);
				for (Map.Entry<String, JComponent> pole : FunkcjeWspolne.pola(panele[i]).entrySet()) {
					JComponent wartosc = pole.getValue();
					pisz(pole.getKey() + ": " + (wartosc instanceof JComboBox
							? ((JComboBox<?>) wartosc).getSelectedItem()
							: ProductExporterXML.wartosc(wartosc)), 10);
				}
			}
			// The last page's content stream must be closed before saving. Each earlier page's
			// stream is closed by wiersz when it starts the next page.
			strona.close();
			dokument.save(new File(path));
		}
	}

	/** Pisze tekst od nowego wiersza, łamiąc go na szerokość strony i zaczynając nowe strony. */
	private void pisz(String tekst, float rozmiar) throws IOException {
		float szerokosc = PDRectangle.A4.getWidth() - 2 * MARGINES;
		for (String akapit : tekst.replace('\t', ' ').split("\r?\n")) {
			StringBuilder wiersz = new StringBuilder();
			for (String slowo : akapit.split(" ")) {
				String dluzszy = wiersz.length() == 0 ? slowo : wiersz + " " + slowo;
				// Glyph widths are in thousandths of the font size, so a string 1000 units wide at
				// size 10 takes 10 points, against a text width of about 495 points. A line breaks
				// only once it already holds a word, so a single word wider than the page stays
				// whole on its own line.
				if (wiersz.length() > 0 && czcionka.getStringWidth(dluzszy) / 1000 * rozmiar > szerokosc) {
					wiersz(wiersz.toString(), rozmiar);
					wiersz.setLength(0);
					wiersz.append(slowo);
				} else {
					wiersz.setLength(0);
					wiersz.append(dluzszy);
				}
			}
			wiersz(wiersz.toString(), rozmiar);
		}
	}

	private void wiersz(String tekst, float rozmiar) throws IOException {
		// Starts a page when none is open, or when the next line would drop below the bottom
		// margin. y starts 50 below the top and falls by 1.5 times the font size per line, e.g. 15
		// points for size-10 text.
		if (strona == null || y < MARGINES + rozmiar) {
			if (strona != null) {
				strona.close();
			}
			PDPage nowa = new PDPage(PDRectangle.A4);
			dokument.addPage(nowa);
			strona = new PDPageContentStream(dokument, nowa);
			y = PDRectangle.A4.getHeight() - MARGINES;
		}
		y -= rozmiar * 1.5f;
		strona.beginText();
		strona.setFont(czcionka, rozmiar);
		strona.newLineAtOffset(MARGINES, y);
		strona.showText(tekst);
		strona.endText();
	}
}
