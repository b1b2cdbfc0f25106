/*
 * Round-trips the four update event types through their Kafka serializer and deserializer, passing
 * the byte array straight from one to the other as a producer and a consumer would. It then checks
 * that the rebuilt event equals the original. A second test feeds the tax-update deserializer
 * hand-written bytes to pin how it fails on bad input.
 */
package tech.melritra.subscription.serializers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serializer;
import org.junit.jupiter.api.Test;

import tech.melritra.subscription.deserializers.*;
import tech.melritra.subscription.enums.PaymentFrequency;
import tech.melritra.subscription.events.*;

/** The Kafka pairs, called as a producer and a consumer call them. */
class KafkaEventsTest {

    /**
     * The same topic name goes to both calls, and the result must equal the input field by field.
     */
    private static <T> void assertRoundTrip(Serializer<T> serializer, Deserializer<T> deserializer, T event) {
        assertEquals(event, deserializer.deserialize("events", serializer.serialize("events", event)));
    }

    @Test
    void updatedEventsComeBackEqual() {
        assertRoundTrip(new ApplicationUpdatedEventSerializer(), new ApplicationUpdatedEventDeserializer(),
                ApplicationUpdatedEvent.builder().id(1L).label("Billing").description("Billing app").build());
        assertRoundTrip(new OfferUpdatedEventSerializer(), new OfferUpdatedEventDeserializer(),
                OfferUpdatedEvent.builder().id(2L).applicationId(1L).label("Pro").description("Pro offer").build());
        // Amounts with trailing zeros, such as 0.10 and 2.30, make a field-by-field equals check
        // scale as well, because BigDecimal.equals treats 0.10 and 0.1 as different.
        assertRoundTrip(new OfferPricingUpdatedEventSerializer(), new OfferPricingUpdatedEventDeserializer(),
                OfferPricingUpdatedEvent.builder().id(3L).offerId(2L).paymentFrequency(PaymentFrequency.MENSUEL)
                        .subscriptionAmount(new BigDecimal("19.99")).amount(new BigDecimal("0.10"))
                        .unitsAmount(new BigDecimal("2.30")).userAmount(new BigDecimal("1.01"))
                        .advancedSecEnabled(true).advancedSecAmount(new BigDecimal("4.99")).trial(true)
                        .paymentDelay(30).description("Monthly").build());
        // Covers a float rate and two LocalDate fields, types that the other events here do not
        // use.
        assertRoundTrip(new TaxUpdatedEventSerializer(), new TaxUpdatedEventDeserializer(),
                TaxUpdatedEvent.builder().id(1L).label("VAT").labelFR("TVA").countryId(33L)
                        .amount(new BigDecimal("1.50")).rate(20f).introductionDate(LocalDate.of(2024, 1, 1))
                        .stillValid(true).abolitionDate(LocalDate.of(2030, 12, 31)).description("Standard").build());
    }

    @Test
    void deserializerRejectsMalformedBytesAndUndeclaredFields() {
        TaxUpdatedEventDeserializer deserializer = new TaxUpdatedEventDeserializer();
        // Truncated JSON must surface as Kafka's SerializationException rather than as a raw
        // parsing exception.
        assertThrows(SerializationException.class,
                () -> deserializer.deserialize("taxes", "{\"id\":".getBytes(StandardCharsets.UTF_8)));
        // Well-formed JSON with a field the event does not declare must also be rejected, so
        // unknown fields are never silently dropped.
        assertThrows(SerializationException.class,
                () -> deserializer.deserialize("taxes", "{\"id\":1,\"vat\":2}".getBytes(StandardCharsets.UTF_8)));
    }
}
