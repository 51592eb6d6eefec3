/*
 * Records one stored file's name, last-modified time, length and owning profile id as a
 * FileStorage.Entry. It also offers two static helpers. resolveName keeps a name that
 * removeIfExclusiveContext.NoConnectionError accepts, and otherwise builds one from hashes of a
 * partition string. profileIdOf reads a file's profile id from the name of its parent folder.
 */
package com.netflix.mediaclient.util.a;

import com.netflix.mediaclient.util.AuthFailureError;
import com.netflix.mediaclient.util.removeIfExclusiveContext;

import java.io.File;

public final class FileEntry implements FileStorage.Entry {
    private final String mFileName;
    private final long mTs;
    private final long mSizeInBytes;
    private String mProfileId;

    /**
     * File metadata is read once here, so later changes to the file on disk are not seen by this
     * entry.
     */
    FileEntry(final String profileId, final File file) {
        this.mFileName = file.getName();
        this.mTs = file.lastModified();
        this.mSizeInBytes = file.length();
        this.mProfileId = profileId;

    }

    @Override
    public final String getFileName() {
        return mFileName;
    }

    @Override
    public final long getTimestamp() {
        return mTs;
    }

    @Override
    public final long getSizeInBytes() {
        return mSizeInBytes;
    }

    @Override
    public final String getProfileId() {
        return mProfileId;
    }

    @Override
    public final String toString() {
        return "FileSystemEntryImpl{" +
                "mFileName='" + mFileName + '\'' +
                ", mTs=" + mTs +
                ", mSizeInBytes=" + mSizeInBytes +
                ", mProfileId='" + mProfileId + '\'' +
                '}';
    }

    /**
     * Takes the fallback path when the check rejects name: partition "abcd" gives hint 2, and the
     * result joins "ab".hashCode() 3105 and "cd".hashCode() 3169 as "31053169". Negative hashes
     * add a minus sign inside the result.
     */
    static String resolveName(String partition, String name) {
        if (removeIfExclusiveContext.NoConnectionError(name)) {
            return name;
        }

        // derive a name from the hash codes of both halves of the partition
        int hint = partition.length() / 2;
        return new StringBuilder()
                .append(String.valueOf(partition.substring(0, hint).hashCode()))
                .append(String.valueOf(partition.substring(hint).hashCode()))
                .toString();
    }

    /**
     * Gives null when file has no parent, when the parent folder is named like prefDir, or when
     * that name fails the check. Only folder names are compared, not full paths.
     */
    static String profileIdOf(File prefDir, File file) {
        String profileId = null;

        final File profileFolder = file.getParentFile();
        if (profileFolder != null) {
            if (prefDir.getName().equals(profileFolder.getName())) {
                // file sits directly in the root folder, so it has no profile
                profileId = null;
            } else {
                final String folderName = profileFolder.getName();
                if (removeIfExclusiveContext.NoConnectionError(folderName)) {
                    profileId = new String(AuthFailureError.NetworkError(folderName));
                }
            }
        }
        return profileId;
    }
}
