/*
 * Holds the identifiers, unit and user counts, payment frequency and user name of a subscription
 * upgrade as a Serializable Lombok value with accessors, a builder and both constructors.
 */
package tech.melritra.subscription.events;

import java.io.Serializable;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import tech.melritra.subscription.enums.PaymentFrequency;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SubscriptionUpgradedEvent implements Serializable {

    private Long id;

    private Long subscriptionId;

    private OffsetDateTime eventDate;

    private Long applicationId;

    private Long subscriberId;

    private Long offerId;

    private Long offerPricingId;

    /**
     * Boxed Integer, so this and numberOfUsers stay null when the builder or no-arg constructor
     * leaves them unset.
     */
    private Integer numberOfUnits;

    private Integer numberOfUsers;

    private PaymentFrequency paymentFrequency;

    private String username;
}
