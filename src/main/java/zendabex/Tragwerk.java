package zendabex;

import rendadex.Auflager;
import rendadex.Rendadex;
import rendadex.Resultierende;

import pelvivo.DarPelvivo;
import pelvivo.Pelvivo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import painting.GraphicsHelper;
import painting.Paintable;

/**
 * Klasse zum modellieren des Tragwerks.
 *
 */
public class Tragwerk implements Paintable {

    /**
     * dStart and dEnde start as sentinels (10000 and -1), so the first support overwrites both.
     * While no support exists, dStart exceeds dEnde and addLast rejects every load.
     */
    private double dLaenge = 0;
    private double dStart = 10000;
    private double dEnde = -1;

    /**
     * The defaults are Iyy = Izz = 1 and Ixy = 0, and resetTragwerk restores the same values.
     */
    private double dIyy = 1., dIzz = 1., dIxy = 0.;

    private Koordinatensystem kS;

    private boolean zeichneRes = false;
    private boolean zeichneGraph = false;
    /**
     * Liste aller Auflager
     */
    private ArrayList<Auflager> Aufl;
    /**
     * Liste aller Belastungen
     */
    private ArrayList<Rendadex> Last;
    /**
     * Liste aller Resultierenden an den Auflagern
     */
    private ArrayList<Resultierende> Res;
    /**
     * Liste aller Gleichungen fuer die Belastungen
     */
    private ArrayList<ArrayList<Pelvivo>> BelPelvivo;
    private ArrayList<ArrayList<DarPelvivo>> DarVerlauf;

    public Tragwerk() {

        //Instanziieren der ArrayList-Objekte
        Aufl = new ArrayList<>();
        Last = new ArrayList<>();

        Res = new ArrayList<>();
        BelPelvivo = new ArrayList<>();
        DarVerlauf = new ArrayList<>();

        // resetTragwerk replaces all five lists created above with fresh ones.
        resetTragwerk();
    }

    /**
     * Diese Methode ist fuer die Festlegung von verschiedenen Trageereinstellungen zustaendig.
     *
     * @param i IDentifikationsnummer fuer das einzustellende Tragwerk
     */
    public boolean setTragwerk(int i) {
        // The reset drops all earlier supports, loads and results before the new layout is built,
        // even when i is unknown.
        this.resetTragwerk();

        // This support has no constraint and is added for every layout. After an unknown i it is
        // the only entry, the length is 0 and false is returned.
        addAuflager(new Auflager(0, false, false, false));

        // Every case ends with an unconstrained entry at 500, so known layouts span 0 to 500.
        // Cases 1, 5 and 6 also place a constrained support at 500, so two entries share that
        // position.
        switch (i) {
            case 1:
                addAuflager(new Auflager(0, true, true, false));
                addAuflager(new Auflager(500, false, true, false));
                addAuflager(new Auflager(500, false, false, false));
                return true;
            case 2:
                addAuflager(new Auflager(0, true, true, false));
                addAuflager(new Auflager(250, false, true, false));
                addAuflager(new Auflager(500, false, false, false));
                return true;
            case 3:
                addAuflager(new Auflager(150, true, true, false));
                addAuflager(new Auflager(350, false, true, false));
                addAuflager(new Auflager(500, false, false, false));
                return true;
            case 4:
                addAuflager(new Auflager(0, true, true, true));
                addAuflager(new Auflager(500, false, false, false));
                return true;
            case 5:
                addAuflager(new Auflager(0, true, false, true));
                addAuflager(new Auflager(500, false, true, false));
                addAuflager(new Auflager(500, false, false, false));
                return true;
            case 6:
                addAuflager(new Auflager(0, false, false, true));
                addAuflager(new Auflager(500, true, true, false));
                addAuflager(new Auflager(500, false, false, false));
                return true;
            default:
                return false;
        }

    }

    /**
     * Diese Methode zeichnet den Balken auf den Bildschirm
     */
    @Override
    public void paint(Graphics g) {

        Graphics2D g2 = (Graphics2D) g;
        GraphicsHelper gh = new GraphicsHelper(g);

        gh.setAntialiasing(true);

        // The beam is a horizontal polyline through the support positions in list order, truncated
        // to whole pixels. y is always 0.
        int[] y = new int[getAuflagerList().size()];
        int[] x = new int[getAuflagerList().size()];

        for (int i = 0; i < getAuflagerList().size(); i++) {
            x[i] = (int) getAuflager(i).getXPos();
            y[i] = 0;
        }
        g2.setColor(Color.BLACK);
        g2.setStroke(new BasicStroke(5, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));

        g2.drawPolyline(x, y, getAuflagerList().size());

        // With zeichneGraph set, the axes from the previous call are kept. An earlier paint must
        // therefore have run with it cleared, or kS is still null.
        if (!zeichneGraph) {
            if (!zeichneRes) {
                kS = new Koordinatensystem(150, 1000, true);
            }
            if (zeichneRes) {
                kS = new Koordinatensystem(150, berResMax(), true);
            }
        }
        kS.paint(g);
    }

