package garnevel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * Sends a saved report to the statistics portal as a SOAP 1.1 request with HTTP Basic
 * authentication. The endpoint comes from the system property garnevel.portal.url; without it
 * the portal stand-in on this machine is used.
 */
public class SOAP {

	private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String PORTAL = "urn:garnevel:portal";

	/**
	 * Returns the text of the reply's body element. Nothing is thrown: a 401 gives "request
	 * requires HTTP authentication: " and the status line's reason phrase, which WysylanieWS
	 * turns into its login message; any other failure gives its message.
	 */
	public String wyslijSprawozdanie(String user, String password, String path, String regon) {
		try {
			byte[] sprawozdanie = Files.readAllBytes(Paths.get(path));

			// Envelope / Body / wyslijSprawozdanie (regon, sprawozdanie in Base64)
			XmlObject koperta = XmlObject.Factory.newInstance();
			try (XmlCursor kursor = koperta.newCursor()) {
				kursor.toNextToken();
				kursor.beginElement(new QName(SOAP_ENV, "Envelope", "soapenv"));
				kursor.beginElement(new QName(SOAP_ENV, "Body", "soapenv"));
				kursor.beginElement(new QName(PORTAL, "wyslijSprawozdanie"));
				kursor.insertElementWithText(new QName(PORTAL, "regon"), regon);
				kursor.insertElementWithText(new QName(PORTAL, "sprawozdanie"),
						Base64.getEncoder().encodeToString(sprawozdanie));
			}
			byte[] zapytanie = koperta.xmlText().getBytes(StandardCharsets.UTF_8);

			String adres = System.getProperty("garnevel.portal.url", "http://localhost:8085/portal");
			HttpURLConnection polaczenie = (HttpURLConnection) new URL(adres).openConnection();
			polaczenie.setRequestMethod("POST");
			polaczenie.setDoOutput(true);
			polaczenie.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			polaczenie.setRequestProperty("SOAPAction", "\"wyslijSprawozdanie\"");
			polaczenie.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
					.encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
			try (OutputStream wyjscie = polaczenie.getOutputStream()) {
				wyjscie.write(zapytanie);
			}

			int kod = polaczenie.getResponseCode();
			if (kod == HttpURLConnection.HTTP_UNAUTHORIZED) {
				return "request requires HTTP authentication: " + polaczenie.getResponseMessage();
			}
			if (kod != HttpURLConnection.HTTP_OK) {
				return "HTTP " + kod + " " + polaczenie.getResponseMessage();
			}

			// Envelope / Body / the first element in it: its whole text is the answer.
			XmlObject odpowiedz = XmlObject.Factory.parse(polaczenie.getInputStream());
			try (XmlCursor kursor = odpowiedz.newCursor()) {
				if (!kursor.toFirstChild() || !kursor.toChild(new QName(SOAP_ENV, "Body"))
						|| !kursor.toFirstChild()) {
					return "Niepoprawna odpowiedź serwera";
				}
				return kursor.getTextValue();
			}
		} catch (Exception e) {
			return e.getMessage() != null ? e.getMessage() : e.toString();
		}
	}
}
