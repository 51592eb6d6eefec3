package com.netflix.mediaclient.c.e.c.b

/** Priority of a request in the request queue. */
enum class ParseError {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE,
}
