/*
 * Builds and drives the main window of a PL1 report form: a welcome screen and a tabbed form
 * (information, three sections, a survey, errors, instructions) share one area, and only one is
 * visible at a time. Menu items start a new report, open one from XML, send it or quit, and the
 * buttons under the tabs verify the form, export it to XML or PDF, or go back to the welcome
 * screen. Verification runs the checkers, recolours tabs and refills the error table, then leaves
 * its result in funkcjewspolne.odpowiedzZWalidacji, which both exports read right after a silent
 * run. The shared FunkcjeWspolne instance also carries the new-report choice and the saved file
 * name and directory between calls. The section objects are built once inside initComponents and
 * then cross-linked, so Dzial1 and Dzial2 hold references to lists and panels owned by Dzial3.
 */
package garnevel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;

import org.apache.xmlbeans.XmlException;
import org.dyno.visual.swing.layouts.Bilateral;
import org.dyno.visual.swing.layouts.Constraints;
import org.dyno.visual.swing.layouts.GroupLayout;
import org.dyno.visual.swing.layouts.Leading;
import org.dyno.visual.swing.layouts.Trailing;

/**
 * Every widget field below is filled by its lazy getter, and all those getters are reached from
 * initComponents, so each widget field is set once the constructor has run.
 */
public class RamkaGlowna extends JFrame {
	private static final long serialVersionUID = 1L;
	private JMenuItem jMenuItem0;
	private JMenu jMenu0;
	private JMenuBar jMenuBar0;
	private JPanel jPanel0;
	private JPanel jPanel1;
	private JPanel jPanel2;
	/**
	 * Tab order is fixed in getJTabbedPane0: index 0 Informacja, 1 to 3 the sections, 4 Ankieta, 5
	 * errors, 6 instructions. blokujPrzyciskWeryfikuj and the tab colouring in verification depend
	 * on these indices.
	 */
	public JTabbedPane jTabbedPane0;
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton0;
	private JPanel jPanel3;

	/**
	 * Set only by their getters, which build a new instance on every call; each panel getter calls
	 * one of them once, so each field holds the instance shown in its tab.
	 */
	Dzial1 dzial1;
	Dzial2 dzial2;
	Dzial3 dzial3;
	Bledy bledy;
	Instrukcja instrukcja;
	int komunikat;
	Informacja informacja;
	Ankieta ankieta;
	OknoPowitalne oknopowitalne;

	/**
	 * Shared helper whose fields carry state between handlers: validation result, new-report
	 * choice, saved file name and directory, and stored panel positions.
	 */
	FunkcjeWspolne funkcjewspolne = new FunkcjeWspolne();

	private JPanel jPanel4;
	private JMenuItem jMenuItem1;
	private JMenuItem jMenuItem2;
	private JSeparator jSeparator0;
	private JMenuItem jMenuItem3;
	private JMenuItem jMenuItem4;
	private JMenu jMenu1;
	private JPanel jPanel5;
	private JPanel jPanel6;
	private JButton jButton3;
	private JPanel jPanel7;
	private JPanel jPanelInformacja;
	private JPanel jPanelAnkieta;

	/**
	 * Windows look and feel class; installLnF falls back to printing an error where this class
	 * cannot be loaded.
	 */
	private static final String PREFERRED_LOOK_AND_FEEL = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";

	public RamkaGlowna() {
		super();
		initComponents();

		// initComponents must run first, because it creates jPanel4, jPanel5, the tabs and the
		// buttons that these calls use.
		jPanel4.setVisible(false);
		jPanel5.setVisible(true);// ekran powitalny
		blokujPrzyciskWeryfikuj();
		// ToolTipManager is shared by the whole application, so this dismiss delay applies to
		// every tooltip, not only this window's.
		ToolTipManager.sharedInstance().setDismissDelay(
				funkcjewspolne.czasToolTips);

	}

	private void initComponents() {
		this.setResizable(false);
		this.setLayout(new GroupLayout());
		// The welcome panel and the tabbed form are placed over the same area; later code switches
		// between them only through setVisible.
		add(getJPanel5(), new Constraints(new Bilateral(10, 12, 0),
				new Bilateral(12, 12, 0)));
		add(getJPanel4(), new Constraints(new Bilateral(10, 12, 706),
				new Bilateral(12, 12, 526)));
		this.setJMenuBar(getJMenuBar0());
		this.setSize(801, 662);
		// These links must follow getJPanel4 above, which creates dzial1, dzial2 and dzial3
		// through the tab getters; before it the fields are still null. The assignments share
		// Dzial3's objects by reference.
		dzial2.lista_1 = dzial3.d3p35;
		dzial2.lista_2 = dzial3.d3p36;
		dzial2.lista_3 = dzial3.d3p42;

		dzial1.lista_4 = dzial3.d3p29;
		dzial1.lista_5 = dzial3.d3p30;
		dzial1.lista_6 = dzial3.d3p31;
		dzial1.lista_7 = dzial3.d3p32;		
		dzial1.lista_8 = dzial3.d3p33;
		dzial1.lista_9 = dzial3.d3p34;
		
		dzial1.panel1_dzial3 = dzial3.jPanel1;

		dzial2.jPanel2_dzial3 = dzial3.jPanel2;
		dzial2.jPanelik_dzial3 = dzial3.jPanelik;
		dzial2.jPanel3_dzial3 = dzial3.jPanel3;

	}

