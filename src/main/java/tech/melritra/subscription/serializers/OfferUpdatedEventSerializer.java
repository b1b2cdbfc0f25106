/*
 * Kafka serializer that writes an OfferUpdatedEvent as JSON bytes through Jackson, turning any
 * failure into Kafka's SerializationException.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Serializer;

import tech.melritra.subscription.events.OfferUpdatedEvent;

public class OfferUpdatedEventSerializer implements Serializer<OfferUpdatedEvent> 
{
	
	/**
	 * Created with the serializer and reused unchanged across all records.
	 */
	private final ObjectMapper objectMapper = new ObjectMapper();
	
	/**
	 * The topic is ignored, so the output depends on the event alone.
	 */
	@Override
    public byte[] serialize(String topic, OfferUpdatedEvent event) 
    {
        try 
        {
            return objectMapper.writeValueAsBytes(event);
        } 
        catch (Exception e) 
        {
            throw new SerializationException("Error when serializing OfferUpdatedEvent to byte[]");
        }
    }

}
