/*
 * Maps a JSON object to a SubscriptionExpiredEvent using eight keys read by exact name. Each key
 * is converted to its local type and passed to the builder. An absent key fails with a
 * NullPointerException, because get returns null. A JSON null in a numeric key becomes 0 without
 * error.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.SubscriptionExpiredEvent;

/**
 * Reads a subscription-expired event with the fields of the activated event plus the offer pricing id.
 */
public class SubscriptionExpiredEventDeserializer extends JsonDeserializer<SubscriptionExpiredEvent> {
    @Override
    public SubscriptionExpiredEvent deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // readTree needs a codec on the parser and reads the entire current value before any key
        // lookup.
        JsonNode jsonNode = jsonParser.getCodec().readTree(jsonParser);

        Long id;
        Long subscriptionId;
        Long subscriberId;
        OffsetDateTime eventDate;
        Long applicationId;
        Long offerId;
        Long offerPricingId;
        String username;

        // asLong maps a JSON null or non-numeric text to 0, so the boxed ids are never null.
        id = jsonNode.get("id").asLong();
        subscriptionId = jsonNode.get("subscriptionId").asLong();
        subscriberId = jsonNode.get("subscriberId").asLong();
        // A date-time without an offset, or a JSON null turned into "null", makes this throw
        // DateTimeParseException.
        eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        applicationId = jsonNode.get("applicationId").asLong();
        offerId = jsonNode.get("offerId").asLong();
        offerPricingId = jsonNode.get("offerPricingId").asLong();
        // asText(null) returns null for a JSON null username instead of the text "null".
        username = jsonNode.get("username").asText(null);

        // Nothing is validated before building, so a zero id from null input is passed on
        // unchanged.
        return SubscriptionExpiredEvent
                .builder()
                .id(id)
                .subscriptionId(subscriptionId)
                .subscriberId(subscriberId)
                .eventDate(eventDate)
                .applicationId(applicationId)
                .offerId(offerId)
                .offerPricingId(offerPricingId)
                .username(username)
                .build();
    }
}