	private JButton getJButton3() {
		if (jButton3 == null) {
			jButton3 = new JButton();
			jButton3.setIcon(new ImageIcon(getClass().getResource(
					"/img/sprawdz.png")));
			jButton3.setText("Weryfikuj");
			jButton3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Passing 1 makes verification end with a dialog reporting the outcome; the
					// export buttons pass 0 instead.
					jButton3ActionPerformed(evt, 1);
				}
			});
		}
		return jButton3;
	}

	private JPanel getJPanel6() {
		if (jPanel6 == null) {
			jPanel6 = new JPanel();
			jPanel6.setLayout(new BorderLayout());
			jPanel6.add(getBledy());
		}
		return jPanel6;
	}

	private JPanel getJPanel7() {
		if (jPanel7 == null) {
			jPanel7 = new JPanel();
			jPanel7.setLayout(new BorderLayout());
			jPanel7.add(getInstrukcja());
		}
		return jPanel7;
	}

	private JPanel getJPanel5() {
		if (jPanel5 == null) {
			jPanel5 = new JPanel();
			// Created hidden; the constructor makes it visible once the whole window is built.
			jPanel5.setVisible(false);
			jPanel5.setLayout(new BorderLayout());
			jPanel5.add(getOknoPowitalne(), BorderLayout.CENTER);
		}
		return jPanel5;
	}

	private JMenu getJMenu1() {
		if (jMenu1 == null) {
			jMenu1 = new JMenu();
			jMenu1.setText("Info");
			jMenu1.setOpaque(false);
			jMenu1.setFont(new Font("Dialog", Font.PLAIN, 12));
			jMenu1.add(getJMenuItem4());
		}
		return jMenu1;
	}

	private JMenuItem getJMenuItem4() {
		if (jMenuItem4 == null) {
			jMenuItem4 = new JMenuItem();
			jMenuItem4.setFont(new Font("Dialog", Font.PLAIN, 12));
			jMenuItem4.setIcon(new ImageIcon(getClass().getResource(
					"/img/info.png")));
			jMenuItem4.setText("O programie");
			jMenuItem4.setPreferredSize(new java.awt.Dimension(120, 30));
			jMenuItem4.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					jMenuItem4ActionActionPerformed(evt);
				}
			});
		}
		return jMenuItem4;
	}

	private JMenuItem getJMenuItem3() {
		if (jMenuItem3 == null) {
			jMenuItem3 = new JMenuItem();
			jMenuItem3.setFont(new Font("Dialog", Font.PLAIN, 12));
			jMenuItem3.setIcon(new ImageIcon(getClass().getResource(
					"/img/wyjdz.png")));
			jMenuItem3.setText("Zamknij");
			jMenuItem3.setPreferredSize(new java.awt.Dimension(180, 30));
			jMenuItem3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					jMenuItem3ActionActionPerformed(evt);
				}
			});
		}
		return jMenuItem3;
	}

	private JSeparator getJSeparator0() {
		if (jSeparator0 == null) {
			jSeparator0 = new JSeparator();
		}
		return jSeparator0;
	}

	private JMenuItem getJMenuItem2() {
		if (jMenuItem2 == null) {
			jMenuItem2 = new JMenuItem();
			jMenuItem2.setFont(new Font("Dialog", Font.PLAIN, 12));
			jMenuItem2.setIcon(new ImageIcon(getClass().getResource(
					"/img/wyslij.png")));
			jMenuItem2.setText("Wy\u015blij sprawozdanie");
			jMenuItem2.setPreferredSize(new java.awt.Dimension(180, 30));

			jMenuItem2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					jMenuItem2ActionActionPerformed(evt);
				}
			});
		}
		return jMenuItem2;
	}

	private JMenuItem getJMenuItem1() {
		if (jMenuItem1 == null) {
			jMenuItem1 = new JMenuItem();
			jMenuItem1.setFont(new Font("Dialog", Font.PLAIN, 12));
			jMenuItem1.setIcon(new ImageIcon(getClass().getResource(
					"/img/otworz.png")));
			jMenuItem1.setText("Otw\u00f3rz sprawozdanie");
			jMenuItem1.setPreferredSize(new java.awt.Dimension(180, 30));
			jMenuItem1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					jMenuItem1ActionActionPerformed(evt);
				}
			});
		}
		return jMenuItem1;
	}

	private JPanel getJPanel4() {
		if (jPanel4 == null) {
			jPanel4 = new JPanel();
			jPanel4.setLayout(new GroupLayout());
			jPanel4.add(getJTabbedPane0(), new Constraints(new Bilateral(12, 12,
					65), new Bilateral(12, 68, 88)));
			jPanel4.add(getJPanel3(), new Constraints(new Bilateral(11, 12, 559),
					new Trailing(12, 38, 112, 476)));
		}
		return jPanel4;
	}

	/**
	 * Not lazy: a second call would replace dzial1 with a fresh, undisplayed instance. Only
	 * getJPanel0 calls it, once. The same holds for the other section, survey, error and
	 * instruction getters below.
	 */
	Dzial1 getDzial1() {
		dzial1 = new Dzial1();
		return dzial1;
	}

	Informacja getInformacja() {
		informacja = new Informacja();
		return informacja;
	}

	Ankieta getAnkieta() {
		ankieta = new Ankieta();
		return ankieta;
	}

	/**
	 * Unlike the other content getters, this one is lazy and returns the same welcome screen on
	 * every call.
	 */
	OknoPowitalne getOknoPowitalne() {
		if (oknopowitalne == null) {
			oknopowitalne = new OknoPowitalne();
		}
		return oknopowitalne;
	}

	Dzial2 getDzial2() {
		dzial2 = new Dzial2();
		return dzial2;
	}

	Dzial3 getDzial3() {
		dzial3 = new Dzial3();
		return dzial3;
	}

	Bledy getBledy() {
		bledy = new Bledy();
		return bledy;
	}

	Instrukcja getInstrukcja() {
		instrukcja = new Instrukcja();
		return instrukcja;
	}

	private JPanel getJPanel3() {
		if (jPanel3 == null) {
			jPanel3 = new JPanel();
			jPanel3.setLayout(new GroupLayout());
			jPanel3.add(getJButton2(), new Constraints(
					new Trailing(12, 138, 10, 10), new Leading(6, 12, 12)));
			jPanel3.add(getJButton1(), new Constraints(new Trailing(168, 143,
					143), new Leading(6, 12, 12)));
			jPanel3.add(getJButton0(), new Constraints(new Trailing(319, 12, 12),
					new Leading(6, 12, 12)));
			jPanel3.add(getJButton3(), new Constraints(new Leading(12, 133, 10,
					10), new Leading(6, 12, 12)));
		}
		return jPanel3;
	}

	private JButton getJButton0() {
		if (jButton0 == null) {
			jButton0 = new JButton();
			jButton0.setIcon(new ImageIcon(getClass().getResource(
					"/img/wyjdz.png")));
			jButton0.setText("Wyj\u015bcie");
			// Handled through mouseClicked rather than an action listener, so activating the
			// button from the keyboard does not run the exit dialog.
			jButton0.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					jButton0MouseMouseClicked(evt);
				}
			});
		}
		return jButton0;
	}

	private JButton getJButton2() {
		if (jButton2 == null) {
			jButton2 = new JButton();
			jButton2.setIcon(new ImageIcon(getClass().getResource("/img/xml.jpg")));
			jButton2.setText("Zapisz do XML");
			jButton2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					jButton2ActionPerformed(evt);
				}
			});
		}
		return jButton2;
	}

	private JButton getJButton1() {
		if (jButton1 == null) {
			jButton1 = new JButton();
			jButton1.setIcon(new ImageIcon(getClass().getResource("/img/pdf.png")));
			jButton1.setText("Zapisz do PDF");
			jButton1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					jButton1ActionPerformed(evt);
				}
			});
		}
		return jButton1;
	}

	private JTabbedPane getJTabbedPane0() {
		if (jTabbedPane0 == null) {
			jTabbedPane0 = new JTabbedPane();

			jTabbedPane0.addTab("Informacja", getJPanelInformacja());

			jTabbedPane0.addTab("Dzia\u0142 I", getJPanel0());
			jTabbedPane0.addTab("Dzia\u0142 II", getJPanel1());
			jTabbedPane0.addTab("Dzia\u0142 III", getJPanel2());
			jTabbedPane0.addTab("Ankieta", getJPanelAnkieta());
			jTabbedPane0.addTab("B\u0142\u0119dy", getJPanel6());
			jTabbedPane0.addTab("Instrukcja", getJPanel7());
			// Registered only after all tabs are added, so selection changes made while adding
			// tabs do not reach blokujPrzyciskWeryfikuj before getJPanel3 has created the buttons
			// it enables and disables.
			jTabbedPane0.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
					jTabbedPane0ChangeStateChanged(evt);
				}
			});
		}
		return jTabbedPane0;
	}

	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			jPanel2 = new JPanel();
			// JTabbedPane shows the selected tab's component itself, so starting hidden does not
			// keep this tab blank when it is chosen.
			jPanel2.setVisible(false);
			jPanel2.setLayout(new BorderLayout());
			jPanel2.add(getDzial3());
		}
		return jPanel2;
	}

	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setVisible(false);
			jPanel1.setLayout(new BorderLayout());
			jPanel1.add(getDzial2());
		}
		return jPanel1;
	}

	private JPanel getJPanel0() {
		if (jPanel0 == null) {
			jPanel0 = new JPanel();
			jPanel0.setLayout(new BorderLayout());
			jPanel0.add(getDzial1(), BorderLayout.CENTER);
		}
		return jPanel0;
	}

	private JPanel getJPanelInformacja() {
		if (jPanelInformacja == null) {
			jPanelInformacja = new JPanel();
			jPanelInformacja.setLayout(new BorderLayout());
			jPanelInformacja.add(getInformacja(), BorderLayout.CENTER);
		}
		return jPanelInformacja;
	}

	private JPanel getJPanelAnkieta() {
		if (jPanelAnkieta == null) {
			jPanelAnkieta = new JPanel();
			jPanelAnkieta.setLayout(new BorderLayout());
			jPanelAnkieta.add(getAnkieta(), BorderLayout.CENTER);
		}
		return jPanelAnkieta;
	}

	private JMenuBar getJMenuBar0() {
		if (jMenuBar0 == null) {
			jMenuBar0 = new JMenuBar();
			jMenuBar0.setFont(new Font("Tahoma", Font.PLAIN, 14));
			jMenuBar0.add(getJMenu0());
			jMenuBar0.add(getJMenu1());
		}
		return jMenuBar0;
	}

	private JMenu getJMenu0() {
		if (jMenu0 == null) {
			jMenu0 = new JMenu();
			jMenu0.setText("Formularz PL1");
			jMenu0.setOpaque(false);
			jMenu0.setFont(new Font("Tahoma", Font.PLAIN, 11));
			jMenu0.add(getJMenuItem0());
			jMenu0.add(getJMenuItem1());
			jMenu0.add(getJMenuItem2());
			jMenu0.add(getJSeparator0());
			jMenu0.add(getJMenuItem3());
		}
		return jMenu0;
	}

	private JMenuItem getJMenuItem0() {
		if (jMenuItem0 == null) {
			jMenuItem0 = new JMenuItem();
			jMenuItem0.setFont(new Font("Dialog", Font.PLAIN, 12));
			jMenuItem0.setIcon(new ImageIcon(getClass().getResource(
					"/img/nowy.png")));
			jMenuItem0.setText("Nowe sprawozdanie");
			jMenuItem0.setPreferredSize(new java.awt.Dimension(180, 30));
			jMenuItem0.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					jMenuItem0ActionActionPerformed(evt);
				}
			});
		}
		return jMenuItem0;
	}

	private static void installLnF() {
		try {
			String lnfClassname = PREFERRED_LOOK_AND_FEEL;
			if (lnfClassname == null)
				lnfClassname = UIManager.getCrossPlatformLookAndFeelClassName();
			// If this throws, the message is printed and the default look and feel stays in
			// effect.
			UIManager.setLookAndFeel(lnfClassname);

		} catch (Exception e) {
			System.err
					.println("Brak mo\u017cliwo\u015bci zainstalowania  "
							+ PREFERRED_LOOK_AND_FEEL
							+ " na tej platformie:" + e.getMessage());
		}
	}

	public static void main(String[] args) {
		// Set before any component exists, so every component created afterwards uses this look
		// and feel.
		installLnF();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				RamkaGlowna inst = new RamkaGlowna();
				// The close button does nothing by itself; closing is left to
				// ZamykanieWindowListner, added below.
				inst.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
				// Overrides the setResizable(false) made in initComponents.
				inst.setResizable(true);
				URL url = this.getClass().getResource("/img/pl1.png");
				Image img = Toolkit.getDefaultToolkit().getImage(url);
				inst.setIconImage(img);
				inst.setTitle("eSprawozdania");
				// The content pane's preferred size becomes the 801x662 set in initComponents, and
				// pack then sizes the frame to hold it plus the menu bar and borders.
				inst.getContentPane().setPreferredSize(inst.getSize());
				inst.pack();
				inst.setLocationRelativeTo(null);
				inst.setVisible(true);
				inst.addWindowListener(new ZamykanieWindowListner());
			}
		});

	}

	/* Akcje przycisków */

	// Wyjście
	private void jButton0MouseMouseClicked(MouseEvent evt) {
		// UIManager.put is global, so every later option pane in the program also shows TAK and
		// ANULUJ.
		UIManager.put("OptionPane.yesButtonText", "TAK");
		UIManager.put("OptionPane.noButtonText", "ANULUJ");
		int potwierdz = JOptionPane
				.showConfirmDialog(
						null,
						"<HTML><b>Przed zako\u0144czeniem pracy z formularzem pami\u0119taj o zapisaniu danych do pliku xml.</b><br><br>Czy chcesz zamkn\u0105\u0107 formularz ?<br></HTML>",
						"eGarnevel - Wyj\u015bcie z rejestrowania",
						JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
		// Only YES leaves the form; closing the dialog returns CLOSED_OPTION and keeps the form
		// open. The program does not exit here: it returns to the welcome screen and switches the
		// menu with the "1" mode.
		if (potwierdz == JOptionPane.YES_OPTION) {
			jPanel4.setVisible(false);
			funkcjewspolne.PozycjeMenuOnOff("1", jMenuItem0, jMenuItem1,
					jMenuItem2, jMenuItem3);
			jPanel5.setVisible(true);
		}
	}

	// Nowe sprawozdanie
	private void jMenuItem0ActionActionPerformed(ActionEvent evt) {
		// Runs before the file dialog, so the form is prepared even when the choice later leads
		// back to the welcome screen.
		funkcjewspolne.przygotujDoPracy(this, dzial1, dzial2, dzial3, ankieta,
				bledy);

		String sciezkaXml = funkcjewspolne.OtworzXmlSkad("1");
		
		// The branch depends on funkcjewspolne.wyborNowego as it stands after OtworzXmlSkad returns. An
		// empty path with wyborNowego equal to 0 matches no branch, so the welcome screen stays. A
		// non-empty path with wyborNowego equal to 1 still gets the blank form, and the path is ignored.
		if (!sciezkaXml.equals("") && (funkcjewspolne.wyborNowego == 0)) {
			jPanel5.setVisible(false);

			jPanel4.setVisible(true);
			ProductImporterXML importuj = new ProductImporterXML();
			try {
				importuj.loadDane(sciezkaXml, dzial1, dzial2, dzial3, ankieta,
						"1");
			} catch (XmlException | IOException e) {
				// A failed load restores the welcome screen and leaves the menu items as they
				// were.
				jPanel4.setVisible(false);
				jPanel5.setVisible(true);
				JOptionPane.showMessageDialog(null, "Nie uda\u0142o si\u0119 wczyta\u0107 pliku: " + e.getMessage());
				return;
			}
			funkcjewspolne.PozycjeMenuOnOff("0", jMenuItem0, jMenuItem1,
					jMenuItem2, jMenuItem3);

		} else if (funkcjewspolne.wyborNowego == 1) {
			jPanel5.setVisible(false);
			jPanel4.setVisible(true);
			// The blank form hides this Dzial1 panel; the open handler hides it only when field
			// d1p3 is empty.
			dzial1.jPanel4.setVisible(false);

			/* Personalizacja panelu */

			dzial1.jPanel1.setBorder(BorderFactory.createTitledBorder(null,
					"Podaj dane o firmie", TitledBorder.LEADING,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));

			// Panels 1 and 3 of Dzial1 move up by 200 pixels from the positions stored in
			// funkcjewspolne; for example a stored Panel1Y of 350 gives y = 150.
			int przesuniecie = 200;

			dzial1.jPanel1.setLocation((int) funkcjewspolne.Panel1X,
					(int) funkcjewspolne.Panel1Y - przesuniecie);
			dzial1.jPanel3.setLocation((int) funkcjewspolne.Panel3X,
					(int) funkcjewspolne.Panel3Y - przesuniecie);

			JOptionPane
					.showMessageDialog(
							null,
							"Nie wskazano \u017cadnego pliku, zosta\u0142 udost\u0119pniony czysty formularz",
							"eGarnevel - Nowe sprawozdanie bez personalizacji",
							JOptionPane.INFORMATION_MESSAGE);
			// Each of the five d1pNa combo boxes is set to index 2 and locked, so the user cannot
			// change it in a blank form.
			dzial1.d1p1a.setSelectedIndex(2);
			dzial1.d1p1a.setEnabled(false);
			dzial1.d1p2a.setSelectedIndex(2);
			dzial1.d1p2a.setEnabled(false);
			dzial1.d1p3a.setSelectedIndex(2);
			dzial1.d1p3a.setEnabled(false);
			dzial1.d1p4a.setSelectedIndex(2);
			dzial1.d1p4a.setEnabled(false);
			dzial1.d1p5a.setSelectedIndex(2);
			dzial1.d1p5a.setEnabled(false);
			dzial1.d1p0.setBackground(funkcjewspolne.KolorWindows());
			dzial1.d1p1.setBackground(funkcjewspolne.KolorWindows());
			dzial1.d1p2.setBackground(funkcjewspolne.KolorWindows());
			dzial1.d1p3.setBackground(funkcjewspolne.KolorWindows());
			dzial1.d1p4.setBackground(funkcjewspolne.KolorWindows());
			dzial1.d1p5.setBackground(funkcjewspolne.KolorWindows());

			funkcjewspolne.PozycjeMenuOnOff("0", jMenuItem0, jMenuItem1,
					jMenuItem2, jMenuItem3);

		} else if (funkcjewspolne.wyborNowego == 2) {
			// Choice 2 returns to the welcome screen without changing the menu items.
			jPanel5.setVisible(true);
			jPanel4.setVisible(false);
		}
	}

	// Zamknięcie
	private void jMenuItem3ActionActionPerformed(ActionEvent evt) {
		// Ends the JVM at once, with no save prompt and without going through the window close
		// listener.
		System.exit(0);
	}

	// Info - w menu
	private void jMenuItem4ActionActionPerformed(ActionEvent evt) {
		// HTML label so the text can be centred and styled; the version comes from
		// funkcjewspolne.wersjaProgramu.
		JLabel czcionka = new JLabel(
				"<html><center><p> </p>Aplikacja PL1 off-line"
						+ "<p> </p>Informacje na temat obs\u0142ugi \n"
						+ "oraz wsparcia merytorycznego<p>znajduj\u0105 si\u0119 w do\u0142\u0105czonej instrukcji w formie \n"
						+ "pliku PDF</p>\n"
						+ "<p>menu <font color=red>Start -&gt; Programy -&gt; GUS -&gt; Sprawozdanie PL1</font></p>\n"
						+ "<p> Wersja programu : "
						+ funkcjewspolne.wersjaProgramu + "</p>" + "</center></html>");
		czcionka.setFont(new Font("Arial", Font.BOLD, 16));
		JOptionPane.showMessageDialog(null, czcionka, "e-Garnevel - O programie",
				JOptionPane.PLAIN_MESSAGE);
	}

	// Generowanie formularza PDF
	private void jButton1ActionPerformed(ActionEvent evt) {
		String sciezkaPdf = "";

		// This runs verification silently. It only sets funkcjewspolne.odpowiedzZWalidacji, the
		// tab colours and the error table, and shows no dialog.
		jButton3ActionPerformed(evt, 0);

		// Saving goes ahead by default; it is cancelled only when verification found errors and
		// the user did not answer YES.
		int zapisz = 1;

		// weryfikacja
		if (funkcjewspolne.odpowiedzZWalidacji == 1) {

			UIManager.put("OptionPane.yesButtonText", "TAK");
			UIManager.put("OptionPane.noButtonText", "ANULUJ");
			int potwierdz = JOptionPane.showConfirmDialog(
					null,
					"<HTML>Wybrano funkcj\u0119 <b>Zapis do PDF</b><br><br>UWAGA !!! FORMULARZ NIE JEST WYPE\u0141NIONY POPRAWNIE<br>Wykaz b\u0142\u0119d\u00f3w znajduje si\u0119 w zak\u0142adce <B>B\u0142\u0119dy</B><br>B\u0142\u0119dne pola zosta\u0142y pod\u015bwietlone na czerwono<br>Je\u017celi chcesz poprawi\u0107 dane w formularzu, prosimy wybra\u0107 przycisk <b>ANULUJ</b><br><br>Czy chcesz zapisa\u0107 na dysku <b>TAK</b> wype\u0142nione sprawozdanie ?<br></HTML>",
					"eGarnevel - Zapisa\u0107 plik ?",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.INFORMATION_MESSAGE);
			if (potwierdz != JOptionPane.YES_OPTION) {
				zapisz = 0;
			}
		}
		if (zapisz == 1) {

			// An empty path means no file was chosen, and nothing is written.
			sciezkaPdf = funkcjewspolne.ZapiszPdfGdzie(dzial1);
			if (!sciezkaPdf.equals("")) {

				ProductExporterPDF exportujpdf = new ProductExporterPDF();
				try {
					exportujpdf.saveDanePdf(sciezkaPdf, dzial1, dzial2,
							dzial3, ankieta);
				} catch (XmlException | IOException e) {
					// On failure the user sees the exception message and neither the save message
					// nor the open prompt follows.
					JOptionPane.showMessageDialog(null, "Nie uda\u0142o si\u0119 zapisa\u0107 pliku: " + e.getMessage());
					return;
				}

				/* w wyniku eksportu pdf mamy katalog i nazwę pliku */
				String opisZapisu = "Plik: " + funkcjewspolne.plik
						+ " zosta\u0142 zapisany w katalogu: "
						+ funkcjewspolne.sciezka;
				int potwierdz = JOptionPane.showConfirmDialog(
						null,
						"<HTML>"
								+ opisZapisu
								+ "<br>Czy otworzy\u0107 zapisany plik ?</HTML>",
						"eGarnevel - Otworzy\u0107 plik ?",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE);
				if (potwierdz == JOptionPane.YES_OPTION) {
					try {
						// Hands the file to the Windows file protocol handler, which opens it in
						// its associated program; for directory C:\dane and file a.pdf the command
						// ends "FileProtocolHandler C:\dane\a.pdf". Launch errors are ignored
						// without any message.
						Runtime.getRuntime().exec(
								"rundll32 url.dll,FileProtocolHandler "
										+ funkcjewspolne.sciezka + "\\"
										+ funkcjewspolne.plik);

					} catch (Exception e) {
					}

				}
			}
		}
	}

	/**
	 * Runs every checker against the current form. The komunikat parameter hides the field of the
	 * same name and only decides whether a result dialog is shown.
	 */
	private void jButton3ActionPerformed(ActionEvent evt, int komunikat) {

		int fdzial1 = 0;
		int fdzial2 = 0;
		int fdzial3 = 0;
		int fwszystkie = 0;
		int fankieta = 0;

		// The error table is emptied first so rows from an earlier run do not pile up with the new
		// ones.
		DefaultTableModel modelBledow = (DefaultTableModel) bledy.jTable0.getModel();
		modelBledow.getDataVector().clear();
		WDzial1 weryfikacjaDzial1 = new WDzial1();
		WDzial2 weryfikacjaDzial2 = new WDzial2();
		WDzial3 weryfikacjaDzial3 = new WDzial3();
		WAnkieta weryfikacjaAnkieta = new WAnkieta();
		WAllDzial weryfikacjaWszystkich = new WAllDzial();

		// Reset before the checks, and tab titles go back to black below, so tabs fixed since the
		// last run lose their error colour.
		funkcjewspolne.odpowiedzZWalidacji = 0;

		/* ----- Przywracanie kolorów zakładek */
		funkcjewspolne.addZmienWygladZakladek(this, 1, "Dzia\u0142 1",
				funkcjewspolne.KolorCzarny());
		funkcjewspolne.addZmienWygladZakladek(this, 2, "Dzia\u0142 2",
				funkcjewspolne.KolorCzarny());
		funkcjewspolne.addZmienWygladZakladek(this, 3, "Dzia\u0142 3",
				funkcjewspolne.KolorCzarny());
		funkcjewspolne.addZmienWygladZakladek(this, 4, "Ankieta",
				funkcjewspolne.KolorCzarny());

		// A true result is treated as errors found: the tab for that section turns red and its
		// flag is set to 1.
		if (weryfikacjaDzial1.SprawdzDzial1(dzial1, bledy)) {
			/* ----- Kolorowanie zakładek z błędami */
			funkcjewspolne.addZmienWygladZakladek(this, 1, "Dzia\u0142 1",
					funkcjewspolne.KolorCzerwony2());
			fdzial1 = 1;
		}

		if (weryfikacjaDzial2.SprawdzDzial2(dzial1, dzial2, bledy)) {
			/* ----- Kolorowanie zakładek z błędami */
			funkcjewspolne.addZmienWygladZakladek(this, 2, "Dzia\u0142 2",
					funkcjewspolne.KolorCzerwony2());
			fdzial2 = 1;
		}

		if (weryfikacjaDzial3.SprawdzDzial3(dzial3, bledy)) {
			/* ----- Kolorowanie zakładek z błędami */
			funkcjewspolne.addZmienWygladZakladek(this, 3, "Dzia\u0142 3",
					funkcjewspolne.KolorCzerwony2());
			fdzial3 = 1;
		}

		// The cross-section check only sets its flag; it recolours no tab.
		if (weryfikacjaWszystkich.SprawdzWAllDzial(this, dzial1, dzial2, dzial3, bledy)) {
			fwszystkie = 1;
		}
		
		// Survey problems colour the Ankieta tab yellow instead of red.
		if (weryfikacjaAnkieta.SprawdzAnkieta(ankieta, bledy)) {
			/* ----- Kolorowanie zakładek z błędami */
			funkcjewspolne.addZmienWygladZakladek(this, 4, "Ankieta",
					funkcjewspolne.KolorZolty2());
			fankieta = 1;
		}

		// The five flags are reduced to one status; callers treat 1 as "form has errors" and ask
		// before saving.
		funkcjewspolne.odpowiedzZWalidacji = funkcjewspolne
				.jakiStatusBledow(fdzial1, fdzial2, fdzial3, fwszystkie, fankieta);

		// Only the Weryfikuj button passes 1; the export handlers run silently and show their own
		// dialogs.
		if (komunikat == 1) {
			if (funkcjewspolne.odpowiedzZWalidacji == 1) {
				JOptionPane
						.showMessageDialog(null,
								"<HTML>Formularz zawiera b\u0142\u0119dy.<br>Popraw je i ponownie wykonaj weryfikacj\u0119.</HTML>",
								"e-Garnevel - Weryfikuj",
								JOptionPane.INFORMATION_MESSAGE);
			} else {
				JOptionPane
						.showMessageDialog(
								null,
								"<HTML>Formularz nie zawiera b\u0142\u0119d\u00f3w.<br>Zapisz formularz do XML</HTML>",
								"e-Garnevel - Weryfikuj",
								JOptionPane.INFORMATION_MESSAGE);

			}
		}

	}

	private void jButton2ActionPerformed(ActionEvent evt) {
		String sciezkaXml = "";
		// As in the PDF export, saving is cancelled only when errors were found and the answer was
		// not YES.
		int zapisz = 1;

		// The silent run leaves the result in funkcjewspolne.odpowiedzZWalidacji for the check
		// below.
		jButton3ActionPerformed(evt, 0);// weryfikacja w sensie sprawdzenia czy
										// jest blad

		// weryfikacja
		if (funkcjewspolne.odpowiedzZWalidacji == 1) {
			UIManager.put("OptionPane.yesButtonText", "TAK");
			UIManager.put("OptionPane.noButtonText", "ANULUJ");
			int potwierdz = JOptionPane.showConfirmDialog(
					null,
					"<HTML>Wybrano funkcj\u0119 <b>Zapis do XML</b><br><br>UWAGA !!! FORMULARZ NIE JEST WYPE\u0141NIONY POPRAWNIE<br>Wykaz b\u0142\u0119d\u00f3w znajduje si\u0119 w zak\u0142adce <B>B\u0142\u0119dy</B><br>B\u0142\u0119dne pola zosta\u0142y pod\u015bwietlone na czerwono<br>Je\u017celi chcesz poprawi\u0107 dane w formularzu, prosimy wybra\u0107 przycisk <b>ANULUJ</b><br><br>Czy chcesz zapisa\u0107 na dysku <b>TAK</b> wype\u0142nione sprawozdanie ?<br></HTML>",
					"eGarnevel - Zapisa\u0107 plik ?",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.INFORMATION_MESSAGE);
			if (potwierdz != JOptionPane.YES_OPTION)
				zapisz = 0;
		}

		if (zapisz == 1) {
			// An empty path means no file was chosen, and nothing is exported.
			sciezkaXml = funkcjewspolne.ZapiszXmlGdzie(dzial1);

			if (!sciezkaXml.equals("")) {
				ProductExporterXML exportuj = new ProductExporterXML();
				try {
					// The file name and directory shown in the message below are read from
					// funkcjewspolne after this export.
					exportuj.saveDane(sciezkaXml, dzial1, dzial2, dzial3,
							ankieta, "PL1");
				} catch (XmlException | IOException e) {
					JOptionPane.showMessageDialog(null, "Nie uda\u0142o si\u0119 zapisa\u0107 pliku: " + e.getMessage());
					return;
				}

				JOptionPane.showMessageDialog(null,
						"Plik: " + funkcjewspolne.plik
								+ " zosta\u0142 zapisany w katalogu: "
								+ funkcjewspolne.sciezka);

			}
		}
	}

	// Otwórz sprawozdanie z XML
	private void jMenuItem1ActionActionPerformed(ActionEvent evt) {
		// Passes "0" where the new-report handler passes "1".
		String sciezkaXml = funkcjewspolne.OtworzXmlSkad("0");
		// Recomputes the button states from the currently selected tab.
		blokujPrzyciskWeryfikuj();

		if (!sciezkaXml.equals("")) {
			jPanel5.setVisible(false);
			// Unlike the new-report handler, the form is prepared only after a path has been
			// chosen.
			funkcjewspolne.przygotujDoPracy(this, dzial1, dzial2, dzial3,
					ankieta, bledy);

			ProductImporterXML importuj = new ProductImporterXML();
			try {
				importuj.loadDane(sciezkaXml, dzial1, dzial2, dzial3, ankieta,
						"0");
				/* ----- Ukrywanie N3 w zaleznosci od pola P3 dzialu 1 */
				if (dzial1.d1p3.getText().equals("")
						|| dzial1.d1p3.getText().length() == 0) {
					// Hides Dzial1's jPanel4 when field d1p3 came back empty from the loaded file.
					dzial1.jPanel4.setVisible(false);
				}

			} catch (XmlException | IOException | RuntimeException e) {
				// Runtime exceptions from loading are caught too, so any load failure returns to
				// the welcome screen with a message instead of leaving both panels hidden.
				jPanel5.setVisible(true);
				JOptionPane.showMessageDialog(null, "Nie uda\u0142o si\u0119 wczyta\u0107 pliku: " + e.getMessage());
				return;
			}
			// The form is shown and the menu switched to "0" only after a successful load.
			jPanel4.setVisible(true);
			funkcjewspolne.PozycjeMenuOnOff("0", jMenuItem0, jMenuItem1,
					jMenuItem2, jMenuItem3);
		}
	}

	// Wyślij sprawozdanie
	private void jMenuItem2ActionActionPerformed(ActionEvent evt) {
		// The main window is only hidden, not disposed; the sending window receives a reference to
		// it in oknoRamkaGlowna.
		this.setVisible(false);
		WysylkaDanychWS widok = new WysylkaDanychWS();
		widok.setVisible(true);
		widok.oknoRamkaGlowna = this;
	}

	private void blokujPrzyciskWeryfikuj() {
		// On the Informacja tab (index 0) and the Instrukcja tab (index 6) verification and both
		// exports are disabled; every other tab, the error tab included, enables them.
		if (jTabbedPane0.getSelectedIndex() == 0
				|| jTabbedPane0.getSelectedIndex() == 6) {
			jButton3.setEnabled(false);
			jButton2.setEnabled(false);
			jButton1.setEnabled(false);
		} else {
			jButton3.setEnabled(true);
			jButton2.setEnabled(true);
			jButton1.setEnabled(true);
		}
	}

	private void jTabbedPane0ChangeStateChanged(ChangeEvent evt) {
		blokujPrzyciskWeryfikuj();
	}

	/**
	 * Accepts directories, so the user can browse folders, and any file whose path ends in .pdf
	 * regardless of case; for example Raport.PDF passes and raport.xml does not.
	 */
	static class MojFiltr2 extends FileFilter {
		public boolean accept(File f) {
			if ((f.getAbsolutePath().toLowerCase().endsWith(".pdf"))
					|| (f.isDirectory()))
				return true;
			return false;
		}

		public String getDescription() {
			return "Tylko pliki PDF (*.PDF)";
		}
	}

}
