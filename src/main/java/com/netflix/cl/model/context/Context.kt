package com.netflix.cl.model.context

import com.netflix.cl.model.Data
import org.json.JSONObject

/**
 * State that holds for every event logged while it is set; one of each kind at a time (see
 * [com.netflix.cl.Logger.addContext]).
 */
open class Context(type: String, vararg fields: Pair<String, Any?>) : Data(*fields) {
    init {
        addContextType(type)
    }
}

class DeepLinkInput(url: String?, confidence: Double) : Context("DeepLinkInput", "url" to url, "confidence" to confidence)

class DeepLinkSharedContext(source: String?) : Context("DeepLinkSharedContext", "source" to source)

class TestAllocations(allocations: JSONObject) : Context("TestAllocations", "allocations" to allocations)
