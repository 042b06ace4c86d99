/*
 * Stand-in for the statistics portal's SOAP service that receives reports, which can't be had
 * here; used instead of the portal. Run by itself, not compiled with the program:
 *
 *   java stubs/PortalStandIn.java PORT ACCOUNTS DIR
 *
 * ACCOUNTS is a text file of login:password lines, DIR the folder for accepted reports. It listens
 * on this machine (loopback) and answers one request at a time: a missing or wrong login gets
 * 401 Authorization Required; a report that is not this program's PL1 XML gets a SOAP fault;
 * any other is stored in DIR and answered with what was received.
 */
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PortalStandIn {

	static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String SYMBOL = "PL1";

	public static void main(String[] args) throws Exception {
		Set<String> konta = new HashSet<>();
		for (String linia : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8))
			if (!linia.isBlank())
				konta.add(linia.trim());
		Path katalog = Files.createDirectories(Paths.get(args[2]));
		try (ServerSocket serwer = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
			System.out.println("PortalStandIn: port " + serwer.getLocalPort() + ", katalog " + katalog);
			while (true) {
				try (Socket polaczenie = serwer.accept()) {
					obsluz(polaczenie, konta, katalog);
				} catch (Exception e) {
					System.out.println("PortalStandIn: błąd połączenia: " + e);
				}
			}
		}
	}

	static void obsluz(Socket polaczenie, Set<String> konta, Path katalog) throws Exception {
		InputStream we = new BufferedInputStream(polaczenie.getInputStream());
		OutputStream wy = polaczenie.getOutputStream();
		String zadanie = linia(we);
		if (zadanie.isEmpty())
			return; // a connection that sent nothing (e.g. a check that the port is open)
		Map<String, String> naglowki = new HashMap<>();
		for (String l = linia(we); !l.isEmpty(); l = linia(we)) {
			int i = l.indexOf(':');
			if (i > 0)
				naglowki.put(l.substring(0, i).trim().toLowerCase(), l.substring(i + 1).trim());
		}
		if ("100-continue".equalsIgnoreCase(naglowki.get("expect")))
			wy.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
		byte[] tresc = we.readNBytes(Integer.parseInt(naglowki.getOrDefault("content-length", "0")));

		String para = ""; // login:password from the Authorization header
		String autoryzacja = naglowki.getOrDefault("authorization", "");
		try {
			if (autoryzacja.startsWith("Basic "))
				para = new String(Base64.getDecoder().decode(autoryzacja.substring(6).trim()), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
		}
		String login = para.split(":", 2)[0];
		if (!konta.contains(para)) {
			System.out.println("PortalStandIn: " + zadanie + " - odmowa dostępu dla \"" + login + "\"");
			odpowiedz(wy, "401 Authorization Required", "WWW-Authenticate: Basic realm=\"portal\"\r\n",
					"text/plain; charset=utf-8", "Authorization Required");
			return;
		}

		String regon;
		byte[] sprawozdanie;
		try {
			Element koperta = parsuj(tresc, "zapytanie").getDocumentElement();
			if (!SOAP_ENV.equals(koperta.getNamespaceURI()) || !"Envelope".equals(koperta.getLocalName()))
				throw new Exception("to nie jest koperta SOAP 1.1");
			regon = tekst(koperta, "regon").trim();
			if (!regon.matches("\\d{9}|\\d{14}"))
				throw new Exception("niepoprawny numer REGON: \"" + regon + "\"");
			sprawozdanie = Base64.getMimeDecoder().decode(tekst(koperta, "sprawozdanie"));
			Element korzen = parsuj(sprawozdanie, "sprawozdanie").getDocumentElement();
			if (!SYMBOL.equals(korzen.getNodeName()))
				throw new Exception("symbol formularza \"" + korzen.getNodeName() + "\" zamiast " + SYMBOL);
			if (korzen.getElementsByTagName("*").getLength() == 0)
				throw new Exception("sprawozdanie " + SYMBOL + " nie zawiera żadnego pola");
		} catch (Exception e) {
			System.out.println("PortalStandIn: odrzucono sprawozdanie od \"" + login + "\": " + e.getMessage());
			odpowiedz(wy, "500 Internal Server Error", "", "text/xml; charset=utf-8", koperta(
					"<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>" + xml(e.getMessage())
							+ "</faultstring></soapenv:Fault>"));
			return;
		}

		String nazwa = SYMBOL + "_" + regon + "_" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".xml";
		Files.write(katalog.resolve(nazwa), sprawozdanie);
		String komunikat = "Przyjęto sprawozdanie " + SYMBOL + ", REGON " + regon + ", " + sprawozdanie.length
				+ " bajtów, zapisane jako " + nazwa;
		System.out.println("PortalStandIn: " + komunikat + " (login \"" + login + "\")");
		odpowiedz(wy, "200 OK", "", "text/xml; charset=utf-8", koperta(
				"<wyslijSprawozdanieResponse xmlns=\"urn:garnevel:portal\"><komunikat>" + xml(komunikat)
						+ "</komunikat></wyslijSprawozdanieResponse>"));
	}

	static Document parsuj(byte[] dane, String co) throws Exception {
		DocumentBuilderFactory fabryka = DocumentBuilderFactory.newInstance();
		fabryka.setNamespaceAware(true);
		try {
			return fabryka.newDocumentBuilder().parse(new ByteArrayInputStream(dane));
		} catch (Exception e) {
			throw new Exception(co + " nie jest poprawnym dokumentem XML: " + e.getMessage());
		}
	}

	/** Text of the first element with this local name, in any namespace. */
	static String tekst(Element w, String nazwa) throws Exception {
		NodeList lista = w.getElementsByTagNameNS("*", nazwa);
		if (lista.getLength() == 0)
			throw new Exception("brak elementu " + nazwa);
		return lista.item(0).getTextContent();
	}

	static String koperta(String cialo) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENV
				+ "\"><soapenv:Body>" + cialo + "</soapenv:Body></soapenv:Envelope>";
	}

	static String xml(String s) {
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String linia(InputStream we) throws IOException {
		ByteArrayOutputStream bufor = new ByteArrayOutputStream();
		for (int b = we.read(); b != -1 && b != '\n'; b = we.read())
			if (b != '\r')
				bufor.write(b);
		return bufor.toString(StandardCharsets.ISO_8859_1);
	}

	static void odpowiedz(OutputStream wy, String status, String inne, String typ, String tresc) throws IOException {
		byte[] dane = tresc.getBytes(StandardCharsets.UTF_8);
		wy.write(("HTTP/1.1 " + status + "\r\n" + inne + "Content-Type: " + typ + "\r\nContent-Length: " + dane.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		wy.write(dane);
		wy.flush();
	}
}
