// Stand-in for the B4A runtime's keywords, which no registry serves: only the members that the app
// calls, done by the JDK.
package anywheresoftware.b4a.keywords;

public class Common {
	public static final double PI = Math.PI;

	public static class DateTime {
		// the current time, in milliseconds since 1970-01-01 UTC
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static double Sin(double radians) {
		return Math.sin(radians);
	}
	public static double Cos(double radians) {
		return Math.cos(radians);
	}
	public static double Tan(double radians) {
		return Math.tan(radians);
	}
	public static double ASin(double value) {
		return Math.asin(value);
	}
	public static double ACos(double value) {
		return Math.acos(value);
	}
	public static double ATan(double value) {
		return Math.atan(value);
	}
	public static double SinD(double degrees) {
		return Math.sin(Math.toRadians(degrees));
	}
	public static double CosD(double degrees) {
		return Math.cos(Math.toRadians(degrees));
	}
	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}
	public static double Abs(double value) {
		return Math.abs(value);
	}
	public static double Floor(double value) {
		return Math.floor(value);
	}
	// at least minimumIntegers integer digits, at most maximumFractions fraction digits
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat format = java.text.NumberFormat.getInstance();
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		return format.format(number);
	}
}
