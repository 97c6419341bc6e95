/*
 * Checks calc against the site and convention in main: each convention's sol offset, sunrise and
 * sunset around noon, the wrapping and arctangent helpers, Julian dates and time formatting.
 * @Before reruns both classes' global setup, since the tests change the static main._set_time.
 */
package zentario.com_msl.curiosity_station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import org.junit.Before;
import org.junit.Test;

public class CalcTest {
	private final BA ba = new BA();

	@Before
	public void start() throws Exception {
		calc._process_globals();
		main._process_globals();
	}

	@Test
	public void computeMarsTimeUnderEachConvention() throws Exception {
		double sunrise = 0, sunset = 0;
		// 0 last: it keeps the sunrise and sunset of the convention before it
		for (int set : new int[] {1, 2, 3, 0}) {
			main._set_time = set;
			calc._computemarstime(ba);
			// Each entry is msd minus mission_sol under one convention; LTST's entry moves LMST's
			// by calc._eot, turned from hours into days by /24.
			double[] bases = {49269, 49268.625, 49268.618226036095, 49268.618226036095 - calc._eot / 24};
			assertEquals(bases[set], calc._msd - calc._mission_sol, 1e-9);
			if (set == 0) {
				// MTC, run last, must leave sunrise and sunset exactly as LTST left them.
				assertEquals(sunrise, calc._lmsr, 0);
				assertEquals(sunset, calc._lmss, 0);
				continue;
			}
			// the sun stands highest halfway between rising and setting: at 12 true solar time
			double[] noons = {0, 12 - calc._eot - (225 - main._lon) / 15, 12 - calc._eot, 12};
			assertEquals(noons[set], (calc._lmsr + calc._lmss) / 2, 1e-9);
			assertTrue(calc._lmsr < calc._lmss);
			assertEquals(calc._lmss - calc._lmsr, calc._lmsl, 1e-9);
			assertEquals(calc._hours2hhmm(ba, calc._lmsr), calc._lmk_sr);
			sunrise = calc._lmsr;
			sunset = calc._lmss;
		}
	}

	@Test
	public void wrapsKeepAnglesHoursAndHourAnglesInRange() throws Exception {
		// -30 wraps up by 360 to 330, and 725 wraps down by 720 to 5; hours wrap by 24 the same
		// way.
		assertEquals(330, calc._ang(ba, -30), 1e-9);
		assertEquals(5, calc._ang(ba, 725), 1e-9);
		assertEquals(23, calc._hrs(ba, -1), 1e-9);
		assertEquals(1, calc._hrs(ba, 25), 1e-9);
		// Values beyond pi move by 2pi, so -4 becomes 2.28 and 4 becomes -2.28, while 1 stays.
		assertEquals(2 * Math.PI - 4, calc._correctha(ba, -4), 1e-9);
		assertEquals(4 - 2 * Math.PI, calc._correctha(ba, 4), 1e-9);
		assertEquals(1, calc._correctha(ba, 1), 1e-9);
	}

	@Test
	public void atnqPlacesEachQuadrant() throws Exception {
		// The first argument is the sine side: (1, -1) lands in the second quadrant, and all four
		// results come out between 0 and 2pi.
		assertEquals(Math.PI / 4, calc._atnq(ba, 1, 1), 1e-9);
		assertEquals(3 * Math.PI / 4, calc._atnq(ba, 1, -1), 1e-9);
		assertEquals(5 * Math.PI / 4, calc._atnq(ba, -1, -1), 1e-9);
		assertEquals(7 * Math.PI / 4, calc._atnq(ba, -1, 1), 1e-9);
	}

	@Test
	public void julianDateCountsFromTheUnixEpoch() throws Exception {
		calc._juliandate(ba, 0);
		assertEquals(2440587.5, calc._jd, 1e-9);
		// 2000-01-01 12:00 UTC
		calc._juliandate(ba, 946728000000L);
		assertEquals(2451545.0, calc._jd, 1e-9);
	}

	@Test
	public void formatsPadHoursAndMinutes() throws Exception {
		// 5.125 hours is 5 h 7.5 min and shows as 05:07; -1.51 hours is 1 h 30.6 min, so 01:30:36
		// with the sign kept.
		assertEquals("05:07", calc._hours2hhmm(ba, 5.125));
		assertEquals("-01:30:36", calc._hours2hhmmss(ba, -1.51));
		assertEquals("01:30 PM", calc._hours2ampm(ba, 13.5));
		assertEquals("12:00 PM", calc._hours2ampm(ba, 12));
	}
}
