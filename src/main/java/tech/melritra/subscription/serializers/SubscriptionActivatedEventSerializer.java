/*
 * Writes an activated subscription event as a small JSON object. It holds the subscription,
 * subscriber, application and offer ids, the ISO event date and the username, with no pricing id,
 * counts or frequency.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.SubscriptionActivatedEvent;

public class SubscriptionActivatedEventSerializer extends JsonSerializer<SubscriptionActivatedEvent> {
    @Override
    public void serialize(SubscriptionActivatedEvent subscriptionActivatedEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        // Each id is unboxed with longValue, so it must be non-null or the write stops midway with
        // a NullPointerException.
        jsonGenerator.writeNumberField("id", subscriptionActivatedEvent.getId().longValue());
        jsonGenerator.writeNumberField("subscriptionId", subscriptionActivatedEvent.getSubscriptionId().longValue());
        jsonGenerator.writeNumberField("subscriberId", subscriptionActivatedEvent.getSubscriberId().longValue());
        // ISO_DATE_TIME includes an offset or zone only if the date value has one.
        jsonGenerator.writeStringField("eventDate", subscriptionActivatedEvent.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeNumberField("applicationId", subscriptionActivatedEvent.getApplicationId().longValue());
        jsonGenerator.writeNumberField("offerId", subscriptionActivatedEvent.getOfferId().longValue());
        // A null username becomes JSON null, because only the string form is written and no
        // default is applied.
        jsonGenerator.writeStringField("username", subscriptionActivatedEvent.getUsername());
        jsonGenerator.writeEndObject();
    }
}
