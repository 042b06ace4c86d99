/*
 * Validates section 2 of a form by reading the selected indexes and texts of the lists and text
 * fields held in a Dzial2 object. For each rule that fails, it adds a row with a field label and
 * message to the Bledy table through FunkcjeWspolne.addRowToTable and paints the field with
 * KolorCzerwony. Fields that pass are repainted with KolorWindows or KolorBialy, so each run also
 * clears marks left by the previous run. Many rules depend on the answers chosen in d2p7 and d2p8,
 * and several blocks repaint the same field, so the order of the blocks decides the final colour.
 * The method returns true when at least one error row was added.
 */
package garnevel;

public class WDzial2 {
  /**
   * Helper instance used for the three colour values and for addRowToTable; isLiczbaValid is
   * called statically on the class instead of through this field.
   */
  FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();

  /**
   * Every widget checked comes from the Dzial2 argument, and every error row goes to bledy. Each
   * rule reads the widgets' current state, so a second call after the user edits evaluates
   * everything again and repaints fields that are now correct.
   */
  boolean SprawdzDzial2(Dzial1 dzial, Dzial2 dzial1, Bledy bledy) {
    // Set to "1" by any failing rule and never set back to "0", so it acts as a method-wide "error
    // seen" flag. It is read at the end for the return value and also once at the d2p16 clear.
    String potwierdzenie ="0";
    // Index 0 of every list in this method is treated as "no answer"; d2p7 must have something
    // chosen.
    if (dzial1.d2p7.getSelectedIndex() == 0) {
      dzial1.d2p7.setBackground(funkcjewspolne.KolorCzerwony());
      funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 7 [d2p7]",
                                   "Nie wybrano odpowiedzi");
      potwierdzenie = "1";
    }
    else {
      dzial1.d2p7.setBackground(funkcjewspolne.KolorWindows());
    }

// With d2p7 at index 2 and d2p8 at 5 or 6, d2p9 must be chosen. The two inner ifs differ only in
// the message naming the d2p8 answer. Example: d2p7=2, d2p8=6, d2p9=0 adds the second message and
// marks d2p9.
if ((dzial1.d2p7.getSelectedIndex() == 2) &&
        ((dzial1.d2p8.getSelectedIndex() == 5) || (dzial1.d2p8.getSelectedIndex() == 6)) &&
        (dzial1.d2p9.getSelectedIndex() == 0)) {
 if (dzial1.d2p8.getSelectedIndex()==5) {
      dzial1.d2p9.setBackground(funkcjewspolne.KolorCzerwony());
      funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 9 [d2p9]",
                                   "Pole 9 powinno być wypełnione gdy wybrano odp. 5 w polu 8");
      potwierdzenie = "1";
 }


if (dzial1.d2p8.getSelectedIndex()==6) {
dzial1.d2p9.setBackground(funkcjewspolne.KolorCzerwony());
funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 9 [d2p9]",
                             "Pole 9 powinno być wypełnione gdy wybrano odp. 6 w polu 8");
potwierdzenie = "1";
}
}
    else {
      // Any other combination clears d2p9 here, though the block below may repaint it.
      dzial1.d2p9.setBackground(funkcjewspolne.KolorWindows());
    }


// With d2p7 at 2 and neither d2p8 nor d2p9 chosen, both lists are marked and a single row names
// both fields.
if ((dzial1.d2p7.getSelectedIndex() == 2) && (dzial1.d2p8.getSelectedIndex() == 0) && (dzial1.d2p9.getSelectedIndex()==0)) {
                                                                    
dzial1.d2p8.setBackground(funkcjewspolne.KolorCzerwony());
dzial1.d2p9.setBackground(funkcjewspolne.KolorCzerwony());
funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 8, 9 [d2p8][d2p9]",
                             "Pole 8 lub pole 9 powinno być wypełnione gdy wybrano \"nie\" w polu 7");
potwierdzenie = "1";

}
else {
dzial1.d2p8.setBackground(funkcjewspolne.KolorWindows());

// Leaves d2p9 untouched when d2p8 is 5 or 6, so a mark set by the first block survives; without
// this test the else branch would wipe it.
if (dzial1.d2p8.getSelectedIndex()!=5 && dzial1.d2p8.getSelectedIndex()!=6)dzial1.d2p9.setBackground(funkcjewspolne.KolorWindows());
}

