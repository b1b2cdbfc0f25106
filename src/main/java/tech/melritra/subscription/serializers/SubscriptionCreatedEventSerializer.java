/*
 * Writes a created subscription event as the widest of these JSON objects. It has the ids and
 * offer pricing id, the ISO date, unit and user counts defaulting to zero, the payment frequency
 * by enum name, a trial flag and the username. Keys are written in a fixed order from the event's
 * getters.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.SubscriptionCreatedEvent;

public class SubscriptionCreatedEventSerializer extends JsonSerializer<SubscriptionCreatedEvent> {
    @Override
    public void serialize(SubscriptionCreatedEvent subscriptionCreatedEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        // Each id is unboxed with longValue, so a null one throws before the object is closed.
        jsonGenerator.writeNumberField("id", subscriptionCreatedEvent.getId().longValue());
        jsonGenerator.writeNumberField("subscriptionId", subscriptionCreatedEvent.getSubscriptionId().longValue());
        jsonGenerator.writeNumberField("subscriberId", subscriptionCreatedEvent.getSubscriberId().longValue());
        jsonGenerator.writeStringField("eventDate", subscriptionCreatedEvent.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeNumberField("applicationId", subscriptionCreatedEvent.getApplicationId().longValue());
        jsonGenerator.writeNumberField("offerId", subscriptionCreatedEvent.getOfferId().longValue());
        jsonGenerator.writeNumberField("offerPricingId", subscriptionCreatedEvent.getOfferPricingId().longValue());
        // A null count is written as 0; for example, an event with null units and null users shows
        // both as 0.
        jsonGenerator.writeNumberField("numberOfUnits", subscriptionCreatedEvent.getNumberOfUnits()==null? 0: subscriptionCreatedEvent.getNumberOfUnits().intValue());
        jsonGenerator.writeNumberField("numberOfUsers", subscriptionCreatedEvent.getNumberOfUsers()==null? 0: subscriptionCreatedEvent.getNumberOfUsers().intValue());
        // Writing name() ties the JSON to the constant's declared identifier, and a null frequency
        // throws here.
        jsonGenerator.writeStringField("paymentFrequency", subscriptionCreatedEvent.getPaymentFrequency().name());
        // The trial flag is written as a JSON boolean, true or false, not as text.
        jsonGenerator.writeBooleanField("trial", subscriptionCreatedEvent.isTrial());
        jsonGenerator.writeStringField("username", subscriptionCreatedEvent.getUsername());
        jsonGenerator.writeEndObject();
    }
}
