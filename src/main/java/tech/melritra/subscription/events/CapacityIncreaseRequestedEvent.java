/*
 * Holds a request to raise a subscription's capacity as a mutable, serializable data record.
 * Lombok generates accessors, equals, hashCode, toString, a builder, and empty and all-fields
 * constructors.
 */
package tech.melritra.subscription.events;

import java.io.Serializable;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import tech.melritra.subscription.enums.PaymentFrequency;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CapacityIncreaseRequestedEvent implements Serializable {
    private Long id;
    private Long subscriptionId;
    private OffsetDateTime eventDate;
    private Long applicationId;
    private Long subscriberId;
    private Long offerId;
    private Long offerPricingId;
    private PaymentFrequency paymentFrequency;
    /**
     * All fields are boxed, so fields left unset by the builder or the no-args constructor stay
     * null rather than zero.
     */
    private Integer numberOfUnits;
    private Integer numberOfUsers;
    private String username;
}
