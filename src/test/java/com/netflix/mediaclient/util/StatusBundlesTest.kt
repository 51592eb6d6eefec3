/*
 * Round-trips a NetflixStatus through a Bundle with StatusBundles, and checks the fallback for a
 * stored code that readStatus does not know.
 */
package com.netflix.mediaclient.util

import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Statuses
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusBundlesTest {
    @Test
    fun writtenStatusReadsBackAsError() {
        val bundle = Bundle()
        // The values given through NetworkError and AuthFailureError must come back through
        // JSONException, Request and ParseError.
        StatusBundles.writeStatus(
            NetflixStatus(StatusCode.NO_CONNECTIVITY).apply { NetworkError("offline"); AuthFailureError(true) },
            bundle
        )

        val status = StatusBundles.readStatus(bundle, StatusCode.INTERNAL_ERROR.AuthFailureError())

        assertEquals(StatusCode.NO_CONNECTIVITY, status.NoConnectionError())
        assertEquals("offline", status.JSONException())
        assertTrue(status.Request() && status.ParseError())
    }

    @Test
    fun unknownCodeReadsAsFallback() {
        val bundle = Bundle().apply { putInt(StatusBundles.EXTRA_STATUS_CODE, 12345) }

        // assertSame requires the shared Statuses.ParseError instance itself, not an equal copy.
        assertSame(Statuses.ParseError, StatusBundles.readStatus(bundle, 0))
    }
}
