/*
 * Launches main under Robolectric and works out the Mars Sol Date and Curiosity's sol on its own,
 * from the clock and the landing instant. It compares them with numbers read back from the info
 * label. A tap then switches to LTST, and the sol is checked again with the shown EOT added.
 */
package zentario.com_msl.curiosity_station;

import static org.junit.Assert.assertEquals;

import java.text.NumberFormat;
import java.time.Instant;
import java.time.LocalTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	// Mars Sol Date at a Unix time in milliseconds, from its definition
	private static double msd(long ms) {
		// Turns UTC milliseconds into a Julian date in TT, 69.184 s ahead.
		double jdtt = 2440587.5 + (ms + 69184) / 86400000.0;
		return (jdtt - 2405522.0028779) / 1.0274912517;
	}

	private static String line(main activity, String name) {
		for (String l : activity._lblinfo.getText().toString().split("\n")) {
			if (l.startsWith(name + " "))
				return l.substring(name.length() + 1);
		}
		throw new AssertionError(name + " is not shown");
	}

	private static double number(main activity, String name) throws Exception {
		// Parsing with the default-locale NumberFormat matches the locale the screen formats with.
		return NumberFormat.getInstance().parse(line(activity, name)).doubleValue();
	}

	@Test
	public void showsMarsTimeAndMovesTheConventionOnATap() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		double msd = msd(System.currentTimeMillis());
		double landed = msd(Instant.parse("2012-08-06T05:17:57Z").toEpochMilli());
		// Curiosity's mean solar days start when the mean sun is 180 degrees from 222.5583 W; it landed
		// in the afternoon of sol 0, under mean and true solar time alike
		double midnight = 222.5583 / 360;
		double lmst = msd - midnight - Math.floor(landed - midnight);
		// 5 / 88775.244 is five seconds written in sols.
		assertEquals(msd, number(activity, "MSD"), 5 / 88775.244);
		assertEquals("Time: LMST (tap to change)", activity._lblset_time.getText().toString());
		assertEquals(Math.floor(lmst), number(activity, "Sol"), 0);
		// The sol's fraction times 86400 gives LMST in Mars seconds, at 24 Mars hours a sol,
		// matched within five.
		assertEquals((lmst - Math.floor(lmst)) * 86400, LocalTime.parse(line(activity, "LMST")).toSecondOfDay(), 5);

		activity._lblset_time.performClick();
		String eot = line(activity, "EOT");
		// The EOT text is split into its sign and hh:mm:ss, and those seconds become a fraction of
		// a sol that is added to LMST.
		double ltst = lmst + (eot.startsWith("-") ? -1 : 1) * LocalTime.parse(eot.replace("-", "")).toSecondOfDay() / 86400.0;
		assertEquals("Time: LTST (tap to change)", activity._lblset_time.getText().toString());
		assertEquals(Math.floor(ltst), number(activity, "Sol"), 0);
		assertEquals(ltst, calc._mission_sol, 5 / 88775.244);
	}
}
