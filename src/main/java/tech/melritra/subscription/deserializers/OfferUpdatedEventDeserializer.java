/*
 * Converts Kafka message bytes into an OfferUpdatedEvent: the bytes are decoded as UTF-8 and
 * parsed by a Jackson mapper built and configured once per deserializer instance.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Deserializer;

import tech.melritra.subscription.events.OfferUpdatedEvent;

public class OfferUpdatedEventDeserializer implements Deserializer<OfferUpdatedEvent> {

    private final ObjectMapper objectMapper = new ObjectMapper();

    public OfferUpdatedEventDeserializer() {
        objectMapper.registerModule(new JavaTimeModule());
    }

    @Override
    public OfferUpdatedEvent deserialize(String topic, byte[] data) {
        try {
            return objectMapper.readValue(new String(data, "UTF-8"), OfferUpdatedEvent.class);
        } catch (Exception ex) {
            // Checked exceptions from the charset lookup and Jackson's IOException are wrapped
            // here, because Deserializer.deserialize cannot throw checked exceptions.
            throw new SerializationException("Error when deserializing byte[] to OfferUpdatedEvent");
        }
    }
}
