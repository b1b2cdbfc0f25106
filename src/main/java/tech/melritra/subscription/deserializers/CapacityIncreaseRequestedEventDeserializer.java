/*
 * Reads a CapacityIncreaseRequestedEvent from a JSON object. It takes eleven keys by exact name,
 * including a payment frequency mapped onto the PaymentFrequency enum, and feeds them all to the
 * builder. An absent key throws a NullPointerException. A bad date or an unknown frequency name
 * throws from the parse or valueOf call, so no event is built.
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
import tech.melritra.subscription.events.CapacityIncreaseRequestedEvent;

public class CapacityIncreaseRequestedEventDeserializer extends JsonDeserializer<CapacityIncreaseRequestedEvent> {
    @Override
    public CapacityIncreaseRequestedEvent deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {

        // readTree needs a codec on the parser and consumes the full current value before any key
        // is read.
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

        // asLong gives 0 for a JSON null or non-numeric text, so none of the Long ids ends up
        // null.
        id = jsonNode.get("id").asLong();
        subscriptionId = jsonNode.get("subscriptionId").asLong();
        subscriberId = jsonNode.get("subscriberId").asLong();
        // OffsetDateTime needs an explicit offset. Input without one, or a JSON null (read as
        // "null"), throws DateTimeParseException.
        eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        applicationId = jsonNode.get("applicationId").asLong();
        offerId = jsonNode.get("offerId").asLong();
        offerPricingId = jsonNode.get("offerPricingId").asLong();
        // valueOf wants the exact constant name, case included. Any other text, or a JSON null
        // read as "null", throws IllegalArgumentException.
        paymentFrequency = PaymentFrequency.valueOf(jsonNode.get("paymentFrequency").asText());
        // asInt turns a JSON null or unparsable text into 0, while "3" in text form still gives 3.
        numberOfUnits = jsonNode.get("numberOfUnits").asInt();
        numberOfUsers = jsonNode.get("numberOfUsers").asInt();
        // Only the username keeps a JSON null as a null reference; asText(null) returns the
        // default for it.
        username = jsonNode.get("username").asText(null);

        return CapacityIncreaseRequestedEvent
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
