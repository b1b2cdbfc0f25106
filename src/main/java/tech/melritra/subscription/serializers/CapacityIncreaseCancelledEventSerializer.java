/*
 * Turns a cancelled capacity increase event into one flat JSON object, using Jackson's streaming
 * generator and the event's getters. Ids are written as JSON numbers and the event date as ISO
 * text. The unit and user counts fall back to zero when absent, and the username is written as it
 * stands.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.CapacityIncreaseCancelledEvent;

public class CapacityIncreaseCancelledEventSerializer extends JsonSerializer<CapacityIncreaseCancelledEvent> {
    @Override
    public void serialize(CapacityIncreaseCancelledEvent capacityIncreaseCancelledEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        // Each id is unboxed with longValue, so it must be non-null here; a null id throws
        // NullPointerException and leaves the object half written.
        jsonGenerator.writeNumberField("id", capacityIncreaseCancelledEvent.getId().longValue());
        jsonGenerator.writeNumberField("subscriptionId", capacityIncreaseCancelledEvent.getSubscriptionId().longValue());
        jsonGenerator.writeNumberField("subscriberId", capacityIncreaseCancelledEvent.getSubscriberId().longValue());
        // ISO_DATE_TIME adds an offset and zone id only when the date value carries them, so the
        // text's shape follows the event's date type.
        jsonGenerator.writeStringField("eventDate", capacityIncreaseCancelledEvent.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeNumberField("applicationId", capacityIncreaseCancelledEvent.getApplicationId().longValue());
        jsonGenerator.writeNumberField("offerId", capacityIncreaseCancelledEvent.getOfferId().longValue());
        jsonGenerator.writeNumberField("offerPricingId", capacityIncreaseCancelledEvent.getOfferPricingId().longValue());
        // A null count is written as 0, so a reader cannot tell a missing count from a real zero:
        // null units and null users both come out as 0.
        jsonGenerator.writeNumberField("numberOfUnits", capacityIncreaseCancelledEvent.getNumberOfUnits()==null? 0: capacityIncreaseCancelledEvent.getNumberOfUnits().intValue());
        jsonGenerator.writeNumberField("numberOfUsers", capacityIncreaseCancelledEvent.getNumberOfUsers()==null? 0: capacityIncreaseCancelledEvent.getNumberOfUsers().intValue());
        // Unlike the counts, a null username is not defaulted and comes out as JSON null.
        jsonGenerator.writeStringField("username", capacityIncreaseCancelledEvent.getUsername());
        jsonGenerator.writeEndObject();
    }
}
