/*
 * Moves one support in three structures together when its position control in the structure-change
 * dialog changes. Trag0 is the main structure, and Trag1 and Trag2 belong to structure panels 1
 * and 2. All three are read from MainFrame once, when the listener is built. stateChanged takes
 * the support and its structure out of both panels and lets setAuflager move it. setAuflager
 * refuses a position another inner support already uses. Otherwise it recomputes length and
 * results, refreshes function panels and labels, and then the items are registered again.
 */
package listeners;

import design.TragwerksAenderungsDialog;

import zendabex.Calculator;
import zendabex.MainFrame;
import zendabex.Tragwerk;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AuflagerChangeListener implements ChangeListener {

    private TragwerksAenderungsDialog d;
    /**
     * Index into each structure's support list; the dialog's position control for this support
     * sits one lower, at activatedAufl - 1.
     */
    private int activatedAufl;
    private Calculator calk = new Calculator();
    private Tragwerk Trag0 = MainFrame.getTrag();
    private Tragwerk Trag1 = MainFrame.getTa(1).getTrag();
    private Tragwerk Trag2 = MainFrame.getTa(2).getTrag();

    public AuflagerChangeListener(int activatedAufl, TragwerksAenderungsDialog t) {

        d = t;
        this.activatedAufl = activatedAufl;
    }

    @Override
    public void stateChanged(ChangeEvent e) {

        //Tragwerke im Panel aktualisieren
        MainFrame.getTa(1).getPdi().unregisterPaintable(Trag1.getAuflager(activatedAufl));
        MainFrame.getTa(1).getPdi().unregisterPaintable(Trag1);

        MainFrame.getTa(2).getPdi().unregisterPaintable(Trag2.getAuflager(activatedAufl));
        MainFrame.getTa(2).getPdi().unregisterPaintable(Trag2);

        setAuflager();

        MainFrame.getTa(1).getPdi().registerPaintable(Trag1.getAuflager(activatedAufl));
        MainFrame.getTa(1).getPdi().registerPaintable(Trag1);

        MainFrame.getTa(2).getPdi().registerPaintable(Trag2.getAuflager(activatedAufl));
        MainFrame.getTa(2).getPdi().registerPaintable(Trag2);

    }

    private void setAuflager() {

        int valid = 1;

        // Only inner supports 1 to size-2 are compared. Example with four supports and
        // activatedAufl 1: only j = 2 runs, comparing control 1 with control 0. If activatedAufl
        // is the last index, the body never runs and any value is accepted.
        for (int j = 1; (j < Trag0.getAuflagerList().size() - 1) && ( activatedAufl < Trag0.getAuflagerList().size() - 1); j++) {
            if (j != activatedAufl) {
                if (d.getPosition(j - 1).getValue() == d.getPosition(activatedAufl - 1).getValue()) {
                    valid = 0;
                }
            }
        }

        if (valid == 1) {
            Trag0.getAuflager(activatedAufl).setXPos(d.getPosition(activatedAufl - 1).getValue());

            //Lager 1 und 2 verschieben
            Trag1.getAuflager(activatedAufl).setXPos(d.getPosition(activatedAufl - 1).getValue());

            Trag2.getAuflager(activatedAufl).setXPos(d.getPosition(activatedAufl - 1).getValue());

            // The lengths are refreshed before the calculations, which sample up to them.
            Trag0.setLaenge();
            Trag1.setLaenge();
            Trag2.setLaenge();

            calk.calculateAll(Trag0);
            calk.calculateAll(Trag1);
            calk.calculateAll(Trag2);

            // Output lists 1 to 3 of each structure, just filled by calculateAll, feed function
            // panels 0 to 2.
            for (int i = 0; i < 3; i++) {
                MainFrame.getFap()[i].setFunktionsAusgabePanel(Trag0.getDarVerlaufList(i + 1));
                MainFrame.getTa(1).getFap(i).setFunktionsAusgabePanel(Trag1.getDarVerlaufList(i + 1));
                MainFrame.getTa(2).getFap(i).setFunktionsAusgabePanel(Trag2.getDarVerlaufList(i + 1));
            }

            for (int j = 1; (j < Trag0.getAuflagerList().size() - 1); j++) {
                // Control values are divided by 100 for display, so 250 reads 2.5.
                d.getPosAktuell(j - 1).setText(String.valueOf((d.getPosition(j - 1).getValue()) / 100.));
            }
            d.getPosAktuell(Trag0.getAuflagerList().size() - 2).setText(String.valueOf((d.getPosition(Trag0.getAuflagerList().size() - 2).getValue()) / 100.));

            //Minimale Verschiebungsstecke einstellen

            d.getPosition(Trag0.getAuflagerList().size() - 2).setMinimum(getMinSize());

        }
    }

    /**
     * Returns the largest position, cut to int, of any support with at least one true
     * getFreiheitsgrad flag and of any load's start or end point, with 0 as floor. Example: such
     * supports at 150 and 350 and a load ending at 420 give 420. This becomes the minimum of the
     * last position control.
     */
    private int getMinSize() {
        int minSize = 0;

        for (int j = 0; j < Trag0.getAuflagerList().size(); j++) {
            if ((Trag0.getAuflager(j).getFreiheitsgrad(0) || Trag0.getAuflager(j).getFreiheitsgrad(1) || Trag0.getAuflager(j).getFreiheitsgrad(2))
                    && Trag0.getAuflager(j).getXPos() > minSize) {
                minSize = (int) Trag0.getAuflager(j).getXPos();
            }
        }

        for (int j = 0; j < Trag0.getBelastungsList().size(); j++) {
            if (Trag0.getBelastungsList().get(j).getStartpunkt() > minSize) {
                minSize = (int) Trag0.getBelastungsList().get(j).getStartpunkt();
            }
            if (Trag0.getBelastungsList().get(j).getEndpunkt() > minSize) {
                minSize = (int) Trag0.getBelastungsList().get(j).getEndpunkt();
            }
        }
        return minSize;
    }
}
