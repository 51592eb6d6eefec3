package com.netflix.mediaclient.service.user

/** What the login screen sends: the login id (email or phone number), the password and the phone's country. */
class LoginParams(val userLoginId: String, val password: String, val countryCode: String?)
