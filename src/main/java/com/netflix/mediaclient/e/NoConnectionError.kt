package com.netflix.mediaclient.e

import android.media.UnsupportedSchemeException
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

/**
 * Account data: the owner GUID, the primary profile as user and all user profiles.
 */
class NoConnectionError {

    var ownerGuid: String? = null
        private set
    var user: com.netflix.mediaclient.service.webclient.model.leafs.NetworkError? = null
        private set
    var userProfiles: List<UserProfile>? = null
        private set

    private var profiles: List<com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields.Profile>? = null

    constructor()

    constructor(
        ownerGuid: String,
        profiles: List<com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields.Profile>
    ) {
        this.ownerGuid = ownerGuid
        this.profiles = profiles
        this.userProfiles =
            com.netflix.mediaclient.service.webclient.model.leafs.game.AuthFailureError.JSONException(profiles)
        val primary = findPrimaryProfile()
        // user stays null when no profile's flag equals true; if several match, the first in list
        // order wins.
        this.user = if (primary != null) {
            com.netflix.mediaclient.service.webclient.model.leafs.NetworkError(primary.profileGuid, primary.profileName)
        } else null
    }

    fun findPrimaryProfile(): UserProfile? {
        return userProfiles?.find { (it as? com.netflix.mediaclient.service.webclient.model.leafs.game.Profile)?.isPrimaryProfile == true }
    }

    override fun toString(): String {
        val buffer = StringBuilder()
            .append("AccountData{ownerGuid='").append(ownerGuid)
            .append("', user=").append(user)
            .append(", userProfiles=[").append("\n")
        // Needs userProfiles from the two-argument constructor; after the no-argument one it is
        // null and no profiles are listed.
        userProfiles?.forEach {
            buffer.append("$it,").append("\n")
        }
        buffer.append("]}")
        return buffer.toString()
    }

    companion object {
        /**
         * Picks the implementation by API level: one below 28, another from 28 on.
         */
        @JvmStatic
        @Synchronized
        @Throws(UnsupportedSchemeException::class)
        fun createSynchronized(uuid: UUID): com.netflix.mediaclient.e.e.NoConnectionError {
            return if (com.netflix.mediaclient.util.JSONException.NetworkError() < 28) {
                JSONException(uuid)
            } else NetworkError(uuid)
        }

        /**
         * Same API-level choice as createSynchronized, but without holding the companion lock.
         */
        @JvmStatic
        @Throws(UnsupportedSchemeException::class)
        fun create(uuid: UUID): AuthFailureError {
            return if (com.netflix.mediaclient.util.JSONException.NetworkError() < 28) {
                JSONException(uuid)
            } else NetworkError(uuid)
        }

        /**
         * Reads the entire contents of a file and returns it as a byte array.
         * @param fileName file to be read the contents from, an optional "file://" prefix is removed
         * @return byte array containing the data of the file
         * @throws java.io.FileNotFoundException if the file does not exist
         * @throws java.io.IOException if an error occurs trying to open or copy
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFile(fileName: String): ByteArray {
            return readFile(File(fileName.replaceFirst("file://".toRegex(), "")))
        }

        /**
         * Reads the entire contents of a file and returns it as a byte array.
         * @param file file to be read the contents from
         *
         * @return byte array containing the data of the file
         * @throws java.io.FileNotFoundException if the file does not exist
         * @throws java.io.IOException if an error occurs trying to open or copy
         */
        private fun readFile(file: File): ByteArray {
            // Checked before opening so each case gets its own message; opening can still fail
            // with FileNotFoundException from FileInputStream.
            if (!file.exists()) {
                throw FileNotFoundException("File '$file' does not exist")
            }
            if (file.isDirectory) {
                throw IOException("File '$file' exists but is a directory")
            }
            if (!file.canRead()) {
                throw IOException("File '$file' cannot be read")
            }
            val inputStream = FileInputStream(file)
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                copyStream(inputStream, byteArrayOutputStream)
                return byteArrayOutputStream.toByteArray()
            } finally {
                // Errors on close are ignored
                try {
                    // A failed close is dropped so it cannot replace an exception from the copy or
                    // discard bytes already read.
                    inputStream.close()
                } catch (ignored: IOException) {
                }
            }
        }

        /**
         * Copy data from an input stream to output stream
         *
         * @param inputStream       Source stream
         * @param outputStream      Output stream
         * @return the number of bytes copied
         * @throws java.io.IOException if there is error read from inputStream or saving to outputStream
         */
        private fun copyStream(inputStream: InputStream, outputStream: OutputStream): Long {
            // Reads in 4096-byte chunks; an empty file runs no iterations and yields an empty
            // array.
            val buf = ByteArray(4096)
            var n: Int
            var count: Long = 0
            while (-1 != inputStream.read(buf).also { n = it }) {
                // read may return fewer bytes than the buffer holds, so only n bytes are written.
                outputStream.write(buf, 0, n)
                count += n.toLong()
            }
            return count
        }
    }
}
