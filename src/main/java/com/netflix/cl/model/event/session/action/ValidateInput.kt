/*
 * A session with no fields; it writes "type": ["ValidateInput","Session"].
 */
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.event.session.Session

open class ValidateInput : Session() {
    init {
        addContextType("ValidateInput")
    }
}
