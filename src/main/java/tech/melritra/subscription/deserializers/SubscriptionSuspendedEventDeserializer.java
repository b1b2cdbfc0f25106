/*
 * Builds a SubscriptionSuspendedEvent from a JSON object with the same nine keys as the cancelled
 * event, motivation included. Keys are read by exact name, converted, and given to the builder.
 * Every key must be present, since an absent one leads to a NullPointerException. Only motivation
 * and username can come out null.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.SubscriptionSuspendedEvent;

public class SubscriptionSuspendedEventDeserializer extends JsonDeserializer<SubscriptionSuspendedEvent> {
    @Override
    public SubscriptionSuspendedEvent deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {

        // The parser needs a codec for readTree, which consumes the full object before the fields
        // are read.
        JsonNode jsonNode = jsonParser.getCodec().readTree(jsonParser);

        Long id;
        Long subscriptionId;
        Long subscriberId;
        OffsetDateTime eventDate;
        Long applicationId;
        Long offerId;
        Long offerPricingId;
        String motivation;
        String username;
        // A JSON null id reads as 0 through asLong, so none of these Long locals is null.
        id = jsonNode.get("id").asLong();
        subscriptionId = jsonNode.get("subscriptionId").asLong();
        subscriberId = jsonNode.get("subscriberId").asLong();
        // The offset is required: text without one, or a JSON null read as "null", throws
        // DateTimeParseException.
        eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        applicationId = jsonNode.get("applicationId").asLong();
        offerId = jsonNode.get("offerId").asLong();
        offerPricingId = jsonNode.get("offerPricingId").asLong();
        // JSON null yields null and an empty string stays empty.
        motivation = jsonNode.get("motivation").asText(null);
        // asText(null) turns a JSON null username into a null reference.
        username = jsonNode.get("username").asText(null);

        // The builder gets every value as read, with no check on motivation or the ids.
        return SubscriptionSuspendedEvent
                .builder()
                .id(id)
                .subscriptionId(subscriptionId)
                .subscriberId(subscriberId)
                .eventDate(eventDate)
                .applicationId(applicationId)
                .offerId(offerId)
                .offerPricingId(offerPricingId)
                .motivation(motivation)
                .username(username)
                .build();
    }
}
