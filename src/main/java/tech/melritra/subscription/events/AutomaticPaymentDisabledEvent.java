package tech.melritra.subscription.events;

import java.io.Serializable;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * An event when an automatic payment is disabled.
 */
@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode
@Setter
public class AutomaticPaymentDisabledEvent implements Serializable {

    /**
     * The Id
     */
    private Long id;

    /**
     * The Id associated with the subscription
     */
    private Long subscriptionId;

    /**
     * The date and time of the automatic payment disable event.
     */
    private OffsetDateTime eventDate;

    /**
     * The Id of the application associated with the event
     */
    private Long applicationId;

    /**
     * The Id of the subscriber
     */
    private Long subscriberId;

    /**
     * The Id of the offer associated with the event
     */
    private Long offerId;

    /**
     * The Id of the pricing associated with the event
     */
    private Long offerPricingId;

    /**
     * The user id associated with the event
     */
    private String userId;
}
