package garnevel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Assumptions;

/** Test helper: drives the program as a user does and answers its modal dialogs. */
final class Okna {

	interface Akcja {
		void run() throws Exception;
	}

	/** Runs on the event thread and waits for it. */
	static void naEdt(Akcja akcja) throws Exception {
		AtomicReference<Exception> blad = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				akcja.run();
			} catch (Exception e) {
				blad.set(e);
			}
		});
		if (blad.get() != null)
			throw blad.get();
	}

	/** Clicks without waiting, so that the dialog the click opens can be answered. */
	static void kliknij(AbstractButton przycisk) {
		SwingUtilities.invokeLater(przycisk::doClick);
	}

	/** A private member of the program's window, read as its own code reads it. */
	@SuppressWarnings("unchecked")
	static <T> T pole(Object obiekt, String nazwa) throws Exception {
		Field pole = obiekt.getClass().getDeclaredField(nazwa);
		pole.setAccessible(true);
		return (T) pole.get(obiekt);
	}

	/** Clicks the button of the open message or question and returns its text. */
	static String odpowiedz(String przycisk) throws Exception {
		JDialog dialog = dialog();
		AtomicReference<String> tekst = new AtomicReference<>();
		naEdt(() -> {
			Object tresc = znajdz(dialog, JOptionPane.class, null).getMessage();
			tekst.set(tresc instanceof JLabel ? ((JLabel) tresc).getText() : String.valueOf(tresc));
			znajdz(dialog, AbstractButton.class, przycisk).doClick();
		});
		return tekst.get();
	}

	/**
	 * Picks a file in the open file dialog: the given file, or for a folder the proposed name
	 * in it. Returns the name picked.
	 */
	static String wybierzPlik(File plik) throws Exception {
		JFileChooser wybor = znajdz(dialog(), JFileChooser.class, null);
		AtomicReference<String> nazwa = new AtomicReference<>();
		naEdt(() -> {
			File wybrany = plik.isDirectory() ? new File(plik, wybor.getSelectedFile().getName()) : plik;
			nazwa.set(wybrany.getName());
			wybor.setSelectedFile(wybrany);
			wybor.approveSelection();
		});
		return nazwa.get();
	}

	/** The status the program ends with during the action, caught before the JVM ends (Java 17). */
	@SuppressWarnings("removal")
	static Integer kodWyjscia(Akcja akcja) throws Exception {
		Assumptions.assumeTrue(Runtime.version().feature() < 18, "System.exit is caught only up to Java 17");
		BlockingQueue<Integer> kod = new LinkedBlockingQueue<>();
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission zgoda) {
			}

			public void checkExit(int status) {
				kod.add(status);
				throw new SecurityException("exit " + status);
			}
		});
		try {
			akcja.run();
			return kod.poll(10, TimeUnit.SECONDS);
		} finally {
			System.setSecurityManager(null);
		}
	}

	private static JDialog dialog() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window okno : Window.getWindows())
				if (okno instanceof JDialog && okno.isShowing())
					return (JDialog) okno;
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog opened");
	}

	private static <T> T znajdz(Container w, Class<T> typ, String tekst) {
		for (Component c : w.getComponents()) {
			if (typ.isInstance(c) && (tekst == null || tekst.equals(((AbstractButton) c).getText())))
				return typ.cast(c);
			if (c instanceof Container) {
				T t = znajdz((Container) c, typ, tekst);
				if (t != null)
					return t;
			}
		}
		return null;
	}
}