// data
if (dzial1.d2p8.getSelectedIndex()==6&&(dzial1.d2p8a1.getSelectedIndex()==0||dzial1.d2p8a2.getSelectedIndex()==0)) {

    // This date block runs only when d2p8 is 6 and at least one of the two date lists is empty,
    // and it adds exactly one row either way. The first two ifs mark a list only when the other
    // one is chosen and paint it clear otherwise, so with both empty they both clear; the third if
    // then marks both. Example: a1=0, a2=3 marks only a1.
    if (dzial1.d2p8a1.getSelectedIndex()==0&&dzial1.d2p8a2.getSelectedIndex()!=0) {
        dzial1.d2p8a1.setBackground(funkcjewspolne.KolorCzerwony());
    } else {
    dzial1.d2p8a1.setBackground(funkcjewspolne.KolorWindows());}

    if (dzial1.d2p8a2.getSelectedIndex()==0&&dzial1.d2p8a1.getSelectedIndex()!=0) {
        dzial1.d2p8a2.setBackground(funkcjewspolne.KolorCzerwony());
    } else {
dzial1.d2p8a2.setBackground(funkcjewspolne.KolorWindows());}

    if (dzial1.d2p8a1.getSelectedIndex()==0&&dzial1.d2p8a2.getSelectedIndex()==0) {
dzial1.d2p8a1.setBackground(funkcjewspolne.KolorCzerwony());
dzial1.d2p8a2.setBackground(funkcjewspolne.KolorCzerwony());   
}


 
   funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 8 [d2p8]",
                                             "Błędnie wypełniona data");
                    potwierdzenie = "1";
} else {
    // Reached when d2p8 is not 6 or both date parts are chosen; both lists are cleared.
    dzial1.d2p8a1.setBackground(funkcjewspolne.KolorWindows());
    dzial1.d2p8a2.setBackground(funkcjewspolne.KolorWindows());
}


// d2p9 answers 1, 2 and 6 each require their own text field (d2p9a, d2p9b, d2p9c); for any other
// answer that field is cleared. The test is against the exact empty string, so text made only of
// spaces passes.
if (dzial1.d2p9.getSelectedIndex()==1&&dzial1.d2p9a.getText().equals("")) {

  funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 9 [d2p9a]",
                                           "Wypełnienie pola jest obowiązkowe");
                  potwierdzenie = "1";
                  dzial1.d2p9a.setBackground(funkcjewspolne.KolorCzerwony());
}
else
dzial1.d2p9a.setBackground(funkcjewspolne.KolorBialy());

if (dzial1.d2p9.getSelectedIndex()==2&&dzial1.d2p9b.getText().equals("")) {

   funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 9 [d2p9b]",
                                            "Wypełnienie pola jest obowiązkowe");
                   potwierdzenie = "1";
                   dzial1.d2p9b.setBackground(funkcjewspolne.KolorCzerwony());
 }
 else
dzial1.d2p9b.setBackground(funkcjewspolne.KolorBialy());

 if (dzial1.d2p9.getSelectedIndex()==6&&dzial1.d2p9c.getText().equals("")) {

   funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 9 [d2p9c]",
                                            "Wypełnienie pola jest obowiązkowe");
                   potwierdzenie = "1";
                   dzial1.d2p9c.setBackground(funkcjewspolne.KolorCzerwony());
 }
 else
dzial1.d2p9c.setBackground(funkcjewspolne.KolorBialy());

// skala sprzedaz
if (dzial1.d2p11a.getSelectedIndex()==0 || dzial1.d2p11b.getSelectedIndex()==0) {
    // d2p11a and d2p11b form one question: if either is at index 0, only the empty part or parts
    // are marked and a single row is added for the pair.
    if (dzial1.d2p11a.getSelectedIndex()==0) dzial1.d2p11a.setBackground(funkcjewspolne.KolorCzerwony());
    if (dzial1.d2p11b.getSelectedIndex()==0) dzial1.d2p11b.setBackground(funkcjewspolne.KolorCzerwony());
    funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 10 [d2p11]",
                                       "Wypełnienie pola jest obowiązkowe");
                      potwierdzenie = "1";
}
// These two lines run whether or not the block above failed, clearing whichever part is chosen.
// This also clears the chosen part left red from an earlier run when only the other part is now
// missing.
if (dzial1.d2p11a.getSelectedIndex()!=0) dzial1.d2p11a.setBackground(funkcjewspolne.KolorWindows());
if (dzial1.d2p11b.getSelectedIndex()!=0) dzial1.d2p11b.setBackground(funkcjewspolne.KolorWindows());

