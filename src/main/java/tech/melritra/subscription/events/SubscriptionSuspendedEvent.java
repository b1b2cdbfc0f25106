/*
 * Holds a subscription suspension's identifiers, time, motivation text and user name as a
 * Serializable value; Lombok generates accessors, equals/hashCode, toString, a builder and no-arg
 * and all-args constructors.
 */
package tech.melritra.subscription.events;

import java.io.Serializable;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SubscriptionSuspendedEvent implements Serializable {

    private Long id;

    private Long subscriptionId;

    private OffsetDateTime eventDate;

    private Long applicationId;

    private Long offerId;

    private Long offerPricingId;

    private Long subscriberId;

    private String motivation;

    private String username;
}
