/*
 * Drives the game's cloud save calls through Slots, which turns each callback into a result the
 * test can assert on. Every test starts signed in. Conflicts are made by saving, logging out,
 * signing in again and saving other data. The offline cases switch off the active network through
 * the ConnectivityManager shadow and check that saves and deletes wait on the device until an
 * online read.
 */
package com.netflix.nfgsdk.internal.cloudsave

import android.net.ConnectivityManager
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The example game saves a slot, lists the ids, reads it back and deletes it through getCloudSave(). */
@RunWith(RobolectricTestRunner::class)
class CloudSaveJobTest {
    private lateinit var run: GameRun
    /**
     * Built after the new GameRun, so it takes that run's CloudSave.
     */
    private lateinit var slots: Slots

    @Before
    fun start() {
        run = GameRun()
        slots = Slots(run)
        // Every test starts with a selected profile.
        run.signIn()
    }

    @After
    fun stop() = run.stop()

    @Test
    fun gameSavesListsReadsAndDeletesASlot() {
        assertEquals(CloudSaveStatus.OK, slots.save("level1", "hp=10".toByteArray()).status)
        val ids = slots.ids()
        assertEquals(CloudSaveStatus.OK to listOf("level1"), ids.status to ids.slotIds)
        val read = slots.read("level1")
        assertEquals(CloudSaveStatus.OK to "hp=10", read.status to read.slotInfo.dataBytes?.let { String(it) })
        assertEquals(CloudSaveStatus.OK, slots.delete("level1").status)
        assertEquals(emptyList<String>(), slots.ids().slotIds)
    }

    /** Saves hp=10, then, like a fresh device (sign-out clears the device's copies), saves hp=3 over it. */
    private fun saveOverAnotherDevicesSave(): CloudSave.SaveSlotResult {
        slots.save("level1", "hp=10".toByteArray())
        run.await { run.userAgent.logoutUser(it) }
        run.signIn()
        // The second save's data differs from the server's hp=10, so callers expect a conflict.
        return slots.save("level1", "hp=3".toByteArray())
    }

    @Test
    fun aSaveOverASlotThatAnotherDeviceChangedIsAConflictThatTheGameResolves() {
        val conflict = saveOverAnotherDevicesSave()
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, conflict.status)
        // remote is the server's first save, hp=10, and local is the save just refused, hp=3.
        assertEquals("hp=10" to "hp=3", conflict.conflictResolution!!.let { String(it.remote.dataBytes!!) to String(it.local.dataBytes!!) })
        val unresolved = slots.read("level1")
        // Until the conflict is resolved, a read of the slot also answers SLOT_CONFLICT and
        // carries the local copy.
        assertEquals(CloudSaveStatus.SLOT_CONFLICT to "hp=3", unresolved.status to String(unresolved.conflictResolution!!.local.dataBytes!!))