//eksport
if (dzial1.d2p12a.getSelectedIndex()==0 || dzial1.d2p12b.getSelectedIndex()==0) {
    // Same pairing rule as d2p11a/d2p11b, reported under field 11.
    if (dzial1.d2p12a.getSelectedIndex()==0) dzial1.d2p12a.setBackground(funkcjewspolne.KolorCzerwony());
    if (dzial1.d2p12b.getSelectedIndex()==0) dzial1.d2p12b.setBackground(funkcjewspolne.KolorCzerwony());
    funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 11 [d2p12]",
                                      "Wypełnienie pola jest obowiązkowe");
                                      potwierdzenie = "1";
    }
    if (dzial1.d2p12a.getSelectedIndex()!=0) dzial1.d2p12a.setBackground(funkcjewspolne.KolorWindows());
    if (dzial1.d2p12b.getSelectedIndex()!=0) dzial1.d2p12b.setBackground(funkcjewspolne.KolorWindows());




// d2p13 must be chosen.
if (dzial1.d2p13.getSelectedIndex()==0) {
  funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 12 [d2p13]",
                                            "Wybranie odpowiedzi z listy jest obowiązkowe");
                   potwierdzenie = "1";
                   dzial1.d2p13.setBackground(funkcjewspolne.KolorCzerwony());
 }
else dzial1.d2p13.setBackground(funkcjewspolne.KolorWindows());
// Answer 6 of d2p13 also requires the d2p13a text; any other answer clears d2p13a.
if (dzial1.d2p13.getSelectedIndex()==6&&dzial1.d2p13a.getText().equals("")) {

  funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 12 [d2p13a]",
                                           "Wypełnienie pola jest obowiązkowe");
                  potwierdzenie = "1";
                  dzial1.d2p13a.setBackground(funkcjewspolne.KolorCzerwony());
}
else {
dzial1.d2p13a.setBackground(funkcjewspolne.KolorBialy());
}

