/*
 * Cross-checks answers between sections: it reads combo-box selections in Dzial1 and Dzial2 and
 * decides which Dzial3 combo boxes must have a non-zero selection. Each checked box gets a
 * KolorCzerwony or KolorWindows background. Each failed rule adds one row to bledy and recolours
 * tab 3 of okno through addZmienWygladZakladek. The tab is only changed on failure and never
 * restored here. The result is true when at least one rule failed.
 */
package garnevel;

public class WAllDzial {

    FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();

    /**
     * All five arguments are dereferenced without checks, so none may be null; ok goes from "0" to
     * "1" on the first failure and never back.
     */
    boolean SprawdzWAllDzial(RamkaGlowna okno, Dzial1 d1, Dzial2 d2, Dzial3 d3, Bledy bledy) {
        String ok = "0";

        // Question 13 rule: when d1p6 has index 1, 2, 7 or 8, all six boxes d3p29–d3p34 need a
        // selection other than index 0. For example, d1p6 = 7 and d3p31 = 0 enters this block;
        // d3p31 turns KolorCzerwony and the other five turn KolorWindows.
        if ((d1.d1p6.getSelectedIndex() == 1 || d1.d1p6.getSelectedIndex() == 2 || d1.d1p6.getSelectedIndex() == 7 || d1.d1p6.getSelectedIndex() == 8)
                && (d3.d3p29.getSelectedIndex() == 0 || d3.d3p30.getSelectedIndex() == 0 || d3.d3p31.getSelectedIndex() == 0 || d3.d3p32.getSelectedIndex() == 0 || d3.d3p33.getSelectedIndex() == 0 || d3.d3p34.getSelectedIndex() == 0)) {
            funkcjewspolne.addZmienWygladZakladek(okno, 3, "Dział 3", funkcjewspolne.KolorCzerwony2());
            
            if (d3.d3p29.getSelectedIndex() == 0) {
                d3.d3p29.setBackground(funkcjewspolne.KolorCzerwony());
            } else {
                d3.d3p29.setBackground(funkcjewspolne.KolorWindows());
            }
            if (d3.d3p30.getSelectedIndex() == 0) {
                d3.d3p30.setBackground(funkcjewspolne.KolorCzerwony());
            } else {
                d3.d3p30.setBackground(funkcjewspolne.KolorWindows());
            }
            if (d3.d3p31.getSelectedIndex() == 0) {
                d3.d3p31.setBackground(funkcjewspolne.KolorCzerwony());
            } else {
                d3.d3p31.setBackground(funkcjewspolne.KolorWindows());
            }
            if (d3.d3p32.getSelectedIndex() == 0) {
                d3.d3p32.setBackground(funkcjewspolne.KolorCzerwony());
            } else {
                d3.d3p32.setBackground(funkcjewspolne.KolorWindows());
            }
            if (d3.d3p33.getSelectedIndex() == 0) {
                d3.d3p33.setBackground(funkcjewspolne.KolorCzerwony());
            } else {
                d3.d3p33.setBackground(funkcjewspolne.KolorWindows());
            }
            if (d3.d3p34.getSelectedIndex() == 0) {
                d3.d3p34.setBackground(funkcjewspolne.KolorCzerwony());
            } else {
                d3.d3p34.setBackground(funkcjewspolne.KolorWindows());
            }
            // Only one row is added for the whole group, however many of the six boxes are at
            // index 0.
            funkcjewspolne.addRowToTable(bledy, "Dział 3 - Pytanie 13", "Uzupełnij pola w pytaniu 13");
            
            funkcjewspolne.addZmienWygladZakladek(okno, 3, "Dział 3", funkcjewspolne.KolorCzerwony2());
            ok = "1";
        } else {
            // Resetting all six here clears marks left by an earlier run once the rule no longer
            // applies or is met.
            d3.d3p29.setBackground(funkcjewspolne.KolorWindows());
            d3.d3p30.setBackground(funkcjewspolne.KolorWindows());
            d3.d3p31.setBackground(funkcjewspolne.KolorWindows());
            d3.d3p32.setBackground(funkcjewspolne.KolorWindows());
            d3.d3p33.setBackground(funkcjewspolne.KolorWindows());
            d3.d3p34.setBackground(funkcjewspolne.KolorWindows());
        }

        // d3p35 is required when d2p7 has index 1, or when d2p7 has index 2 and d2p8 is not 1, 2,
        // 5 or 6. For example, d2p7 = 2, d2p8 = 3 and d3p35 = 0 is an error, while d2p8 = 5 is
        // not.
        if (((d2.d2p7.getSelectedIndex() == 1) && (d3.d3p35.getSelectedIndex() == 0)) || ((d2.d2p7.getSelectedIndex() == 2) && (d2.d2p8.getSelectedIndex() != 1) && (d2.d2p8.getSelectedIndex() != 2) && (d2.d2p8.getSelectedIndex() != 6) && (d2.d2p8.getSelectedIndex() != 5) && (d3.d3p35.getSelectedIndex() == 0))) {
            d3.d3p35.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 3 - Pytanie 14 [d3p35]", "Wypełnienie pola jest obowiązkowe");
            funkcjewspolne.addZmienWygladZakladek(okno, 3, "Dział 3", funkcjewspolne.KolorCzerwony2());
            ok = "1";
        } else {
            d3.d3p35.setBackground(funkcjewspolne.KolorWindows());
        }

        // Same condition as for d3p35, applied to d3p36 with its own error row.
        if (((d2.d2p7.getSelectedIndex() == 1) && (d3.d3p36.getSelectedIndex() == 0)) || ((d2.d2p7.getSelectedIndex() == 2) && (d2.d2p8.getSelectedIndex() != 1) && (d2.d2p8.getSelectedIndex() != 2) && (d2.d2p8.getSelectedIndex() != 5) && (d2.d2p8.getSelectedIndex() != 6) && (d3.d3p36.getSelectedIndex() == 0))) {
            d3.d3p36.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addZmienWygladZakladek(okno, 3, "Dział 3", funkcjewspolne.KolorCzerwony2());
            funkcjewspolne.addRowToTable(bledy, "Dział 3 - Pytanie 15 [d3p36]", "Wypełnienie pola jest obowiązkowe");
            ok = "1";
        } else {
            d3.d3p36.setBackground(funkcjewspolne.KolorWindows());
        }
        // Same condition again for d3p42, so three separate rows can come from one d2p7/d2p8
        // state.
        if (((d2.d2p7.getSelectedIndex() == 1) && (d3.d3p42.getSelectedIndex() == 0)) || ((d2.d2p7.getSelectedIndex() == 2) && (d2.d2p8.getSelectedIndex() != 1) && (d2.d2p8.getSelectedIndex() != 2) && (d2.d2p8.getSelectedIndex() != 5) && (d2.d2p8.getSelectedIndex() != 6) && (d3.d3p42.getSelectedIndex() == 0))) {
            d3.d3p42.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addZmienWygladZakladek(okno, 3, "Dział 3", funkcjewspolne.KolorCzerwony2());
            funkcjewspolne.addRowToTable(bledy, "Dział 3 - Pytanie 16 [d3p42]", "Wypełnienie pola jest obowiązkowe");
            ok = "1";
        } else {
            d3.d3p42.setBackground(funkcjewspolne.KolorWindows());
        }

        if (ok.equals("1")) {
            return true;
        } else {
            return false;
        }
    }
}
