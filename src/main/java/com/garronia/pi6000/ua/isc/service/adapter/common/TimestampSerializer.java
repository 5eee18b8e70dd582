/*
 * Jackson serializer that writes java.sql.Timestamp values as date-only JSON strings in yyyy-MM-dd
 * form, dropping the time of day; handledType ties it to Timestamp.
 */
package com.garronia.pi6000.ua.isc.service.adapter.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * @Description 日期格式序列化类
 */

public class TimestampSerializer extends JsonSerializer<Timestamp> {

	/**
	 * SimpleDateFormat keeps mutable state and is not thread-safe, and this one instance serves
	 * every call on the serializer, so serialize locks it; formatting uses the JVM default time
	 * zone.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	public void serialize(Timestamp timestamp,
			JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
			throws IOException, JsonProcessingException {

		String formatted;
		synchronized (dateFormat) {
			formatted = dateFormat.format(timestamp);
		}
		jsonGenerator.writeString(String.valueOf(formatted));
	}

	@Override
	public Class<Timestamp> handledType() {
		return Timestamp.class;
	}
}
