/*
 * Rebuilds an AdvancedSecurityRequestedEvent from a JSON object read whole into a tree. The six id
 * fields are converted to long values, eventDate is parsed as an ISO date-time with offset,
 * paymentFrequency is matched to a PaymentFrequency constant, and userId is kept as text. The
 * builder then assembles the event from these nine values.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.enums.PaymentFrequency;
import tech.melritra.subscription.events.AdvancedSecurityRequestedEvent;

public class AdvancedSecurityRequestedEventDeserializer extends JsonDeserializer<AdvancedSecurityRequestedEvent> {

    @Override
    public AdvancedSecurityRequestedEvent deserialize(
            final JsonParser jsonParser,
            final DeserializationContext deserializationContext) throws IOException {
        // The tree is read in full before any lookup, so key order in the input is free.
        final JsonNode jsonNode = jsonParser.getCodec().readTree(jsonParser);

        // A missing key throws NullPointerException. A JSON null or non-numeric text becomes 0,
        // while "42" becomes 42.
        final var id = jsonNode.get ("id").asLong();
        final var subscriptionId = jsonNode.get ("subscriptionId").asLong();
        final var subscriberId = jsonNode.get ("subscriberId").asLong();
        // An offset such as Z or +02:00 is required; otherwise DateTimeParseException is thrown.
        final var eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(),
                DateTimeFormatter.ISO_DATE_TIME);
        final var applicationId = jsonNode.get ("applicationId").asLong();
        final var offerId = jsonNode.get ("offerId").asLong();
        final var offerPricingId = jsonNode.get ("offerPricingId").asLong();
        // valueOf needs the exact, case-sensitive constant name. Any other text throws
        // IllegalArgumentException, and a missing key throws NullPointerException first.
        final var paymentFrequency = PaymentFrequency.valueOf(jsonNode.get ("paymentFrequency").asText());
        // A JSON null becomes a Java null, as the serializer wrote it.
        final var userId = jsonNode.get ("userId").asText(null);

        // Every id is boxed from a primitive long, so userId is the only field that can be null.
        return AdvancedSecurityRequestedEvent.builder()
                .id(id)
                .subscriptionId(subscriptionId)
                .subscriberId(subscriberId)
                .eventDate(eventDate)
                .applicationId(applicationId)
                .offerId(offerId)
                .offerPricingId(offerPricingId)
                .paymentFrequency(paymentFrequency)
                .userId(userId)
                .build();
    }
}
