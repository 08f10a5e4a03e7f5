/*
 * Round-trips java.sql Date, Time and Timestamp fields through a Gson instance that has the three
 * SQL adapter factories registered. It also checks their parse errors, which carry the JSON path.
 * It then exercises the record accessors: the reflection one reads a record's components,
 * canonical constructor and accessors, and the unsupported one treats no class as a record.
 */
package db.sqltypes;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.Test;

import records.RecordAccessor;
import records.RecordReflectionAccessor;
import records.RecordUnsupportedAccessor;

/** java.sql types as JSON text through Gson, and record access by reflection. */
public class SqlTypesAndRecordsTest {
    /**
     * A plain class, not a record, with one field per SQL adapter plus a String to show that
     * ordinary fields pass through unchanged.
     */
    static class Row {
        Date day;
        Time time;
        Timestamp stamp;
        String note;
    }

    /**
     * Public so that reflection can reach its constructor and accessors.
     */
    public record Point(int x, String label) {}

    /**
     * Each factory supplies the adapter for its own SQL type only; all other fields use Gson's
     * defaults.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(SqlDateAdapter.FACTORY)
            .registerTypeAdapterFactory(SqlTimeAdapter.FACTORY)
            .registerTypeAdapterFactory(SqlTimestampAdapter.FACTORY)
            .create();

    @Test
    public void dateTimeAndTimestampRoundTripAsText() {
        Row row = new Row();
        row.day = Date.valueOf("2024-03-05");
        row.time = Time.valueOf("15:04:05");
        row.stamp = Timestamp.valueOf("2024-03-05 15:04:05");
        row.note = "n";
        String json = gson.toJson(row);
        // Time is written in 12-hour form, so 15:04:05 appears as "03:04:05 " followed by a
        // day-period part.
        assertTrue(json, json.contains("\"time\":\"03:04:05 "));
        Row back = gson.fromJson(json, Row.class);
        assertEquals(row.day, back.day);
        // Equality needs the afternoon restored when parsing, so the written text must keep it.
        assertEquals(row.time, back.time);
        assertEquals(row.stamp, back.stamp);
        assertEquals("n", back.note);

        // JSON nulls become null fields rather than failing to parse.
        Row empty = gson.fromJson("{\"day\":null,\"time\":null,\"stamp\":null}", Row.class);
        assertNull(empty.day);
        assertNull(empty.time);
        assertNull(empty.stamp);
    }

    @Test
    public void badTextFailsWithItsPath() {
        JsonSyntaxException e = assertThrows(JsonSyntaxException.class,
                () -> gson.fromJson("{\"day\":\"yesterday\"}", Row.class));
        // The message quotes the bad text, names the SQL type and gives the JSON path of the
        // field.
        assertEquals("Failed parsing 'yesterday' as SQL Date; at path $.day", e.getMessage());
        e = assertThrows(JsonSyntaxException.class, () -> gson.fromJson("{\"time\":\"25 o'clock\"}", Row.class));
        assertEquals("Failed parsing '25 o'clock' as SQL Time; at path $.time", e.getMessage());
    }

    @Test
    public void recordReflectionReadsComponentsConstructorAndAccessor() throws Exception {
        RecordAccessor records = new RecordReflectionAccessor();
        assertTrue(records.isRecord(Point.class));
        assertFalse(records.isRecord(Row.class));
        assertArrayEquals(new String[] {"x", "label"}, records.getRecordComponentNames(Point.class));
        // The canonical constructor takes the components in declaration order, here x = 3 and
        // label = "a".
        Point p = (Point) records.getCanonicalRecordConstructor(Point.class).newInstance(3, "a");
        assertEquals(new Point(3, "a"), p);
        assertEquals("a", records.getAccessor(Point.class, Point.class.getDeclaredField("label")).invoke(p));
    }

    @Test
    public void withoutRecordSupportNoClassIsARecord() {
        // Every class reads as a non-record, and the component lookups throw.
        RecordAccessor records = new RecordUnsupportedAccessor();
        assertFalse(records.isRecord(Point.class));
        assertThrows(UnsupportedOperationException.class, () -> records.getRecordComponentNames(Point.class));
    }
}
