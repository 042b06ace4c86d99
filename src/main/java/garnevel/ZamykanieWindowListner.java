/*
 * Asks for confirmation when the main window is closing, and ends the JVM with status 0 only when
 * TAK is chosen. Any other answer, including closing the dialog, leaves the program running.
 */
package garnevel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Zamknięcie okna głównego: po potwierdzeniu kończy program.
 */
public class ZamykanieWindowListner extends WindowAdapter {

	@Override
	public void windowClosing(WindowEvent evt) {
		// Button texts set through UIManager apply to every later JOptionPane in the program, not
		// only this one.
		UIManager.put("OptionPane.yesButtonText", "TAK");
		UIManager.put("OptionPane.noButtonText", "ANULUJ");
		int potwierdz = JOptionPane.showConfirmDialog(evt.getWindow(),
				"<HTML>Przed zako\u0144czeniem pracy pami\u0119taj o zapisaniu danych do pliku xml.<br><br>Czy chcesz zako\u0144czy\u0107 prac\u0119 z programem ?</HTML>",
				"eGarnevel - Zamkni\u0119cie programu", JOptionPane.YES_NO_OPTION,
				JOptionPane.INFORMATION_MESSAGE);
		if (potwierdz == JOptionPane.YES_OPTION) {
			System.exit(0);
		}
	}
}