// zrodlafinans
    if (!(dzial1.d2p14a.getText().equals("") || FunkcjeWspolne.isLiczbaValid(dzial1.d2p14a.getText()))) {
      // Each of the seven d2p14 parts may be left empty, but non-empty text must pass
      // isLiczbaValid, and each failing part gets its own row. The colours set here are
      // provisional, because the two blocks that follow repaint all seven fields.
      dzial1.d2p14a.setBackground(funkcjewspolne.KolorCzerwony());
      funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 13 [d2p14a]",
                                         "Źle wypełnione środki własne");
                        potwierdzenie = "1";
    }
    else
    dzial1.d2p14a.setBackground(funkcjewspolne.KolorBialy());

    if (!(dzial1.d2p14b.getText().equals("") || FunkcjeWspolne.isLiczbaValid(dzial1.d2p14b.getText()))) {
      dzial1.d2p14b.setBackground(funkcjewspolne.KolorCzerwony());
      funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 13 [d2p14b]",
                                         "Źle wypełniona pożyczka od rodziny lub znajomych");
                        potwierdzenie = "1";
    }
    else
    dzial1.d2p14b.setBackground(funkcjewspolne.KolorBialy());

    if (!(dzial1.d2p14c.getText().equals("") || FunkcjeWspolne.isLiczbaValid(dzial1.d2p14c.getText()))) {
      dzial1.d2p14c.setBackground(funkcjewspolne.KolorCzerwony());
      funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 13 [d2p14c]",
                                         "Źle wypełniona pożyczka od poprzedniego pracodawcy");
                        potwierdzenie = "1";
    }
    else
    dzial1.d2p14c.setBackground(funkcjewspolne.KolorBialy());

    if (!(dzial1.d2p14d.getText().equals("") || FunkcjeWspolne.isLiczbaValid(dzial1.d2p14d.getText()))) {
      dzial1.d2p14d.setBackground(funkcjewspolne.KolorCzerwony());
      funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 13 [d2p14d]",
                                         "Źle wypełniony kredyt bankowy");
                        potwierdzenie = "1";
    }
    else
    dzial1.d2p14d.setBackground(funkcjewspolne.KolorBialy());

    if (!(dzial1.d2p14e.getText().equals("") || FunkcjeWspolne.isLiczbaValid(dzial1.d2p14e.getText()))) {
      dzial1.d2p14e.setBackground(funkcjewspolne.KolorCzerwony());
      funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 13 [d2p14e]",
                                         "Źle wypełnione subwencje publiczne");
                        potwierdzenie = "1";
    }
    else
    dzial1.d2p14e.setBackground(funkcjewspolne.KolorBialy());

    if (!(dzial1.d2p14f.getText().equals("") || FunkcjeWspolne.isLiczbaValid(dzial1.d2p14f.getText()))) {
      dzial1.d2p14f.setBackground(funkcjewspolne.KolorCzerwony());
      funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 13 [d2p14f]",
                                         "Źle wypełnione zagraniczne środki pomocowe");
                        potwierdzenie = "1";
    }
    else
    dzial1.d2p14f.setBackground(funkcjewspolne.KolorBialy());

    if (!(dzial1.d2p14g.getText().equals("") || FunkcjeWspolne.isLiczbaValid(dzial1.d2p14g.getText()))) {
      dzial1.d2p14g.setBackground(funkcjewspolne.KolorCzerwony());
      funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 13 [d2p14g]",
                                         "Źle wypełnione inne źródło pochodzenia środków");
                        potwierdzenie = "1";
    }
    else
    dzial1.d2p14g.setBackground(funkcjewspolne.KolorBialy());

    // When all seven parts are empty, all are marked with one row. Otherwise all seven are cleared
    // first, which overwrites the per-part marks above before the sum check decides their final
    // colour.
    if (dzial1.d2p14a.getText().equals("") && dzial1.d2p14b.getText().equals("") && dzial1.d2p14c.getText().equals("") &&
        dzial1.d2p14d.getText().equals("") && dzial1.d2p14e.getText().equals("") && dzial1.d2p14f.getText().equals("") &&
        dzial1.d2p14g.getText().equals("")) {
          dzial1.d2p14a.setBackground(funkcjewspolne.KolorCzerwony());
          dzial1.d2p14b.setBackground(funkcjewspolne.KolorCzerwony());
          dzial1.d2p14c.setBackground(funkcjewspolne.KolorCzerwony());
          dzial1.d2p14d.setBackground(funkcjewspolne.KolorCzerwony());
          dzial1.d2p14e.setBackground(funkcjewspolne.KolorCzerwony());
          dzial1.d2p14f.setBackground(funkcjewspolne.KolorCzerwony());
          dzial1.d2p14g.setBackground(funkcjewspolne.KolorCzerwony());
          funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 13 [d2p14]",
                                         "Nie wypełniono żadnej pozycji");
                        potwierdzenie = "1";
    }
    else {
        dzial1.d2p14a.setBackground(funkcjewspolne.KolorBialy());
          dzial1.d2p14b.setBackground(funkcjewspolne.KolorBialy());
          dzial1.d2p14c.setBackground(funkcjewspolne.KolorBialy());
          dzial1.d2p14d.setBackground(funkcjewspolne.KolorBialy());
          dzial1.d2p14e.setBackground(funkcjewspolne.KolorBialy());
          dzial1.d2p14f.setBackground(funkcjewspolne.KolorBialy());
          dzial1.d2p14g.setBackground(funkcjewspolne.KolorBialy());
    }

    // Runs only when at least one part has text, the exact complement of the block above, so an
    // all-empty section gets one row instead of also failing the sum.
    if (!(dzial1.d2p14a.getText().equals("") && dzial1.d2p14b.getText().equals("") && dzial1.d2p14c.getText().equals("") &&
          dzial1.d2p14d.getText().equals("") && dzial1.d2p14e.getText().equals("") && dzial1.d2p14f.getText().equals("") &&
          dzial1.d2p14g.getText().equals(""))) {

      // A parse failure stops the remaining parses but keeps the values already read; zlyProcent
      // alone is enough to force the error.
      int procent1=0,procent2=0,procent3=0,procent4=0,procent5=0,procent6=0,procent7=0;
      boolean zlyProcent = false;
      try{
       // Empty fields count as 0. A field that is not a number fails the sum check below, so all
       // seven stay red. For example a=40, b=60 gives 100 and passes.
       if (!dzial1.d2p14a.getText().equals("")) procent1 = Integer.parseInt(dzial1.d2p14a.getText());
       if (!dzial1.d2p14b.getText().equals("")) procent2 = Integer.parseInt(dzial1.d2p14b.getText());
       if (!dzial1.d2p14c.getText().equals("")) procent3 = Integer.parseInt(dzial1.d2p14c.getText());
       if (!dzial1.d2p14d.getText().equals("")) procent4 = Integer.parseInt(dzial1.d2p14d.getText());
       if (!dzial1.d2p14e.getText().equals("")) procent5 = Integer.parseInt(dzial1.d2p14e.getText());
       if (!dzial1.d2p14f.getText().equals("")) procent6 = Integer.parseInt(dzial1.d2p14f.getText());
       if (!dzial1.d2p14g.getText().equals("")) procent7 = Integer.parseInt(dzial1.d2p14g.getText());
      } catch (Exception ex) {zlyProcent = true;}

      // Any total other than exactly 100 fails, for example 50+30+10=90 or 70+40=110. A failing
      // total repaints all seven parts, including ones that passed on their own; a total of 100
      // clears all seven.
      if(zlyProcent || (procent1+procent2+procent3+procent4+procent5+procent6+procent7) != 100) {
        dzial1.d2p14a.setBackground(funkcjewspolne.KolorCzerwony());
        dzial1.d2p14b.setBackground(funkcjewspolne.KolorCzerwony());
        dzial1.d2p14c.setBackground(funkcjewspolne.KolorCzerwony());
        dzial1.d2p14d.setBackground(funkcjewspolne.KolorCzerwony());
        dzial1.d2p14e.setBackground(funkcjewspolne.KolorCzerwony());
        dzial1.d2p14f.setBackground(funkcjewspolne.KolorCzerwony());
        dzial1.d2p14g.setBackground(funkcjewspolne.KolorCzerwony());
        funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 13 [d2p14]",
                                       "Suma wszystkich składowych musi równać się 100%");
                      potwierdzenie = "1";
      }
      else
      {
          dzial1.d2p14a.setBackground(funkcjewspolne.KolorBialy());
        dzial1.d2p14b.setBackground(funkcjewspolne.KolorBialy());
        dzial1.d2p14c.setBackground(funkcjewspolne.KolorBialy());
        dzial1.d2p14d.setBackground(funkcjewspolne.KolorBialy());
        dzial1.d2p14e.setBackground(funkcjewspolne.KolorBialy());
        dzial1.d2p14f.setBackground(funkcjewspolne.KolorBialy());
        dzial1.d2p14g.setBackground(funkcjewspolne.KolorBialy());
      }

    }

  // A positive d2p14g makes d2p14h required. d2p14h is checked only when d2p14g is a number.
  if (!dzial1.d2p14g.getText().equals("") && FunkcjeWspolne.isLiczbaValid(dzial1.d2p14g.getText())) {
  // When d2p14g is 0 or d2p14h has text, d2p14h is cleared. When d2p14g is empty or fails
  // isLiczbaValid, this block is skipped and d2p14h keeps whatever colour it had.
  if (Integer.parseInt(dzial1.d2p14g.getText())>0&&dzial1.d2p14h.getText().equals("")) {
      funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 13 [d2p14h]",
                                             "Wypełnienie pola jest obowiązkowe");
                            potwierdzenie = "1";
                            dzial1.d2p14h.setBackground(funkcjewspolne.KolorCzerwony());
  }
  else
  dzial1.d2p14h.setBackground(funkcjewspolne.KolorBialy());
  }
