// Stand-in for the outside drawing library's PaintDeviceImpl (no registry serves that library):
// only the members this program calls.
package painting;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * A panel that paints its registered paintables in the order registered, in coordinates whose
 * origin lies at the chosen alignment plus the margin, scaled and, if set, with y growing upward.
 */
public class PaintDeviceImpl extends JPanel {
	private static final long serialVersionUID = 1L;

	public enum VAlignment {
		MIDDLE(0.5);

		private final double anteil;

		VAlignment(double anteil) {
			this.anteil = anteil;
		}
	}

	public enum HAlignment {
		LEFT(0);

		private final double anteil;

		HAlignment(double anteil) {
			this.anteil = anteil;
		}
	}

	private final ArrayList<Paintable> paintables = new ArrayList<>();
	private double scaleFactor = 1;
	private boolean mirrorY = false;
	private VAlignment vAlignment = VAlignment.MIDDLE;
	private HAlignment hAlignment = HAlignment.LEFT;
	private Point originMargin = new Point();

	public PaintDeviceImpl() {
		setBackground(Color.WHITE);
	}

	public void registerPaintable(Paintable p) {
		if (!paintables.contains(p)) {
			paintables.add(p);
		}
		repaint();
	}

	public void unregisterPaintable(Paintable p) {
		paintables.remove(p);
		repaint();
	}

	public void unregisterAllPaintables() {
		paintables.clear();
		repaint();
	}

	public void setScaleFactor(double scaleFactor) {
		this.scaleFactor = scaleFactor;
	}

	public void setMirrorY(boolean mirrorY) {
		this.mirrorY = mirrorY;
	}

	public void setOriginVAlignment(VAlignment vAlignment) {
		this.vAlignment = vAlignment;
	}

	public void setOriginHAlignment(HAlignment hAlignment) {
		this.hAlignment = hAlignment;
	}

	public void setOriginMargin(Point originMargin) {
		this.originMargin = originMargin;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(hAlignment.anteil * getWidth() + originMargin.x, vAlignment.anteil * getHeight() + originMargin.y);
		g2.scale(scaleFactor, mirrorY ? -scaleFactor : scaleFactor);
		for (Paintable p : paintables) {
			Graphics2D einzeln = (Graphics2D) g2.create();
			p.paint(einzeln);
			einzeln.dispose();
		}
		g2.dispose();
	}
}
