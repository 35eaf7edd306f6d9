/*
 * Switches result drawing on and off in structure panels 1 and 2 when the result toggle changes.
 * Each branch first clears all paintables of a panel and then rebuilds the set: structure, loads
 * and supports, with their result flag set to the new state. On selection it also adds each
 * support's moment object and the resultants. With the flag on, Tragwerk.paint sizes its
 * coordinate system by berResMax instead of the fixed 1000, unless a graph is drawn.
 */
package listeners;

import zendabex.MainFrame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Diese Klasse implementiert den <code>ItemListener</code> fuer das Ein- und
 * Ausblenden der Resultierenden.
 *
 */
public class ResultierendeItemListener implements ItemListener {
	@Override
	public void itemStateChanged(ItemEvent arg0) {
		if (arg0.getStateChange() == ItemEvent.SELECTED) {
			for (int i = 1; i < 3; i++) {
				MainFrame.getTa(i).getPdi().unregisterAllPaintables();
				MainFrame.getTa(i).getTrag().setZeichneRes(true);
				MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag());
				for (int j = 0; j < MainFrame.getTa(i).getTrag().getBelastungsList().size(); j++) {
					MainFrame.getTa(i).getTrag().getLast(j).setZeichneRes(true);
					MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag().getLast(j));
				}
				for (int j = 0; j < MainFrame.getTa(i).getTrag().getAuflagerList().size(); j++) {
					MainFrame.getTa(i).getTrag().getAuflager(j).setZeichneRes(true);
					MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag().getAuflager(j));
					// The moment is set again at the same position with its magnitude negated. The
					// deselect branch negates it once more, so select then deselect returns it to
					// its old value, e.g. 5 to -5 and back to 5. The two branches must stay
					// paired.
					MainFrame.getTa(i).getTrag().getAuflager(j).getMomentObj()
							.setRendadex(MainFrame.getTa(i).getTrag().getAuflager(j).getMomentObj().getLageMoment(),
									-MainFrame.getTa(i).getTrag().getAuflager(j).getMomentObj().getBetragMoment());
					MainFrame.getTa(i).getPdi()
							.registerPaintable(MainFrame.getTa(i).getTrag().getAuflager(j).getMomentObj());
				}
				// Resultants are registered only on selection; the deselect branch leaves them out
				// of the cleared panel.
				for (int j = 0; j < MainFrame.getTa(i).getTrag().getResultierendeList().size(); j++) {
					MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag().getResultierende(j));
				}
			}
		}

		if (arg0.getStateChange() == ItemEvent.DESELECTED) {
			for (int i = 1; i < 3; i++) {
				MainFrame.getTa(i).getPdi().unregisterAllPaintables();
				MainFrame.getTa(i).getTrag().setZeichneRes(false);
				MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag());
				for (int j = 0; j < MainFrame.getTa(i).getTrag().getBelastungsList().size(); j++) {
					MainFrame.getTa(i).getTrag().getLast(j).setZeichneRes(false);
					MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag().getLast(j));
				}
				for (int j = 0; j < MainFrame.getTa(i).getTrag().getAuflagerList().size(); j++) {
					MainFrame.getTa(i).getTrag().getAuflager(j).setZeichneRes(false);
					MainFrame.getTa(i).getPdi().registerPaintable(MainFrame.getTa(i).getTrag().getAuflager(j));
					MainFrame.getTa(i).getPdi().unregisterPaintable(MainFrame.getTa(i).getTrag().getAuflager(j)
							.getMomentObj());
					MainFrame.getTa(i).getTrag().getAuflager(j).getMomentObj().
							setRendadex(MainFrame.getTa(i).getTrag().getAuflager(j).getMomentObj().getLageMoment(),
									-MainFrame.getTa(i).getTrag().getAuflager(j).getMomentObj().getBetragMoment());
				}
			}
		}

	}
}