// ekoinnow
if (dzial1.d2p15.getSelectedIndex()==0&&dzial1.jPanel8.isVisible()) {
  // d2p15 is required only while jPanel8 is visible; when the panel is hidden, d2p15 is always
  // cleared.
  funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 14 [d2p15]",
                                            "Wybranie odpowiedzi z listy jest obowiązkowe");
                   potwierdzenie = "1";
                   dzial1.d2p15.setBackground(funkcjewspolne.KolorCzerwony());
}
else
dzial1.d2p15.setBackground(funkcjewspolne.KolorWindows());

// ekoinnow2
  if (((dzial1.d2p15.getSelectedIndex()==1)||(dzial1.d2p15.getSelectedIndex()==2)||(dzial1.d2p15.getSelectedIndex()==3))&&
       (dzial1.d2p16.getSelectedIndex()==1)) {    

   // If d2p15 is at 1, 2 or 3, d2p16 may not be at index 1. This block decides the colour of
   // d2p16, which the next block may keep.
   funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 15 [d2p16]",
                                    "Jeżeli w dziale 2 - pole 14 wybrano odpowiedź 1, 2, lub 3 odpowiedź nie może być twierdząca");
  dzial1.d2p16.setBackground(funkcjewspolne.KolorCzerwony());
        potwierdzenie = "1";
  }
  else
  {
  dzial1.d2p16.setBackground(funkcjewspolne.KolorWindows());
  }

