/*
 * Serializes an advanced-security-requested event into a flat JSON object. It carries the other
 * advanced-security serializers' identifiers, date and user id, and adds a paymentFrequency string
 * taken from an enum-valued getter. All fields are written in one fixed sequence.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import tech.melritra.subscription.events.AdvancedSecurityRequestedEvent;

public class AdvancedSecurityRequestedEventSerializer extends JsonSerializer<AdvancedSecurityRequestedEvent> {
	@Override
	public void serialize(AdvancedSecurityRequestedEvent value, JsonGenerator jgen, SerializerProvider provider)
			throws IOException {
		jgen.writeStartObject();
		jgen.writeNumberField("id", value.getId());
		jgen.writeNumberField("subscriptionId", value.getSubscriptionId());
		jgen.writeNumberField("subscriberId", value.getSubscriberId());
		// The date is formatted with ISO_DATE_TIME, so a date-time such as 2 March at 14:05
		// becomes text of the form yyyy-MM-ddTHH:mm:ss.
		jgen.writeStringField("eventDate", value.getEventDate().format(DateTimeFormatter.ISO_DATE_TIME));
		jgen.writeNumberField("applicationId", value.getApplicationId());
		jgen.writeNumberField("offerId", value.getOfferId());
		jgen.writeNumberField("offerPricingId", value.getOfferPricingId());
		// name() writes the enum constant's declared name, not its toString. Renaming a constant
		// therefore changes this JSON value. A null frequency throws at this point.
		jgen.writeStringField("paymentFrequency", value.getPaymentFrequency().name());
		jgen.writeStringField("userId", value.getUserId());
		jgen.writeEndObject();
	}
}
