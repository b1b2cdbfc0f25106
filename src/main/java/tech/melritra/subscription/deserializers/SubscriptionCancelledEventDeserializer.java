/*
 * Builds a SubscriptionCancelledEvent from a JSON object of nine keys. Each key is taken by exact
 * name and converted; the free-text motivation and the username keep JSON null as null. Every key
 * must exist, since get returns null for an absent one and the next call throws a
 * NullPointerException.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.SubscriptionCancelledEvent;

public class SubscriptionCancelledEventDeserializer extends JsonDeserializer<SubscriptionCancelledEvent> {
    @Override
    public SubscriptionCancelledEvent deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {

        // readTree consumes the current value whole and relies on the parser carrying a codec.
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

        // A JSON null in any id becomes 0 through asLong rather than raising an error.
        id = jsonNode.get("id").asLong();
        subscriptionId = jsonNode.get("subscriptionId").asLong();
        subscriberId = jsonNode.get("subscriberId").asLong();
        // The text must include an offset. A missing one, or a JSON null read as the text "null",
        // throws DateTimeParseException.
        eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        applicationId = jsonNode.get("applicationId").asLong();
        offerId = jsonNode.get("offerId").asLong();
        offerPricingId = jsonNode.get("offerPricingId").asLong();
        // The motivation must be present. An empty string stays empty, while JSON null stays null.
        motivation = jsonNode.get("motivation").asText(null);
        // Here too asText(null) maps a JSON null to a null reference, not to the text "null".
        username = jsonNode.get("username").asText(null);

        // The builder receives the motivation unchecked, whether it is null, empty or filled.
        return SubscriptionCancelledEvent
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