// The case d2p7=2 with d2p8 at 2 or 5 exempts d2p16 from being required. The same exclusion wraps
// each check below up to d2p28a, and an exempted field keeps its previous colour. Inside, d2p8
// answers 1 and 6 also exempt the field.
if (!((dzial1.d2p8.getSelectedIndex()==2&&dzial1.d2p7.getSelectedIndex()==2) ||

(dzial1.d2p8.getSelectedIndex()==5&&dzial1.d2p7.getSelectedIndex()==2))) {  

if (((dzial1.d2p8.getSelectedIndex() != 1)&& (dzial1.d2p8.getSelectedIndex()!=6))&&
     (dzial1.d2p16.getSelectedIndex() == 0)) {
   funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 15 [d2p16]",
                                             "Wybranie odpowiedzi z listy jest obowiązkowe");
                    potwierdzenie = "1";
                    dzial1.d2p16.setBackground(funkcjewspolne.KolorCzerwony());
  }
 else{
     // The clear happens only while no rule so far has failed, so a mark from the d2p15 block
     // stays. Because potwierdzenie is shared by the whole method, an earlier error in any other
     // field also leaves d2p16 with its previous colour.
     if(potwierdzenie.equals("0")) dzial1.d2p16.setBackground(funkcjewspolne.KolorWindows());
 }
}
if (!((dzial1.d2p8.getSelectedIndex()==2&&dzial1.d2p7.getSelectedIndex()==2) ||

(dzial1.d2p8.getSelectedIndex()==5&&dzial1.d2p7.getSelectedIndex()==2))) {  

//ekoinnow4
   if (((dzial1.d2p8.getSelectedIndex() != 1) &&(dzial1.d2p8.getSelectedIndex() != 6))&&
        (dzial1.d2p17.getText().equals(""))) {
      // d2p17 is required under the same exclusions. When it is exempt because d2p8 is 1 or 6 but
      // has text, it must still pass isLiczbaValid; empty text in that case falls to the clearing
      // branch.
      funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 16 [d2p17]",
                                                "Wypełnienie pola jest obowiązkowe");
                       potwierdzenie = "1";
                       dzial1.d2p17.setBackground(funkcjewspolne.KolorCzerwony());
     }else if (!dzial1.d2p17.getText().equals("") && !FunkcjeWspolne.isLiczbaValid(dzial1.d2p17.getText())) {
       dzial1.d2p17.setBackground(funkcjewspolne.KolorCzerwony());
       funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 16 [d2p17]",
                                          "Źle wypełnione pole w pytaniu 7");
                         potwierdzenie = "1";
     }
     else
    dzial1.d2p17.setBackground(funkcjewspolne.KolorBialy());
     }
