package com.teltatec.io.cpl.google.metadata;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * A BaseAttribute is the innermost level of the AttributeType classes. An
 * attribute will store the metadata about the specific attribute of a user,
 * group or membership. These would be things like a user's email, or telephone
 * number. Each attribute implementation will contain one AttributeType enum,
 * which denotes the class of the attribute.
 *
 */
// add an annotation for all subclasses of this base class (For Json
// serialization and Deserialization)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({ @JsonSubTypes.Type(value = StringAttribute.class, name = "STRING"),
        @JsonSubTypes.Type(value = BooleanAttribute.class, name = "BOOLEAN"),
        @JsonSubTypes.Type(value = DecimalAttribute.class, name = "DECIMAL"),
        @JsonSubTypes.Type(value = IntegerAttribute.class, name = "INTEGER"),
        @JsonSubTypes.Type(value = CustomAttribute.class, name = "CUSTOM")})
public abstract class BaseAttribute implements Serializable {
    // The JSON "type" property picks the subclass through the @JsonSubTypes names above, not
    // through attributeType. A new subclass must be listed there to be read back.
    private static final long serialVersionUID = -5699975528474088501L;
    // Final with no setter; it is fixed by the constructor, and the no-argument constructor gives
    // BASE.
    private final AttributeType attributeType;
    private String[] referenceAttributes = null;
    // The flags are wrapper Booleans, so null means never set and differs from false; unboxing an
    // unset flag into boolean throws NullPointerException.
    private Boolean distinguishingAttribute;
    private Boolean creatable;
    private Boolean updateable;
    private Boolean defaultedOnCreate;
    private Boolean nillable;
    private Boolean unique;
    private String[] picklistValues = null;
    private Boolean sensitive;
    private String displayName = null;
    private Boolean requiredOnUpdate;
    private Boolean requiredOnCreate;
    private String standard = null;
    private String pattern = null;
    private Boolean derived;
    private Integer maxNumberOfValues;
    private Integer minNumberOfValues;
    private Boolean ordered;
    // Final; null only through the no-argument constructor. Attributes.add uses it as the map key.
    private final String key; 

    /**
     * Instantiates this class with no key and the {@link AttributeType#BASE} type
     */

    public BaseAttribute() {
		// Skips the key check entirely. BooleanAttribute's no-argument constructor relies on this,
		// leaving key null and type BASE.
		this.key = null;
		this.attributeType = AttributeType.BASE;
	}
	/**
     * Creates a class
     * 
     * @param key The key, or name of the attribute
     * @param type The type of attribute stored
     */
    public BaseAttribute(String key, AttributeType type) {
        // Only a plain space is rejected: "first name" fails while "firstName" passes, and an
        // empty key or a tab is accepted.
        if (key == null || key.contains(" "))
            throw new IllegalArgumentException("Key must populated, and contain no whiteSpace");
        // The type is not checked and may be null.
        attributeType = type;
        this.key = key;
    }

    /**
     * @return The {@link AttributeType} of this Object, set upon creation
     */
    public AttributeType getAttributeType() {
        return attributeType;
    }

    /**
     * @return True if this attribute is a distinguishing attribute.
     */
    public Boolean isDistinguishingAttribute() {
        return distinguishingAttribute;
    }

    /**
     * @param distinguishingAttribute
     *            Set to true if this attribute is a distinguishing attribute.
     */
    public void setDistinguishingAttribute(Boolean distinguishingAttribute) {
        this.distinguishingAttribute = distinguishingAttribute;
    }

    /**
     * @return True if this attribute is creatable.
     */
    public Boolean isCreatable() {
        return creatable;
    }

    /**
     * @param creatable
     *            Set to true if this attribute is creatable.
     */
    public void setCreatable(Boolean creatable) {
        this.creatable = creatable;
    }

    /**
     * @return True if this attribute can be overwritten.
     */
    public Boolean isUpdateable() {
        return updateable;
    }

    /**
     * @param updateable
     *            Set to true if this attribute can be overwritten.
     */
    public void setUpdateable(Boolean updateable) {
        this.updateable = updateable;
    }

    /**
     * @return True if this attribute is defaulted on account create.
     */
    public Boolean isDefaultedOnCreate() {
        return defaultedOnCreate;
    }

    /**
     * @param defaultedOnCreate
     *            Set to true if this attribute is defaulted on account creation.
     */
    public void setDefaultedOnCreate(Boolean defaultedOnCreate) {
        this.defaultedOnCreate = defaultedOnCreate;
    }

