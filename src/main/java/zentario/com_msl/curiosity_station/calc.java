/*
 * Computes Mars time and sun-position values from the device clock and stores every result in
 * static fields for other code to read after a call to _computemarstime. That method passes the
 * current millisecond time through _juliandate to get a Julian date. From it, it derives a sol
 * date and a set of angles, wraps them with _ang, _hrs and _correctha, and formats sunrise and
 * sunset with _hours2hhmm. _process_globals must run first, because it sets _rad and _pi2, which
 * most conversions divide by or add. Observer latitude, longitude and the _set_time mode are read
 * from mostCurrent._main.
 */
package zentario.com_msl.curiosity_station;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class calc {
/**
 * Only its _main field is used: _computemarstime reads _lon, _lat and _set_time from it.
 */
private static calc mostCurrent = new calc();
/**
 * Degrees per radian: dividing a degree value by it gives radians, and multiplying converts back.
 */
public static double _rad = 0;
public static double _pi2 = 0;
public static double _jd = 0;
public static double _t = 0;
public static double _ma = 0;
public static double _fms = 0;
public static double _ls = 0;
public static double _v_m = 0;
public static double _pbs = 0;
public static double _eot = 0;
public static double _mtc = 0;
public static double _msd = 0;
public static double _lmzt = 0;
public static double _lmst = 0;
public static double _ltst = 0;
public static double _sun_lon = 0;
public static double _sun_lat = 0;
public static double _ha = 0;
public static double _dn = 0;
public static double _da = 0;
public static double _sha = 0;
public static double _lmsr = 0;
public static double _lmss = 0;
public static double _lmsl = 0;
public static String _lmk_sr = "";
public static String _lmk_ss = "";
public static double _mission_sol = 0;
public Common __c = null;
public main _main = null;

public static Object getObject() {
// A code module has no instance to hand out, so this always throws.
throw new RuntimeException("Code module does not support this method.");
}
public static String  _computemarstime(BA _ba) throws Exception{
_juliandate(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Order matters here: _juliandate must already have set _jd, and every later value depends on _msd
// or _t.
_msd = ((_jd)-(2451549.5))/(double)1.02749125104167+44795.9998;
_t = _jd-2451545.0;
// _ang works in degrees, so the wrap happens before the division by _rad turns the angle into
// radians; _fms below stays in degrees.
_ma = _ang(_ba,19.387+0.52402075*_t)/(double)_rad;
_fms = _ang(_ba,270.3863+0.5240384*_t);
// periodic perturbation terms
_pbs = 0.0071*anywheresoftware.b4a.keywords.Common.Cos(0.985626/(double)_rad*_t/(double)2.2353+49.409/(double)_rad);
_pbs = _pbs+0.0057*anywheresoftware.b4a.keywords.Common.Cos(0.985626/(double)_rad*_t/(double)2.7543+168.173/(double)_rad);
_pbs = _pbs+0.0039*anywheresoftware.b4a.keywords.Common.Cos(0.985626/(double)_rad*_t/(double)1.1177+191.837/(double)_rad);
_pbs = _pbs+0.0037*anywheresoftware.b4a.keywords.Common.Cos(0.985626/(double)_rad*_t/(double)15.7866+21.736/(double)_rad);
_pbs = _pbs+0.0021*anywheresoftware.b4a.keywords.Common.Cos(0.985626/(double)_rad*_t/(double)2.1354+15.704/(double)_rad);
_pbs = _pbs+0.002*anywheresoftware.b4a.keywords.Common.Cos(0.985626/(double)_rad*_t/(double)2.4694+95.528/(double)_rad);
_pbs = _pbs+0.0018*anywheresoftware.b4a.keywords.Common.Cos(0.985626/(double)_rad*_t/(double)32.8493+49.095/(double)_rad);
// The result is in degrees; _ma is already in radians, so Sin can take it directly.
_v_m = (10.691+0.0000003*_t)*anywheresoftware.b4a.keywords.Common.Sin(_ma)+0.623*anywheresoftware.b4a.keywords.Common.Sin(2*_ma)+0.05*anywheresoftware.b4a.keywords.Common.Sin(3*_ma)+0.005*anywheresoftware.b4a.keywords.Common.Sin(4*_ma)+0.0005*anywheresoftware.b4a.keywords.Common.Sin(5*_ma)+_pbs;
_ls = _ang(_ba,_fms+_v_m)/(double)_rad;
// A sum in degrees divided by 15 gives hours, at 15 degrees per hour.
_eot = (2.861*anywheresoftware.b4a.keywords.Common.Sin(2*_ls)-0.071*anywheresoftware.b4a.keywords.Common.Sin(4*_ls)+0.002*anywheresoftware.b4a.keywords.Common.Sin(6*_ls)-_v_m)/(double)15;
// Precedence makes this (24*_msd)%24, which is the fractional part of the sol times 24: for _msd =
// 52000.25 it gives 6 hours.
_mtc = 24*_msd%24;
_lmzt = _hrs(_ba,_mtc+9);
// Each 15 degrees of _lon shifts the time by one hour: _mtc 6 with _lon 45 gives 3.
_lmst = _hrs(_ba,_mtc-(mostCurrent._main._lon/(double)15));
_ltst = _hrs(_ba,_lmst+_eot);
_sun_lon = _ang(_ba,_mtc*15+_eot*15+180);
// The result is in radians, unlike _sun_lon, which stays in degrees.
_sun_lat = anywheresoftware.b4a.keywords.Common.ASin(0.42565*anywheresoftware.b4a.keywords.Common.Sin(_ls))+(0.25/(double)_rad)*anywheresoftware.b4a.keywords.Common.Sin(_ls);
// _sun_lon is in degrees, so the difference is turned into radians before _correctha brings it
// into [-pi, pi].
_ha = _correctha(_ba,((mostCurrent._main._lon-_sun_lon)/(double)_rad));
// Multiplying the ACos result by _rad gives degrees, so _dn is positive when that angle is under
// 90; the day-length check at the end relies on this sign.
_dn = 90-anywheresoftware.b4a.keywords.Common.ACos(anywheresoftware.b4a.keywords.Common.Sin(_sun_lat)*anywheresoftware.b4a.keywords.Common.Sin(mostCurrent._main._lat/(double)_rad)+anywheresoftware.b4a.keywords.Common.Cos(_sun_lat)*anywheresoftware.b4a.keywords.Common.Cos(mostCurrent._main._lat/(double)_rad)*anywheresoftware.b4a.keywords.Common.Cos(_ha))*_rad;
_da = _atnq(_ba,anywheresoftware.b4a.keywords.Common.Sin(_ha),anywheresoftware.b4a.keywords.Common.Cos(mostCurrent._main._lat/(double)_rad)*anywheresoftware.b4a.keywords.Common.Tan(_sun_lat)-anywheresoftware.b4a.keywords.Common.Sin(mostCurrent._main._lat/(double)_rad)*anywheresoftware.b4a.keywords.Common.Cos(_ha))*_rad;
// switchObjectToInt returns the index of the matching value, so _set_time 0 to 3 picks the offset.
// Any other value matches nothing and leaves _mission_sol as it was. Mode 3 also adds _eot/24, the
// equation of time as a fraction of a sol.
switch (BA.switchObjectToInt(mostCurrent._main._set_time,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_mission_sol = _msd-49269;
 break; }
case 1: {
_mission_sol = _msd-49268.625;
 break; }
case 2: {
_mission_sol = _msd-49268.618226036095;
 break; }
case 3: {
_mission_sol = _msd-49268.618226036095+_eot/(double)24;
 break; }
}
;
// sunrise/sunset hour angle, in hours
_sha = (anywheresoftware.b4a.keywords.Common.CosD(90.25)-anywheresoftware.b4a.keywords.Common.SinD(mostCurrent._main._lat)*anywheresoftware.b4a.keywords.Common.Sin(_sun_lat))/anywheresoftware.b4a.keywords.Common.CosD(mostCurrent._main._lat)/anywheresoftware.b4a.keywords.Common.Cos(_sun_lat);
// ATan covers only -90 to 90 degrees, so a negative result gets 12 hours added to reach the 90 to
// 180 degree range. An input of 0.5 gives 60 degrees, or 4 hours; -0.5 gives -4, corrected to 8
// hours.
_sha = anywheresoftware.b4a.keywords.Common.ATan(anywheresoftware.b4a.keywords.Common.Sqrt(1-_sha*_sha)/(double)_sha)*_rad/(double)15;
if (_sha<0) { 
_sha = _sha+12;};
// Here the listed values are 1, 2 and 3, so case 0 means _set_time 1, and so on. _set_time 0
// matches nothing and keeps the earlier _lmsr and _lmss, which are 0 after _process_globals.
// Abs(225) is just 225, so mode 1 shifts by (225 - _lon)/15 hours.
switch (BA.switchObjectToInt(mostCurrent._main._set_time,(int) (1),(int) (2),(int) (3))) {
case 0: {
_lmsr = _hrs(_ba,12-(_eot+(anywheresoftware.b4a.keywords.Common.Abs(225)-mostCurrent._main._lon)/(double)15)-_sha);
_lmss = _hrs(_ba,12-(_eot+(anywheresoftware.b4a.keywords.Common.Abs(225)-mostCurrent._main._lon)/(double)15)+_sha);
 break; }
case 1: {
_lmsr = _hrs(_ba,12-_eot-_sha);
_lmss = _hrs(_ba,12-_eot+_sha);
 break; }
case 2: {
_lmsr = _hrs(_ba,12-_sha);
_lmss = _hrs(_ba,12+_sha);
 break; }
}
;
// Both times are already wrapped into [0, 24) by _hrs, so their hh:mm strings carry no sign.
_lmk_sr = _hours2hhmm(_ba,_lmsr);
_lmk_ss = _hours2hhmm(_ba,_lmss);
// The daylight length wraps into [0, 24), so equal sunrise and sunset give 0 for both no daylight
// and all-day light; a positive _dn picks the all-day case.
_lmsl = _hrs(_ba,_lmss-_lmsr);
if (_lmsl==0 && _dn>0) { 
_lmsl = 24;};
return "";
}
// wraps an angle into [0, 360)
public static double  _ang(BA _ba,double _ix) throws Exception{
// Example: -30 gives Floor(-0.083) = -1, so -30 + 360 = 330; 370 gives 10.
_ix = _ix-anywheresoftware.b4a.keywords.Common.Floor(_ix/(double)360)*360;
return _ix;
}
// quadrant-aware arctangent of y/x, in [0, 2*pi)
public static double  _atnq(BA _ba,double _y,double _x) throws Exception{
double _atnq = 0;
// ATan alone returns a value in (-pi/2, pi/2), and the two steps below move it to the right
// quadrant: y = -1, x = -1 gives pi/4 + pi = 5pi/4.
_atnq = anywheresoftware.b4a.keywords.Common.ATan(_y/(double)_x);
// When _x is zero, the division gives an infinity or NaN, and neither correction runs.
if (_x<0) { 
_atnq = _atnq+anywheresoftware.b4a.keywords.Common.PI;};
if (_x>0 && _y<0) { 
_atnq = _atnq+_pi2;};
return _atnq;
}
/**
 * Must run before _computemarstime: while _rad is still 0, each division by _rad there gives an
 * infinity or NaN.
 */
public static String  _process_globals() throws Exception{
_rad = 0;
_rad = (180/anywheresoftware.b4a.keywords.Common.PI);
_pi2 = 0;
_pi2 = 2*anywheresoftware.b4a.keywords.Common.PI;
_jd = 0;
_t = 0;
_ma = 0;
_fms = 0;
_ls = 0;
_v_m = 0;
_pbs = 0;
_eot = 0;
_mtc = 0;
_msd = 0;
_lmzt = 0;
_lmst = 0;
_ltst = 0;
_sun_lon = 0;
_sun_lat = 0;
_ha = 0;
_dn = 0;
_da = 0;
_sha = 0;
_lmsr = 0;
_lmss = 0;
_lmsl = 0;
_lmk_sr = "";
_lmk_ss = "";
_mission_sol = 0;
return "";
}
// wraps hours into [0, 24)
public static double  _hrs(BA _ba,double _ihrs) throws Exception{
// Example: 27 gives 3, and -2 gives 22.
_ihrs = _ihrs-anywheresoftware.b4a.keywords.Common.Floor(_ihrs/(double)24)*24;
return _ihrs;
}
/**
 * Example: 13.75 becomes 1.75 and gives "01:45 PM"; 0.5 becomes 12.5 and gives "12:30 AM".
 */
public static String  _hours2ampm(BA _ba,double _ihrs) throws Exception{
String _zone = "";
double _hh = 0;
double _mm = 0;
_zone = " AM";
// From 12 on is " PM"; the hour 0 of either half shows as 12, as on a 12-hour clock.
if (_ihrs>=12) { 
_ihrs = _ihrs-12;_zone = " PM";};
if (_ihrs<1) { 
_ihrs = _ihrs+12;};
_hh = anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Abs(_ihrs));
_mm = ((anywheresoftware.b4a.keywords.Common.Abs(_ihrs)-_hh)*60);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_hh,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_mm),(int) (2),(int) (0))+_zone;
}
public static String  _hours2hhmm(BA _ba,double _ihrs) throws Exception{
double _hh = 0;
double _mm = 0;
// Abs drops any sign, so -1.5 also gives 01:30; minutes are floored, never rounded.
_hh = anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Abs(_ihrs));
_mm = ((anywheresoftware.b4a.keywords.Common.Abs(_ihrs)-_hh)*60);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_hh,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_mm),(int) (2),(int) (0));
}
public static String  _hours2hhmmss(BA _ba,double _ihrs) throws Exception{
double _hh = 0;
double _mm = 0;
double _ss = 0;
_hh = anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Abs(_ihrs));
_mm = ((anywheresoftware.b4a.keywords.Common.Abs(_ihrs)-_hh)*60);
_ss = ((_mm-anywheresoftware.b4a.keywords.Common.Floor(_mm))*60);
if (_ihrs>=0) { 
return anywheresoftware.b4a.keywords.Common.NumberFormat(_hh,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_mm),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_ss),(int) (2),(int) (0));
 }else {
return "-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_hh,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_mm),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_ss),(int) (2),(int) (0));
 }
}
// wraps an hour angle (radians) into [-pi, pi]
public static double  _correctha(BA _ba,double _hourangle) throws Exception{
// There is a single shift each way, so input within 3*pi of zero lands in [-pi, pi], while values
// farther out stay outside that range.
if (_hourangle<-anywheresoftware.b4a.keywords.Common.PI) { 
_hourangle = _pi2+_hourangle;};
if (_hourangle>anywheresoftware.b4a.keywords.Common.PI) { 
_hourangle = _hourangle-_pi2;};
return _hourangle;
}
// converts Unix time in milliseconds to a Julian date
public static String  _juliandate(BA _ba,long _ticks) throws Exception{
// 2440587.5 is the Julian date at the Unix epoch and 86400000 is the number of milliseconds per
// day, so ticks 0 gives 2440587.5 and one day later gives 2440588.5.
_jd = 2440587.5+(_ticks/(double)86400000);
_t = 0;
// Julian centuries; _computemarstime replaces _t with days since 2451545.0 right after.
_t = (_jd-2451545+0.00074074)/(double)36525;
return "";
}
}
