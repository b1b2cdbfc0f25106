/*
 * Serializable payload describing a cancelled capacity increase on a subscription, keyed by
 * subscription, application, subscriber, offer and pricing ids. Lombok generates accessors,
 * equals, hashCode, toString, a builder and both constructors.
 */
package tech.melritra.subscription.events;

import java.io.Serializable;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

public @Data @Builder @NoArgsConstructor @ToString @AllArgsConstructor class CapacityIncreaseCancelledEvent implements Serializable {
    private Long id;
    private Long subscriptionId;
    private OffsetDateTime eventDate;
    private Long applicationId;
    private Long subscriberId;
    private Long offerId;
    private Long offerPricingId;
    /**
     * Boxed counts, so either may be null when not set.
     */
    private Integer numberOfUnits;
    private Integer numberOfUsers;
    private String username;
}
