package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.StreamReadFeature;

public final class JSONException {

    /**
     * @return the global JSON {@link JsonFactory}.
     */
    public static JsonFactory getJsonFactory() {
        // The nested holder class is initialized on first use, so the factory is built once,
        // lazily, with no locking.
        return JsonFactoryHolder.JSON_FACTORY;
    }

    /**
     * Singleton lazy-loaded JSON factory.
     */
    static class JsonFactoryHolder {
        /**
         * The JSON factory. Once initialized, should be immutable.
         */
        public static final JsonFactory JSON_FACTORY = JsonFactory.builder()
                .enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
                .disable(JsonFactory.Feature.INTERN_FIELD_NAMES)
                .build();
    }
}