    /**
     * @return True if this attribute allows null values.
     */
    public Boolean isNillable() {
        return nillable;
    }

    /**
     * @param nillable
     *            Set to true if this attribute allows null values.
     */
    public void setNillable(Boolean nillable) {
        this.nillable = nillable;
    }

    /**
     * @return True if no two values of this attribute should be the same.
     */
    public Boolean isUnique() {
        return unique;
    }

    /**
     * @param unique
     *            set to true if this attribute does not allow duplicates.
     */
    public void setUnique(Boolean unique) {
        this.unique = unique;
    }

    /**
     * @return The possible values for a picklist attribute.
     */
    public String[] getPicklistValues() {
        // The same array is returned and stored, not copied; null means no picklist.
        return picklistValues;
    }

    /**
     * @param picklistValues
     *            A list of possible values for a picklist attribute.
     */
    public void setPicklistValues(String[] picklistValues) {
        this.picklistValues = picklistValues;
    }

    /**
     * @return True if this attribute is sensitive.
     */
    public Boolean isSensitive() {
        return sensitive;
    }

    /**
     * @param sensitive
     *            set to true if this attribute is sensitive.
     */
    public void setSensitive(Boolean sensitive) {
        this.sensitive = sensitive;
    }

    /**
     * @return The user-friendly display name of this attribute.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @param displayName
     *            set to the user friendly display name of this attribute.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @return True if this attribute is required when account is updated.
     */
    public Boolean isRequiredOnUpdate() {
        return requiredOnUpdate;
    }

    /**
     * @param requiredOnUpdate
     *            set to true if this attribute is required when an account is updated.
     */
    public void setRequiredOnUpdate(Boolean requiredOnUpdate) {
        this.requiredOnUpdate = requiredOnUpdate;
    }

    /**
     * @return True if this attribute is required when account is created.
     */
    public Boolean isRequiredOnCreate() {
        return requiredOnCreate;
    }

    /**
     * @param requiredOnCreate
     *            set to true if this attribute is required when a user is created.
     */
    public void setRequiredOnCreate(Boolean requiredOnCreate) {
        this.requiredOnCreate = requiredOnCreate;
    }

    /**
     * @return The standard schema attribute of the target application.
     */
    public String getStandard() {
        return standard;
    }

    /**
     * @param standard
     *            set to The standard schema attribute of the target application.
     */
    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * @return The template to use when formatting the string value.
     */
    public String getPattern() {
        return pattern;
    }

    /**
     * @param pattern
     *            set to The template to use when formatting the string value.
     */
    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * @return The maximum number of values allowed.
     */
    public Integer getMaxNumberOfValues() {
        return maxNumberOfValues;
    }

    /**
     * @param maxNumberOfValues
     *            set to the maximum number of values allowed
     */
    public void setMaxNumberOfValues(Integer maxNumberOfValues) {
        this.maxNumberOfValues = maxNumberOfValues;
    }

    /**
     * @return The minimum number of values allowed.
     */
    public Integer getMinNumberOfValues() {
        return minNumberOfValues;
    }

    /**
     * @param minNumberOfValues
     *            set to the minimum number of values allowed.
     */
    public void setMinNumberOfValues(Integer minNumberOfValues) {
        this.minNumberOfValues = minNumberOfValues;
    }

    /**
     * @return True if ordered is supported by this attribute.
     */
    public Boolean isOrdered() {
        return ordered;
    }

    /**
     * @param isOrdered
     *            set to true if ordered is supported by this attribute
     */
    public void setOrdered(Boolean isOrdered) {
        // The stored property is ordered; the parameter name isOrdered does not change it.
        this.ordered = isOrdered;
    }

    /**
     * @return An array of attributes that are references.
     */
    public String[] getReferenceAttribute() {
        // The property name comes from these accessors as referenceAttribute, singular, although
        // the field is plural.
        return referenceAttributes;
    }

    /**
     * @param referenceAttribute
     *            set to an array of attributes that are references.
     */
    public void setReferenceAttribute(String... referenceAttribute) {
        // A call with no arguments stores an empty array, not null.
        this.referenceAttributes = referenceAttribute;
    }

    /**
     * @return True if this attribute was expanded from the original connector configuration.
     */
    public Boolean isDerived() {
        return derived;
    }

    /**
     * @param derived
     *            set to true if this attribute was expanded from the original connector configuration
     */
    public void setDerived(Boolean derived) {
        this.derived = derived;
    }

	// Null for attributes created through the no-argument constructor; such attributes land under
	// the null key in Attributes.
	public String getKey() {
		return key;
	}
    
    
}
