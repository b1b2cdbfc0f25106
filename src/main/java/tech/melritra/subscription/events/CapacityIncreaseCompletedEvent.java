/*
 * Serializable payload for a completed capacity increase, carrying exactly the same fields as
 * CapacityIncreaseCancelledEvent. Lombok generates accessors, equals, hashCode, toString, a
 * builder and no-arg and all-args constructors.
 */
package tech.melritra.subscription.events;

import java.io.Serializable;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

public @Data @Builder @NoArgsConstructor @ToString @AllArgsConstructor class CapacityIncreaseCompletedEvent implements Serializable {
    private Long id;
    private Long subscriptionId;
    private OffsetDateTime eventDate;
    private Long applicationId;
    private Long subscriberId;
    private Long offerId;
    private Long offerPricingId;
    /**
     * Boxed unit and user counts; either may be null if the builder leaves it unset.
     */
    private Integer numberOfUnits;
    private Integer numberOfUsers;
    private String username;
}
