/*
 * Reads a SubscriptionCreatedEvent from a JSON object of twelve keys, the most of these event
 * readers. Alongside ids, date, enum frequency and counts, it adds a trial flag. Each key is
 * fetched by exact name, so an absent one throws a NullPointerException. A bad date throws
 * DateTimeParseException, an unknown frequency throws IllegalArgumentException, and no event
 * results either way.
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
import tech.melritra.subscription.events.SubscriptionCreatedEvent;

public class SubscriptionCreatedEventDeserializer extends JsonDeserializer<SubscriptionCreatedEvent> {
    @Override
    public SubscriptionCreatedEvent deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {

        // Buffers the whole object as a tree through the parser's codec, which must be present.
        JsonNode jsonNode = jsonParser.getCodec().readTree(jsonParser);

        Long id;
        Long subscriptionId;
        Long subscriberId;
        OffsetDateTime eventDate;
        Long applicationId;
        Long offerId;
        Long offerPricingId;
        PaymentFrequency paymentFrequency;
        Integer numberOfUnits;
        Integer numberOfUsers;
        Boolean trial;
        String username;

        // asLong yields 0 for JSON null or non-numeric text, so the Long ids are never null.
        id = jsonNode.get("id").asLong();
        subscriptionId = jsonNode.get("subscriptionId").asLong();
        subscriberId = jsonNode.get("subscriberId").asLong();
        // OffsetDateTime demands an offset in the text. A JSON null becomes "null" and fails to
        // parse with DateTimeParseException.
        eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        applicationId = jsonNode.get("applicationId").asLong();
        offerId = jsonNode.get("offerId").asLong();
        offerPricingId = jsonNode.get("offerPricingId").asLong();
        // The name must match a PaymentFrequency constant exactly, case included, or valueOf
        // throws IllegalArgumentException.
        paymentFrequency = PaymentFrequency.valueOf(jsonNode.get("paymentFrequency").asText());
        // asInt reads integer text such as "10" as 10 and falls back to 0 for null or unparsable
        // values.
        numberOfUnits = jsonNode.get("numberOfUnits").asInt();
        numberOfUsers = jsonNode.get("numberOfUsers").asInt();
        // asBoolean reads a JSON null as false and the text "true" as true, so trial is never
        // null.
        trial = jsonNode.get("trial").asBoolean();
        // A JSON null username stays a null reference via the asText default.
        username = jsonNode.get("username").asText(null);

        return SubscriptionCreatedEvent
                .builder()
                .id(id)
                .subscriptionId(subscriptionId)
                .subscriberId(subscriberId)
                .eventDate(eventDate)
                .applicationId(applicationId)
                .offerId(offerId)
                .offerPricingId(offerPricingId)
                .paymentFrequency(paymentFrequency)
                .numberOfUnits(numberOfUnits)
                .numberOfUsers(numberOfUsers)
                .trial(trial)
                .username(username)
                .build();
    }
}
