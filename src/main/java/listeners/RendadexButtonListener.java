/*
 * Clears the result display in structure panels 1 and 2 and then opens the load input dialog for
 * the given type and title. For each panel it removes the resultants and the three function graphs
 * from drawing. It registers the loads, supports and structure again with their result flag off
 * and deselects the three function toggles. The main result toggle is deselected as well.
 */
package listeners;

import rendadex.Rendadex;

import design.BelastungsEingabeDialog;

import zendabex.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Diese Klasse implementiert den <code>ActionListener</code>, der den
 * <code>BelastungsEingabeDialog</code> oeffnet.
 *
 */
public class RendadexButtonListener implements ActionListener {

	private static final long serialVersionUID = 1L;
	private Rendadex.Type type;
	private String title;

	/**
	 * Dieser Konstruktor erzeugt den neuen <code>RendadexButtonListener</code>.
	 *
	 * @param type
	 *            Art der Rendadex, die im <code>BelastungsEingabeDialog</code>
	 *            eingegeben werden soll.
	 * @param title
	 *            Titel fuer den <code>BelastungsEingabeDialog</code>
	 */
	public RendadexButtonListener(Rendadex.Type type, String title) {
		this.type = type;
		this.title = title;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Only panels 1 and 2 are reset; index 0 is not touched here.
		for (int i = 1; i < 3; i++) {
			for (int j = 0; j < MainFrame.getTa(i).getTrag().getResultierendeList().size(); j++) {
				MainFrame.getTa(i).getPdi().unregisterPaintable(MainFrame.getTa(i).getTrag().getResultierende(j));
			}
			for (int j = 0; j < MainFrame.getTa(i).getTrag().getBelastungsList().size(); j++) {
				MainFrame.getTa(i).getTrag().getLast(j).setZeichneRes(false);
				MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag().getLast(j));
			}
			for (int j = 0; j < 3; j++) {
				MainFrame.getTa(i).getPdi().unregisterPaintable(MainFrame.getTa(i).getFap(j).getGraph());
			}
			for (int j = 0; j < MainFrame.getTa(i).getTrag().getAuflagerList().size(); j++) {
				MainFrame.getTa(i).getTrag().getAuflager(j).setZeichneRes(false);
				MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag().getAuflager(j));
			}
			// The structure's own result flag is switched off after it is registered, so its next
			// paint uses the fixed coordinate scale.
			MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag());
			MainFrame.getTa(i).getTrag().setZeichneRes(false);
			for (int j = 0; j < 3; j++) {
				MainFrame.getTa(i).getFap(j).getJtb().setSelected(false);
			}
		}
		MainFrame.getJtbRes().setSelected(false);

		// The dialog is created last, after both panels have been reset.
		new BelastungsEingabeDialog(type, title);
	}
}
