/*
 * Checks that a slot saved once as a remote copy and once as a local copy, under the same profile
 * and slot id, comes back from ServerError.loadSlots as one pair. It also checks that keepOnly
 * with the remote source removes the local row. The database is opened on the Robolectric
 * application before any save, and the body runs on the IO dispatcher.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSource
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SlotDatabaseTest {
    @Test
    fun localAndRemoteCopiesOfASlotLoadAsAPairAndKeepingTheRemoteDropsTheLocal() = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        val db = SlotDatabase(RuntimeEnvironment.getApplication(), null).apply { openDatabase() }
        // The remote row carries a snapshot id and a timestamp but no request id, and the local
        // row is the reverse; the source ordinal stored with each row tells them apart.
        db.saveSlot(Slot("p1", "s1", "cmVtb3Rl", SlotSource.REMOTE.ordinal, "snap1", null, "t1"))
        db.saveSlot(Slot("p1", "s1", "bG9jYWw=", SlotSource.LOCAL.ordinal, null, "req1", null))
        val pair = ServerError.loadSlots("p1", "s1", db)
        // Both rows share p1 and s1, so one lookup yields both; the compared list is local content
        // first, then remote.
        assertEquals(listOf("bG9jYWw=", "cmVtb3Rl"), listOf(pair.local?.content, pair.remote?.content))

        db.keepOnly("p1", "s1", SlotSource.REMOTE.ordinal)
        val kept = ServerError.loadSlots("p1", "s1", db)
        assertNull(kept.local)
        // resolveConflict gets the pair loaded before keepOnly, so the t1 it reports comes from
        // that earlier read and not from the database after the delete.
        assertEquals("t1", ServerError.resolveConflict(pair).remote.timestamp)
    }
}
