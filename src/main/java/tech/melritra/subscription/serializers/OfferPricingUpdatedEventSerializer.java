/*
 * Kafka serializer that writes an OfferPricingUpdatedEvent as JSON bytes with Jackson and reports
 * any failure as Kafka's SerializationException.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Serializer;

import tech.melritra.subscription.events.OfferPricingUpdatedEvent;

public class OfferPricingUpdatedEventSerializer implements Serializer<OfferPricingUpdatedEvent> 
{
	
	/**
	 * One mapper per serializer instance, shared by every call and never reconfigured.
	 */
	private final ObjectMapper objectMapper = new ObjectMapper();
	
	/**
	 * Bytes depend only on the event; the topic argument is not read.
	 */
	@Override
    public byte[] serialize(String topic, OfferPricingUpdatedEvent event) 
    {
        try 
        {
            return objectMapper.writeValueAsBytes(event);
        } 
        catch (Exception e) 
        {
            throw new SerializationException("Error when serializing OfferPricingUpdatedEvent to byte[]");
        }
    }

}
