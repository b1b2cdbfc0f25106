/*
 * Reads a SubscriptionUpgradedEvent from a JSON object of eleven keys. The keys match the
 * capacity-increase request: ids, date, payment frequency and unit and user counts. Each is looked
 * up by exact name and passed to the builder. An absent key throws a NullPointerException, and a
 * bad date or unknown frequency throws before any event is built.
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
import tech.melritra.subscription.events.SubscriptionUpgradedEvent;

public class SubscriptionUpgradedEventDeserializer extends JsonDeserializer<SubscriptionUpgradedEvent> {

    @Override
    public SubscriptionUpgradedEvent deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {

        // readTree buffers the whole current value and needs the parser to carry a codec.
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
        String username;

        // asLong returns 0 for a JSON null or non-numeric text, so these ids are never null
        // references.
        id = jsonNode.get("id").asLong();
        subscriptionId = jsonNode.get("subscriptionId").asLong();
        subscriberId = jsonNode.get("subscriberId").asLong();
        // Without an offset, or with a JSON null read as the text "null", OffsetDateTime.parse
        // throws DateTimeParseException.
        eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        applicationId = jsonNode.get("applicationId").asLong();
        offerId = jsonNode.get("offerId").asLong();
        offerPricingId = jsonNode.get("offerPricingId").asLong();
        // valueOf needs the exact constant name, case included; other text or a JSON null read as
        // "null" throws IllegalArgumentException.
        paymentFrequency = PaymentFrequency.valueOf(jsonNode.get("paymentFrequency").asText());
        // asInt parses integer text such as "4" as 4 and gives 0 for null or unparsable values.
        numberOfUnits = jsonNode.get("numberOfUnits").asInt();
        numberOfUsers = jsonNode.get("numberOfUsers").asInt();
        // A JSON null username stays null because asText(null) returns its default for it.
        username = jsonNode.get("username").asText(null);

        return SubscriptionUpgradedEvent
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
                .username(username)
                .build();
    }
}
