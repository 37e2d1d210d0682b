package com.teltatec.io.cpl.google.metadata;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Class representing a custom UserAttribute
 */
public final class CustomAttribute extends BaseAttribute implements Iterable<String> {
	
	/**
	 * Extra metadata lives in a HashMap, so keys and values may be null and a repeated key
	 * overwrites the earlier value.
	 */
	private static final long serialVersionUID = -3656154352058375120L;
	
	/** Class representing custom attribute extension. */
	private final Map<String, Object> attributeMetadata = new HashMap<>();
	
	/** Protected Constructor. */
	protected CustomAttribute() {
		super();
	}
	
	/**
	 * @param key Attribute Key
	 * @param attributeType Attribute Type
	 */
	public CustomAttribute(final String key, final AttributeType attributeType) {
		super(key, attributeType);
	}
	
	/**
	 * {@link Map#put(Object, Object)}.
	 * 
	 * @param key {@link Map#put(Object, Object)}.
	 * @param value {@link Map#put(Object, Object)}.
	 * @return {@link Map#put(Object, Object)}.
	 */
	public Object put(final String key, final Object value) {
		// Returns the value previously stored under the key, or null if there was none; null is
		// also returned when the old value was null.
		return attributeMetadata.put(key, value);
	}
	
	/**
	 * <p>
	 * {@link Map#get(Object)}.
	 * </p>
	 * @param key {@link Map#get(Object)}.
	 * @return {@link Map#get(Object)}.
	 */
	public Object get(final String key) {
		return attributeMetadata.get(key);
	}
	
	/**
	 * {@link Iterable#iterator()}.
	 * 
	 * @return {@link Iterable#iterator()}.
	 */
	@Override
	public Iterator<String> iterator() {
		// Iterates keys only, in HashMap order, which is unspecified and can change as entries are
		// added.
		return attributeMetadata.keySet().iterator();
	}

	/**
	 * {@link Map#isEmpty()}.
	 * 
	 * @return {@link Map#isEmpty()}.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		// Marked JsonIgnore, like size, so neither is written as a property when serialized.
		return attributeMetadata.isEmpty();
	}
	
	/**
	 * <p>
	 * {@link Map#size()}.
	 * </p>
	 * @return {@link Map#size()}.
	 */
	@JsonIgnore
	public int size() {
		return attributeMetadata.size();
	}

	/**
	 * Gets Attribute Metadata.
	 * @return Gets Attribute Metadata.
	 */
	public Map<String, Object> getAttributeMetadata() {
		// Returns the live map rather than a copy; changes made through it show in get, size and
		// iteration.
		return attributeMetadata;
	}
	
}
