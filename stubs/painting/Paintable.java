// Stand-in for the outside drawing library's Paintable (no registry serves that library).
package painting;

import java.awt.Graphics;

/**
 * Something that a PaintDeviceImpl draws in its own coordinates.
 */
public interface Paintable {
	void paint(Graphics g);
}
