/*
 * Holds a subscription cancellation as a mutable, serializable data record, with Lombok-generated
 * accessors, equality, builder and constructors.
 */
package tech.melritra.subscription.events;

import java.io.Serializable;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SubscriptionCancelledEvent implements Serializable {
    private Long id;
    private Long subscriptionId;
    private OffsetDateTime eventDate;
    private Long applicationId;
    private Long subscriberId;
    private Long offerId;
    private Long offerPricingId;
    /**
     * Free text with no null or length check in this class.
     */
    private String motivation;
    private String username;
}
