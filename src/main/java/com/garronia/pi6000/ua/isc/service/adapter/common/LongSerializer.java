/*
 * Jackson serializer that writes Long values as JSON strings rather than numbers, so 42 is written
 * as "42"; handledType reports Long so the serializer can be registered for that type.
 */
package com.garronia.pi6000.ua.isc.service.adapter.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class LongSerializer extends JsonSerializer<Long> {
    @Override
    public void serialize(Long layoutLong, JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider) throws IOException,
            JsonProcessingException {
        // A string keeps values above 2^53 exact for JSON readers that parse numbers as doubles.
        jsonGenerator.writeString(String.valueOf(layoutLong));
    }

    @Override
    public Class<Long> handledType() {
        return Long.class;

    }
}