//dotacje ue
try {
// Any parse failure in d2p23, including empty text, lands in the catch, so no error is added and
// d2p23a turns white. d2p23a is required only when d2p23 is above 0 and d2p8 is not 6.
if (!((dzial1.d2p8.getSelectedIndex() == 2)&& (dzial1.d2p7.getSelectedIndex() == 2)||
(dzial1.d2p8.getSelectedIndex() == 5) && (dzial1.d2p7.getSelectedIndex() == 2))) {

  // In the wrapper, && binds tighter than ||, so it is the same exclusion as in the other blocks.
  // Only d2p8 answer 6 exempts here, not answer 1. Example: d2p23 "5", d2p23a empty and d2p8 at 3
  // adds the row; d2p23 "0" clears d2p23a.
  if ((Integer.parseInt(dzial1.d2p23.getText()) > 0)&& (dzial1.d2p23a.getText().equals(""))&&(dzial1.d2p8.getSelectedIndex()!=6)) {
     funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 22 [d2p23a]",
                                               "Wypełnienie pola jest obowiązkowe");
                      potwierdzenie = "1";
                      dzial1.d2p23a.setBackground(funkcjewspolne.KolorCzerwony());
    }
    else
    dzial1.d2p23a.setBackground(funkcjewspolne.KolorBialy());
}
} catch (Exception e) {dzial1.d2p23a.setBackground(funkcjewspolne.KolorBialy());}

    // ekoinnow6
    if (!((dzial1.d2p8.getSelectedIndex() == 2)&& (dzial1.d2p7.getSelectedIndex() == 2)||
    (dzial1.d2p8.getSelectedIndex() == 5) && (dzial1.d2p7.getSelectedIndex() == 2))) {

      // d2p24 is required unless d2p8 is 1 or 6. This check and the ones after it paint KolorBialy
      // when they pass.
      if (((dzial1.d2p8.getSelectedIndex() != 1)&&(dzial1.d2p8.getSelectedIndex() != 6)) &&(dzial1.d2p24.getSelectedIndex() == 0)) {
        funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 23 [d2p24]",
                                                  "Wybranie odpowiedzi z listy jest obowiązkowe");
                         potwierdzenie = "1";
                         dzial1.d2p24.setBackground(funkcjewspolne.KolorCzerwony());
       }
      else
      dzial1.d2p24.setBackground(funkcjewspolne.KolorBialy());
    }

    // ekoinnow7
    if (!((dzial1.d2p8.getSelectedIndex() == 2)&& (dzial1.d2p7.getSelectedIndex() == 2)||
    (dzial1.d2p8.getSelectedIndex() == 5) && (dzial1.d2p7.getSelectedIndex() == 2)||
    (dzial1.d2p8.getSelectedIndex() == 2) && (dzial1.d2p7.getSelectedIndex() == 2))) {

      // The wrapper's third term is the same as its first, so the exclusion is still d2p7=2 with
      // d2p8 at 2 or 5. d2p25 text is required unless d2p8 is 1 or 6.
      if ((dzial1.d2p25.getText().equals(""))&& (dzial1.d2p8.getSelectedIndex()!=6)&&(dzial1.d2p8.getSelectedIndex()!=1)) {
        funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 24 [d2p25]",
                                                  "Wypełnienie pola jest obowiązkowe");
                         potwierdzenie = "1";
                         dzial1.d2p25.setBackground(funkcjewspolne.KolorCzerwony());
       }
      else
      dzial1.d2p25.setBackground(funkcjewspolne.KolorBialy());
    }


    // ekoinnowskalaspr
    if (!((dzial1.d2p8.getSelectedIndex() == 2)&& (dzial1.d2p7.getSelectedIndex() == 2)||
    (dzial1.d2p8.getSelectedIndex() == 5) && (dzial1.d2p7.getSelectedIndex() == 2))) {

      // d2p26 must be chosen unless d2p8 is 1 or 6.
      if (((dzial1.d2p26.getSelectedIndex() == 0)&& (dzial1.d2p8.getSelectedIndex()!=6))&&(dzial1.d2p8.getSelectedIndex()!=1)) {
        funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 25 [d2p26]",
                                                  "Wypełnienie pola jest obowiązkowe");
                         potwierdzenie = "1";
                         dzial1.d2p26.setBackground(funkcjewspolne.KolorCzerwony());
       }
      else
      dzial1.d2p26.setBackground(funkcjewspolne.KolorBialy());
    }

    if (!((dzial1.d2p8.getSelectedIndex()==2&&dzial1.d2p7.getSelectedIndex()==2) ||

    (dzial1.d2p8.getSelectedIndex()==5&&dzial1.d2p7.getSelectedIndex()==2))) {

    // d2p27 must be chosen unless d2p8 is 1 or 6.
    if (dzial1.d2p27.getSelectedIndex() == 0&&(dzial1.d2p8.getSelectedIndex()!=6)&&(dzial1.d2p8.getSelectedIndex()!=1)) {
       funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 26 [d2p27]",
                                                 "Wypełnienie pola jest obowiązkowe");
                        potwierdzenie = "1";
                        dzial1.d2p27.setBackground(funkcjewspolne.KolorCzerwony());
      }
     else
     dzial1.d2p27.setBackground(funkcjewspolne.KolorBialy());
      }

      if (!((dzial1.d2p8.getSelectedIndex()==2&&dzial1.d2p7.getSelectedIndex()==2) ||

            (dzial1.d2p8.getSelectedIndex()==5&&dzial1.d2p7.getSelectedIndex()==2))) {

            // d2p28 must be chosen unless d2p8 is 1 or 6; its answer drives the range checks on
            // d2p28a below.
            if (dzial1.d2p28.getSelectedIndex() == 0&&(dzial1.d2p8.getSelectedIndex()!=6)&&(dzial1.d2p8.getSelectedIndex()!=1)) {
               funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 27 [d2p28]",
                                                         "Wypełnienie pola jest obowiązkowe");
                                potwierdzenie = "1";
                                dzial1.d2p28.setBackground(funkcjewspolne.KolorCzerwony());
              }
             else
             dzial1.d2p28.setBackground(funkcjewspolne.KolorBialy());
              }

   // %
  if (!((dzial1.d2p8.getSelectedIndex()==2&&dzial1.d2p7.getSelectedIndex()==2) ||
 (dzial1.d2p8.getSelectedIndex()==5&&dzial1.d2p7.getSelectedIndex()==2))) {

 // d2p28a text is required unless d2p8 is 1 or 6. Emptiness is the only test here; the range is
 // checked separately below.
 if ((dzial1.d2p28a.getText().equals(""))&&(dzial1.d2p8.getSelectedIndex()!=6)&&(dzial1.d2p8.getSelectedIndex()!=1)) {
   funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 27A [d2p28a]",
                                             "Wypełnienie pola jest obowiązkowe");
                    potwierdzenie = "1";
                    dzial1.d2p28a.setBackground(funkcjewspolne.KolorCzerwony());
    }
   else
   dzial1.d2p28a.setBackground(funkcjewspolne.KolorBialy());
  }


