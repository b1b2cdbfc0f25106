/*
 * Turns one JSON object into a CapacityIncreaseCancelledEvent. It reads the whole value as a tree,
 * takes each field by its exact key, converts it to the local's type, and passes all ten values to
 * the event's builder. No key is optional: if a key is absent, get returns null and the conversion
 * call on it throws a NullPointerException.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.CapacityIncreaseCancelledEvent;

public class CapacityIncreaseCancelledEventDeserializer extends JsonDeserializer<CapacityIncreaseCancelledEvent> {
    @Override
    public CapacityIncreaseCancelledEvent deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {

        // readTree consumes the parser's current value to its end and needs a codec on the parser,
        // as parsers made by an ObjectMapper have.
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

        // asLong turns a JSON null into 0 instead of failing, so the boxed Long locals below are
        // never null.
        id = jsonNode.get("id").asLong();
        subscriptionId = jsonNode.get("subscriptionId").asLong();
        subscriberId = jsonNode.get("subscriberId").asLong();
        // ISO_DATE_TIME allows an optional zone id, but OffsetDateTime still needs the offset.
        // Text with no offset throws DateTimeParseException, and so does a JSON null, which asText
        // reads as "null".
        eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        applicationId = jsonNode.get("applicationId").asLong();
        offerId = jsonNode.get("offerId").asLong();
        offerPricingId = jsonNode.get("offerPricingId").asLong();
        numberOfUnits = jsonNode.get("numberOfUnits").asInt();
        numberOfUsers = jsonNode.get("numberOfUsers").asInt();
        // asText(null) keeps a JSON null as a null reference rather than the text "null".
        username = jsonNode.get("username").asText(null);

        return CapacityIncreaseCancelledEvent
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
