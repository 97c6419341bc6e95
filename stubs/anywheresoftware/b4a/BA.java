// Stand-in for the B4A runtime's BA, which no registry serves: only the member that the app calls.
package anywheresoftware.b4a;

public class BA {
	// the index of the first of the values equal to o, -1 when none
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(o))
				return i;
		}
		return -1;
	}
}
