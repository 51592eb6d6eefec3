package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.nfgsdk.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GamesMenuPopupWindowTest {
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun profile(guid: String, name: String) = fake<UserProfile> {
        when (it) {
            "getProfileGuid" -> guid
            "getProfileName" -> name
            "isProfilePinLocked" -> false
            else -> null
        }
    }

    @Test
    fun menuShowsTheProfilesAndHides() {
        val profiles = arrayOf(profile("p1", "Ann"), profile("p2", "Bob"))
        val userAgent = fake<UserAgent> { if (it == "getAllProfiles") profiles else if (it == "getCurrentProfileGuid") "p1" else null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val menu = GamesMenuPopupWindow(activity)
        menu.show(userAgent, activity, 2)

        val window = shadowOf(activity.application).latestPopupWindow
        assertTrue(window.isShowing && UiVisibilityManager.isUiVisible)
        val rows = window.contentView.findViewById<ViewGroup>(R.id.profile_selector)!!
        assertEquals(2, rows.childCount)
        assertEquals("Bob", rows.getChildAt(1).findViewById<TextView>(R.id.name)!!.text.toString())
        assertTrue(rows.getChildAt(0).isSelected)

        menu.dismiss()
        assertFalse(window.isShowing || UiVisibilityManager.isUiVisible)
    }
}