    /**
     * Picks the axis range from the largest absolute resultant or distributed-load value of the
     * structure held by MainFrame, not of this instance.
     */
    public double berResMax() {

        double maxResWert;
        double maxBelWert = 0.0;
        double maxDarWert = 0.0;

        maxResWert = 0.0;
        for (int i = 0; i < MainFrame.getTrag().getResultierendeList().size(); i++) {
            if (Math.abs(MainFrame.getTrag().getResultierendeList().get(i).getYWertRes()) > maxResWert) {
                maxResWert = Math.abs(MainFrame.getTrag().getResultierendeList().get(i).getYWertRes());
            }
            if (Math.abs(MainFrame.getTrag().getResultierendeList().get(i).getXWertRes()) > maxResWert) {
                maxResWert = Math.abs(MainFrame.getTrag().getResultierendeList().get(i).getXWertRes());
            }
        }

        for (int i = 0; i < MainFrame.getTrag().getBelastungsList().size(); i++) {

            // Point loads, SEINZELLAST and moments are skipped. For the other types the start and
            // end values are multiplied by 100 before comparison.
            if (MainFrame.getTrag().getBelastungsList().get(i).getType() != Rendadex.Type.EINZELLAST && MainFrame.getTrag().getBelastungsList().get(i).getType() != Rendadex.Type.SEINZELLAST && MainFrame.getTrag().getBelastungsList().get(i).getType() != Rendadex.Type.MOMENT) {

                if (Math.abs(MainFrame.getTrag().getBelastungsList().get(i).getYWertAnfang() * 100) > maxBelWert) {
                    maxBelWert = Math.abs(MainFrame.getTrag().getBelastungsList().get(i).getYWertAnfang() * 100);
                }

                if (Math.abs(MainFrame.getTrag().getBelastungsList().get(i).getYWertEnde() * 100) > maxBelWert) {
                    maxBelWert = Math.abs(MainFrame.getTrag().getBelastungsList().get(i).getYWertEnde() * 100);
                }

                if (Math.abs(MainFrame.getTrag().getBelastungsList().get(i).getXWertAnfang() * 100) > maxBelWert) {
                    maxBelWert = Math.abs(MainFrame.getTrag().getBelastungsList().get(i).getXWertAnfang() * 100);
                }

                if (Math.abs(MainFrame.getTrag().getBelastungsList().get(i).getXWertEnde() * 100) > maxBelWert) {
                    maxBelWert = Math.abs(MainFrame.getTrag().getBelastungsList().get(i).getXWertEnde() * 100);
                }
            }

        }

        // If maxDarWert is NaN, none of the ranges below match and 0 is returned.
        double scale = 0;

        if (maxResWert > maxBelWert) {
            maxDarWert = maxResWert;
        } else {
            maxDarWert = maxBelWert;
        }

        // The maximum is rounded up to the next step of 100, 250, 500, 1000, 2500 or 5000; above
        // 5000 it is used as is. For example, 320 gives 500 and 7200 gives 7200. With nothing to
        // show, the range is 1000, the same as the fixed range in paint.
        if (maxDarWert == 0) {
            scale = 1000;
        }
        if (maxDarWert > 0 && maxDarWert <= 100.0) {
            scale = 100;
        }
        if (maxDarWert > 100.0 && maxDarWert <= 250.0) {
            scale = 250;
        }
        if (maxDarWert > 250.0 && maxDarWert <= 500.0) {
            scale = 500;
        }
        if (maxDarWert > 500.0 && maxDarWert <= 1000.0) {
            scale = 1000;
        }
        if (maxDarWert > 1000.0 && maxDarWert <= 2500.0) {
            scale = 2500;
        }
        if (maxDarWert > 2500.0 && maxDarWert <= 5000.0) {
            scale = 5000;
        }
        if (maxDarWert > 5000.0) {
            scale = maxDarWert;
        }

        return scale;

    }

