// Stand-in for SQLCipher's SQLiteDatabase (android-database-sqlcipher): only the passphrase conversion that callers use.
package net.sqlcipher.database;

import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {
    public static byte[] getBytes(char[] data) {
        return StandardCharsets.UTF_8.encode(CharBuffer.wrap(data)).array();
    }
}
