/*
 * Serializes an expired subscription event into a JSON object through Jackson's streaming
 * generator, taking each value from the event's getters in a fixed key order.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.SubscriptionExpiredEvent;

/**
 * Writes an expiry with the fields of an activation (ids, date and username) plus the offer pricing id.
 */
public class SubscriptionExpiredEventSerializer extends JsonSerializer<SubscriptionExpiredEvent> {
    @Override
    public void serialize(SubscriptionExpiredEvent subscriptionExpiredEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        // The ids, including offerPricingId further down, are unboxed with longValue, so each must
        // be non-null or a NullPointerException stops the write partway.
        jsonGenerator.writeNumberField("id", subscriptionExpiredEvent.getId().longValue());
        jsonGenerator.writeNumberField("subscriptionId", subscriptionExpiredEvent.getSubscriptionId().longValue());
        jsonGenerator.writeNumberField("subscriberId", subscriptionExpiredEvent.getSubscriberId().longValue());
        // ISO_DATE_TIME writes the date and time, adding an offset and zone id only when the value
        // holds them.
        jsonGenerator.writeStringField("eventDate", subscriptionExpiredEvent.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeNumberField("applicationId", subscriptionExpiredEvent.getApplicationId().longValue());
        jsonGenerator.writeNumberField("offerId", subscriptionExpiredEvent.getOfferId().longValue());
        // This pricing id is the only key that sets the expiry apart from the activation output,
        // so keep it when aligning the two.
        jsonGenerator.writeNumberField("offerPricingId", subscriptionExpiredEvent.getOfferPricingId().longValue());
        // A null username is written as JSON null; no default is applied.
        jsonGenerator.writeStringField("username", subscriptionExpiredEvent.getUsername());
        jsonGenerator.writeEndObject();
    }
}
