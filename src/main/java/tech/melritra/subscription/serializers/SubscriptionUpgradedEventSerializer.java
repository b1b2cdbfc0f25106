/*
 * Writes an upgraded subscription event as a flat JSON object with the same keys as a capacity
 * increase request. It holds the ids and offer pricing id as numbers, the ISO event date, unit and
 * user counts that default to zero, the payment frequency by enum name, and the username. Values
 * come straight from the event's getters.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.SubscriptionUpgradedEvent;

public class SubscriptionUpgradedEventSerializer extends JsonSerializer<SubscriptionUpgradedEvent> {
    @Override
    public void serialize(SubscriptionUpgradedEvent subscriptionUpgradedEvent, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        // Each id is unboxed directly, so a null one throws before writeEndObject runs.
        jsonGenerator.writeNumberField("id", subscriptionUpgradedEvent.getId().longValue());
        jsonGenerator.writeNumberField("subscriptionId", subscriptionUpgradedEvent.getSubscriptionId().longValue());
        jsonGenerator.writeNumberField("subscriberId", subscriptionUpgradedEvent.getSubscriberId().longValue());
        jsonGenerator.writeStringField("eventDate", subscriptionUpgradedEvent.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));
        jsonGenerator.writeNumberField("applicationId", subscriptionUpgradedEvent.getApplicationId().longValue());
        jsonGenerator.writeNumberField("offerId", subscriptionUpgradedEvent.getOfferId().longValue());
        jsonGenerator.writeNumberField("offerPricingId", subscriptionUpgradedEvent.getOfferPricingId().longValue());
        // Null counts are written as 0: null units with five users gives "numberOfUnits":0 and
        // "numberOfUsers":5.
        jsonGenerator.writeNumberField("numberOfUnits", subscriptionUpgradedEvent.getNumberOfUnits()==null? 0: subscriptionUpgradedEvent.getNumberOfUnits().intValue());
        jsonGenerator.writeNumberField("numberOfUsers", subscriptionUpgradedEvent.getNumberOfUsers()==null? 0: subscriptionUpgradedEvent.getNumberOfUsers().intValue());
        // name() writes the declared constant name, so renaming the constant changes the output; a
        // null frequency throws here.
        jsonGenerator.writeStringField("paymentFrequency", subscriptionUpgradedEvent.getPaymentFrequency().name());
        jsonGenerator.writeStringField("username", subscriptionUpgradedEvent.getUsername());
        jsonGenerator.writeEndObject();
    }
}
