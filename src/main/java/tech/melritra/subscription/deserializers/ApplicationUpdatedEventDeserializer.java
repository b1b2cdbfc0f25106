/*
 * Decodes Kafka record bytes as UTF-8 JSON and binds them to an ApplicationUpdatedEvent through
 * one Jackson mapper that the constructor configures and each call reuses.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Deserializer;

import tech.melritra.subscription.events.ApplicationUpdatedEvent;

/**
 * The type Application updated event deserializer.
 */
public class ApplicationUpdatedEventDeserializer implements Deserializer<ApplicationUpdatedEvent> {
	
	private final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Instantiates a new Application updated event deserializer.
     */
    public ApplicationUpdatedEventDeserializer() {
    	// Registering JavaTimeModule lets the mapper read java.time values; without it such fields
    	// would fail to bind.
    	objectMapper.registerModule(new JavaTimeModule());
	}

    @Override
    public ApplicationUpdatedEvent deserialize(String topic, byte[] data) {
	    try {
	        return objectMapper.readValue(new String(data, "UTF-8"), ApplicationUpdatedEvent.class);
	    } catch (Exception ex) {
	        // Null data, malformed text and invalid JSON all end up here, so callers only ever see
	        // SerializationException.
	        throw new SerializationException("Error when deserializing byte[] to ApplicationUpdatedEvent");
	    }
	}
}
