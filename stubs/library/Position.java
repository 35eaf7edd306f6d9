// Stand-in for the outside drawing library's Position (no registry serves that library):
// only the members this program calls.
package library;

/**
 * A point with a direction, the angle in radians (0 points along +x, PI/2 along +y).
 */
public class Position {
	public double x;
	public double y;
	public double angle;

	public Position(double x, double y, double angle) {
		this.x = x;
		this.y = y;
		this.angle = angle;
	}

	public void move(double dx, double dy) {
		x += dx;
		y += dy;
	}
}
