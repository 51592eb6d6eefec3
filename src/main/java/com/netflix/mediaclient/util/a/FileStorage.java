/*
 * Describes a store of named byte blobs, each tagged with an optional profile id. Entries can be
 * listed directly or through ListCallback, and reads pass back name, profile id, bytes and save
 * time through ReadCallback.
 */
package com.netflix.mediaclient.util.a;

public interface FileStorage {

    Entry[] list();

    void list(ListCallback callback);

    void remove(String name);

    String write(String name, byte[] data, String profileId);

    void read(String name, ReadCallback callback);

    interface Entry {

        String getFileName();
        long getTimestamp();
        long getSizeInBytes();
        String getProfileId();

    }

    interface ListCallback {

        void onLoaded(Entry[] entries);

    }

    interface ReadCallback {

        void onRead(String fileName, String profileId, byte[] data, long timeWhenSaved);

    }

    interface ErrorCallback {

        void onError(String message);

    }
}
