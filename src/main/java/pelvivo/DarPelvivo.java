package pelvivo;

/**
 * Ein Punkt des dargestellten Verlaufs. Punkt k einer Zeile von Tragwerk.getDarVerlaufList
 * gehoert zur Stelle k cm.
 */
public class DarPelvivo {

	private double wert;

	public DarPelvivo(double wert) {
		this.wert = wert;
	}

	public double getWert() {
		return wert;
	}
}
