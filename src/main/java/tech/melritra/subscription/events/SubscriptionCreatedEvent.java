/*
 * Serializable value object recording a subscription's creation, including its ids, unit and user
 * counts, payment frequency and trial flag. Lombok supplies the accessors, equality, a builder and
 * both constructors.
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
public class SubscriptionCreatedEvent implements Serializable {
  private Long id;
  private Long subscriptionId;
  private Long applicationId;
  private Long subscriberId;
  private OffsetDateTime eventDate;
  private Long offerId;
  private Long offerPricingId;
  private Integer numberOfUnits;
  private Integer numberOfUsers;
  private PaymentFrequency paymentFrequency;
  /**
   * Being primitive, this defaults to false when the builder or no-arg constructor leaves it
   * unset, and Lombok names its getter isTrial.
   */
  private boolean trial;
  private String username;
}