        // KEEP_LOCAL makes hp=3 the slot's content.
        assertEquals(CloudSaveStatus.OK, slots.resolve("level1", CloudSaveResolution.KEEP_LOCAL).status)
        assertEquals("hp=3", String(slots.read("level1").slotInfo.dataBytes!!))
    }

    @Test
    fun keepingTheRemoteCopyDropsTheLocalSave() {
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, saveOverAnotherDevicesSave().status)
        // KEEP_REMOTE discards hp=3, so the read gives back hp=10.
        assertEquals(CloudSaveStatus.OK, slots.resolve("level1", CloudSaveResolution.KEEP_REMOTE).status)
        val read = slots.read("level1")
        assertEquals(CloudSaveStatus.OK to "hp=10", read.status to String(read.slotInfo.dataBytes!!))
    }

    @Test
    fun aSlotWithoutDataOrThatNeverExistedGetsItsOwnStatus() {
        val empty = slots.save("level1", null)
        // A null payload fails validation and nothing is stored, so the slot stays unknown to read
        // and delete.
        assertEquals(CloudSaveStatus.ERROR_VALIDATION to "data bytes empty", empty.status to empty.errorDescription)
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, slots.read("level1").status)
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, slots.delete("level1").status)
    }

    @Test
    fun withoutASelectedProfileNothingIsReadOrWritten() {
        // The player is signed out and not signed in again, so no profile is selected.
        run.await { run.userAgent.logoutUser(it) }
        assertEquals(CloudSaveStatus.ERROR_USER_PROFILE_NOT_SELECTED, slots.save("level1", "hp=10".toByteArray()).status)
        assertEquals(CloudSaveStatus.ERROR_USER_PROFILE_NOT_SELECTED, slots.ids().status)
    }

    @Test
    fun offlineASaveStaysOnTheDeviceAndTheNextOnlineReadUploadsIt() {
        val manager = run.app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        // Kept so that the same network can be restored below.
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // Offline, the save still answers OK and the slot is listed, while a slot never saved
        // stays unknown.
        assertEquals(CloudSaveStatus.OK, slots.save("level1", "hp=10".toByteArray()).status)
        assertEquals(listOf("level1"), slots.ids().slotIds)
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, slots.read("level2").status)

        connectivity.setActiveNetworkInfo(network)
        // Back online, this read is what uploads the offline save.
        assertEquals(CloudSaveStatus.OK to "hp=10", slots.read("level1").let { it.status to String(it.slotInfo.dataBytes!!) })
        // A fresh sign-in clears the device's copies, so a level1 that is still listed can only
        // come from the server.
        run.await { run.userAgent.logoutUser(it) }
        run.signIn()
        assertEquals(listOf("level1"), slots.ids().slotIds)
    }

    @Test
    fun offlineADeleteStaysOnTheDeviceAndTheNextOnlineReadSendsIt() {
        slots.save("level1", "hp=10".toByteArray())
        val manager = run.app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        assertEquals(CloudSaveStatus.OK, slots.delete("level1").status)

        connectivity.setActiveNetworkInfo(network)
        // Online again, the read sends the pending delete and reports the slot as unknown.
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, slots.read("level1").status)
        run.await { run.userAgent.logoutUser(it) }
        run.signIn()
        // After a fresh sign-in the list is empty, so the delete reached the server.
        assertEquals(emptyList<String>(), slots.ids().slotIds)
    }

    @Test
    fun whenTheServerCannotBeReachedEachCallAnswersANetworkError() {
        slots.save("level1", "hp=10".toByteArray())
        // Stopping the run leaves the server unreachable while the Slots helper still calls the
        // SDK.
        run.stop()
        assertEquals(CloudSaveStatus.ERROR_NETWORK, slots.save("level2", "hp=3".toByteArray()).status)
        val ids = slots.ids()
        // A failed listing answers an empty list, and a failed read answers a slot with null data.
        assertEquals(CloudSaveStatus.ERROR_NETWORK to emptyList<String>(), ids.status to ids.slotIds)
        val read = slots.read("level1")
        assertEquals(CloudSaveStatus.ERROR_NETWORK to null, read.status to read.slotInfo.dataBytes)
    }
}

/** The game's cloud save calls, each waiting for the result its callback gets. */
private class Slots(private val run: GameRun, private val cloudSave: CloudSave = run.game.sdk.getCloudSave()) {
    /**
     * data may be null, and the SDK answers that with a validation error rather than saving.
     */
    fun save(id: String, data: ByteArray?) = run.result<CloudSave.SaveSlotResult> { done ->
        cloudSave.saveSlot(id, SlotInfo(data), object : CloudSave.SaveSlotCallback { override fun onResult(result: CloudSave.SaveSlotResult) = done(result) })
    }
    fun ids() = run.result<CloudSave.GetSlotIdsResult> { done ->
        cloudSave.getSlotIds(object : CloudSave.GetSlotIdsCallback { override fun onResult(result: CloudSave.GetSlotIdsResult) = done(result) })
    }
    fun read(id: String) = run.result<CloudSave.ReadSlotResult> { done ->
        cloudSave.readSlot(id, object : CloudSave.ReadSlotCallback { override fun onResult(result: CloudSave.ReadSlotResult) = done(result) })
    }
    fun delete(id: String) = run.result<CloudSave.DeleteSlotResult> { done ->
        cloudSave.deleteSlot(id, object : CloudSave.DeleteSlotCallback { override fun onResult(result: CloudSave.DeleteSlotResult) = done(result) })
    }
    /**
     * Answers for a slot in conflict by choosing which copy wins.
     */
    fun resolve(id: String, resolution: CloudSaveResolution) = run.result<CloudSave.ResolveConflictResult> { done ->
        cloudSave.resolveConflict(id, resolution, object : CloudSave.ResolveConflictCallback { override fun onResult(result: CloudSave.ResolveConflictResult) = done(result) })
    }
}
