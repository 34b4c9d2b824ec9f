/*
 * Estimates sunrise and sunset clock times for a longitude, latitude and date and returns them as
 * "hours:minutes" strings. sunriseTime and sunsetTime turn the date into a day count with
 * dayOfYear, scale it with julianCentury, and combine meanLongitude, meanAnomaly,
 * eclipticLongitude, equationOfTime, solarDeclination and hourAngle into a first guess in degrees.
 * iterateSunrise or iterateSunset then refine that guess until two successive guesses differ by
 * less than 0.1. All methods are static and share no state; angles stay in degrees and are turned
 * into radians only inside the sine and cosine calls.
 */
package com.drarotia.launcher.base.tools;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SunRiseSet {

    /**
     * Month lengths indexed 0 to 11 for January to December; dayOfYear picks the leap table when
     * the target year is a leap year.
     */
    public static final int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    public static final int[] daysInLeapMonth = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * Linear in the century value and never reduced to 0..360, which is harmless because the
     * result only feeds sine calls; for century 0.011677 it gives about 420.4 + 280.46 = 700.8
     * degrees.
     */
    public static double meanLongitude(double century) {
        double antiquity = 36000.77;
        return (antiquity * century + 280.46);
    }

    /**
     * Same linear form as meanLongitude; for century 0.011677 it gives about 420.4 + 357.528 =
     * 777.9 degrees.
     */
    public static double meanAnomaly(double century) {
        double antiquity = 35999.05;
        return antiquity * century + 357.528;
    }

    /**
     * Because the result starts with guess - 180, a caller that subtracts it from guess is left
     * with 180 minus only the sine terms, and the iterate methods rely on this.
     */
    public static double equationOfTime(double guess, double meanAnomaly, double eclipticLongitude) {
        double x = guess - 180.0 - 1.915 * Math.sin(3.141592653589793 * meanAnomaly / 180.0) - 0.02 * Math.sin(2 * 3.141592653589793 * meanAnomaly / 180.0);
        return x + 2.466 * Math.sin(2 * 3.141592653589793 * eclipticLongitude / 180.0) - 0.053 * Math.sin(4 * 3.141592653589793 * eclipticLongitude / 180.0);
    }

    // days counted from the start of the year 2000
    public static int dayOfYear(int year, int month, int day) {
        // Leap years follow the Gregorian rule; for 2001-03-01 the year loop adds 366 for 2000,
        // the month loop adds 31 + 28, and the day adds 1, giving 426; years before 2000 skip the
        // first loop, and a month above 12 overruns the tables.
        int i = 0, dayOfYear = 0;
        for (i = 2000; i < year; i++)
            dayOfYear += ((i % 400 == 0 || (i % 100 != 0 && i % 4 == 0)) ? 366 : 365);
        for (i = 0; i < month - 1; i++)
            dayOfYear += (year % 400 == 0 || (year % 100 != 0 && year % 4 == 0)) ? daysInLeapMonth[i] : daysInMonth[i];
        dayOfYear += day;
        return dayOfYear;
    }

    /**
     * The first argument is the mean longitude, as every caller passes meanLongitude here; the
     * result is in degrees.
     */
    public static double eclipticLongitude(double eclipticLongitude, double meanAnomaly) {
        double x = eclipticLongitude + 1.915 * Math.sin(3.141592653589793 * meanAnomaly / 180.0);
        return x + 0.02 * Math.sin(2 * 3.141592653589793 * meanAnomaly / 180.0);
    }

    /**
     * par1 is the latitude and par2 the declination, both in degrees; Math.acos returns NaN when
     * the quotient falls outside -1..1, and otherwise the result lies in 0..180 degrees.
     */
    public static double hourAngle(double par1, double par2) {
        // sine of -0.833 degrees
        double sinAltitude = Math.sin(-0.014538592669112763);
        double numerator = sinAltitude - Math.sin(3.141592653589793 * par1 / 180.0) * Math.sin(3.141592653589793 * par2 / 180.0);
        return 57.29577951308232087679815481410517 * Math.acos(numerator / (Math.cos(3.141592653589793 * par1 / 180.0) * Math.cos(3.141592653589793 * par2 / 180.0)));
    }

    /**
     * Recursive refinement: guess is the current estimate in degrees and par2 the previous one,
     * and the recursion stops once they are within 0.1 of each other.
     */
    public static double iterateSunrise(double guess, double par2, double longitude, double latitude, int year, int month, int date) {
        double x;
        if (guess >= par2)
            x = guess - par2;
        else x = par2 - guess;
        // the negated test also stops on NaN
        if (!(x >= 0.1))
            return guess;
        // The century is recomputed from the current guess, so each step uses the updated time;
        // since equationOfTime contains guess - 180, guess - correc works out to 180 - longitude -
        // hourAngle - the sine terms, the same formula sunriseTime uses for its first guess.
        double correc = longitude + equationOfTime(guess, meanAnomaly(julianCentury(guess, dayOfYear(year, month, date))), eclipticLongitude(meanLongitude(julianCentury(guess, dayOfYear(year, month, date))), meanAnomaly(julianCentury(guess, dayOfYear(year, month, date))))) + hourAngle(latitude, solarDeclination(23.4393 - 0.013 * julianCentury(guess, dayOfYear(year, month, date)), eclipticLongitude(meanLongitude(julianCentury(guess, dayOfYear(year, month, date))), meanAnomaly(julianCentury(guess, dayOfYear(year, month, date))))));
        double previous = guess;
        guess -= correc;
        return iterateSunrise(guess, previous, longitude, latitude, year, month, date);
    }

    public static double iterateSunset(double guess, double par2, double longitude, double latitude, int year, int month, int date) {
        double x;
        if (guess >= par2)
            x = guess - par2;
        else x = par2 - guess;
        // the negated test also stops on NaN
        if (!(x >= 0.1))
            return guess;
        // Identical to the sunrise step except that hourAngle is subtracted from the correction,
        // which moves the estimate to the other side of 180.
        double correc = longitude + equationOfTime(guess, meanAnomaly(julianCentury(guess, dayOfYear(year, month, date))), eclipticLongitude(meanLongitude(julianCentury(guess, dayOfYear(year, month, date))), meanAnomaly(julianCentury(guess, dayOfYear(year, month, date))))) - hourAngle(latitude, solarDeclination(23.4393 - 0.013 * julianCentury(guess, dayOfYear(year, month, date)), eclipticLongitude(meanLongitude(julianCentury(guess, dayOfYear(year, month, date))), meanAnomaly(julianCentury(guess, dayOfYear(year, month, date))))));
        double previous = guess;
        guess -= correc;
        return iterateSunset(guess, previous, longitude, latitude, year, month, date);
    }

    /**
     * par1 is an angle turned into a fraction of a day by dividing by 360, and par2 is the day
     * count; angle 180 and day 426 give 426.5 / 36525, about 0.011677.
     */
    public static double julianCentury(double par1, int par2) {
        double y = par1 / 360 + par2;
        return y / 36525;
    }

    /**
     * par1 and par2 are angles in degrees; callers pass 23.4393 - 0.013 times the century as par1
     * and the ecliptic longitude as par2, and the result lies in -90..90 degrees.
     */
    public static double solarDeclination(double par1, double par2) {
        return 57.29577951308232087679815481410517 * (Math.asin(Math.sin(0.01745329251994329576923690768489 * par1) * Math.sin(0.01745329251994329576923690768489 * par2)));
    }

    public static String sunriseTime(BigDecimal longitude, BigDecimal latitude, Date date) {
        // The date is formatted in the JVM default time zone, so the same instant can yield a
        // different day on devices with different settings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        String[] times = time.split("-");
        String year = times[0];
        String month = times[1];
        String day = times[2];
        int iyear = Integer.parseInt(year);
        int imonth = Integer.parseInt((month != null && month != "" && month.indexOf("0") == -1) ? month.replaceAll("0","") : month);
        int iday = Integer.parseInt(day);
        double ilong = longitude.doubleValue();
        double ilat = latitude.doubleValue();
        // First estimate, with every term evaluated at guess 180.
        double hc = 180.0 - (equationOfTime(180.0, meanAnomaly(julianCentury(180.0, dayOfYear(iyear, imonth, iday))), eclipticLongitude(meanLongitude(julianCentury(180.0, dayOfYear(iyear, imonth, iday))), meanAnomaly(julianCentury(180.0, dayOfYear(iyear, imonth, iday))))) + ilong + hourAngle(ilat, solarDeclination(23.4393 - 0.013 * julianCentury(180.0, dayOfYear(iyear, imonth, iday)), eclipticLongitude(meanLongitude(julianCentury(180.0, dayOfYear(iyear, imonth, iday))), meanAnomaly(julianCentury(180.0, dayOfYear(iyear, imonth, iday)))))));
        // Dividing degrees by 15 gives hours, since 360 degrees span 24 hours; a fixed 8.0 hours
        // is then added.
        double sunrise = iterateSunrise(hc, 180.0, ilong, ilat, iyear, imonth, iday) / 15.0 + 8.0;
        int intsun = (int) sunrise;
        // 返回整数部分给dh
        int dh = intsun;

        // The fraction is truncated, not rounded, and the minutes are not zero-padded: 6.05 hours
        // gives 6 and 3.0 minutes, so the result is "6:3".
        double minute = ((sunrise - dh)) * 60;
        int dm = (int) (minute);
        // If hourAngle yields NaN, the NaN carries through and both int casts give 0, so the
        // result is "0:0".
        return dh + ":" + dm;
    }

    /**
     * Same steps as sunriseTime, with iterateSunset and the hour angle subtracted in the first
     * guess.
     */
    public static String sunsetTime(BigDecimal longitude, BigDecimal latitude, Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        String[] times = time.split("-");
        String year = times[0];
        String month = times[1];
        String day = times[2];
        int iyear = Integer.parseInt(year);
        int imonth = Integer.parseInt((month != null && month != "" && month.indexOf("0") == -1) ? month.replaceAll("0","") : month);
        int iday = Integer.parseInt(day);
        double ilong = longitude.doubleValue();
        double ilat = latitude.doubleValue();

        double hc = 180.0 - (equationOfTime(180.0, meanAnomaly(julianCentury(180.0, dayOfYear(iyear, imonth, iday))), eclipticLongitude(meanLongitude(julianCentury(180.0, dayOfYear(iyear, imonth, iday))), meanAnomaly(julianCentury(180.0, dayOfYear(iyear, imonth, iday))))) + ilong - hourAngle(ilat, solarDeclination(23.4393 - 0.013 * julianCentury(180.0, dayOfYear(iyear, imonth, iday)), eclipticLongitude(meanLongitude(julianCentury(180.0, dayOfYear(iyear, imonth, iday))), meanAnomaly(julianCentury(180.0, dayOfYear(iyear, imonth, iday)))))));
        double sunset = iterateSunset(hc, 180.0, ilong, ilat, iyear, imonth, iday) / 15.0 + 8.0;
        int intsun = (int) sunset;
        // 返回整数部分给dh
        int dh = intsun;

        double minute = ((sunset - dh)) * 60;
        int dm = (int) (minute);
        return dh + ":" + dm;
    }
}
