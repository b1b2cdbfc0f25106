/*
 * Writes a completed capacity increase event as a flat JSON object with the same keys and key
 * order as the cancelled variant. The ids, the ISO event date, the offer pricing id and the two
 * counts are written first, then the username, all read straight from the event's getters.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.CapacityIncreaseCompletedEvent;

public class CapacityIncreaseCompletedEventSerializer extends JsonSerializer<CapacityIncreaseCompletedEvent> {
    @Override
    public void serialize(CapacityIncreaseCompletedEvent capacityIncreaseCompletedEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        // All five ids and the offer pricing id are unboxed directly, so none may be null when
        // this runs.
        jsonGenerator.writeNumberField("id", capacityIncreaseCompletedEvent.getId().longValue());
        jsonGenerator.writeNumberField("subscriptionId", capacityIncreaseCompletedEvent.getSubscriptionId().longValue());
        jsonGenerator.writeNumberField("subscriberId", capacityIncreaseCompletedEvent.getSubscriberId().longValue());
        // The date is formatted to ISO text and not left to Jackson's own date handling, so the
        // output shape does not depend on the mapper's settings.
        jsonGenerator.writeStringField("eventDate", capacityIncreaseCompletedEvent.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeNumberField("applicationId", capacityIncreaseCompletedEvent.getApplicationId().longValue());
        jsonGenerator.writeNumberField("offerId", capacityIncreaseCompletedEvent.getOfferId().longValue());
        jsonGenerator.writeNumberField("offerPricingId", capacityIncreaseCompletedEvent.getOfferPricingId().longValue());
        // A null count falls back to 0 rather than failing, which makes a missing count read the
        // same as zero downstream.
        jsonGenerator.writeNumberField("numberOfUnits", capacityIncreaseCompletedEvent.getNumberOfUnits()==null? 0: capacityIncreaseCompletedEvent.getNumberOfUnits().intValue());
        jsonGenerator.writeNumberField("numberOfUsers", capacityIncreaseCompletedEvent.getNumberOfUsers()==null? 0: capacityIncreaseCompletedEvent.getNumberOfUsers().intValue());
        jsonGenerator.writeStringField("username", capacityIncreaseCompletedEvent.getUsername());
        // Every key above is written between this call and writeStartObject, so a thrown exception
        // in between leaves the object unclosed.
        jsonGenerator.writeEndObject();
    }
}
