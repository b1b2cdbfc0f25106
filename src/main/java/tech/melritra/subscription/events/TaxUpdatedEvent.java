/*
 * Holds one tax's data as a mutable bean; Lombok generates accessors, equality, both constructors
 * and a builder, and TaxUpdatedEventSerializer writes it out as JSON.
 */
package tech.melritra.subscription.events;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.springframework.format.annotation.DateTimeFormat;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TaxUpdatedEvent
{
	private Long id;
	private String label;
	private String labelFR;
	private Long countryId;
	private BigDecimal amount;
	private Float rate;
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private LocalDate introductionDate;
	/**
	 * Primitive, so an instance built without it reads false rather than null.
	 */
	private boolean stillValid;
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private LocalDate abolitionDate;
	private String description;
	
}
