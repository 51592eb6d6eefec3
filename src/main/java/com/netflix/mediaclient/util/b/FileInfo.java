/*
 * Reports whether a file is present and how large it is.
 */
package com.netflix.mediaclient.util.b;

public interface FileInfo {

    /**
     * @return true if the file exists
     */
    boolean isPresent();

    /**
     * @return size of the file
     */
    long getSize();

    /**
     * Builds one present instance reporting size 0 and one absent instance reporting -1, then
     * always returns true.
     */
    static boolean checkReady() {
        new FileInfo() {
            @Override
            public boolean isPresent() {
                return true;
            }

            @Override
            public long getSize() {
                return 0;
            }
        };
        new FileInfo() {
            @Override
            public boolean isPresent() {
                return false;
            }

            @Override
            public long getSize() {
                return -1;
            }
        };
        return true;
    }

    /**
     * Interface fields are implicitly public static final, so this constant is computed once, when
     * the interface is initialized.
     */
    boolean ready = checkReady();
}
