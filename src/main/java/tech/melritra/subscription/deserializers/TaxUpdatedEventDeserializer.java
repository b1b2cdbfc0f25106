/*
 * Maps Kafka record values to TaxUpdatedEvent objects by reading the bytes as UTF-8 JSON with one
 * reused Jackson mapper; failures become SerializationException.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Deserializer;

import tech.melritra.subscription.events.TaxUpdatedEvent;

public class TaxUpdatedEventDeserializer implements Deserializer<TaxUpdatedEvent> {

    private final ObjectMapper objectMapper = new ObjectMapper();

    public TaxUpdatedEventDeserializer() {
        // Done in the constructor so the module is in place before Kafka first calls deserialize.
        objectMapper.registerModule(new JavaTimeModule());
    }

    @Override
    public TaxUpdatedEvent deserialize(String topic, byte[] data) {
        try {
            // readValue builds a new event instance for every record.
            return objectMapper.readValue(new String(data, "UTF-8"), TaxUpdatedEvent.class);
        } catch (Exception ex) {
            throw new SerializationException("Error when deserializing byte[] to TaxUpdatedEvent");
        }
    }
}
