package zentario.com_msl.curiosity_station;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// Starts the app: `mvn -q test -Dtest=StartMain` launches main under Robolectric and prints its
// screen at the start and after each of a few one-second refreshes.
@RunWith(RobolectricTestRunner.class)
public class StartMain {
	@Test
	public void start() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		for (int i = 0; i < 4; i++) {
			if (i > 0) {
				Thread.sleep(1000);
				// The sleep advances the clock that calc reads. Idling runs the tick that was
				// posted one second ahead.
				ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			}
			System.out.println(activity._lblset_time.getText() + "\n" + activity._lblinfo.getText() + "\n");
		}
	}
}
