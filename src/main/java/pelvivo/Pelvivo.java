package pelvivo;

import java.util.ArrayList;

/**
 * Gleichung des Verlaufs, den eine Last (oder eine Auflagerreaktion) zu einer Groesse (q, Q, M
 * oder N) beitraegt: eine Summe von Termen faktor * (x - stelle)^exponent, von denen jeder erst ab
 * seiner Stelle gilt.
 */
public class Pelvivo {

	/**
	 * Je Term: faktor, stelle, exponent.
	 */
	private ArrayList<double[]> terme = new ArrayList<>();

	public void addTerm(double faktor, double stelle, int exponent) {
		terme.add(new double[] { faktor, stelle, exponent });
	}

	/**
	 * Wert an der Stelle x. Mit mitStelle zaehlt ein Term, der genau bei x beginnt, schon mit
	 * (eine Kraft bei x springt bei x); ohne ist es der Wert links von x.
	 */
	public double getWert(double x, boolean mitStelle) {
		double summe = 0;
		for (double[] term : terme) {
			if (x > term[1] || (mitStelle && x == term[1])) {
				summe += term[0] * Math.pow(x - term[1], term[2]);
			}
		}
		return summe;
	}
}
