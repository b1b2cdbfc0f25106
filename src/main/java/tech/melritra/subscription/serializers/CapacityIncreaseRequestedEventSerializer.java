/*
 * Writes a requested capacity increase event as a flat JSON object. It carries the same ids, date
 * and counts as the completed and cancelled forms, plus the payment frequency. Values are read
 * through the event's getters and written in a fixed key order, with the counts defaulting to zero
 * and the frequency written by its enum name.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.CapacityIncreaseRequestedEvent;

public class CapacityIncreaseRequestedEventSerializer extends JsonSerializer<CapacityIncreaseRequestedEvent> {
    @Override
    public void serialize(CapacityIncreaseRequestedEvent capacityIncreaseRequestedEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        // The ids are unboxed with longValue, so a null id throws before the remaining keys are
        // written.
        jsonGenerator.writeNumberField("id", capacityIncreaseRequestedEvent.getId().longValue());
        jsonGenerator.writeNumberField("subscriptionId", capacityIncreaseRequestedEvent.getSubscriptionId().longValue());
        jsonGenerator.writeNumberField("subscriberId", capacityIncreaseRequestedEvent.getSubscriberId().longValue());
        jsonGenerator.writeStringField("eventDate", capacityIncreaseRequestedEvent.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeNumberField("applicationId", capacityIncreaseRequestedEvent.getApplicationId().longValue());
        jsonGenerator.writeNumberField("offerId", capacityIncreaseRequestedEvent.getOfferId().longValue());
        jsonGenerator.writeNumberField("offerPricingId", capacityIncreaseRequestedEvent.getOfferPricingId().longValue());
        // Null counts become 0: an event with null units and three users writes "numberOfUnits":0
        // and "numberOfUsers":3.
        jsonGenerator.writeNumberField("numberOfUnits", capacityIncreaseRequestedEvent.getNumberOfUnits()==null? 0: capacityIncreaseRequestedEvent.getNumberOfUnits().intValue());
        jsonGenerator.writeNumberField("numberOfUsers", capacityIncreaseRequestedEvent.getNumberOfUsers()==null? 0: capacityIncreaseRequestedEvent.getNumberOfUsers().intValue());
        // name() writes the constant's identifier as declared, so renaming the constant changes
        // the JSON. A null frequency throws here, unlike the counts, which are defaulted.
        jsonGenerator.writeStringField("paymentFrequency", capacityIncreaseRequestedEvent.getPaymentFrequency().name());
        jsonGenerator.writeStringField("username", capacityIncreaseRequestedEvent.getUsername());
        jsonGenerator.writeEndObject();
    }
}
