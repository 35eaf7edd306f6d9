// Stand-in for the outside drawing library's Library (no registry serves that library):
// only the members this program calls.
package library;

public class Library {
	public enum BearingType {
		FIXED,
		FLOATING
	}
}
