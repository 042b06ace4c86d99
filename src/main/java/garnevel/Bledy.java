/*
 * Lists the errors found by verification as rows of a two-column table, field and description, in
 * a scroll pane that fills the panel. FunkcjeWspolne.addRowToTable appends rows to the table's
 * DefaultTableModel, and przygotujDoPracy empties it by setting the row count to 0.
 */
package garnevel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Zakładka Błędy: tabela z wykazem błędów znalezionych przy weryfikacji, wiersz na błąd.
 */
public class Bledy extends JPanel {

	private static final long serialVersionUID = 1L;
	private JScrollPane jScrollPane0;
	public JTable jTable0;

	public Bledy() {
		super();
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(getJScrollPane0(), BorderLayout.CENTER);
	}

	private JScrollPane getJScrollPane0() {
		if (jScrollPane0 == null) {
			jScrollPane0 = new JScrollPane();
			jScrollPane0.setViewportView(getJTable0());
		}
		return jScrollPane0;
	}

	private JTable getJTable0() {
		if (jTable0 == null) {
			// Starts with no rows. Both helpers in FunkcjeWspolne cast the model, so it must stay
			// a DefaultTableModel.
			jTable0 = new JTable(new DefaultTableModel(new Object[] { "Pole", "Opis b\u0142\u0119du" }, 0));
			jTable0.getColumnModel().getColumn(0).setPreferredWidth(220);
			jTable0.getColumnModel().getColumn(1).setPreferredWidth(480);
		}
		return jTable0;
	}
}
