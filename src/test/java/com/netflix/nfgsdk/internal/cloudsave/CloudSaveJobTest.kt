package com.netflix.nfgsdk.internal.cloudsave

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

/** Job 8: the example game saves a slot, lists the ids, reads it back and deletes it through getCloudSave(). */
@RunWith(RobolectricTestRunner::class)
class CloudSaveJobTest {
    private lateinit var run: GameRun
    private lateinit var slots: Slots

    @Before
    fun start() {
        run = GameRun()
        slots = Slots(run)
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
}

/** The game's cloud save calls, each waiting for the result its callback gets. */
internal class Slots(private val run: GameRun, private val cloudSave: CloudSave = run.game.sdk.getCloudSave()) {
    fun save(id: String, data: ByteArray?) = await<CloudSave.SaveSlotResult> { done ->
        cloudSave.saveSlot(id, SlotInfo(data), object : CloudSave.SaveSlotCallback { override fun onResult(result: CloudSave.SaveSlotResult) = done(result) })
    }
    fun ids() = await<CloudSave.GetSlotIdsResult> { done ->
        cloudSave.getSlotIds(object : CloudSave.GetSlotIdsCallback { override fun onResult(result: CloudSave.GetSlotIdsResult) = done(result) })
    }
    fun read(id: String) = await<CloudSave.ReadSlotResult> { done ->
        cloudSave.readSlot(id, object : CloudSave.ReadSlotCallback { override fun onResult(result: CloudSave.ReadSlotResult) = done(result) })
    }
    fun delete(id: String) = await<CloudSave.DeleteSlotResult> { done ->
        cloudSave.deleteSlot(id, object : CloudSave.DeleteSlotCallback { override fun onResult(result: CloudSave.DeleteSlotResult) = done(result) })
    }
    fun resolve(id: String, resolution: CloudSaveResolution) = await<CloudSave.ResolveConflictResult> { done ->
        cloudSave.resolveConflict(id, resolution, object : CloudSave.ResolveConflictCallback { override fun onResult(result: CloudSave.ResolveConflictResult) = done(result) })
    }

    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        call { result = it }
        run.idleUntil { result != null }
        return result!!
    }
}
