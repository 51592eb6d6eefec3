/*
 * Feeds hand-written GraphQL JSON to Apollo's parseJsonResponse for each generated operation and
 * checks what the generated data classes expose. For union results the response's __typename
 * decides which on-fragment field is filled, and the other stays null. An error response with null
 * data is read through the errors list. No Android runtime or network is involved, so these run as
 * plain JUnit tests.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OperationParsingTest {
    @Test
    fun slotIdsQueryReadsEverySlot() {
        // The slot ids query takes no variables, and each list element maps to one slot with its
        // current snapshot id.
        val response = NgpProgressGetSlotIdsQuery().parseJsonResponse(
            """{"data":{"ngpProgress_slots":[{"slotClientId":"s1","currentSnapshot":{"id":"snap1"}},""" +
                """{"slotClientId":"s2","currentSnapshot":{"id":"snap2"}}]}}"""
        )
        val slots = response.data!!.ngpProgress_slots
        assertEquals(listOf("s1", "s2"), slots.map { it.slotClientId })
        assertEquals("snap2", slots[1].currentSnapshot.id)
    }

    @Test
    fun readSlotQueryPicksTheBranchOfTheTypename() {
        val found = NgpProgressReadSlotQuery("s1").parseJsonResponse(
            """{"data":{"ngpProgress_slot":{"__typename":"NGPProgress_Slot","slotClientId":"s1",""" +
                """"currentSnapshot":{"__typename":"NGPProgress_Snapshot","id":"snap1","createTimestamp":"2026-01-01T00:00:00Z",""" +
                """"directDownload":{"base64Data":"QUJD"}}}}}"""
        ).data!!.ngpProgress_slot!!
        assertNull(found.onNGPProgress_ValidationError)
        assertEquals("snap1", found.onNGPProgress_Slot!!.currentSnapshot.snapshot.id)
        assertEquals("QUJD", found.onNGPProgress_Slot!!.currentSnapshot.snapshot.directDownload!!.base64Data)

        // With a validation-error typename only the error branch is filled, so onNGPProgress_Slot
        // is null and the description is read from the error.
        val invalid = NgpProgressReadSlotQuery("").parseJsonResponse(
            """{"data":{"ngpProgress_slot":{"__typename":"NGPProgress_ValidationError","description":"bad name"}}}"""
        ).data!!.ngpProgress_slot!!
        assertNull(invalid.onNGPProgress_Slot)
        assertEquals("bad name", invalid.onNGPProgress_ValidationError!!.description)
    }

    @Test
    fun deleteSlotMutationPicksTheBranchOfTheTypename() {
        val deleted = NgpProgressDeleteSlotMutation("s1", "snap1").parseJsonResponse(
            """{"data":{"ngpProgress_deleteSlot":{"__typename":"NGPProgress_DeleteSlotSuccess","slotClientId":"s1","lastSnapshotId":"snap1"}}}"""
        ).data!!.ngpProgress_deleteSlot!!
        assertNull(deleted.onNGPProgress_ValidationError)
        assertEquals("snap1", deleted.onNGPProgress_DeleteSlotSuccess!!.lastSnapshotId)

        // The delete mutation accepts null as its second argument, so a delete can be built
        // without a snapshot id.
        val invalid = NgpProgressDeleteSlotMutation("", null).parseJsonResponse(
            """{"data":{"ngpProgress_deleteSlot":{"__typename":"NGPProgress_ValidationError","description":"bad name"}}}"""
        ).data!!.ngpProgress_deleteSlot!!
        assertNull(invalid.onNGPProgress_DeleteSlotSuccess)
        assertEquals("bad name", invalid.onNGPProgress_ValidationError!!.description)
    }

    @Test
    fun ssoTokenMutationReadsTokenAndErrors() {
        val ok = NgpCreateSSOToken().parseJsonResponse("""{"data":{"createSSOToken":"tok"}}""")
        assertEquals("tok", ok.data!!.createSSOToken)

        // With data null, the message comes from the errors list; single() fails the test if there
        // are zero or several errors.
        val failed = NgpCreateSSOToken().parseJsonResponse("""{"data":null,"errors":[{"message":"denied"}]}""")
        assertNull(failed.data)
        assertEquals("denied", failed.errors!!.single().message)
    }
}
