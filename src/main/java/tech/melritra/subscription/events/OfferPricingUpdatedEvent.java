/*
 * Serializable data holder for an offer pricing change; Lombok generates getters, setters, a
 * builder, both constructors, toString, and value-based equals and hashCode over all fields.
 */
package tech.melritra.subscription.events;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import tech.melritra.subscription.enums.PaymentFrequency;

/**
 * The type Offer pricing updated event.
 */
@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
public class OfferPricingUpdatedEvent implements Serializable {

	private Long id;

	private Long offerId;
	
	private PaymentFrequency paymentFrequency;

	private BigDecimal subscriptionAmount;

	private BigDecimal amount;

	private BigDecimal unitsAmount;

	private BigDecimal userAmount;

	/**
	 * Primitive booleans default to false when a JSON payload omits them, while the boxed and
	 * BigDecimal fields stay null.
	 */
	private boolean advancedSecEnabled;

	private BigDecimal advancedSecAmount;
	
	private boolean trial;

	private Integer paymentDelay;

	private String description;

}
