package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.netflix.nfgsdk.databinding.RecaptchaDisclaimerBinding

/** The note under the login form that the form is guarded by reCAPTCHA. */
class RecaptchaDisclaimer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        RecaptchaDisclaimerBinding.inflate(LayoutInflater.from(context), this)
    }
}
