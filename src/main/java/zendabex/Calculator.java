package zendabex;

import rendadex.Auflager;
import rendadex.Einzellast;
import rendadex.Moment;
import rendadex.Rendadex;
import rendadex.Resultierende;

import pelvivo.DarPelvivo;
import pelvivo.Graph;
import pelvivo.Pelvivo;

import java.util.ArrayList;

/**
 * Statik des Tragwerks: Auflagerreaktionen aus dem Gleichgewicht und die Verlaeufe q, Q, M und N.
 * Positionen in cm, Kraefte in N, Momente in Ncm; y zeigt nach unten, Momente im Uhrzeigersinn
 * sind positiv. Schnittgroessen werden von links genommen.
 */
public class Calculator {

	/**
	 * Fakultaeten fuer die Terme der Verlaeufe.
	 */
	private static final double[] FAKULTAET = { 1, 1, 2, 6 };

	public void calculateAll(Tragwerk t) {
		t.resetBerechnungen();
		berechneAuflager(t);

		// Zeilen der Gleichungen: erst die Lasten, dann die Reaktionen der Auflager wie Lasten.
		for (Rendadex last : t.getBelastungsList()) {
			t.getBelPelvivoGes().add(gleichungen(last));
		}
		for (Auflager a : t.getAuflagerList()) {
			ArrayList<Pelvivo> zeile = gleichungen(new Einzellast(a.getXPos(), a.getXwert(), a.getYwert()));
			// Das Moment des Auflagers ist mit umgekehrtem Vorzeichen gespeichert.
			zeile.get(2).addTerm(-a.getMomentObj().getBetragMoment(), a.getXPos(), 0);
			t.getBelPelvivoGes().add(zeile);
		}

		// Darstellung: je Spalte die Summe aller Zeilen, einmal je cm von 0 bis zum Ende. Am Ende
		// zaehlt eine Kraft genau dort nicht mehr mit, der Verlauf endet links von ihr.
		int n = (int) t.getLaenge();
		for (int j = 0; j < 4; j++) {
			ArrayList<DarPelvivo> verlauf = new ArrayList<>();
			for (int k = 0; k <= n; k++) {
				double summe = 0;
				for (ArrayList<Pelvivo> zeile : t.getBelPelvivoGes()) {
					summe += zeile.get(j).getWert(k, k < n);
				}
				verlauf.add(new DarPelvivo(Math.round(summe * 1e6) / 1e6));
			}
			t.getDarVerlaufGes().add(verlauf);
		}
	}

	/**
	 * Die gesetzten Freiheitsgrade der Auflager sind die Unbekannten; drei Gleichungen
	 * (waagerecht, senkrecht, Momente um x = 0) bestimmen sie mit der Cramerschen Regel.
	 */
	private void berechneAuflager(Tragwerk t) {
		double[] rechts = new double[3];
		for (Rendadex last : t.getBelastungsList()) {
			rechts[0] -= last.BetragResX();
			rechts[1] -= last.BetragResY();
			rechts[2] -= last.BetragResY() * last.LageRes();
			if (last.getType() == Rendadex.Type.MOMENT) {
				rechts[2] -= ((Moment) last).getBetragMoment();
			}
		}

		ArrayList<int[]> unbekannte = new ArrayList<>();
		for (int i = 0; i < t.getAuflagerList().size(); i++) {
			for (int f = 0; f < 3; f++) {
				if (t.getAuflager(i).getFreiheitsgrad(f)) {
					unbekannte.add(new int[] { i, f });
				}
			}
		}
		double[][] matrix = new double[3][3];
		for (int u = 0; u < 3; u++) {
			int f = unbekannte.get(u)[1];
			double x = t.getAuflager(unbekannte.get(u)[0]).getXPos();
			double[] spalte = f == 0 ? new double[] { 1, 0, 0 } : f == 1 ? new double[] { 0, 1, x } : new double[] { 0, 0, 1 };
			for (int r = 0; r < 3; r++) {
				matrix[r][u] = spalte[r];
			}
		}

		double nenner = det(matrix);
		for (int u = 0; u < 3; u++) {
			double[][] ersetzt = new double[3][];
			for (int r = 0; r < 3; r++) {
				ersetzt[r] = matrix[r].clone();
				ersetzt[r][u] = rechts[r];
			}
			Auflager a = t.getAuflager(unbekannte.get(u)[0]);
			double wert = det(ersetzt) / nenner;
			if (unbekannte.get(u)[1] == 2) {
				// Gespeichert wird das Gegenmoment: die Anzeige der Resultierenden dreht es um.
				a.setMoment(-wert);
			} else {
				a.setKraft(wert, unbekannte.get(u)[1]);
			}
		}

		for (Auflager a : t.getAuflagerList()) {
			if (a.getFreiheitsgrad(0) || a.getFreiheitsgrad(1)) {
				t.addResultierende(new Resultierende(a.getXPos(), a.getXwert(), a.getYwert()));
			}
		}
	}

