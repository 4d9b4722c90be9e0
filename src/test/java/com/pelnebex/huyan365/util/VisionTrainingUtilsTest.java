/*
 * Plain JUnit checks of the row splitting and date helpers in VisionTrainingUtils.
 */
package com.pelnebex.huyan365.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class VisionTrainingUtilsTest {

    @Test
    public void rowsAreCutSoThatOneStartsAtThePosition() {
        // Rows of 3 are aligned so that one starts at index 5: "fgh" starts there, "cde" comes
        // before it, "ab" is the short remainder, and "ij" ends the text.
        List<String> rows = VisionTrainingUtils.splitString("abcdefghij", 5, 3);
        assertEquals(Arrays.asList("ab", "cde", "fgh", "ij"), rows);
        assertEquals(Arrays.asList("abc", "def", "ghi", "j"), VisionTrainingUtils.splitString("abcdefghij", 0, 3));
        // The returned list must accept an insert at the front.
        rows.add(0, " ");
        assertEquals(5, rows.size());
    }

    @Test
    public void dateTimesRoundTripAndStartWithTheDay() {
        // This instant has no milliseconds part, so the round trip stays equal even if the text
        // keeps only whole seconds.
        Date date = new Date(1796000000000L);
        String text = VisionTrainingUtils.formatDateTime(date);
        assertEquals(VisionTrainingUtils.formatDate(date, "yyyy-MM-dd"), text.substring(0, 10));
        assertEquals(date, VisionTrainingUtils.parseDateTime(text));
        // Unparseable text must give null instead of throwing.
        assertNull(VisionTrainingUtils.parseDate("not a date", "yyyy-MM-dd"));
    }
}
