/*
 * Runs stubs/PortalStandIn.java as a separate Java process on a free local port with one account,
 * then drives a real WysylkaDanychWS window. A report is loaded through the file chooser and sent
 * twice. The right password must give a reply naming the REGON and a stored copy equal byte for
 * byte to the file; a wrong password must give the authorization error text.
 */
package garnevel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A report read with Wczytaj plik and sent with Wyślij dane to the portal stand-in. */
class WysylkaDanychWSTest {

	@TempDir
	Path katalog;

	@Test
	void wysylaSprawozdanieDoPortalu() throws Exception {
		Path konta = Files.writeString(katalog.resolve("konta.txt"), "jan:tajne\n");
		// The root must be PL1 with at least one child element, or the server answers with a SOAP
		// fault.
		Path raport = Files.writeString(katalog.resolve("PL1_123456785.xml"), "<PL1><d1p0>FIRMA</d1p0>"
				+ "<d1p3>123456785</d1p3><d1p3b>12345678500000</d1p3b><pytanie1>10</pytanie1></PL1>");
		Path odebrane = Files.createDirectory(katalog.resolve("odebrane"));
		int port;
		// Port 0 picks a free port, and this socket closes before the server process binds that
		// port.
		try (ServerSocket wolny = new ServerSocket(0)) {
			port = wolny.getLocalPort();
		}
		Process portal = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/PortalStandIn.java", "" + port, konta.toString(), odebrane.toString())
				.redirectErrorStream(true).redirectOutput(katalog.resolve("portal.log").toFile()).start();
		try {
			// Connect probes repeat until the process listens; the server returns without a reply
			// on a connection that sends nothing.
			czekaj(() -> {
				try (Socket s = new Socket("localhost", port)) {
					return true;
				} catch (Exception e) {
					return false;
				}
			}, 30);
			System.setProperty("garnevel.portal.url", "http://localhost:" + port + "/portal");
			WysylkaDanychWS[] okno = new WysylkaDanychWS[1];
			SwingUtilities.invokeAndWait(() -> {
				okno[0] = new WysylkaDanychWS();
				okno[0].setVisible(true);
			});
			WysylkaDanychWS w = okno[0];
			// Wczytaj plik: the modal file chooser is answered from here.
			Okna.kliknij(w.przyciskWczytaj);
			Okna.wybierzPlik(raport.toFile());
			// This polls because the file is chosen through a modal dialog; numerRegon must match
			// d1p3b, not the nine-digit d1p3.
			czekaj(() -> w.numerRegon.equals("12345678500000"), 15);
			assertEquals(raport.toString(), w.sciezka);
			wyslij(w, "jan", "tajne");
			assertTrue(w.poleOdpowiedz.getText().contains("REGON 12345678500000"), w.poleOdpowiedz.getText());
			List<Path> pliki = Files.list(odebrane).collect(Collectors.toList());
			assertEquals(1, pliki.size());
			// The server stores the decoded report, so equal bytes show the file was sent
			// unchanged.
			assertArrayEquals(Files.readAllBytes(raport), Files.readAllBytes(pliki.get(0)));
			wyslij(w, "jan", "zle");
			assertEquals("Odpowiedź serwera : Błąd autoryzacji. Niepoprawny login lub hasło", w.poleOdpowiedz.getText());
			SwingUtilities.invokeAndWait(w::dispose);
		} finally {
			// The server loops forever, so it is stopped here even when an assertion fails.
			portal.destroy();
			portal.waitFor();
		}
	}

	private void wyslij(WysylkaDanychWS w, String login, String haslo) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			w.poleLogin.setText(login);
			w.poleHaslo.setText(haslo);
			w.przyciskWyslij.doClick();
		});
		// WysylanieWS enables the password field last.
		czekaj(() -> w.poleHaslo.isEnabled() && w.przyciskWyslij.isEnabled(), 15);
	}

	/**
	 * Polls every 100 ms and fails with "czas minął" once the deadline passes.
	 */
	private static void czekaj(BooleanSupplier warunek, int sekundy) throws InterruptedException {
		long koniec = System.currentTimeMillis() + sekundy * 1000L;
		while (!warunek.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < koniec, "czas minął");
			Thread.sleep(100);
		}
	}
}
