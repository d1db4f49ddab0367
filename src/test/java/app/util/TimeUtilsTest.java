/*
 * Checks TimeUtils.convertSecondsToTime: 00:00 for zero or less, mm:ss under an hour, hh:mm:ss
 * from an hour on, capped at 99:59:59.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void nothingPlayedShowsZero() {
        assertEquals("00:00", TimeUtils.convertSecondsToTime(0));
        assertEquals("00:00", TimeUtils.convertSecondsToTime(-5));
    }

    @Test
    public void underAnHourShowsMinutesAndSeconds() {
        assertEquals("05:07", TimeUtils.convertSecondsToTime(307));
        assertEquals("59:59", TimeUtils.convertSecondsToTime(3599));
    }

    @Test
    public void fromAnHourShowsHours() {
        // 3725 s is 3600 + 2 × 60 + 5.
        assertEquals("01:02:05", TimeUtils.convertSecondsToTime(3725));
    }

    @Test
    public void longerThan99HoursIsCapped() {
        // 360000 s would read 100:00:00.
        assertEquals("99:59:59", TimeUtils.convertSecondsToTime(100L * 3600));
    }
}