	private static double det(double[][] a) {
		return a[0][0] * (a[1][1] * a[2][2] - a[1][2] * a[2][1])
				- a[0][1] * (a[1][0] * a[2][2] - a[1][2] * a[2][0])
				+ a[0][2] * (a[1][0] * a[2][1] - a[1][1] * a[2][0]);
	}

	/**
	 * Die Gleichungen einer Last, Spalte 0 q, 1 Q, 2 M, 3 N.
	 */
	private ArrayList<Pelvivo> gleichungen(Rendadex last) {
		ArrayList<Pelvivo> zeile = new ArrayList<>();
		for (int j = 0; j < 4; j++) {
			zeile.add(new Pelvivo());
		}
		double s = last.getStartpunkt();
		switch (last.getType()) {
			case EINZELLAST:
			case SEINZELLAST:
				zeile.get(1).addTerm(-last.BetragResY(), s, 0);
				zeile.get(2).addTerm(-last.BetragResY(), s, 1);
				zeile.get(3).addTerm(-last.BetragResX(), s, 0);
				break;
			case MOMENT:
				zeile.get(2).addTerm(((Moment) last).getBetragMoment(), s, 0);
				break;
			case FLAECHENLAST:
				// Der konstante Wert steht nur als Anfangswert in der Last.
				verteilung(zeile, s, last.getEndpunkt(), last.getXWertAnfang(), last.getYWertAnfang(),
						last.getXWertAnfang(), last.getYWertAnfang());
				break;
			default:
				verteilung(zeile, s, last.getEndpunkt(), last.getXWertAnfang(), last.getYWertAnfang(),
						last.getXWertEnde(), last.getYWertEnde());
				break;
		}
		return zeile;
	}

	/**
	 * Eine Streckenlast, die von den Werten bei a linear auf die bei b laeuft; b darf links von a
	 * liegen.
	 */
	private void verteilung(ArrayList<Pelvivo> zeile, double a, double b, double xa, double ya, double xb, double yb) {
		if (a == b) {
			return;
		}
		if (b < a) {
			verteilung(zeile, b, a, xb, yb, xa, ya);
			return;
		}
		double kx = (xb - xa) / (b - a);
		double ky = (yb - ya) / (b - a);
		// q ist die Last selbst, Q und N ihr Integral, M das zweite, jeweils mit -1 von links.
		stufe(zeile.get(0), 1, ya, yb, ky, a, b, 0);
		stufe(zeile.get(1), -1, ya, yb, ky, a, b, 1);
		stufe(zeile.get(2), -1, ya, yb, ky, a, b, 2);
		stufe(zeile.get(3), -1, xa, xb, kx, a, b, 1);
	}

	/**
	 * Das n-te Integral der Last, die ab a mit wa und Steigung k beginnt und bei b mit wb endet.
	 */
	private void stufe(Pelvivo p, double vorzeichen, double wa, double wb, double k, double a, double b, int n) {
		p.addTerm(vorzeichen * wa / FAKULTAET[n], a, n);
		p.addTerm(vorzeichen * k / FAKULTAET[n + 1], a, n + 1);
		p.addTerm(-vorzeichen * wb / FAKULTAET[n], b, n);
		p.addTerm(-vorzeichen * k / FAKULTAET[n + 1], b, n + 1);
	}

	/**
	 * Ein y-Wert je cm; der groesste Betrag liegt faktor * 100 von der Achse, positive Werte
	 * darunter. Groesster und kleinster Wert werden je einmal beschriftet, Vorzeichenwechsel als
	 * Nullstellen eingetragen.
	 */
	public Graph createGraph(ArrayList<DarPelvivo> dar, double faktor, Graph.Type type) {
		int[] yWerte = new int[dar.size()];
		int max = 0, min = 0;
		for (int k = 0; k < dar.size(); k++) {
			double wert = dar.get(k).getWert();
			if (wert > dar.get(max).getWert()) {
				max = k;
			}
			if (wert < dar.get(min).getWert()) {
				min = k;
			}
		}
		double groesster = Math.max(dar.get(max).getWert(), -dar.get(min).getWert());
		Graph graph = new Graph(yWerte, type);
		if (groesster == 0) {
			return graph;
		}

		double vorzeichen = 0;
		int nullAb = -1;
		for (int k = 0; k < dar.size(); k++) {
			double wert = dar.get(k).getWert();
			// Die Zeichenflaeche zaehlt y nach oben, positive Werte liegen unter der Achse.
			yWerte[k] = (int) Math.round(-wert / groesster * faktor * 100);
			if (wert == 0) {
				if (nullAb < 0) {
					nullAb = k;
				}
			} else {
				if (Math.signum(wert) == -vorzeichen) {
					graph.addNullstellen(nullAb < 0 ? k : nullAb);
				}
				vorzeichen = Math.signum(wert);
				nullAb = -1;
			}
		}

		graph.addMax(Math.min(max, min), dar.get(Math.min(max, min)).getWert());
		if (max != min) {
			graph.addMax(Math.max(max, min), dar.get(Math.max(max, min)).getWert());
		}
		return graph;
	}

	public Graph createGraphNormalkraft(ArrayList<DarPelvivo> dar, double faktor, Graph.Type type) {
		return createGraph(dar, faktor, type);
	}
}
