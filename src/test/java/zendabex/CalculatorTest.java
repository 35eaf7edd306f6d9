package zendabex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import pelvivo.Graph;
import rendadex.Dreieckslast;
import rendadex.Einzellast;
import rendadex.Flaechenlast;
import rendadex.Moment;
import rendadex.Rendadex;
import rendadex.Resultierende;
import rendadex.SEinzellast;
import rendadex.Trapezlast;

/**
 * The worked examples of the calculation, through Tragwerk and the loads as the dialog builds
 * them (values per cm, moments in Ncm).
 */
class CalculatorTest {

	private final Calculator calk = new Calculator();

	private Tragwerk berechne(int layout, Rendadex... lasten) {
		Tragwerk t = new Tragwerk();
		t.setTragwerk(layout);
		for (Rendadex last : lasten) {
			assertTrue(t.addLast(last));
		}
		calk.calculateAll(t);
		return t;
	}

	private static double wert(Tragwerk t, int verlauf, int x) {
		return t.getDarVerlaufList(verlauf).get(x).getWert();
	}

	private Graph graph(Tragwerk t, int verlauf) {
		return calk.createGraph(t.getDarVerlaufList(verlauf), 1.1, Graph.Type.QUERKRAFT);
	}

	private static void resultierende(Tragwerk t, int i, double lage, double x, double y) {
		Resultierende r = t.getResultierende(i);
		assertEquals(lage, r.getLageRes(), 1e-9);
		assertEquals(x, r.getXWertRes(), 0.01);
		assertEquals(y, r.getYWertRes(), 0.01);
	}

