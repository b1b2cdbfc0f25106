/*
 * A mutable, Serializable record of one event, with Lombok-made accessors, equality, a no-argument
 * constructor and a builder that the deserializers use.
 */
package tech.melritra.subscription.events;

import java.io.Serializable;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Event of the subscription module: advanced security disabled.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AdvancedSecurityDisabledEvent implements Serializable {

    private Long id;

    private Long subscriptionId;

    private OffsetDateTime eventDate;

    private Long applicationId;

    /**
     * The all-arguments constructor follows field order, so subscriberId comes after applicationId
     * in its parameters.
     */
    private Long subscriberId;

    private Long offerId;

    private Long offerPricingId;

    private String userId;
}
