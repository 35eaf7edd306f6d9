/*
 * Drives the program's window end to end. main opens the frame, and each Swing step runs on the
 * event thread through auf. Modal dialogs are opened from the test thread with oeffne, so the test
 * can keep working while the dialog blocks its click. Components are found by searching the
 * component tree for button texts and classes. Results are read from the Tragwerk models (the
 * summed one and those of views 1 and 2) and from pixels painted into images. The frame is found
 * once, and each test starts after a click on Tragwerk1.
 */
package zendabex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import design.BelastungsEingabeDialog;
import design.TragwerksAenderungsDialog;
import painting.PaintDeviceImpl;

/**
 * The jobs through the program's window, started as README starts it. Needs a display (xvfb-run).
 */
class MainFrameTest {

	/**
	 * The main frame, picked by its title from all open frames; it stays null if no frame has that
	 * title.
	 */
	private static Frame fenster;

	@BeforeAll
	static void starte() throws Exception {
		MainFrame.main(new String[0]);
		for (Frame f : Frame.getFrames()) {
			if ("Superpositionsprinzip".equals(f.getTitle())) {
				fenster = f;
			}
		}
		// An empty task waited for on the event thread returns only after the events queued before
		// it, so the window is set up before any test runs.
		auf(() -> { });
	}

	@BeforeEach
	void tragwerk1() throws Exception {
		auf(() -> knopf(fenster, "Tragwerk1").doClick());
	}

	/**
	 * Unlike Runnable, lets a step throw checked exceptions.
	 */
	interface Schritt {
		void tue() throws Exception;
	}

