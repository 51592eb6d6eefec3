package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OperationParsingTest {
    @Test
    fun slotIdsQueryReadsEverySlot() {
        val response = NgpProgressGetSlotIdsQuery().parseJsonResponse(
            """{"data":{"ngpProgress_slots":[{"slotClientId":"s1","currentSnapshot":{"id":"snap1"}},""" +
                """{"slotClientId":"s2","currentSnapshot":{"id":"snap2"}}]}}"""
        )
        val slots = response.data!!.ngpProgress_slots
        assertEquals(listOf("s1", "s2"), slots.map { it.slotClientId })
        assertEquals("snap2", slots[1].currentSnapshot.id)
    }

    @Test
    fun ssoTokenMutationReadsTokenAndErrors() {
        val ok = NgpCreateSSOToken().parseJsonResponse("""{"data":{"createSSOToken":"tok"}}""")
        assertEquals("tok", ok.data!!.createSSOToken)

        val failed = NgpCreateSSOToken().parseJsonResponse("""{"data":null,"errors":[{"message":"denied"}]}""")
        assertNull(failed.data)
        assertEquals("denied", failed.errors!!.single().message)
    }
}
