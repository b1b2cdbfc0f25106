/*
 * Round-trips fourteen event types through an ObjectMapper that has only that type's custom
 * serializer and deserializer registered, and checks that the rebuilt event equals the original.
 * Each round trip builds a fresh mapper, so registrations never carry over between event types.
 * Two further tests use the subscription-created pair to pin edge behaviour. A null unit count
 * must be written as 0, and reading must fail on a payment frequency that names no constant and on
 * a date that lacks its offset. All events share one fixed date, so offset handling is checked in
 * every round trip.
 */
package tech.melritra.subscription.serializers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import tech.melritra.subscription.deserializers.*;
import tech.melritra.subscription.enums.PaymentFrequency;
import tech.melritra.subscription.events.*;

/** The Jackson pairs, registered in an ObjectMapper as a caller registers them. */
class JsonEventsTest {

    /**
     * A +01:00 offset rather than UTC lets the tests see whether the offset survives.
     * OffsetDateTime.equals compares both the local time and the offset, so a date read back as
     * the same instant at another offset would fail the round trip. The reject test also relies on
     * the JSON containing the literal "+01:00".
     */
    private static final OffsetDateTime DATE = OffsetDateTime.of(2026, 12, 17, 10, 0, 0, 0, ZoneOffset.ofHours(1));

    /**
     * Binds one serializer and one deserializer to one class; the shared type parameter turns a
     * mismatched pair into a compile error. A new mapper per call keeps each registration confined
     * to the test that made it.
     */
    private static <T> ObjectMapper mapper(Class<T> type, JsonSerializer<T> serializer, JsonDeserializer<T> deserializer) {
        return new ObjectMapper().registerModule(new SimpleModule()
                .addSerializer(type, serializer).addDeserializer(type, deserializer));
    }

    /**
     * Serializes to a JSON string, reads it back with the same mapper, then compares with equals.
     * Every field the builder set, and every field it left unset, must therefore come back the
     * same.
     */
    private static <T> void assertRoundTrip(Class<T> type, JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
            T event) throws IOException {
        ObjectMapper mapper = mapper(type, serializer, deserializer);
        assertEquals(event, mapper.readValue(mapper.writeValueAsString(event), type));
    }

    /**
     * Only the unit count varies, so the null-count test and the round trip share all other fixed
     * values; numberOfUnits is an Integer so that null can be passed.
     */
    private static SubscriptionCreatedEvent created(Integer numberOfUnits) {
        return SubscriptionCreatedEvent.builder().id(1L).subscriptionId(2L).applicationId(3L).subscriberId(4L)
                .eventDate(DATE).offerId(5L).offerPricingId(6L).numberOfUnits(numberOfUnits).numberOfUsers(8)
                .paymentFrequency(PaymentFrequency.TRIMESTRIEL).trial(true).username("alice").build();
    }

    private static ObjectMapper createdMapper() {
        return mapper(SubscriptionCreatedEvent.class, new SubscriptionCreatedEventSerializer(),
                new SubscriptionCreatedEventDeserializer());
    }

