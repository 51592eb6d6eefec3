package com.netflix.mediaclient

/** Gives a class's companion the tag it logs under. */
open class ParseError(val logTag: String)
