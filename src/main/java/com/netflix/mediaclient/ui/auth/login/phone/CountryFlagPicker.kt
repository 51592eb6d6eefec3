package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.netflix.nfgsdk.databinding.CountryFlagPickerBinding
import java.util.Locale

/** Shows the flag of the country whose dialling code a phone number login uses. */
class CountryFlagPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val binding = CountryFlagPickerBinding.inflate(LayoutInflater.from(context), this)

    val countryCode: String = Locale.getDefault().country

    init {
        binding.flagImage.contentDescription = countryCode
    }
}
