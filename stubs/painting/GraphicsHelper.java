// Stand-in for the outside drawing library's GraphicsHelper (no registry serves that library):
// only the members this program calls, drawing in the caller's coordinates.
package painting;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import library.Library;
import library.Position;

/**
 * Draws arrows, text and bearing symbols. "Under" a point is toward negative y, as on the
 * program's devices, which mirror y so that it grows upward.
 */
public class GraphicsHelper {
	private final Graphics2D g;

	public GraphicsHelper(Graphics g) {
		this.g = (Graphics2D) g;
	}

	public void setAntialiasing(boolean an) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				an ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	/**
	 * An arrow whose head is at p, pointing along p's angle, length * unit long. Length 0 draws
	 * the head alone.
	 */
	public void drawVector(Position p, double length, double unit) {
		double l = length * unit;
		g.draw(new Line2D.Double(p.x - Math.cos(p.angle) * l, p.y - Math.sin(p.angle) * l, p.x, p.y));
		drawArrowFrom(p, 4);
	}

	/**
	 * A filled arrow head at p along p's angle, 2 * size long and 2 * size wide.
	 */
	public void drawArrowFrom(Position p, int size) {
		double cos = Math.cos(p.angle), sin = Math.sin(p.angle);
		Path2D kopf = new Path2D.Double();
		kopf.moveTo(p.x, p.y);
		kopf.lineTo(p.x - 2 * size * cos - size * sin, p.y - 2 * size * sin + size * cos);
		kopf.lineTo(p.x - 2 * size * cos + size * sin, p.y - 2 * size * sin - size * cos);
		kopf.closePath();
		g.fill(kopf);
	}

	/**
	 * s in a font of that size with its baseline at p, upright even where the device mirrors y.
	 */
	public void drawString(String s, int size, Position p) {
		Graphics2D t = (Graphics2D) g.create();
		t.setFont(t.getFont().deriveFont((float) size));
		t.translate(p.x, p.y);
		if (t.getTransform().getDeterminant() < 0) {
			t.scale(1, -1);
		}
		t.drawString(s, 0, 0);
		t.dispose();
	}

	/**
	 * A fixed bearing is a triangle on hatched ground; a floating one has a gap between the two.
	 */
	public void drawBearing(Library.BearingType t, Position p) {
		g.draw(dreieck(p, 15));
		double boden = p.y - 15;
		if (t == Library.BearingType.FLOATING) {
			g.draw(new Line2D.Double(p.x - 15, boden, p.x + 15, boden));
			boden -= 5;
		}
		g.draw(new Line2D.Double(p.x - 15, boden, p.x + 15, boden));
		for (int i = 0; i < 6; i++) {
			g.draw(new Line2D.Double(p.x - 15 + 6 * i, boden, p.x - 21 + 6 * i, boden - 6));
		}
	}

	public void drawTriangle(Position p, Color fill, Color line, float size) {
		g.setColor(fill);
		g.fill(dreieck(p, size));
		g.setColor(line);
		g.draw(dreieck(p, size));
	}

	private static Path2D dreieck(Position p, double hoehe) {
		Path2D d = new Path2D.Double();
		d.moveTo(p.x, p.y);
		d.lineTo(p.x - hoehe * 2 / 3, p.y - hoehe);
		d.lineTo(p.x + hoehe * 2 / 3, p.y - hoehe);
		d.closePath();
		return d;
	}
}
