// Stand-in for SQLCipher's SQLiteFullException (android-database-sqlcipher).
package net.sqlcipher.database;

public class SQLiteFullException extends RuntimeException {
}