	@Test
	void punktlast() {
		Tragwerk t = berechne(1, new Einzellast(250, 0, 100));
		assertEquals(2, t.getResultierendeList().size());
		resultierende(t, 0, 0, 0, -50);
		resultierende(t, 1, 500, 0, -50);

		Graph q = graph(t, 1);
		assertEquals(501, q.getYWerte().length);
		assertArrayEquals(new int[] { 0, 250 }, q.getMaxX());
		assertArrayEquals(new int[] { 250 }, q.getNullstellen());
		assertEquals(50, wert(t, 1, 0), 1e-9);
		assertEquals(-50, wert(t, 1, 250), 1e-9);
		// the largest value lies 110 below the axis, which counts y upward
		assertEquals(-110, q.getYWert(0));
		assertEquals(110, q.getYWert(250));

		Graph m = graph(t, 2);
		assertArrayEquals(new int[] { 0, 250 }, m.getMaxX());
		assertEquals(12500, wert(t, 2, 250), 1e-9);
		// the last maximum gets its gridline too
		BufferedImage b = new BufferedImage(600, 500, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = b.createGraphics();
		g.translate(20, 250);
		m.paint(g);
		assertEquals(Color.LIGHT_GRAY.getRGB(), b.getRGB(20 + 250, 250 - 190));

		// no normal force: a flat graph without labels
		Graph n = graph(t, 3);
		assertEquals(0, n.getMaxX().length);
		assertEquals(0, n.getNullstellen().length);
		assertEquals(0, n.getYWert(100));
	}

	@Test
	void streckenlasten() {
		Tragwerk linie = berechne(1, new Flaechenlast(0, 500, 0, 2));
		resultierende(linie, 0, 0, 0, -500);
		resultierende(linie, 1, 500, 0, -500);
		assertArrayEquals(new int[] { 250 }, graph(linie, 1).getNullstellen());
		assertEquals(250, graph(linie, 2).getMaxX()[1]);
		assertEquals(62500, wert(linie, 2, 250), 1e-9);
		assertEquals(2, wert(linie, 0, 100), 1e-9);

		// the same load entered from its end to its start
		Tragwerk rueckwaerts = berechne(1, new Flaechenlast(500, 0, 0, 2));
		for (int x = 0; x <= 500; x += 50) {
			assertEquals(wert(linie, 2, x), wert(rueckwaerts, 2, x), 1e-9);
		}

		Tragwerk trapez = berechne(1, new Trapezlast(0, 500, 0, 1, 0, 3));
		resultierende(trapez, 0, 0, 0, -416.67);
		resultierende(trapez, 1, 500, 0, -583.33);
		assertEquals(-583.33, wert(trapez, 1, 500), 0.01);
		// a trapezoid rising from 0 acts two thirds along its span, as the dialog's preview shows
		Tragwerk steigend = berechne(1, new Trapezlast(0, 300, 0, 0, 0, 2));
		resultierende(steigend, 0, 0, 0, -180);
		resultierende(steigend, 1, 500, 0, -120);

		Tragwerk dreieck = berechne(4, new Dreieckslast(0, 500, 0, 2));
		resultierende(dreieck, 0, 0, 0, -500);
		assertEquals(-166666.67, wert(dreieck, 2, 0), 0.01);
		assertEquals(0, wert(dreieck, 2, 500), 1e-6);

		// a triangle entered right to left peaks at its end point, here 0
		Tragwerk links = berechne(1, new Dreieckslast(500, 0, 0, 2));
		resultierende(links, 0, 0, 0, -333.33);
		resultierende(links, 1, 500, 0, -166.67);
	}

	@Test
	void einspannung() {
		Tragwerk t = berechne(4, new Einzellast(500, 0, 100));
		resultierende(t, 0, 0, 0, -100);
		assertEquals(-50000, wert(t, 2, 0), 1e-9);
		// the force at the beam's end does not count in the curve's last value
		assertEquals(100, wert(t, 1, 0), 1e-9);
		assertEquals(100, wert(t, 1, 500), 1e-9);
		assertArrayEquals(new int[] { 0 }, graph(t, 1).getMaxX());
		// stored opposite to the drawn, counterclockwise moment
		assertEquals(50000, t.getAuflager(1).getMoment(), 1e-9);

		// Tragwerk6: the clamp at 0 takes only the moment, the bearing at 500 both forces
		Tragwerk nurMoment = berechne(6, new Einzellast(250, 0, 100));
		assertEquals(1, nurMoment.getResultierendeList().size());
		resultierende(nurMoment, 0, 500, 0, -100);
		assertEquals(25000, wert(nurMoment, 2, 0), 1e-9);
		assertEquals(0, wert(nurMoment, 1, 0), 1e-9);
	}

	@Test
	void moment() {
		Tragwerk t = berechne(1, new Moment(10000, 250));
		resultierende(t, 0, 0, 0, 20);
		resultierende(t, 1, 500, 0, -20);
		assertEquals(-20, wert(t, 1, 0), 1e-9);
		assertEquals(-20, wert(t, 1, 500), 1e-9);
		assertEquals(-4980, wert(t, 2, 249), 1e-9);
		assertEquals(5000, wert(t, 2, 250), 1e-9);
		Graph m = graph(t, 2);
		assertArrayEquals(new int[] { 249, 250 }, m.getMaxX());
		assertArrayEquals(new int[] { 250 }, m.getNullstellen());
	}

	@Test
	void kragarm() {
		Tragwerk t = berechne(2, new Einzellast(500, 0, 100));
		resultierende(t, 0, 0, 0, 100);
		resultierende(t, 1, 250, 0, -200);
		assertArrayEquals(new int[] { 0, 250 }, graph(t, 2).getMaxX());
		assertEquals(-25000, wert(t, 2, 250), 1e-9);
		assertEquals(100, wert(t, 1, 250), 1e-9);
	}

	@Test
	void normalkraft() {
		Tragwerk zug = berechne(1, new Einzellast(250, 100, 0));
		resultierende(zug, 0, 0, -100, 0);
		assertEquals(100, wert(zug, 3, 0), 1e-9);
		assertEquals(100, wert(zug, 3, 249), 1e-9);
		assertEquals(0, wert(zug, 3, 250), 1e-9);
		assertEquals(0, wert(zug, 1, 100), 1e-9);

		Tragwerk schraeg = berechne(1, new SEinzellast(250, 0, 100, 30));
		resultierende(schraeg, 0, 0, 86.6, -25);
		resultierende(schraeg, 1, 500, 0, -25);
		assertEquals(-86.6, wert(schraeg, 3, 0), 0.01);
		assertEquals(0, wert(schraeg, 3, 300), 1e-6);
	}
}
