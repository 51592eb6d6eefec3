package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The sign-in flow of [SdkAuthActivity]: password login, the profile list and the profile switch
 * go through the user agent; each result arrives once, on the main thread, in its LiveData.
 */
class SdkAuthViewModel : ViewModel() {
    var userAgent: UserAgent? = null

    val loginResult = MutableLiveData<Status?>()
    val profileResult = MutableLiveData<Status?>()
    val finished = MutableLiveData(false)

    fun login(userLoginId: String, password: String, countryCode: String?) {
        loginResult.value = null
        userAgent?.loginUser(LoginParams(userLoginId, password, countryCode), UserAgentCallback { status, _ ->
            loginResult.postValue(status)
        })
    }

    fun profiles(): List<UserProfile> = userAgent?.allProfiles?.toList().orEmpty()

    fun selectProfile(profile: UserProfile, pin: String?) {
        profileResult.value = null
        userAgent?.selectProfile(profile.profileGuid, pin, UserAgentCallback { status, _ ->
            profileResult.postValue(status)
        })
    }

    fun handleWelcomeCta() {
        finished.value = true
    }
}

/**
 * Observes a result for a screen whose view may be made again (a rotation): the result that the
 * LiveData already held when the view was made is not acted on a second time.
 */
fun <T : Any> LiveData<T?>.observeNew(owner: LifecycleOwner, onResult: (T) -> Unit) {
    var delivered = value
    observe(owner) { result ->
        val previous = delivered
        delivered = null
        if (result !== previous) result?.let(onResult)
    }
}

class SdkAuthViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SdkAuthViewModel() as T
}
