/*
 * Checks the two time fields of the survey panel and adds one bledy row per problem; the boolean
 * result is true when any row was added.
 */
package garnevel;

public class WAnkieta {

    FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();

    /**
     * Returns true when the survey has a gap. Survey fields are marked yellow, not red. Question 1
     * is checked only while panelPytanie1 is visible; question 2 is always checked.
     */
    boolean SprawdzAnkieta(Ankieta a, Bledy bledy) {
        String ok = "0";

        if (a.panelPytanie1.isVisible()) {
            // Only emptiness is tested for pytanie1, with no trim, so text of spaces counts as
            // filled.
            if (a.pytanie1.getText().equals("")) {
                a.pytanie1.setBackground(funkcjewspolne.KolorZolty());
                funkcjewspolne.addRowToTable(bledy, "Ankieta - Pytanie 1", "Proszę podać szacunkowy czas (w minutach) przeznaczony na przygotowanie danych dla potrzeb wypełnianego sprawozdania.");
                ok = "2";
            } else {
                a.pytanie1.setBackground(funkcjewspolne.KolorBialy());
            }
        }
        if (a.pytanie2.getText().equals("")) {
            a.pytanie2.setBackground(funkcjewspolne.KolorZolty());
            funkcjewspolne.addRowToTable(bledy, "Ankieta - Pytanie 2", "Proszę  podać  szacunkowy czas (w minutach) przeznaczony  na  wypełnienie sprawozdania.");
            ok = "2";
        } else if (!FunkcjeWspolne.isLiczbaValid(a.pytanie2.getText().trim()) || Integer.parseInt(a.pytanie2.getText().trim()) == 0) {
            a.pytanie2.setBackground(funkcjewspolne.KolorZolty());
            funkcjewspolne.addRowToTable(bledy, "Ankieta - Pytanie 2", "Podany czas musi być większy od 0 minut.");
            ok = "2";
        } else {
            a.pytanie2.setBackground(funkcjewspolne.KolorBialy());
        }
        if (ok.equals("2")) {
            return true;
        } else {
            return false;
        }
    }
}
