/*
 * Writes a cancelled subscription event as a flat JSON object. It holds the ids and offer pricing
 * id as numbers, the ISO event date, and two text fields, the motivation and the username. There
 * are no counts or frequency in this form.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.SubscriptionCancelledEvent;

public class SubscriptionCancelledEventSerializer extends JsonSerializer<SubscriptionCancelledEvent> {
    @Override
    public void serialize(SubscriptionCancelledEvent subscriptionCancelledEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        // The ids and pricing id are unboxed directly, so each must be present when this runs.
        jsonGenerator.writeNumberField("id", subscriptionCancelledEvent.getId().longValue());
        jsonGenerator.writeNumberField("subscriptionId", subscriptionCancelledEvent.getSubscriptionId().longValue());
        jsonGenerator.writeNumberField("subscriberId", subscriptionCancelledEvent.getSubscriberId().longValue());
        // The date is formatted here to ISO text, so the key always holds a string and not a
        // number or array.
        jsonGenerator.writeStringField("eventDate", subscriptionCancelledEvent.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeNumberField("applicationId", subscriptionCancelledEvent.getApplicationId().longValue());
        jsonGenerator.writeNumberField("offerId", subscriptionCancelledEvent.getOfferId().longValue());
        jsonGenerator.writeNumberField("offerPricingId", subscriptionCancelledEvent.getOfferPricingId().longValue());
        // The motivation is written without a default, so a null value appears as JSON null rather
        // than an empty string.
        jsonGenerator.writeStringField("motivation", subscriptionCancelledEvent.getMotivation());
        jsonGenerator.writeStringField("username", subscriptionCancelledEvent.getUsername());
        // Closing the object here balances writeStartObject; every key must be written before this
        // call.
        jsonGenerator.writeEndObject();
    }
}
