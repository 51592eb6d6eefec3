/*
 * Pairs an optional local slot with an optional remote slot; toString labels it SlotTuple.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

data class SlotRecord(val local: Slot?, val remote: Slot?) {
    override fun toString(): String = "SlotTuple(local=$local, remote=$remote)"
}
