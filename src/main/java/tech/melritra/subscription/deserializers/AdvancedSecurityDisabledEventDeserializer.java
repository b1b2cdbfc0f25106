/*
 * Turns one JSON object into an AdvancedSecurityDisabledEvent. It reads the whole object into a
 * tree, pulls each field by key, converts six of them to long values, parses eventDate and keeps
 * userId as text. All values then go to the event's builder.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.AdvancedSecurityDisabledEvent;

public class AdvancedSecurityDisabledEventDeserializer extends JsonDeserializer<AdvancedSecurityDisabledEvent> {

    @Override
    public AdvancedSecurityDisabledEvent deserialize(
            final JsonParser jsonParser,
            final DeserializationContext deserializationContext) throws IOException {
        // Because the whole object is read into memory first, the keys may come in any order in
        // the input.
        final JsonNode jsonNode = jsonParser.getCodec().readTree(jsonParser);

        // If the key is missing, get returns null and the call throws NullPointerException. A JSON
        // null gives 0, and numeric text such as "42" is parsed to 42.
        final var id = jsonNode.get ("id").asLong();
        final var subscriptionId = jsonNode.get ("subscriptionId").asLong();
        final var subscriberId = jsonNode.get ("subscriberId").asLong();
        // The text must carry an offset such as Z or +02:00. Without one, no OffsetDateTime can be
        // built and DateTimeParseException is thrown.
        final var eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(),
                DateTimeFormatter.ISO_DATE_TIME);
        final var applicationId = jsonNode.get ("applicationId").asLong();
        final var offerId = jsonNode.get ("offerId").asLong();
        final var offerPricingId = jsonNode.get ("offerPricingId").asLong();
        // A JSON null becomes a Java null, as the serializer wrote it.
        final var userId = jsonNode.get ("userId").asText(null);

        // Each id is a primitive long boxed on the way in, so only userId can end up null in the
        // result.
        return AdvancedSecurityDisabledEvent.builder()
                .id(id)
                .subscriptionId(subscriptionId)
                .subscriberId(subscriberId)
                .eventDate(eventDate)
                .applicationId(applicationId)
                .offerId(offerId)
                .offerPricingId(offerPricingId)
                .userId(userId)
                .build();
    }
}
