/*
 * Serializable value object recording a subscription's expiry. Unlike the creation event, it
 * carries no unit or user counts, payment frequency or trial flag.
 */
package tech.melritra.subscription.events;

import java.io.Serializable;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SubscriptionExpiredEvent implements Serializable {
  /**
   * Every field is a wrapper or reference type, so any field left unset stays null.
   */
  private Long id;
  private Long subscriptionId;
  private OffsetDateTime eventDate;
  private Long applicationId;
  private Long offerId;
  private Long offerPricingId;
  private Long subscriberId;
  private String username;
}
