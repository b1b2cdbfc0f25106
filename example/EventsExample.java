/*
 * Builds one subscription-created event and one offer-pricing event, round-trips each, and prints
 * both the encoded form and the decoded object. The first goes through an ObjectMapper that has
 * the custom Jackson serializer and deserializer bound to its type, so writeValueAsString yields a
 * JSON string and readValue rebuilds the event from it. The second skips the mapper and calls the
 * Kafka-style serializer and deserializer directly with a topic name, passing the raw bytes from
 * one to the other.
 */
import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import tech.melritra.subscription.deserializers.OfferPricingUpdatedEventDeserializer;
import tech.melritra.subscription.deserializers.SubscriptionCreatedEventDeserializer;
import tech.melritra.subscription.enums.PaymentFrequency;
import tech.melritra.subscription.events.OfferPricingUpdatedEvent;
import tech.melritra.subscription.events.SubscriptionCreatedEvent;
import tech.melritra.subscription.serializers.OfferPricingUpdatedEventSerializer;
import tech.melritra.subscription.serializers.SubscriptionCreatedEventSerializer;

/** Uses a Jackson pair through an ObjectMapper and a Kafka pair as a producer and consumer do. */
public class EventsExample {
    public static void main(String[] args) throws Exception {
        // Binding the pair in a SimpleModule makes this mapper use them for
        // SubscriptionCreatedEvent in both directions, while other types keep Jackson's default
        // handling.
        ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule()
                .addSerializer(SubscriptionCreatedEvent.class, new SubscriptionCreatedEventSerializer())
                .addDeserializer(SubscriptionCreatedEvent.class, new SubscriptionCreatedEventDeserializer()));
        SubscriptionCreatedEvent created = SubscriptionCreatedEvent.builder()
                .id(1L).subscriptionId(10L).applicationId(2L).subscriberId(7L)
                .eventDate(OffsetDateTime.of(2026, 12, 17, 10, 0, 0, 0, ZoneOffset.UTC))
                .offerId(3L).offerPricingId(4L).numberOfUnits(5).numberOfUsers(20)
                .paymentFrequency(PaymentFrequency.TRIMESTRIEL).trial(true).username("alice").build();
        String json = mapper.writeValueAsString(created);
        System.out.println(json);
        System.out.println(mapper.readValue(json, SubscriptionCreatedEvent.class));

        OfferPricingUpdatedEvent pricing = OfferPricingUpdatedEvent.builder()
                .id(4L).offerId(3L).paymentFrequency(PaymentFrequency.MENSUEL)
                .subscriptionAmount(new BigDecimal("19.99")).amount(new BigDecimal("29.99"))
                .unitsAmount(new BigDecimal("2.50")).userAmount(new BigDecimal("1.25"))
                .advancedSecEnabled(true).advancedSecAmount(new BigDecimal("4.99"))
                .paymentDelay(30).description("Monthly plan").build();
        byte[] bytes = new OfferPricingUpdatedEventSerializer().serialize("offer-pricing", pricing);
        // The bytes are decoded as UTF-8 only for printing; this charset-name form can throw
        // UnsupportedEncodingException, which the throws clause on main covers.
        System.out.println(new String(bytes, "UTF-8"));
        System.out.println(new OfferPricingUpdatedEventDeserializer().deserialize("offer-pricing", bytes));
    }
}
