/*
 * Runs the station screen. On the process's first creation it sets calc's globals and then this
 * class's site and convention, which calc reads. It then builds a vertical panel of two labels and
 * fills them at once. The activity posts itself to a Handler, so each run ticks and re-posts
 * itself a second later; onResume starts that loop and onPause removes it. A tap on the convention
 * label advances _set_time and redraws at once.
 */
package zentario.com_msl.curiosity_station;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// The app's activity and start: it holds the station's place and time convention that calc reads,
// starts calc and shows what it computes, once a second.
public class main extends Activity implements Runnable, View.OnClickListener {
public static BA processBA;
public static double _lat = 0;
public static double _lon = 0;
public static int _set_time = 0;
public static String[] _set_time_names = null;
public Handler _timer1 = null;
public TextView _lblset_time = null;
public TextView _lblinfo = null;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// processBA is static, so it stays set while the process lives; a recreated activity skips the
// globals and keeps the convention a tap chose.
boolean _firsttime = processBA == null;
try {
if (_firsttime) {
processBA = new BA();
calc._process_globals();
_process_globals();
}
_activity_create(_firsttime);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
@Override
public void onResume() {
super.onResume();
_activity_resume();
}
@Override
public void onPause() {
super.onPause();
_activity_pause(isFinishing());
}
// the Timer's tick
public void run() {
try {
_timer1_tick();
} catch (Exception e) {
throw new RuntimeException(e);
}
// Posting again only after the tick makes a one-second loop; a tick that throws ends it.
_timer1.postDelayed(this, 1000);
}
// a tap on the convention's line
public void onClick(View v) {
try {
_lblset_time_click();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
public static String  _process_globals() throws Exception{
// Curiosity's landing site, 4.5895 S 137.4417 E; calc takes longitude west-positive.
_lat = -4.5895;
// 360 - 137.4417 = 222.5583 degrees west.
_lon = 360-137.4417;
// 0 MTC, 1 LMZT, 2 LMST (the mission's clock), 3 LTST
_set_time = (int) (2);
_set_time_names = new String[] {"MTC", "LMZT", "LMST", "LTST"};
return "";
}
public void _activity_create(boolean _firsttime) throws Exception{
LinearLayout _panel = new LinearLayout(this);
_panel.setOrientation(LinearLayout.VERTICAL);
_lblset_time = new TextView(this);
_lblset_time.setOnClickListener(this);
_lblinfo = new TextView(this);
_panel.addView(_lblset_time);
_panel.addView(_lblinfo);
setContentView(_panel);
_timer1 = new Handler();
// Filling the labels here shows values before the first posted tick, a second later.
_timer1_tick();
}
public void _activity_resume() {
_timer1.postDelayed(this, 1000);
}
public void _activity_pause(boolean _userclosed) {
// Removing every pending post keeps each resume from starting a second loop beside the first.
_timer1.removeCallbacks(this);
}
public void _lblset_time_click() throws Exception{
// Cycles through 0 to 3 and back: a tap on LMST (2) gives LTST (3), and a tap on LTST gives MTC
// (0).
_set_time = (int) ((_set_time+1)%4);
_timer1_tick();
}
public void _timer1_tick() throws Exception{
calc._computemarstime(processBA);
_lblset_time.setText("Time: "+_set_time_names[_set_time]+" (tap to change)");
// Sol is the floor of calc._mission_sol with no fraction digits, MSD keeps up to five and angles
// up to two, all in the device locale.
_lblinfo.setText("Sol "+Common.NumberFormat(Common.Floor(calc._mission_sol),(int) (1),(int) (0))+"\n"
+"MSD "+Common.NumberFormat(calc._msd,(int) (1),(int) (5))+"\n"
+"MTC "+calc._hours2hhmmss(processBA,calc._mtc)+"\n"
+"LMZT "+calc._hours2hhmmss(processBA,calc._lmzt)+"\n"
+"LMST "+calc._hours2hhmmss(processBA,calc._lmst)+"\n"
+"LTST "+calc._hours2hhmmss(processBA,calc._ltst)+" ("+calc._hours2ampm(processBA,calc._ltst)+")\n"
+"EOT "+calc._hours2hhmmss(processBA,calc._eot)+"\n"
+"Ls "+Common.NumberFormat(calc._ls*calc._rad,(int) (1),(int) (2))+"\n"
+"Sun over "+Common.NumberFormat(calc._sun_lon,(int) (1),(int) (2))+" W "+Common.NumberFormat(calc._sun_lat*calc._rad,(int) (1),(int) (2))+" lat\n"
+"Sun elevation "+Common.NumberFormat(calc._dn,(int) (1),(int) (2))+" azimuth "+Common.NumberFormat(calc._da,(int) (1),(int) (2))+"\n"
+"Sunrise "+calc._lmk_sr+" sunset "+calc._lmk_ss+" day "+calc._hours2hhmm(processBA,calc._lmsl));
}
}
