/*
 * Resets the result display of structure panels 1 and 2 and then opens the structure-change
 * dialog. For each panel it removes the resultants and the three function graphs from drawing. It
 * registers loads and supports again with their result flag off and deselects the three function
 * toggles, and it also deselects the main result toggle. Unlike the load button listener, it does
 * not register the structure again or clear its flag.
 */
package listeners;

import design.TragwerksAenderungsDialog;

import zendabex.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TragwerksAenderungsButtonListener implements ActionListener {

	private static final long serialVersionUID = 1L;

	public TragwerksAenderungsButtonListener() {
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		for (int i = 1; i < 3; i++) {
			for (int j = 0; j < MainFrame.getTa(i).getTrag().getResultierendeList().size(); j++) {
				MainFrame.getTa(i).getPdi().unregisterPaintable(MainFrame.getTa(i).getTrag().getResultierende(j));
			}
			for (int j = 0; j < 3; j++) {
				MainFrame.getTa(i).getPdi().unregisterPaintable(MainFrame.getTa(i).getFap(j).getGraph());
			}
			for (int j = 0; j < MainFrame.getTa(i).getTrag().getBelastungsList().size(); j++) {
				MainFrame.getTa(i).getTrag().getLast(j).setZeichneRes(false);
				MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag().getLast(j));
			}
			for (int j = 0; j < MainFrame.getTa(i).getTrag().getAuflagerList().size(); j++) {
				MainFrame.getTa(i).getTrag().getAuflager(j).setZeichneRes(false);
				MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag().getAuflager(j));
			}
			for (int j = 0; j < 3; j++) {
				MainFrame.getTa(i).getFap(j).getJtb().setSelected(false);
			}
		}
		MainFrame.getJtbRes().setSelected(false);
		new TragwerksAenderungsDialog();
	}

}