// The range rules on d2p28a sit outside the exclusion and depend only on d2p28. Answer 1 allows at
// most 100, and answer 2 requires more than 100. Text that does not parse, including empty text,
// lands in the empty catch and keeps the colour set by the required check above. Example: answer 1
// with "120" adds a row; "100" clears.
if (dzial1.d2p28.getSelectedIndex()==1) {
  try {
  if (Integer.parseInt(dzial1.d2p28a.getText()) > 100) {
     funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 27A [d2p28a]",
                                               "Wartość w polu nie może być większa od 100 jeśli wybrano \"zysk\" w polu 27");
                      potwierdzenie = "1";
                      dzial1.d2p28a.setBackground(funkcjewspolne.KolorCzerwony());
    }
    else
    dzial1.d2p28a.setBackground(funkcjewspolne.KolorBialy());
  }catch(Exception e){};
   }
if (dzial1.d2p28.getSelectedIndex()==2) {
     try {
          // The boundary value 100 fails for answer 2 because the test is <=; "80" adds a row,
          // while "150" clears d2p28a.
          if (Integer.parseInt(dzial1.d2p28a.getText()) <= 100) {
         funkcjewspolne.addRowToTable(bledy, "Dział 2 - pole 27A [d2p28a]",
                                                   "Wartość w polu musi być większa od 100 jeśli wybrano \"stratę\" w polu 27");
                          potwierdzenie = "1";
                          dzial1.d2p28a.setBackground(funkcjewspolne.KolorCzerwony());
        }
        else
        dzial1.d2p28a.setBackground(funkcjewspolne.KolorBialy());

     }catch(Exception e){};  
        }


//giDzial
if (dzial1.giDzial.getSelectedIndex() == 0) {
   // giDzial must have an item chosen.
   funkcjewspolne.addRowToTable(bledy, "Dział 2 - PKD [giDzial]",
                                             "Wybranie PKD z listy jest obowiązkowe.");
                    potwierdzenie = "1";
                    dzial1.giDzial.setBackground(funkcjewspolne.KolorCzerwony());
  }
 else dzial1.giDzial.setBackground(funkcjewspolne.KolorBialy());
// Returns true when any check above added an error row, and false when section 2 passed every
// rule.
if (potwierdzenie.equals("1")) return true;
else return false;
}
}
