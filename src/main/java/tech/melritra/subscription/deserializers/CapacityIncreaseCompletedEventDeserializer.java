/*
 * Builds a CapacityIncreaseCompletedEvent from one JSON object with the same ten keys as the
 * cancelled variant. Each key is fetched by exact name and converted, and the builder gets all of
 * them. Any absent key fails with a NullPointerException, because get returns null. A JSON null in
 * a numeric key quietly becomes 0.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.CapacityIncreaseCompletedEvent;

public class CapacityIncreaseCompletedEventDeserializer extends JsonDeserializer<CapacityIncreaseCompletedEvent> {
    @Override
    public CapacityIncreaseCompletedEvent deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {

        // The whole object is buffered as a tree first, so the keys may come in any order in the
        // input.
        JsonNode jsonNode = jsonParser.getCodec().readTree(jsonParser);

        Long id;
        Long subscriptionId;
        Long subscriberId;
        OffsetDateTime eventDate;
        Long applicationId;
        Long offerId;
        Long offerPricingId;
        Integer numberOfUnits;
        Integer numberOfUsers;
        String username;

        // The numeric reads never yield null: asLong falls back to 0 for JSON null or for text
        // that isn't a number.
        id = jsonNode.get("id").asLong();
        subscriptionId = jsonNode.get("subscriptionId").asLong();
        subscriberId = jsonNode.get("subscriberId").asLong();
        // A date-time with no offset, or a JSON null read as the text "null", throws
        // DateTimeParseException here.
        eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        applicationId = jsonNode.get("applicationId").asLong();
        offerId = jsonNode.get("offerId").asLong();
        offerPricingId = jsonNode.get("offerPricingId").asLong();
        // asInt parses an integer held in a text value, so "5" gives 5, and it falls back to 0
        // otherwise.
        numberOfUnits = jsonNode.get("numberOfUnits").asInt();
        numberOfUsers = jsonNode.get("numberOfUsers").asInt();
        // JSON null here becomes a null reference.
        username = jsonNode.get("username").asText(null);

        // This method checks nothing: zeros from null or unparsable numbers reach the event as
        // they are.
        return CapacityIncreaseCompletedEvent
                .builder()
                .id(id)
                .subscriptionId(subscriptionId)
                .subscriberId(subscriberId)
                .eventDate(eventDate)
                .applicationId(applicationId)
                .offerId(offerId)
                .offerPricingId(offerPricingId)
                .numberOfUnits(numberOfUnits)
                .numberOfUsers(numberOfUsers)
                .username(username)
                .build();
    }
}
