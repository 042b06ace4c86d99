/*
 * Normalises several Dzial1 text fields, then validates contact-person and entity-identification
 * fields. Each field gets a KolorCzerwony or KolorBialy background (d1p6 uses KolorWindows), and
 * every failure adds its own bledy row. The checks do not stop at the first error, so one call
 * lists all problems at once. The normalising calls run first so that the checks see the adjusted
 * text; the method returns true when any check failed.
 */
package garnevel;

public class WDzial1 {
    
    FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();    
    
    boolean SprawdzDzial1(Dzial1 d1, Bledy bledy) {
        String ok = "0";


        // PoprawRegon runs before the REGON block below, so those checks inspect whatever text it
        // leaves in d1p3b.
        funkcjewspolne.PoprawRegon(d1.d1p3b);
        
        // WielkieLitery is applied before validation, so isMailValid later receives n_mail after
        // this conversion.
        funkcjewspolne.WielkieLitery(d1.d1p1b);
        funkcjewspolne.WielkieLitery(d1.d1p2b);
        
        funkcjewspolne.WielkieLitery(d1.n_imie);
        funkcjewspolne.WielkieLitery(d1.n_nazwisko);        
        funkcjewspolne.WielkieLitery(d1.n_mail);
        

        // Name checks compare raw text with "" and do not trim, so text of only spaces passes.
        if (d1.n_imie.getText().equals("")) {
            d1.n_imie.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Imię [n_imie]", "Wypełnienie pola jest obowiązkowe.");
            ok = "1";
        } else {
            d1.n_imie.setBackground(funkcjewspolne.KolorBialy());
        }

        if (d1.n_nazwisko.getText().equals("")) {
            d1.n_nazwisko.setBackground(funkcjewspolne.KolorCzerwony());                        
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Nazwisko [n_nazwisko]", "Wypełnienie pola jest obowiązkowe.");
            ok = "1";
        } else {
            d1.n_nazwisko.setBackground(funkcjewspolne.KolorBialy());
        }

        // Trimmed phone length must be at least 9; for example, "12345678" (8 characters) gets the
        // length message. Longer values then go untrimmed to isTelefonValid for the format check.
        if ((d1.n_telefon.getText().equals("")) || (d1.n_telefon.getText().trim().length() <= 8)) {
            d1.n_telefon.setBackground(funkcjewspolne.KolorCzerwony());                                    
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Telefon [n_telefon]", "Wprowadź numer telefonu (min. 9 znaków).");
            ok = "1";
        } else if ((d1.n_telefon.getText().trim().length() > 8) && (!funkcjewspolne.isTelefonValid(d1.n_telefon.getText()))) {                                    
            d1.n_telefon.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Telefon [n_telefon]", "Wprowadź poprawny numer telefonu. \nNp. dla numerów stacjonarnych: (022)1234567 w.1234, \ndla telefonów komórkowych: 0600000000.");
            ok = "1";
        } else {
            d1.n_telefon.setBackground(funkcjewspolne.KolorBialy());
        }

        // E-mail is optional: empty or blank text is reset to KolorBialy, and only non-blank text
        // must pass isMailValid.
        if (d1.n_mail.getText().trim().length() > 0) {
            if (!funkcjewspolne.isMailValid(d1.n_mail.getText())) {
                d1.n_mail.setBackground(funkcjewspolne.KolorCzerwony());
                funkcjewspolne.addRowToTable(bledy, "Dział 1 - E-mail [n_mail]", "Wprowadź poprawny e-mail osoby sporządzającej sprawozdanie.");
                ok = "1";
            } else {
                d1.n_mail.setBackground(funkcjewspolne.KolorBialy());
            }
        } else {
            d1.n_mail.setBackground(funkcjewspolne.KolorBialy());
        }      




        // Index 0 of these five combo boxes counts as no answer.
        if (d1.d1p1a.getSelectedIndex() == 0) {
            d1.d1p1a.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Pytanie 1 [d1p1a]", "Wybranie odpowiedzi z listy jest obowiązkowe.");
            ok = "1";
        } else {
            d1.d1p1a.setBackground(funkcjewspolne.KolorBialy());
        }

        if (d1.d1p2a.getSelectedIndex() == 0) {
            d1.d1p2a.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Pytanie 2 [d1p2a]", "Wybranie odpowiedzi z listy jest obowiązkowe.");
            ok = "1";
        } else {
            d1.d1p2a.setBackground(funkcjewspolne.KolorBialy());
        }

        if (d1.d1p3a.getSelectedIndex() == 0) {
            d1.d1p3a.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Pytanie 3 [d1p3a]", "Wybranie odpowiedzi z listy jest obowiązkowe.");
            ok = "1";
        } else {
            d1.d1p3a.setBackground(funkcjewspolne.KolorBialy());
        }

        if (d1.d1p4a.getSelectedIndex() == 0) {
            d1.d1p4a.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Pytanie 4 [d1p4a]", "Wybranie odpowiedzi z listy jest obowiązkowe.");
            ok = "1";
        } else {
            d1.d1p4a.setBackground(funkcjewspolne.KolorBialy());
        }

        if (d1.d1p5a.getSelectedIndex() == 0) {
            d1.d1p5a.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Pytanie 5 [d1p5a]", "Wybranie odpowiedzi z listy jest obowiązkowe.");
            ok = "1";
        } else {
            d1.d1p5a.setBackground(funkcjewspolne.KolorBialy());
        }

        // d1p1b becomes mandatory when d1p1a has index 2 or 0, so leaving d1p1a unanswered also
        // requires the text; any other index clears the mark.
        if ((d1.d1p1b.getText().equals("")) && ((d1.d1p1a.getSelectedIndex() == 2) || (d1.d1p1a.getSelectedIndex() == 0))) {
            d1.d1p1b.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Nazwa pełna [d1p1b]", "Wypełnienie pola jest obowiązkowe.");
            ok = "1";
        } else {
            d1.d1p1b.setBackground(funkcjewspolne.KolorBialy());
        }
        if ((d1.d1p2b.getText().equals("")) && ((d1.d1p2a.getSelectedIndex() == 2) || (d1.d1p2a.getSelectedIndex() == 0))) {
            d1.d1p2b.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Adres siedziby zarządu [d1p2b]", "Wypełnienie pola jest obowiązkowe.");
            ok = "1";
        } else {
            d1.d1p2b.setBackground(funkcjewspolne.KolorBialy());
        }
        // REGON is checked only when d1p3a has index 2 or 0, in this order: empty, then digits
        // only, then padding, then checksum.
        if ((d1.d1p3a.getSelectedIndex() == 2) || (d1.d1p3a.getSelectedIndex() == 0)) {
            if (d1.d1p3b.getText().equals("")) {
                d1.d1p3b.setBackground(funkcjewspolne.KolorCzerwony());
                funkcjewspolne.addRowToTable(bledy, "Dział 1 - Numer identyfikacyjny REGON [d1p3b]", "Wypełnienie pola jest obowiązkowe.");
                ok = "1";
            } else if (!FunkcjeWspolne.isLiczbaValid(d1.d1p3b.getText())) {
                d1.d1p3b.setBackground(funkcjewspolne.KolorCzerwony());
                funkcjewspolne.addRowToTable(bledy, "Dział 1 - Numer idetyfikacyjny REGON [d1p3b]", "Proszę wpisać tylko liczby (9 lub 14 znaków)");
                ok = "1";
            } else {
                if (d1.d1p3b.getText().trim().length() == 9) {
                    // A 9-character value gets five zeros appended and written back into the
                    // field, so isRegonValid always receives the 14-character form; for example,
                    // nine digits become nine digits plus 00000.
                    d1.d1p3b.setText(d1.d1p3b.getText() + "00000");
                }
                if ((!funkcjewspolne.isRegonValid(d1.d1p3b.getText())) || (d1.d1p3b.getText().trim().length() < 9)) {
                    d1.d1p3b.setBackground(funkcjewspolne.KolorCzerwony());
                    funkcjewspolne.addRowToTable(bledy, "Dział 1 - Numer identyfikacyjny REGON [d1p3b]", "Błędna suma kontrolna numeru REGON.\nWprowadź poprawny numer REGON.");
                    ok = "1";
                } else {
                    d1.d1p3b.setBackground(funkcjewspolne.KolorBialy());
                }
            }
        } else {
            d1.d1p3b.setBackground(funkcjewspolne.KolorBialy());
        }
        // Same phone rule as n_telefon (at least 9 trimmed characters, then isTelefonValid),
        // applied only when d1p4a has index 2 or 0.
        if ((d1.d1p4a.getSelectedIndex() == 2) || (d1.d1p4a.getSelectedIndex() == 0)) {
            if ((d1.d1p4b.getText().equals("")) || (d1.d1p4b.getText().trim().length() <= 8)) {
                d1.d1p4b.setBackground(funkcjewspolne.KolorCzerwony());
                funkcjewspolne.addRowToTable(bledy, "Dział 1 - Telefon [d1p4b]", "Wprowadź numer telefonu (min. 9 znaków).");
                ok = "1";
            } else if ((d1.d1p4b.getText().trim().length() > 8) && (!funkcjewspolne.isTelefonValid(d1.d1p4b.getText()))) {
                d1.d1p4b.setBackground(funkcjewspolne.KolorCzerwony());
                funkcjewspolne.addRowToTable(bledy, "Dział 1 - Telefon [d1p4b]", "Wprowadź poprawny numer telefonu. \nNp. dla numerów stacjonarnych: (022)1234567 w.1234, \ndla telefonów komórkowych: 0600000000.");
                ok = "1";
            } else {
                d1.d1p4b.setBackground(funkcjewspolne.KolorBialy());
            }
        } else {
            d1.d1p4b.setBackground(funkcjewspolne.KolorBialy());
        }
        if ((d1.d1p5a.getSelectedIndex() == 2) || (d1.d1p5a.getSelectedIndex() == 0)) {
            // Fax is optional: empty text passes, 1–7 trimmed characters fail (for example
            // "1234567"), and 8 or more go to isTelefonValid. The minimum is one character lower
            // than for phone numbers.
            if ((d1.d1p5b.getText().trim().length() > 0) && (d1.d1p5b.getText().trim().length() <= 7)) {
                d1.d1p5b.setBackground(funkcjewspolne.KolorCzerwony());
                funkcjewspolne.addRowToTable(bledy, "Dział 1 - Telefaks [d1p5b]", "Wprowadź numer telefaksu (min. 8 znaków).");
                ok = "1";
            } else if ((d1.d1p5b.getText().trim().length() > 7) && (!funkcjewspolne.isTelefonValid(d1.d1p5b.getText()))) {
                d1.d1p5b.setBackground(funkcjewspolne.KolorCzerwony());
                funkcjewspolne.addRowToTable(bledy, "Dział 1 - Telefaks [d1p5b]", "Wprowadź poprawny numer telefaksu np: (022)1234567");
                ok = "1";
            } else {
                d1.d1p5b.setBackground(funkcjewspolne.KolorBialy());
            }
        } else {
            d1.d1p5b.setBackground(funkcjewspolne.KolorBialy());
        }

        if (d1.d1p6.getSelectedIndex() == 0) {
            d1.d1p6.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Forma prawna podmiotu [d1p6]", "Wybranie odpowiedzi z listy jest obowiązkowe");
            ok = "1";
        } else {
            d1.d1p6.setBackground(funkcjewspolne.KolorWindows());
        }
        // d1p6a text is mandatory only when d1p6 has index 10; in every other case its mark is
        // cleared.
        if (d1.d1p6a.getText().equals("") && d1.d1p6.getSelectedIndex() == 10) {
            d1.d1p6a.setBackground(funkcjewspolne.KolorCzerwony());
            funkcjewspolne.addRowToTable(bledy, "Dział 1 - Inna forma prawna [d1p6a]", "Wypełnienie pola jest obowiązkowe.");
            ok = "1";
        } else {
            d1.d1p6a.setBackground(funkcjewspolne.KolorBialy());
        }








        if (ok.equals("1")) {
            return true;
        } else {
            return false;
        }
    }
}
