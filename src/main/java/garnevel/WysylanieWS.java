/*
 * Runs a report upload on its own thread and then re-enables the sending screen. All public fields
 * must be set before start(), since run dereferences them. run clears memoText, and only when user
 * and password pass isSprawdzTekst does it call SOAP.wyslijSprawozdanie with user, password,
 * sciezka and numerRegon, showing the reply in memoText. Afterwards it re-enables the controls one
 * by one with 200 ms pauses. Any exception ends run without a message.
 */
package garnevel;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WysylanieWS extends Thread {

    public JButton przyciskWyslij = null;
    public JButton buttonKoniec = null;
    public JButton wczytajDane = null;
    public JLabel etykietaWysylanie = null;
    public JLabel etykietaAnimacja = null;
    public String numerRegon = "";
    public String user = "";
    public String sciezka = "";
    public char[] password = null;
    public JTextArea memoText = null;
    public JTextField poleLogin = null;
    public JPasswordField poleHaslo = null;

    @Override
    public void run() {

        try {
            FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();
            memoText.setText("");
            
            if (funkcjewspolne.isSprawdzTekst(user)  && funkcjewspolne.isSprawdzTekst(new String(password))) {
                
                SOAP soap = new SOAP();
                
                String odp = soap.wyslijSprawozdanie(user, new String(password), sciezka, numerRegon);

                if (odp != null) {
                    // This one server message is replaced with a login-error text; other replies
                    // are shown unchanged, and a null reply leaves memoText empty.
                    if (odp.equals("request requires HTTP authentication: Authorization Required")) {
                        odp = "Błąd autoryzacji. Niepoprawny login lub hasło";
                    }
                    memoText.setText("Odpowiedź serwera : " + odp);
                }
            }
            // Restore order: wczytajDane, przyciskWyslij, hide both labels, buttonKoniec, then the
            // login and password fields.
            Thread.sleep(200);

            wczytajDane.setEnabled(true);
            Thread.sleep(200);

            przyciskWyslij.setEnabled(true);
            Thread.sleep(200);

            etykietaAnimacja.setVisible(false);
            Thread.sleep(200);

            etykietaWysylanie.setVisible(false);
            Thread.sleep(200);

            buttonKoniec.setEnabled(true);
            Thread.sleep(200);

            poleLogin.setEnabled(true);
            Thread.sleep(200);

            poleHaslo.setEnabled(true);
        } catch (Exception ex) {

        }
    }
}
