package garnevel;

import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class WDzial3 {

    FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();

    /**
     * Returns true when an answer stands in a Dział 3 question that is switched off (a disabled
     * combo not at index 0). Whether a question applies is WAllDzial's check.
     */
    boolean SprawdzDzial3(Dzial3 d3, Bledy bledy) {
        String ok = "0";

        for (Map.Entry<String, JComponent> pole : FunkcjeWspolne.pola(d3).entrySet()) {
            JComboBox<?> lista = (JComboBox<?>) pole.getValue();
            if (!lista.isEnabled() && lista.getSelectedIndex() != 0) {
                lista.setBackground(funkcjewspolne.KolorCzerwony());
                funkcjewspolne.addRowToTable(bledy, "Dział 3 - [" + pole.getKey() + "]", "Pytanie nie dotyczy podmiotu, odpowiedź nie może być wybrana.");
                ok = "1";
            } else {
                lista.setBackground(funkcjewspolne.KolorWindows());
            }
        }

        if (ok.equals("1")) {
            return true;
        } else {
            return false;
        }
    }
}