    /**
     * Each event type carries a different set of fields: for example, the expired event has no
     * username and the cancelled one adds a motivation. Each pair is therefore checked against
     * exactly the fields its builder fills.
     */
    @Test
    void subscriptionLifecycleEventsComeBackEqual() throws IOException {
        assertRoundTrip(SubscriptionCreatedEvent.class, new SubscriptionCreatedEventSerializer(),
                new SubscriptionCreatedEventDeserializer(), created(7));
        assertRoundTrip(SubscriptionActivatedEvent.class, new SubscriptionActivatedEventSerializer(),
                new SubscriptionActivatedEventDeserializer(), SubscriptionActivatedEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).offerId(5L).subscriberId(4L)
                        .username("alice").build());
        assertRoundTrip(SubscriptionUpgradedEvent.class, new SubscriptionUpgradedEventSerializer(),
                new SubscriptionUpgradedEventDeserializer(), SubscriptionUpgradedEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).subscriberId(4L).offerId(5L)
                        .offerPricingId(6L).numberOfUnits(7).numberOfUsers(8).paymentFrequency(PaymentFrequency.ANNUEL)
                        .username("alice").build());
        assertRoundTrip(SubscriptionSuspendedEvent.class, new SubscriptionSuspendedEventSerializer(),
                new SubscriptionSuspendedEventDeserializer(), SubscriptionSuspendedEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).offerId(5L).offerPricingId(6L)
                        .subscriberId(4L).username("alice").build());
        assertRoundTrip(SubscriptionExpiredEvent.class, new SubscriptionExpiredEventSerializer(),
                new SubscriptionExpiredEventDeserializer(), SubscriptionExpiredEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).offerId(5L).offerPricingId(6L)
                        .subscriberId(4L).build());
        assertRoundTrip(SubscriptionCancelledEvent.class, new SubscriptionCancelledEventSerializer(),
                new SubscriptionCancelledEventDeserializer(), SubscriptionCancelledEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).subscriberId(4L).offerId(5L)
                        .offerPricingId(6L).motivation("moved").username("alice").build());
    }

    /**
     * The requested event carries a payment frequency that the completed and cancelled events do
     * not, so the three pairs cover different field lists.
     */
    @Test
    void capacityIncreaseEventsComeBackEqual() throws IOException {
        assertRoundTrip(CapacityIncreaseRequestedEvent.class, new CapacityIncreaseRequestedEventSerializer(),
                new CapacityIncreaseRequestedEventDeserializer(), CapacityIncreaseRequestedEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).subscriberId(4L).offerId(5L)
                        .offerPricingId(6L).paymentFrequency(PaymentFrequency.MENSUEL).numberOfUnits(7)
                        .numberOfUsers(8).username("alice").build());
        assertRoundTrip(CapacityIncreaseCompletedEvent.class, new CapacityIncreaseCompletedEventSerializer(),
                new CapacityIncreaseCompletedEventDeserializer(), CapacityIncreaseCompletedEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).subscriberId(4L).offerId(5L)
                        .offerPricingId(6L).numberOfUnits(7).numberOfUsers(8).username("alice").build());
        assertRoundTrip(CapacityIncreaseCancelledEvent.class, new CapacityIncreaseCancelledEventSerializer(),
                new CapacityIncreaseCancelledEventDeserializer(), CapacityIncreaseCancelledEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).subscriberId(4L).offerId(5L)
                        .offerPricingId(6L).numberOfUnits(7).numberOfUsers(8).username("alice").build());
    }

    /**
     * The disabled event is built without a userId, unlike the requested and enabled ones, so the
     * pair must handle that absent field.
     */
    @Test
    void advancedSecurityEventsComeBackEqual() throws IOException {
        assertRoundTrip(AdvancedSecurityRequestedEvent.class, new AdvancedSecurityRequestedEventSerializer(),
                new AdvancedSecurityRequestedEventDeserializer(), AdvancedSecurityRequestedEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).subscriberId(4L).offerId(5L)
                        .offerPricingId(6L).paymentFrequency(PaymentFrequency.MENSUEL).userId("u-9").build());
        assertRoundTrip(AdvancedSecurityEnabledEvent.class, new AdvancedSecurityEnabledEventSerializer(),
                new AdvancedSecurityEnabledEventDeserializer(), AdvancedSecurityEnabledEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).subscriberId(4L).offerId(5L)
                        .offerPricingId(6L).userId("u-9").build());
        assertRoundTrip(AdvancedSecurityDisabledEvent.class, new AdvancedSecurityDisabledEventSerializer(),
                new AdvancedSecurityDisabledEventDeserializer(), AdvancedSecurityDisabledEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).subscriberId(4L).offerId(5L)
                        .offerPricingId(6L).build());
    }

    /**
     * Both automatic-payment events carry the string userId alongside the numeric ids.
     */
    @Test
    void automaticPaymentEventsComeBackEqual() throws IOException {
        assertRoundTrip(AutomaticPaymentEnabledEvent.class, new AutomaticPaymentEnabledEventSerializer(),
                new AutomaticPaymentEnabledEventDeserializer(), AutomaticPaymentEnabledEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).subscriberId(4L).offerId(5L)
                        .offerPricingId(6L).userId("u-9").build());
        assertRoundTrip(AutomaticPaymentDisabledEvent.class, new AutomaticPaymentDisabledEventSerializer(),
                new AutomaticPaymentDisabledEventDeserializer(), AutomaticPaymentDisabledEvent.builder().id(1L)
                        .subscriptionId(2L).eventDate(DATE).applicationId(3L).subscriberId(4L).offerId(5L)
                        .offerPricingId(6L).userId("u-9").build());
    }

    @Test
    void nullCountIsWrittenAsZero() throws IOException {
        ObjectMapper mapper = createdMapper();
        // readTree parses the output as a plain tree without the custom deserializer, so the test
        // sees exactly what the serializer wrote. get returns null for a missing field, so the
        // field must be present, and intValue must be 0 for a null count.
        assertEquals(0, mapper.readTree(mapper.writeValueAsString(created(null))).get("numberOfUnits").intValue());
    }

    @Test
    void readingRejectsUnknownFrequencyAndDateWithoutOffset() throws IOException {
        ObjectMapper mapper = createdMapper();
        // Serialized from a valid event, so each assertion below changes just one value in
        // otherwise well-formed JSON.
        String json = mapper.writeValueAsString(created(7));
        // Swapping the constant name for a string that names no PaymentFrequency constant must
        // make reading fail with IllegalArgumentException instead of yielding null or some default
        // constant.
        assertThrows(IllegalArgumentException.class,
                () -> mapper.readValue(json.replace("TRIMESTRIEL", "monthly"), SubscriptionCreatedEvent.class));
        // Stripping "+01:00" leaves a date-time with no offset, and the test expects reading it to
        // fail with a DateTimeParseException that reaches the caller.
        assertThrows(DateTimeParseException.class,
                () -> mapper.readValue(json.replace("+01:00", ""), SubscriptionCreatedEvent.class));
    }
}
