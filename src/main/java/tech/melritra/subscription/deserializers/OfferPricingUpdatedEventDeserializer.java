/*
 * Reads each Kafka payload as UTF-8 JSON and binds it to an OfferPricingUpdatedEvent, which
 * Jackson fills through the event's no-argument constructor and setters.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Deserializer;

import tech.melritra.subscription.events.OfferPricingUpdatedEvent;

public class OfferPricingUpdatedEventDeserializer implements Deserializer<OfferPricingUpdatedEvent> {

    /**
     * Shared across calls and configured only in the constructor, before any deserialize call.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    public OfferPricingUpdatedEventDeserializer() {
        objectMapper.registerModule(new JavaTimeModule());
    }

    @Override
    public OfferPricingUpdatedEvent deserialize(String topic, byte[] data) {
        try {
            // With Jackson's default settings, a JSON property that the event lacks makes
            // readValue fail, and the catch turns that into SerializationException.
            return objectMapper.readValue(new String(data, "UTF-8"), OfferPricingUpdatedEvent.class);
        } catch (Exception ex) {
            throw new SerializationException("Error when deserializing byte[] to OfferPricingUpdatedEvent");
        }
    }
}
