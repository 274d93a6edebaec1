/*
 * Offers SQLite helpers that do no work: isAvailable always reports false whatever database is
 * passed, and execSQL rejects a null sql and otherwise throws UnsupportedOperationException.
 */
package db.sqlite;

import android.annotation.SuppressLint;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SqliteStubs {
    public static boolean isAvailable(SupportSQLiteDatabase database) {
        return false;
    }

    public static void execSQL(
            SupportSQLiteDatabase database,
            @NotNull String sql,
            @SuppressLint({"ArrayReturn"}) @Nullable Object[] bindArgs) {
        Intrinsics.checkNotNullParameter(sql, "sql");
        throw new UnsupportedOperationException();
    }
}