    /**
     * Setzt das <code>Flaechenmoment 2. Grades</code> des Balkens.
     * <p>
     *
     * @param iyy Wert des Moments
     * @param i   Legt fest, welches Moment zu aendern ist.
     * @return Eine Zahl, die angibt, ob die Operation erfolgreich war.
     * Eine 1 bedeutet erfolgreich gesetzt, eine 0 bedeutet nicht erfolgreich
     * gesetzt.
     */
    public int setTraegheitsmomente(double iyy, int i) {
        // Code 1 sets Iyy, 2 sets Izz and 3 sets Ixy. Any other code changes nothing and returns
        // 0.
        switch (i) {
            case 1:
                this.dIyy = iyy;
                return 1;
            case 2:
                dIzz = iyy;
                return 1;
            case 3:
                dIxy = iyy;
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Gibt das <code>Flaechenmoment 2. Grades</code> des Balkens.
     * <p>
     *
     * @param i Legt fest, welches Moment zu lesen ist.
     * @return Wert des Moments
     */
    public double readTraegheitsmomente(int i) {
        // An unknown code also yields 0, which cannot be told apart from a stored Ixy of 0.
        switch (i) {
            case 1:
                return dIyy;
            case 2:
                return dIzz;
            case 3:
                return dIxy;
            default:
                return 0;
        }
    }

    /**
     * Diese Methode setzt die <code>Laenge des Balkens</code> neu. Sie wird immer
     * ausgefuehrt, wenn ein Auflager hinzugefuegt wird.
     */
    public void setLaenge() {
        // The sentinels are reset before the scan, so a support moved inward shrinks the range.
        dEnde = -1;
        dStart = 10000;

        for (int i = 0; i < Aufl.size(); i++) {
            if (Aufl.get(i).getXPos() < dStart) {
                dStart = Aufl.get(i).getXPos();
            }
            if (Aufl.get(i).getXPos() > dEnde) {
                dEnde = Aufl.get(i).getXPos();
            }

            // dLaenge is only written inside the loop, so with no supports it keeps its previous
            // value while dStart and dEnde return to the sentinels. Example: supports at 150, 350
            // and 500 give 500 - 150 = 350.
            dLaenge = dEnde - dStart;
        }
    }

    /**
     * Gibt die Laenge des Tragwerkes zurueck.
     *
     * @return die Gesamtlaenge des Tragwerks
     */
    public double getLaenge() {
        // Non-positive lengths, such as with a single support, are reported as 0.
        if (dLaenge > 0) {
            return dLaenge;
        } else {
            return 0.;
        }
    }

    /**
     * Diese Methode fuegt der ArrayListe <code>Aufl</code> ein weiteres Auflager
     * hinzu. Die Hinzufuegung wird allerdings nicht durchgefuehrt, wenn die
     * Position des Auflagers negativ ist.
     *
     * @param a ist das hinzuzufuegende Auflager
     * @return Gibt einen Boolean zurueck, der anzeigt, ob ein Auflager
     * hinzugefuegt wurde.
     */
    public boolean addAuflager(Auflager a) {
        // Position 0 is accepted and duplicate positions are not checked. Every accepted support
        // updates dStart, dEnde and the length.
        if (a.getXPos() >= 0) {
            Aufl.add(a);
            setLaenge();
            return true;
        }
        return false;
    }

    /**
     * Gibt das Auflager mit dem gewaehlten Index an
     *
     * @param index das zu lesende Auflager
     * @return Das gefordert Auflager
     */
    public Auflager getAuflager(int index) {
        return Aufl.get(index);
    }

    /**
     * Gibt die ArrayList der Auflager
     *
     * @return Die Liste, in der alle Auflager reseidieren
     */
    public ArrayList<Auflager> getAuflagerList() {
        // Returns the list itself, so changes made by callers act on this structure directly.
        return Aufl;
    }

    /**
     * Diese Methode fuegt der ArrayListe <code>Last</code> eine weitere Rendadex
     * hinzu. Die Hinzufuegung wird allerdings nicht durchgefuehrt, wenn die Last
     * nicht innerhalb der Grenzen dStart bis dEnde ist.
     *
     * @param bel ist die Rendadex (Einzellast oder Streckenlast), die auf eine
     *            Traegerposition wirkt.
     * @return Gibt einen Boolean zurueck, der anzeigt, ob eine Rendadex
     * hinzugefuegt wurde.
     */
    public boolean addLast(Rendadex bel) {
        // Both ends must lie within dStart..dEnde inclusive; the order of start and end is not
        // checked. The limits come from the last setLaenge call, so positions changed through
        // setXPos count only after setLaenge runs again.
        if ((bel.getStartpunkt() >= dStart) && (bel.getStartpunkt() <= dEnde) && (bel.getEndpunkt() >= dStart) && bel.getEndpunkt() <= dEnde) {
            Last.add(bel);
            return true;
        }
        return false;
    }

    /**
     * Diese Methode loescht Belastungen aus der ArrayListe <code>Last</code>.
     *
     * @param bel ist die Rendadex (Einzellast oder Streckenlast), die auf eine
     *            Traegerposition wirkt.
     * @return Gibt einen Boolean zurueck, der anzeigt, ob eine Rendadex geloescht
     * wurde.
     */
    public boolean removeLast(Rendadex bel) {
        return Last.remove(bel);
    }

    /**
     * Gibt die Rendadex an der gewaehlten Stelle des Tragwerks
     *
     * @param index die Stelle, welche Last gesucht wird
     * @return Die Gesuchte Last
     */
    public Rendadex getLast(int index) {
        return Last.get(index);
    }

    /**
     * Gibt die ArrayList der LAsten
     *
     * @return Die Liste, in der alle Lasten reseidieren
     */
    public ArrayList<Rendadex> getBelastungsList() {
        return Last;
    }

    /**
     * Gibt das gewuenschte Element der Liste mit Belastungsveerlaufen
     *
     * @param i Reihe der Rendadex
     * @param j spalte der Verlaufs
     * @return Das gesuchte Element
     */
    public Pelvivo getBelPelvivo(int i, int j) {
        // Throws if either index is out of range, as every index is right after resetBerechnungen.
        return BelPelvivo.get(i).get(j);
    }

    /**
     * Gibt die Zeilen mit den Belastungsverfaeufen
     *
     * @param i Spalte des Belastungsverlaufs
     * @return ArrayList mit den Belastungen
     */
    public ArrayList<Pelvivo> getBelPelvivoList(int i) {
        return BelPelvivo.get(i);
    }

    /**
     * Gibt die Liste mit allen Belastungsverlaeufen
     *
     * @return Liste mit allen Verlaeufen
     */
    public ArrayList<ArrayList<Pelvivo>> getBelPelvivoGes() {
        return BelPelvivo;
    }

    /**
     * Gibt das gewuenschte Element der Liste mit Darstellungsveerlaufen
     *
     * @param i Reihe der Rendadex
     * @param j spalte der Verlaufs
     * @return Das gesuchte Element
     */
    public DarPelvivo getDarVerlauf(int i, int j) {
        return DarVerlauf.get(i).get(j);
    }

    /**
     * Gibt die Zeilen mit den Darstellungsverfaeufen
     *
     * @param i Spalte des Darstellungs
     * @return ArrayList mit den Belastungen
     */
    public ArrayList<DarPelvivo> getDarVerlaufList(int i) {
        return DarVerlauf.get(i);
    }

    /**
     * Gibt die Liste mit allen Darstellungsverlaeufen
     *
     * @return Liste mit allen Verlaeufen
     */
    public ArrayList<ArrayList<DarPelvivo>> getDarVerlaufGes() {
        return DarVerlauf;
    }

    public void addResultierende(Resultierende r) {
        Res.add(r);
    }

    public Resultierende getResultierende(int i) {
        return Res.get(i);
    }

    public ArrayList<Resultierende> getResultierendeList() {
        return Res;
    }

    /**
     * Diese Methode reinigt die Listen, welche die Daten der Berechnungen
     * enthalten
     */
    public int resetBerechnungen() {

        //Instanziieren der ArrayList-Objekte
        Res = new ArrayList<>();
        // Like Res above, these lists are replaced instead of cleared, so lists obtained earlier
        // through the getters keep their old contents.
        BelPelvivo = new ArrayList<>();
        DarVerlauf = new ArrayList<>();

        return 1;
    }

    /**
     * Diese Methode reinigt alle Listen, welche die Daten des Tragwerks enthalten
     * und setzt das Tragwerk in seinen Ursprungszustand zurueck
     */
    public int resetTragwerk() {
        // kS and the drawing flags are left as they are. setLaenge below returns dStart and dEnde
        // to their sentinels, so no load is accepted until a support is added.
        dLaenge = 0;
        dIyy = 1.;

        dIzz = 1.;
        dIxy = 0.;

        //Instanziieren der ArrayList-Objekte
        Aufl = new ArrayList<>();
        Last = new ArrayList<>();
        setLaenge();

        resetBerechnungen();

        return 1;
    }

    public boolean getZeichneRes() {
        return zeichneRes;
    }

    public void setZeichneRes(boolean zeichneRes) {
        this.zeichneRes = zeichneRes;
    }

    public boolean getZeichneGraph() {
        return zeichneGraph;
    }

    public void setZeichneGraph(boolean zeichneGraph) {
        this.zeichneGraph = zeichneGraph;
    }
}
