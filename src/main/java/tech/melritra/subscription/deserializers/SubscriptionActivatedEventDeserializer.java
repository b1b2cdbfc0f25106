/*
 * Maps a JSON object to a SubscriptionActivatedEvent using seven keys, each read by exact name and
 * passed to the builder. This event carries no offer pricing id. Any absent key makes get return
 * null and the next call throw a NullPointerException.
 */
package tech.melritra.subscription.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.SubscriptionActivatedEvent;

public class SubscriptionActivatedEventDeserializer extends JsonDeserializer<SubscriptionActivatedEvent> {

    @Override
    public SubscriptionActivatedEvent deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {

        // The parser must have a codec for readTree, and the whole current value is read into
        // memory first.
        JsonNode jsonNode = jsonParser.getCodec().readTree(jsonParser);

        Long id;
        Long subscriptionId;
        Long subscriberId;
        OffsetDateTime eventDate;
        Long applicationId;
        Long offerId;
        String username;

        // asLong turns a JSON null into 0, so these ids are never null references even when the
        // input has nulls.
        id = jsonNode.get("id").asLong();
        subscriptionId = jsonNode.get("subscriptionId").asLong();
        subscriberId = jsonNode.get("subscriberId").asLong();
        // Without an offset in the text, or with a JSON null read as "null", the parse throws
        // DateTimeParseException.
        eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(), DateTimeFormatter.ISO_DATE_TIME);
        applicationId = jsonNode.get("applicationId").asLong();
        offerId = jsonNode.get("offerId").asLong();
        // JSON null arrives as a null username.
        username = jsonNode.get("username").asText(null);

        // Values go to the builder as read; zeros from null input are not rejected here.
        return SubscriptionActivatedEvent
                .builder()
                .id(id)
                .subscriptionId(subscriptionId)
                .subscriberId(subscriberId)
                .eventDate(eventDate)
                .applicationId(applicationId)
                .offerId(offerId)
                .username(username)
                .build();
    }
}
