/*
 * Checks that SqliteStubs reports SQLite as unavailable and refuses execSQL, but null-checks sql
 * first.
 */
package db.sqlite;

import static org.junit.Assert.*;

import org.junit.Test;

public class SqliteStubsTest {
    @Test
    public void unavailableAndExecSqlUnsupported() {
        assertFalse(SqliteStubs.isAvailable(null));
        assertThrows(UnsupportedOperationException.class, () -> SqliteStubs.execSQL(null, "DELETE FROM t WHERE id = ?", new Object[] {1}));
        // With a null sql, the parameter check fires before the unsupported throw.
        NullPointerException e = assertThrows(NullPointerException.class, () -> SqliteStubs.execSQL(null, null, null));
        assertTrue(e.getMessage().endsWith("parameter sql"));
    }
}