	private static void auf(Schritt s) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				s.tue();
			} catch (Exception e) {
				// invokeAndWait reports this as an InvocationTargetException, so a failing step
				// fails the calling test instead of being lost on the event thread.
				throw new RuntimeException(e);
			}
		});
	}

	/**
	 * Depth first: each component comes before its descendants, and this order decides which
	 * slider has which index in last.
	 */
	private static <T extends Component> List<T> alle(Container c, Class<T> art) {
		List<T> gefunden = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (art.isInstance(k)) {
				gefunden.add(art.cast(k));
			}
			if (k instanceof Container) {
				gefunden.addAll(alle((Container) k, art));
			}
		}
		return gefunden;
	}

	private static List<String> texte(Container c) {
		List<String> texte = new ArrayList<>();
		for (JLabel l : alle(c, JLabel.class)) {
			texte.add(l.getText());
		}
		return texte;
	}

	private static AbstractButton knopf(Container c, String text) {
		for (AbstractButton b : alle(c, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		// fail returns the caller's type, so the search ends with a failed test instead of null.
		return fail("no button " + text);
	}

	/** Presses b, whose modal window blocks the event thread's click, and waits for the window. */
	private static <T extends Window> T oeffne(AbstractButton b, Class<T> art) throws Exception {
		// invokeAndWait would hang here, because doClick does not return until the modal window
		// closes.
		SwingUtilities.invokeLater(b::doClick);
		// Polls 200 times at 50 ms, giving the window about 10 seconds to show.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (art.isInstance(w) && w.isShowing()) {
					return art.cast(w);
				}
			}
			Thread.sleep(50);
		}
		return fail("no window " + art);
	}

	/** Adds a load through its button and dialog; the values go to its sliders in their order. */
	private static void last(String art, boolean lastfall2, int... werte) throws Exception {
		BelastungsEingabeDialog d = oeffne(knopf(fenster, art), BelastungsEingabeDialog.class);
		auf(() -> {
			if (lastfall2) {
				knopf(d, "Lastfall2").doClick();
			}
			for (int i = 0; i < werte.length; i++) {
				alle(d, JSlider.class).get(i).setValue(werte[i]);
			}
			knopf(d, "Hinzufügen").doClick();
		});
		// The dialog closes only when it accepts the values.
		assertFalse(d.isShowing());
	}

	private static BufferedImage bild(JComponent c) throws Exception {
		// Uses the component's current size, so the component must already be laid out with a
		// nonzero size.
		BufferedImage b = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		auf(() -> {
			Graphics2D g = b.createGraphics();
			c.paint(g);
			g.dispose();
		});
		return b;
	}

	/** Pixels of the device drawn in blue, the colour of the shear force and the reactions. */
	private static int blau(PaintDeviceImpl pdi) throws Exception {
		BufferedImage b = bild(pdi);
		int n = 0;
		for (int x = 0; x < b.getWidth(); x++) {
			for (int y = 0; y < b.getHeight(); y++) {
				int rgb = b.getRGB(x, y);
				// getRGB packs blue in the low byte, green in the next and red above it; alpha is
				// ignored.
				if ((rgb & 0xff) > 150 && (rgb >> 8 & 0xff) < 100 && (rgb >> 16 & 0xff) < 100) {
					n++;
				}
			}
		}
		return n;
	}

	/** Whether the view's beam is drawn: black 240 cm from the origin, beside the axis' tick. */
	private static boolean balken(int view) throws Exception {
		PaintDeviceImpl pdi = MainFrame.getTa(view).getPdi();
		// The column is 35 + 240 * 0.55 = 167. Only pure black counts.
		return (bild(pdi).getRGB(35 + (int) (240 * 0.55), pdi.getHeight() / 2) & 0xffffff) == 0;
	}

	private static double wert(Tragwerk t, int verlauf, int x) {
		return t.getDarVerlaufList(verlauf).get(x).getWert();
	}

	@Test
	void start() throws Exception {
		for (String text : new String[] { "Einzellast", "Linienlast", "Dreieckslast", "Trapezlast", "Moment",
				"schräge Einzellast", "Tragwerk1", "Tragwerk6", "Tragwerk ändern", "Resultierende anzeigen", "Info" }) {
			assertNotNull(knopf(fenster, text));
		}
		assertTrue(texte(fenster).containsAll(List.of("Lastfall1", "Lastfall2", "Querkraft", "Moment", "N-kraft", "addierter Verlauf")));
		for (int view = 1; view <= 2; view++) {
			assertTrue(MainFrame.getTa(view).isShowing());
			assertTrue(MainFrame.getTa(view).getFap(2).isShowing());
			assertTrue(balken(view));
		}
		for (int i = 0; i < 3; i++) {
			assertTrue(MainFrame.getFap()[i].isShowing());
		}
	}

	@Test
	void lastHinzufuegen() throws Exception {
		// a point load in Lastfall1 and a line load in Lastfall2 add up in the summed curves
		last("Einzellast", false, 250, 100);
		// Slider value 200 over 0 to 500 gives 500 at each end, the same as Flaechenlast(0, 500,
		// 0, 2) in CalculatorTest.
		last("Linienlast", true, 0, 500, 200);
		Tragwerk summe = MainFrame.getTrag();
		assertEquals(2, summe.getBelastungsList().size());
		// 50 from the point load plus 500 from the line load; at 250 the moments add to 12500 +
		// 62500 = 75000.
		assertEquals(550, wert(summe, 1, 0), 1e-9);
		assertEquals(-550, wert(summe, 1, 500), 1e-9);
		assertEquals(75000, wert(summe, 2, 250), 1e-9);
		// The summed Q runs from 550 at 0 to -550 at 500, so the largest value is at 0 and the
		// smallest at 500.
		assertArrayEquals(new int[] { 0, 500 }, MainFrame.getFap()[0].getGraph().getMaxX());
		assertEquals(50, wert(MainFrame.getTa(1).getTrag(), 1, 0), 1e-9);
		assertEquals(500, wert(MainFrame.getTa(2).getTrag(), 1, 0), 1e-9);
		assertArrayEquals(new int[] { 250 }, MainFrame.getTa(1).getFap(0).getGraph().getNullstellen());

		// a value of 0 is refused: the dialog stays open with its hint
		BelastungsEingabeDialog dialog = oeffne(knopf(fenster, "Einzellast"), BelastungsEingabeDialog.class);
		// No slider was moved, so the value is still 0.
		auf(() -> knopf(dialog, "Hinzufügen").doClick());
		assertTrue(dialog.isShowing());
		assertTrue(texte(dialog).contains("Bitte Wert einstellen"));
		auf(() -> knopf(dialog, "Schließen").doClick());
		assertFalse(dialog.isShowing());
		assertEquals(2, summe.getBelastungsList().size());
	}

	@Test
	void tragwerkWaehlen() throws Exception {
		last("Einzellast", false, 250, 100);
		auf(() -> knopf(fenster, "Tragwerk3").doClick());
		for (Tragwerk t : new Tragwerk[] { MainFrame.getTrag(), MainFrame.getTa(1).getTrag(), MainFrame.getTa(2).getTrag() }) {
			assertEquals(0, t.getBelastungsList().size());
			assertEquals(150, t.getAuflager(1).getXPos());
			assertEquals(350, t.getAuflager(2).getXPos());
		}
		// With no loads every value is 0, and createGraph returns before it labels any maximum.
		assertEquals(0, MainFrame.getFap()[0].getGraph().getMaxX().length);
		assertEquals(0, MainFrame.getTa(1).getFap(0).getGraph().getMaxX().length);
		assertTrue(balken(1));
	}

	@Test
	void tragwerkAendern() throws Exception {
		auf(() -> knopf(fenster, "Tragwerk2").doClick());
		TragwerksAenderungsDialog d = oeffne(knopf(fenster, "Tragwerk ändern"), TragwerksAenderungsDialog.class);
		Tragwerk[] alle = { MainFrame.getTrag(), MainFrame.getTa(1).getTrag(), MainFrame.getTa(2).getTrag() };
		auf(() -> d.getPosition(2).setValue(400));
		for (Tragwerk t : alle) {
			assertEquals(400, t.getLaenge());
			// One point per cm from 0 to 400 inclusive.
			assertEquals(401, t.getDarVerlaufList(2).size());
		}
		assertEquals(401, MainFrame.getTa(1).getFap(1).getGraph().getYWerte().length);

		// Slider 1 of the dialog moves support 2 (getAuflager(2)) in all three models.
		auf(() -> d.getPosition(1).setValue(300));
		for (Tragwerk t : alle) {
			assertEquals(300, t.getAuflager(2).getXPos());
		}
		// the position of support 1 is refused
		auf(() -> d.getPosition(1).setValue(0));
		// Setting slider 1 to 0 leaves support 2 at 300.
		assertEquals(300, MainFrame.getTa(2).getTrag().getAuflager(2).getXPos());
		auf(() -> knopf(d, "Übernehmen").doClick());
		assertFalse(d.isShowing());
	}

	@Test
	void resultierende() throws Exception {
		auf(() -> knopf(fenster, "Tragwerk4").doClick());
		last("Einzellast", false, 500, 100);
		Tragwerk t = MainFrame.getTa(1).getTrag();
		// Before the toggle, nothing blue is drawn.
		assertEquals(0, blau(MainFrame.getTa(1).getPdi()));
		auf(() -> knopf(fenster, "Resultierende anzeigen").doClick());
		assertTrue(t.getZeichneRes());
		assertTrue(blau(MainFrame.getTa(1).getPdi()) > 0);
		// the point load is drawn as an outline too: an arrow above its point at 500
		PaintDeviceImpl pdi = MainFrame.getTa(1).getPdi();
		// x = 35 + 275 = 310, 50 pixels above the middle of the device.
		assertTrue((bild(pdi).getRGB(35 + 275, pdi.getHeight() / 2 - 50) & 0xffffff) != 0xffffff);
		// the clamp's moment is drawn counterclockwise
		assertEquals(-50000, t.getAuflager(1).getMomentObj().getBetragMoment(), 1e-9);

		auf(() -> knopf(fenster, "Resultierende anzeigen").doClick());
		assertFalse(t.getZeichneRes());
		assertEquals(0, blau(MainFrame.getTa(1).getPdi()));
		// The second toggle restores the stored moment and removes the blue drawing.
		assertEquals(50000, t.getAuflager(1).getMomentObj().getBetragMoment(), 1e-9);
	}

	@Test
	void verlaufAnzeigen() throws Exception {
		// The first Anz. button of view 2's curve panels draws that curve in blue on the device,
		// and the beam is not drawn while it shows.
		AbstractButton anz = knopf(MainFrame.getTa(2).getFap(0), "Anz.");
		auf(anz::doClick);
		assertTrue(blau(MainFrame.getTa(2).getPdi()) > 0);
		assertFalse(balken(2));
		auf(anz::doClick);
		assertEquals(0, blau(MainFrame.getTa(2).getPdi()));
		assertTrue(balken(2));

		// a selected curve follows a new structure, and switching it off removes it
		auf(anz::doClick);
		auf(() -> knopf(fenster, "Tragwerk2").doClick());
		// The curve stays selected and is drawn again for the new structure.
		assertTrue(blau(MainFrame.getTa(2).getPdi()) > 0);
		auf(anz::doClick);
		assertEquals(0, blau(MainFrame.getTa(2).getPdi()));
	}

	@Test
	void info() throws Exception {
		auf(() -> knopf(fenster, "Info").doClick());
		Frame info = null;
		for (Frame f : Frame.getFrames()) {
			if ("Info".equals(f.getTitle()) && f.isShowing()) {
				info = f;
			}
		}
		assertNotNull(info);
		Frame offen = info;
		auf(() -> knopf(offen, "Schließen").doClick());
		assertFalse(offen.isShowing());
		// Schließen disposes the frame as well as hiding it.
		assertFalse(offen.isDisplayable());
	}
}
