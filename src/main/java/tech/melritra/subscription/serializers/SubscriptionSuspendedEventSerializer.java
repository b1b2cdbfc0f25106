/*
 * Writes a suspended subscription event as a flat JSON object. It uses the same keys and order as
 * a cancelled subscription: the ids and offer pricing id as numbers, the ISO event date, the
 * motivation and the username. A consumer can tell the two apart only by which serializer produced
 * the output.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.SubscriptionSuspendedEvent;

public class SubscriptionSuspendedEventSerializer extends JsonSerializer<SubscriptionSuspendedEvent> {
    @Override
    public void serialize(SubscriptionSuspendedEvent subscriptionSuspendedEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        // Each id is unboxed with longValue, so all must be non-null here.
        jsonGenerator.writeNumberField("id", subscriptionSuspendedEvent.getId().longValue());
        jsonGenerator.writeNumberField("subscriptionId", subscriptionSuspendedEvent.getSubscriptionId().longValue());
        jsonGenerator.writeNumberField("subscriberId", subscriptionSuspendedEvent.getSubscriberId().longValue());
        // The date is written as ISO text, with offset and zone included only when the value
        // carries them.
        jsonGenerator.writeStringField("eventDate", subscriptionSuspendedEvent.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeNumberField("applicationId", subscriptionSuspendedEvent.getApplicationId().longValue());
        jsonGenerator.writeNumberField("offerId", subscriptionSuspendedEvent.getOfferId().longValue());
        jsonGenerator.writeNumberField("offerPricingId", subscriptionSuspendedEvent.getOfferPricingId().longValue());
        // A null motivation is written as JSON null and not replaced by a default.
        jsonGenerator.writeStringField("motivation", subscriptionSuspendedEvent.getMotivation());
        jsonGenerator.writeStringField("username", subscriptionSuspendedEvent.getUsername());
        jsonGenerator.writeEndObject();
    }
}
