/*
 * Pins the duration each PaymentFrequency constant reports (MENSUEL 1, TRIMESTRIEL 3, ANNUEL 12),
 * so any change to these values fails here.
 */
package tech.melritra.subscription.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PaymentFrequencyTest {

    @Test
    void durationIsInMonths() {
        assertEquals(1, PaymentFrequency.MENSUEL.getDuration());
        assertEquals(3, PaymentFrequency.TRIMESTRIEL.getDuration());
        assertEquals(12, PaymentFrequency.ANNUEL.getDuration());
    }
}
