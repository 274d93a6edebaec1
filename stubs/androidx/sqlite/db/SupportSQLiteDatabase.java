// Stand-in for androidx.sqlite's SupportSQLiteDatabase: a database handle; the app only passes it on.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
}
